/*
 * Checks a completed PIN entry against the PIN saved in the session and reacts on the owning
 * PinDialogFragment. A match calls the fragment's callback. A mismatch turns the title into red
 * wrong-PIN text, shakes and vibrates, then clears and refocuses the field through two delayed
 * PinFieldTask runs.
 */
package pin.dialog;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import field.PinField;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FontCustomizeBinding;

import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;

public final class PinCompleteListener implements PinField.OnTextCompleteListener {
    public final PinDialogFragment dialog;

    @Override
    public boolean onTextComplete(String enteredText) {
        Intrinsics.checkNotNullParameter(enteredText, "enteredText");
        String userPin;
        // useLockScreenPin has to be set before entry completes: true compares against the
        // notification PIN, false against the profile PIN.
        if(this.dialog.useLockScreenPin)
            userPin = SessionUtils.getNotificationPin();
        else
            userPin = SessionUtils.getProfilePin();

        // areEqual accepts a null stored PIN; with no saved PIN the entered text never matches, so
        // the wrong-PIN branch runs.
        if (Intrinsics.areEqual(userPin, enteredText)) {
            PinDialogFragment.PinDialogCallback pinDialogCallback = this.dialog.callback;
            if (pinDialogCallback != null) {
                pinDialogCallback.onSuccess();
            }
        } else {
            FontCustomizeBinding fontCustomizeBinding = this.dialog.binding;
            // Each binding read throws NullPointerException if the fragment's view has already
            // been destroyed.
            Intrinsics.checkNotNull(fontCustomizeBinding);
            ((TextView) fontCustomizeBinding.title).setText(this.dialog.requireContext().getText(R.string.wrong_pin_enter));
            FontCustomizeBinding fontCustomizeBinding2 = this.dialog.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding2);
            ((TextView) fontCustomizeBinding2.title).setTextColor(this.dialog.getResources().getColor(R.color.red_700, null));
            FontCustomizeBinding fontCustomizeBinding3 = this.dialog.binding;
            Intrinsics.checkNotNull(fontCustomizeBinding3);
            // The keyframes swing 25 px each way twice, then 15 and 6, and come back to 0 over 500
            // ms, giving a shake that dies down.
            ObjectAnimator.ofFloat(((CirclePinField) fontCustomizeBinding3.pinField), "translationX", new float[]{0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f}).setDuration(500L).start();
            ViewUtils.vibrate(this.dialog.requireContext(), 300L);
            Looper myLooper = Looper.myLooper();
            Intrinsics.checkNotNull(myLooper);
            // The mode 1 clear task is posted before the mode 0 focus task with the same 300 ms
            // delay, so the clear runs first while the 500 ms shake is still going.
            new Handler(myLooper).postDelayed(new PinFieldTask(this.dialog, 1), 300L);
            Looper myLooper2 = Looper.myLooper();
            Intrinsics.checkNotNull(myLooper2);
            new Handler(myLooper2).postDelayed(new PinFieldTask(this.dialog, 0), 300L);
        }
        return true;
    }

    public PinCompleteListener(PinDialogFragment pinDialogFragment) {
        this.dialog = pinDialogFragment;
    }
}
