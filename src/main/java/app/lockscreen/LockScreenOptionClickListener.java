/*
 * Handles clicks on the icon settings page for the icon position option and for the circle and
 * stethoscope colors. Kinds 0 and 1 do the same thing: they flip the stored lock_position flag and
 * redraw the checkboxes. Kind 2 opens the color picker for the circle color, and any other kind
 * opens it for the stethoscope color.
 */
package app.lockscreen;

import android.graphics.Color;
import android.view.View;

import app.prefs.MedicalCardPrefs;

public final class LockScreenOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final LockScreenIconSettingsFragment owner;

    public LockScreenOptionClickListener(LockScreenIconSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LockScreenIconSettingsFragment lockScreenIconSettingsFragment;
        switch (kind) {
            case 0: {
                lockScreenIconSettingsFragment = owner;
                int i = LockScreenIconSettingsFragment.initialIndex;
                MedicalCardPrefs prefs = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
                // The flag is read with false as the default and written back inverted: an unset
                // flag becomes true, and true becomes false. applyCheckboxStates runs after the
                // write so the checkboxes show the new value.
                boolean flag = prefs.getBoolean("lock_position", false);
                MedicalCardPrefs prefs2 = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
                prefs2.setBoolean("lock_position", !flag);
                lockScreenIconSettingsFragment.applyCheckboxStates();
                break;
            }
            case 1: {
                lockScreenIconSettingsFragment = owner;
                int i = LockScreenIconSettingsFragment.initialIndex;
                MedicalCardPrefs prefs = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
                boolean flag = prefs.getBoolean("lock_position", false);
                MedicalCardPrefs prefs2 = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
                prefs2.setBoolean("lock_position", !flag);
                lockScreenIconSettingsFragment.applyCheckboxStates();
                break;
            }
            case 2: {
                lockScreenIconSettingsFragment = owner;
                int i = LockScreenIconSettingsFragment.initialIndex;
                // The third and fourth request codes pair with the circle and stethoscope keys in
                // ColorPickedListener. The picker starts from the stored color, which must parse.
                lockScreenIconSettingsFragment.showColorPicker(lockScreenIconSettingsFragment.thirdRequestCode, Color.parseColor(MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext()).getString("lock_icon_circle_color", "")));
                break;
            }
            default: {
                lockScreenIconSettingsFragment = owner;
                int i = LockScreenIconSettingsFragment.initialIndex;
                // This key must match the one ColorPickedListener writes, including its case.
                lockScreenIconSettingsFragment.showColorPicker(lockScreenIconSettingsFragment.fourthRequestCode, Color.parseColor(MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext()).getString("LOCK_ICON_STETHESCOPE_COLOR", "")));
                break;
            }
        }
    }
}
