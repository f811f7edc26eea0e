/*
 * Shows a full-screen, non-cancelable dialog that counts down 20 seconds before an SOS alert is
 * sent. The dialog closes in one of three ways: Send Immediately calls onSendImmediately, reaching
 * zero calls onTimeout, and Cancel only dismisses. All three stop the shared countDownTimer so no
 * later timeout fires. The timer is created with the fragment, started in onCreateDialog and
 * cancelled again in onDestroy.
 */
package app.emergency.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import inc.techxonia.icemedicalreportsemergency.R;

public final class SosAlertDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;
    public TextView timerText;
    /**
     * Set by the caller; while it is null, both events pass without notice.
     */
    public SosAlertListener listener;
    /**
     * Started by onCreateDialog, which runs the full 20 s from dialog creation.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(DateUtils.SECOND_IN_MILLIS * 20, DateUtils.SECOND_IN_MILLIS) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (timerText != null) {

                // The remaining time is rounded up, so 19999 ms shows 20 and 500 ms shows 1, and
                // the display never shows 0 before onFinish.
                timerText.setText(String.valueOf((millisUntilFinished / DateUtils.SECOND_IN_MILLIS) + 1));
            }
        }

        @Override
        public void onFinish() {
            cancel();
            final Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onTimeout();
            }
        }
    };


    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Rect displayRectangle = new Rect();
        final Window window = requireActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        @SuppressLint("InflateParams") final View progressDialogCustomView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_alert_confirm, null, true);
        // Makes the content at least as large as the host activity's visible display frame.
        progressDialogCustomView.setMinimumWidth((int) (displayRectangle.width() * 1f));
        progressDialogCustomView.setMinimumHeight((int) (displayRectangle.height() * 1f));
        timerText = progressDialogCustomView.findViewById(R.id.timer);
        TextView progressTitle = progressDialogCustomView.findViewById(R.id.progress_title);
        Button buttonSendImmediately = progressDialogCustomView.findViewById(R.id.bt_alert_immediately);
        buttonSendImmediately.setText(requireActivity().getString(R.string.send_immediately));
        progressTitle.setText(requireActivity().getString(R.string.sending_sos_alert));
        Button buttonCancel = progressDialogCustomView.findViewById(R.id.bt_cancel);
        // The listener is notified before the dialog closes. Cancelling the timer afterwards keeps
        // onFinish from also calling onTimeout.
        buttonSendImmediately.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendImmediately();
            }
            final Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            countDownTimer.cancel();
        });
        buttonCancel.setOnClickListener(v -> {
            final Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cancel only closes the dialog and stops the timer, so the listener hears nothing.
            countDownTimer.cancel();
        });
        builder.setView(progressDialogCustomView);
        // Back presses and outside touches cannot close the dialog, which leaves the two buttons
        // and the timeout as the only ways out.
        setCancelable(false);
        countDownTimer.start();
        return builder.create();
    }

    @Override
    public void show(final FragmentManager fragmentManager, final String tag) {
        // Adds the dialog to the back stack. A commit after the activity has saved its state
        // throws IllegalStateException, which is logged, and then the dialog is not shown.
        try {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so onFinish cannot reach the listener after the fragment is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            // Gives the window a translucent background with no dimming, fills the screen, centers
            // it and lets it draw behind the system bars.
            window.setBackgroundDrawableResource(R.color.dialog_white_trans);
            final Window dialogWindow = dialog.getWindow();
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            final Window dialogWindow1 = dialog.getWindow();
            dialogWindow1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            final Window dialogWindow2 = dialog.getWindow();
            dialogWindow2.setGravity(Gravity.CENTER);
            final Window dialogWindow3 = dialog.getWindow();
            dialogWindow3.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public interface SosAlertListener {

        void onSendImmediately();

        void onTimeout();
    }
}
