/*
 * Copies a compound button's checked state straight into the language screen's isPrivacyAccepted
 * flag, so the flag follows every toggle.
 */
package app.clicks;

import android.widget.CompoundButton;

import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;

public class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final LanguageSelectActivity activity;

    public LanguageCheckListener(LanguageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking sets the flag back to false; nothing else is checked.
        activity.isPrivacyAccepted = isChecked;
    }
}
