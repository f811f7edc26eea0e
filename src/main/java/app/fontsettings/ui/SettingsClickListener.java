/*
 * Handles two controls on the font customization screen. clickType 0 is the font-setting switch:
 * it unchecks the switch, then turns the feature off if it was on. If the feature was off, it
 * shows a warning dialog whose continue action goes to DialogActionListener. Any other clickType
 * opens the color picker for medium text, starting from the stored color.
 */
package app.fontsettings.ui;

import android.graphics.Color;
import android.view.View;

import app.listeners2.DialogActionListener;

import ui.binding.FontCustomizeBinding;

import com.kyleduo.switchbutton.SwitchButton;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Objects;

import app.ui.listeners.DialogButtonListener2;

public final class SettingsClickListener implements View.OnClickListener {

    public final int clickType;
    public final FontCustomizeFragment owner;

    @Override
    public final void onClick(View view) {
        switch (clickType){
            case 0:
                FontCustomizeFragment fragment = owner;
                int selection = FontCustomizeFragment.DEFAULT_SELECTION;

                FontCustomizeBinding fontBinding = fragment.binding;
                ((SwitchButton) fontBinding.fontSettingSwitch).setChecked(false);

                // With preferences null the comparison is null against TRUE, which is false, so
                // the warning dialog is shown.
                if (Objects.equals(fragment.preferences != null ? fragment.preferences.getBoolean("is_font_setting_enable", false) : null, Boolean.TRUE)) {
                    if (fragment.preferences != null) {
                        fragment.preferences.setBoolean("is_font_setting_enable", false);
                    }
                } else {
                    String msg = fragment.getString(R.string.warning_font_setting);

                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.getSafeContext(), R.style.CustomMaterialDialog);
                    String title = fragment.getResources().getString(R.string.warning);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(msg);
                    dialogBuilder.setPositiveButton(fragment.getString(R.string.continue_ok), new DialogActionListener(fragment, 6));
                    dialogBuilder.setNegativeButton(fragment.getString(R.string.cancel), DialogButtonListener2.ACTION_24);
                    dialogBuilder.show();
                }

                break;
            default:
                selection = FontCustomizeFragment.DEFAULT_SELECTION;
                fragment = owner;
                // The fallback "#A3000000" matches the medium default that
                // FontSettingsBackCallback restores.
                fragment.showColorPicker(fragment.requestCodeMedium, Color.parseColor(fragment.preferences.getString("medium_font_color", "#A3000000")));
                break;
        }
    }

    public SettingsClickListener(FontCustomizeFragment owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }
}
