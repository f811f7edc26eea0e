/*
 * Reacts to clicks on the app-lock settings screen, choosing its behaviour from the action code
 * fixed at construction. Code 0 flips the stored biometric flag and redraws its switch, and any
 * other code opens the PIN-setting activity. AppLockSettingsFragment attaches it with 0 to the
 * biometrics switch and with 1 to the set-PIN row. The listener reads that fragment's binding
 * directly, so a click must arrive while the fragment's view exists.
 */
package app.applock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.security.NotificationPinSetActivity;

import ui.binding.FragmentAppLockSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockOptionClickListener implements View.OnClickListener {
    public final int action;
    public final AppLockSettingsFragment fragment;

    public AppLockOptionClickListener(AppLockSettingsFragment appLockSettingsFragment, int i) {
        this.action = i;
        this.fragment = appLockSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                final AppLockSettingsFragment settingsFragment = this.fragment;
                int i = AppLockSettingsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Negates the stored value rather than reading the switch, so a missing key counts
                // as false and the first click stores true.
                MainApplication.Providers.createSessionManager().setBoolean("isBiometricEnable", !MainApplication.Providers.createSessionManager().getBoolean("isBiometricEnable", false));
                FragmentAppLockSettingsBinding fragmentAppLockSettingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(fragmentAppLockSettingsBinding);
                // The switch is then set from what was saved, so it always ends up showing the
                // stored flag.
                fragmentAppLockSettingsBinding.onOffBiometrics.setChecked(MainApplication.Providers.createSessionManager().getBoolean("isBiometricEnable", false));

            }

            default -> {
                final AppLockSettingsFragment settingsFragment = this.fragment;
                int i = AppLockSettingsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");

                Bundle bundle = new Bundle();
                Intent intent = new Intent(settingsFragment.requireActivity(), NotificationPinSetActivity.class);
                // pass fragment layout id
                intent.putExtra("fragmentLayoutId", R.layout.fragment_pin_reset);
                // The title goes as an already-resolved string, while the layout to host goes as a
                // resource id.
                intent.putExtra("fragmentTitle", settingsFragment.getSafeContext().getString(R.string.set_pin_for_lock_screen));
                intent.putExtras(bundle);
                settingsFragment.startActivity(intent);
            }
        }
    }

}
