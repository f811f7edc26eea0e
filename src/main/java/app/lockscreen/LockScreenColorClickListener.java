/*
 * Handles clicks on the icon settings page. Kind 0 restores the default colors and reapplies them.
 * Kind 1 opens the picker for the label color, and any other kind opens it for the heart color,
 * each seeded with the color stored in MedicalCardPrefs.
 */
package app.lockscreen;

import android.graphics.Color;
import android.view.View;

import app.prefs.MedicalCardPrefs;

public final class LockScreenColorClickListener implements View.OnClickListener {
    public final int kind;
    public final LockScreenIconSettingsFragment owner;

    public LockScreenColorClickListener(LockScreenIconSettingsFragment owner, int kind) {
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
                lockScreenIconSettingsFragment.saveDefaultColors();
                lockScreenIconSettingsFragment.applyColors();
                break;
            }
            case 1: {
                lockScreenIconSettingsFragment = owner;
                int i = LockScreenIconSettingsFragment.initialIndex;
                // The request code tells ColorPickedListener which key and swatch to update. The
                // picker opens on the current stored color, so a valid color string must already
                // be stored under the key.
                lockScreenIconSettingsFragment.showColorPicker(lockScreenIconSettingsFragment.firstRequestCode, Color.parseColor(MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext()).getString("lock_icon_label_color", "")));
                break;
            }
            default: {
                lockScreenIconSettingsFragment = owner;
                int i = LockScreenIconSettingsFragment.initialIndex;
                lockScreenIconSettingsFragment.showColorPicker(lockScreenIconSettingsFragment.secondRequestCode, Color.parseColor(MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext()).getString("lock_icon_heart_color", "")));
                break;
            }
        }
    }
}
