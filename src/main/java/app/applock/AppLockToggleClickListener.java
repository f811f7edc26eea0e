/*
 * Flips one of two stored app-lock flags when a switch on the settings screen is clicked, chosen
 * by the action code fixed at construction. Code 0 handles isAppLock and the app-lock switch, and
 * any other code handles IS_NOTIFICATION_PIN_ENABLE and the lock-app switch.
 * AppLockSettingsFragment attaches it with 0 and 1, and each branch reads that fragment's binding,
 * which must still be set.
 */
package app.applock;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

import ui.binding.FragmentAppLockSettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockToggleClickListener implements View.OnClickListener {
    public final int action;
    public final AppLockSettingsFragment fragment;

    public AppLockToggleClickListener(AppLockSettingsFragment appLockSettingsFragment, int i) {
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
                // The stored value is read, negated and written back, so an unset key reads false
                // and the first click stores true.
                MainApplication.Providers.createSessionManager().setBoolean("isAppLock", !MainApplication.Providers.createSessionManager().getBoolean("isAppLock", false));
                FragmentAppLockSettingsBinding fragmentAppLockSettingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(fragmentAppLockSettingsBinding);
                // Re-reading after the write makes the switch show the saved flag, whatever state
                // the click itself left it in.
                fragmentAppLockSettingsBinding.onOffAppLock.setChecked(MainApplication.Providers.createSessionManager().getBoolean("isAppLock", false));
            }

            default -> {
                final AppLockSettingsFragment settingsFragment = this.fragment;
                int i = AppLockSettingsFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Same read-negate-write pattern as above, applied to the notification-PIN key.
                MainApplication.Providers.createSessionManager().setBoolean("IS_NOTIFICATION_PIN_ENABLE", !MainApplication.Providers.createSessionManager().getBoolean("IS_NOTIFICATION_PIN_ENABLE", false));
                FragmentAppLockSettingsBinding fragmentAppLockSettingsBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(fragmentAppLockSettingsBinding);
                fragmentAppLockSettingsBinding.onOffLockApp.setChecked(MainApplication.Providers.createSessionManager().getBoolean("IS_NOTIFICATION_PIN_ENABLE", false));
            }
        }
    }
}
