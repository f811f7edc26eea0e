/*
 * Drives the OTP resend countdown, sending a two-digit minutes and seconds pair to the fragment on
 * each tick, then empty strings and false when time runs out.
 */
package app.account.ui;

import android.os.CountDownTimer;

import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;

public class OtpCountDownTimer extends CountDownTimer {

    public final OTPFragment fragment;

    public OtpCountDownTimer(OTPFragment otpFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = otpFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125,400 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as "02"
        // and "05". Whole hours are dropped, and anything under 1,000 ms shows "00" and "00".
        int totalSeconds = (int) (millisUntilFinished / 1000L);
        // seconds left within the current hour
        int secondsInHour = totalSeconds - totalSeconds / 3600 * 60 * 60;
        int minutes = secondsInHour / 60;
        OTPFragment.updateResendState(fragment, String.format("%02d", minutes), String.format("%02d", (secondsInHour - minutes * 60)), true);

    }

    @Override
    public void onFinish() {
        OTPFragment.updateResendState(fragment, "", "", false);
    }
}
