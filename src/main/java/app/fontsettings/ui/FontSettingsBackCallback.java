/*
 * Handles back presses on the font customization screen by keeping or reverting the font settings,
 * then restarting the dashboard. If the feature flag is on, the saved colors and sizes stay and a
 * success toast is shown. Otherwise all six preferences are reset to their defaults and a revert
 * toast is shown. Either way a fresh DashboardActivity replaces the whole task.
 */
package app.fontsettings.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;

import java.util.Objects;

import app.ui.listeners.ViewUtils;

public final class FontSettingsBackCallback extends OnBackPressedCallback {

    public final FontCustomizeFragment fragment;

    @Override
    public void handleOnBackPressed() {
        String toastMsg;
        Context context;
        if (this.fragment.preferences.getBoolean("is_font_setting_enable", false)) {
            toastMsg = this.fragment.getString(R.string.font_setting_customize_success);
            context = this.fragment.getSafeContext();
            Objects.requireNonNull(context);
        } else {
            // Font customization disabled: restore the default colors and sizes
            this.fragment.preferences.setString("bold_font_color", "#DD000000");
            this.fragment.preferences.setString("medium_font_color", "#A3000000");
            this.fragment.preferences.setString("regular_font_color", "#99000000");
            this.fragment.preferences.setFloat("bold_font_size", 22F);
            this.fragment.preferences.setFloat("medium_font_size", 18F);
            this.fragment.preferences.setFloat("regular_font_size", 16F);

            toastMsg = this.fragment.getString(R.string.font_setting_revert_back);
            context = this.fragment.getSafeContext();
        }
        ViewUtils.showToast(toastMsg, context, 3);

        FontCustomizeFragment owner = this.fragment;
        Objects.requireNonNull(owner);
        Intent intent = new Intent(owner.requireActivity(), DashboardActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the current task before the dashboard
        // starts, so back from the dashboard does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.startActivity(intent);
        owner.requireActivity().finish();

    }

    public FontSettingsBackCallback(FontCustomizeFragment fragment) {
        // Passing true enables the callback from the start, so it intercepts back presses as soon
        // as it is registered.
        super(true);
        this.fragment = fragment;
    }
}
