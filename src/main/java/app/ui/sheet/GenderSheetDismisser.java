/*
 * Runs as a deferred step for a SelectGenderFragment: when the stored flag is set, it reports the
 * stored gender to the sheet's listener and closes the sheet.
 */
package app.ui.sheet;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.SelectGenderFragment;

public final class GenderSheetDismisser implements Runnable {
    public final SelectGenderFragment fragment;
    public final boolean selected;
    public final String gender;

    public GenderSheetDismisser(SelectGenderFragment selectGenderFragment, boolean z, String str) {
        this.fragment = selectGenderFragment;
        this.selected = z;
        this.gender = str;
    }

    @Override
    public final void run() {
        SelectGenderFragment selectGenderFragment = this.fragment;
        boolean z = this.selected;
        String str = this.gender;

        // With the flag false nothing happens, not even dismiss; with no listener set, the sheet
        // still closes without reporting.
        if (z) {
            if (selectGenderFragment.listener != null) {
                selectGenderFragment.listener.onGenderSelected(str);
            }
            selectGenderFragment.dismiss();
        }
    }
}
