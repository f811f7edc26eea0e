/*
 * Saves a color chosen in the picker for one of three font weights and repaints that weight's
 * preview swatch. The colorType given at construction is matched against the owning fragment's
 * bold, medium and regular request codes. The match picks the preference key, the swatch view and
 * the fallback color. The new color is written as a hex string, then read back to paint the
 * swatch.
 */
package app.fontsettings.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import colorpicker.ColorPickerDialog;

import app.picker.ColorPickListener;

public final class ColorPickedListener implements ColorPickListener {

    public final int colorType;
    public final FontCustomizeFragment owner;

    @Override
    public final void onColorPicked(Object picker, int color) {
        int requestCode = colorType;
        FontCustomizeFragment fragment = owner;

        ColorPickerDialog dialog = (ColorPickerDialog) picker;

        int selection = FontCustomizeFragment.DEFAULT_SELECTION;

        // The color is logged in decimal, so opaque-ish colors such as 0xDD000000 appear as
        // negative numbers like -587202560.
        Log.d("COLOR", String.valueOf(color));
        String key, defColor;
        View colorView;
        // Request codes are tried in the order bold, medium, regular; a code that matches none
        // returns before any preference is written.
        if (requestCode == fragment.requestCodeBold) {

            key = "bold_font_color";
            // %08x treats the int as unsigned and pads to 8 digits: 0xDD000000 (-587202560) is
            // stored as "#dd000000".
            fragment.preferences.setString("bold_font_color", String.format("#%08x", color));
            colorView = (View) fragment.binding.boldColorView;
            defColor = "#DD000000";

        } else if (requestCode == fragment.requestCodeMedium) {

            key = "medium_font_color";
            fragment.preferences.setString("medium_font_color", String.format("#%08x", color));
            colorView = (View) fragment.binding.mediumColorView;
            defColor = "#A3000000";

        } else {

            // Unknown request code: nothing to update
            if (requestCode != fragment.requestCodeRegular) {
                return;
            }

            key = "regular_font_color";
            fragment.preferences.setString("regular_font_color", String.format("#%08x", color));
            colorView = (View) fragment.binding.regularColorView;
            defColor = "#99000000";

        }

        // The swatch is painted from the stored string rather than from color, so it shows exactly
        // what was saved; the default applies only when nothing is stored under the key.
        colorView.setBackgroundColor(Color.parseColor(fragment.preferences.getString(key, defColor)));

    }

    public ColorPickedListener(int colorType, FontCustomizeFragment owner) {
        this.colorType = colorType;
        this.owner = owner;
    }

}
