/*
 * Drives the countdown shown in the audio recording sheet, pushing minutes and seconds on each
 * tick and stopping recording with toggleRecording(false) when the time runs out.
 */
package app.ui.sheet;

import android.os.CountDownTimer;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.AudioRecordBottomSheet;

public class RecordingCountdownTimer extends CountDownTimer {
    public final AudioRecordBottomSheet sheet;

    @Override
    public void onFinish() {
        this.sheet.toggleRecording(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // seconds left within the current hour, shown as minutes and seconds
        int seconds = (int) (millisUntilFinished / 1000L);
        // For example, 3,725,000 ms gives 3725 s; minus one full hour that leaves 125, so min is 2
        // and the seconds part is 5, shown as 02 and 05. Whole hours never appear.
        int sec = seconds - seconds / 3600 * 60 * 60;
        int min = sec / 60;
        this.sheet.updateRecordTimer(String.format("%02d", min), String.format("%02d", sec - (min * 60)), true);
    }

    public RecordingCountdownTimer(AudioRecordBottomSheet sheet, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.sheet = sheet;
    }
}
