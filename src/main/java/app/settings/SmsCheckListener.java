package app.settings;

import android.widget.CompoundButton;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

/**
 * Stateless switch listener shared through INSTANCE.
 */
public final class SmsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public static final SmsCheckListener INSTANCE = new SmsCheckListener();

    /**
     * Callback method to be invoked when the checked state changed.
     *
     * @param compoundButton - compound button
     * @param isChecked      - [Boolean] value of checked state.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = SmsFeatureFragment.NO_RESULT;
        // Each toggle is written at once under "SMS_FEATURE", the key SmsFeatureFragment reads.
        MainApplication.Providers.createSessionManager().setBoolean("SMS_FEATURE", isChecked);
    }
}
