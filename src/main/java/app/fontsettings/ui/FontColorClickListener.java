/*
 * Opens the color picker for bold or regular font text, starting from the stored color. clickType
 * 0 picks bold, and every other value picks regular. The fragment is passed the matching request
 * code, so ColorPickedListener can tell which preference to update.
 */
package app.fontsettings.ui;

import android.graphics.Color;
import android.view.View;

public final class FontColorClickListener implements View.OnClickListener {

    public final int clickType;
    public final FontCustomizeFragment owner;

    @Override
    public final void onClick(View view) {
        switch (clickType){
            case 0:
                FontCustomizeFragment fragment = owner;
                int selection = FontCustomizeFragment.DEFAULT_SELECTION;
                // The fallback "#DD000000" is the same bold default that FontSettingsBackCallback
                // restores.
                fragment.showColorPicker(fragment.requestCodeBold, Color.parseColor(fragment.preferences.getString("bold_font_color", "#DD000000")));

                break;
            default:
                selection = FontCustomizeFragment.DEFAULT_SELECTION;
                fragment = owner;
                fragment.showColorPicker(fragment.requestCodeRegular, Color.parseColor(fragment.preferences.getString("regular_font_color", "#99000000")));
                break;
        }

    }

    public FontColorClickListener(FontCustomizeFragment owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

}
