/*
 * Saves a color picked for one part of the lock-screen icon and repaints that part's swatch. kind
 * is matched against the fragment's four request-code fields to pick a preference key and a swatch
 * view on the fragment's binding. The color is stored in MedicalCardPrefs as an eight-digit hex
 * string, and the swatch is then painted from the stored value. The click listeners pass the same
 * four fields and keys to showColorPicker, so each picker writes back to the key it opened with.
 */
package app.lockscreen;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.picker.ColorPickListener;
import colorpicker.ColorPickerDialog;
import app.prefs.MedicalCardPrefs;
import ui.binding.SettingsBinding;

public final class ColorPickedListener implements ColorPickListener {
    public final int kind;
    public final LockScreenIconSettingsFragment owner;

    public ColorPickedListener(int kind, LockScreenIconSettingsFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onColorPicked(Object colorPickerDialog, int pickedColor) {
        View view;
        int i = this.kind;
        LockScreenIconSettingsFragment lockScreenIconSettingsFragment = this.owner;
        ColorPickerDialog dialog = (ColorPickerDialog) colorPickerDialog;
        int index = LockScreenIconSettingsFragment.initialIndex;
        Log.d("COLOR", String.valueOf(pickedColor));
        String str;
        // The branches only set the key in str and the swatch view; a kind equal to none of the
        // four codes returns before any preference or view is touched.
        if (i == lockScreenIconSettingsFragment.firstRequestCode) {
            MedicalCardPrefs instance = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
            StringBuilder builder = androidx.activity.result.StringBuilders.builderOf('#');
            str = "lock_icon_label_color";
            // %08x prints the int as unsigned hex padded to eight digits, so alpha is kept: opaque
            // red 0xFFFF0000 gives ffff0000, and 0x000000FF gives 000000ff rather than ff. The
            // digits follow the builder created from '#'.
            builder.append(String.format("%08x", pickedColor));
            instance.setString("lock_icon_label_color", builder.toString());
            SettingsBinding settingsBinding = lockScreenIconSettingsFragment.binding;
            view = settingsBinding.viewLabelColor;
        } else if (i == lockScreenIconSettingsFragment.secondRequestCode) {
            MedicalCardPrefs instance2 = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
            StringBuilder builder2 = androidx.activity.result.StringBuilders.builderOf('#');
            str = "lock_icon_heart_color";
            builder2.append(String.format("%08x", pickedColor));
            instance2.setString("lock_icon_heart_color", builder2.toString());
            SettingsBinding settingsBinding2 = lockScreenIconSettingsFragment.binding;
            view = settingsBinding2.viewHeartColor;
        } else if (i == lockScreenIconSettingsFragment.thirdRequestCode) {
            MedicalCardPrefs instance3 = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
            StringBuilder builder3 = androidx.activity.result.StringBuilders.builderOf('#');
            str = "lock_icon_circle_color";
            builder3.append(String.format("%08x", pickedColor));
            instance3.setString("lock_icon_circle_color", builder3.toString());
            SettingsBinding settingsBinding3 = lockScreenIconSettingsFragment.binding;
            view = settingsBinding3.viewCircleColor;
        } else if (i == lockScreenIconSettingsFragment.fourthRequestCode) {
            MedicalCardPrefs instance4 = MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext());
            StringBuilder builder4 = androidx.activity.result.StringBuilders.builderOf('#');
            // This key is upper case and is spelled as it stands; LockScreenOptionClickListener
            // reads the same string, so the two must change together.
            str = "LOCK_ICON_STETHESCOPE_COLOR";
            builder4.append(String.format("%08x", pickedColor));
            instance4.setString("LOCK_ICON_STETHESCOPE_COLOR", builder4.toString());
            SettingsBinding settingsBinding4 = lockScreenIconSettingsFragment.binding;
            view = settingsBinding4.viewStethoscopeColor;
        } else {
            return;
        }
        // The swatch is painted from the value read back out of prefs rather than from
        // pickedColor, so it shows exactly what was stored; Color.parseColor reads the #AARRGGBB
        // form written above.
        view.setBackgroundColor(Color.parseColor(MedicalCardPrefs.getInstance(lockScreenIconSettingsFragment.getSafeContext()).getString(str, "")));
    }
}
