/*
 * Runs a non-cancelable, full-screen countdown dialog and tells a CountdownListener when the time
 * runs out. onCreate sets the style first, then onCreateDialog inflates the layout, wires both
 * buttons to shared click routers and restarts the single timer, and onStart adjusts the window
 * once the dialog exists. The timer writes whole seconds into timerLabel on each tick and, when it
 * finishes, calls onTimeout before dismissing the dialog. onDestroy cancels the timer, and the
 * show override commits its own back-stack transaction.
 */
package app.emergency.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;

import app.clicks.ClickRouter;
import app.events.ClickListener;

import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog fragment that provides a 20-second countdown timer, intended to be shown
 * full-screen to give the user a way to cancel before an emergency alert is sent.
 */
public final class CountdownDialog extends DialogFragment {
    public static final int INITIAL_FLAG = 0;
    /**
     * Gets onTimeout when the timer finishes and must be assigned by the caller before then; if it
     * is still null at that moment, the dialog is only dismissed.
     */
    public CountdownListener listener;
    /**
     * Assigned in onCreateDialog and null until then, which is why onTick checks it before
     * writing.
     */
    public TextView timerLabel;
    /** A 20-second countdown (20000ms total, 1000ms per tick), started when the dialog is created. */
    public CountDownTimer countdownTimer = new CountDownTimer(20000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds rounded up by adding one after integer division: 19999 ms gives
            // 19 + 1 = 20 and 500 ms gives 0 + 1 = 1, so onTick never writes 0.
            TextView tv = timerLabel;
            if (tv != null) {
                tv.setText(String.valueOf((millisUntilFinished / 1000) + 1));
            }
        }

        /** Notifies the listener of the timeout and dismisses the dialog. */
        @Override
        public void onFinish() {
            // The listener runs first and the dismiss comes after, so the callback happens while
            // the dialog is still showing.
            CountdownListener listener = CountdownDialog.this.listener;
            if (listener != null) {
                listener.onTimeout();
            }
            // getDialog can be null if the dialog was never created or is already gone; in that
            // case only the listener call happens.
            Dialog dialog = CountdownDialog.this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /** Callback interface notifying the caller whether the countdown timed out or was cancelled. */
    public interface CountdownListener {
        void onCancel();

        void onTimeout();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity's visible display frame sets the content's minimum width and height (scaled
        // by 1.0), so the inflated layout covers the area the activity can see.
        Rect displayRectangle = new Rect();
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_alert_confirm, null, true);
        view.setMinimumWidth((int) (displayRectangle.width() * 1.0f));
        view.setMinimumHeight((int) (displayRectangle.height() * 1.0f));
        // These ids must exist in dialog_alert_confirm; if one is missing, findViewById returns
        // null and the setOnClickListener call below throws.
        this.timerLabel = (TextView) view.findViewById(R.id.timer);
        Button btAlert = (MaterialButton) view.findViewById(R.id.bt_alert_immediately);
        Button btCancel = (MaterialButton) view.findViewById(R.id.bt_cancel);
        // Both clicks go to shared router objects that get this fragment and an integer code; the
        // button handling is done there, not in this class.
        btAlert.setOnClickListener(new ClickListener(this, 14));
        btCancel.setOnClickListener(new ClickRouter(this, 19));
        builder.setView(view);
        // Back presses and outside touches no longer close the dialog, so closing is left to the
        // button handlers and the timer.
        setCancelable(false);
        // Restart from a clean state so only one countdown runs and onFinish fires once.
        countdownTimer.cancel();
        countdownTimer.start();
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            // Uses the tag both to add the fragment and to name the back-stack entry, unlike the
            // plain add done by the superclass, so popping the back stack removes the dialog.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, for the full-screen
        // style to apply.
        setStyle(0, R.style.FullScreenDialogStyle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the timer here keeps onFinish from calling the listener or touching the dialog
        // after the fragment is destroyed.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window changes wait until onStart because the dialog and its window exist by then;
        // checkNotNull throws if the window is missing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawableResource(R.color.dialog_white_trans);
            window.clearFlags(2);
            window.setLayout(-1, -1);
            window.setGravity(17);
            window.addFlags(Integer.MIN_VALUE);
        }
    }
}
