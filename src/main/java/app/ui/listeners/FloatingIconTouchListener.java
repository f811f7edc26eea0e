/*
 * Handles touches on a floating overlay view that is shown through WindowManager. Each event first
 * goes to a GestureDetector whose listener reports single tap-ups. When the SINGLE_TAP session
 * flag is set, one tap opens NotificationMainActivity. Otherwise the first tap swaps the two
 * labels and schedules a reset in 4 seconds, and a second tap inside that window opens the
 * activity instead. Events that are not taps drag the view, unless lock_position is set, and every
 * move saves the new position. hideScheduled and hideRunnable are shared between onTouch and
 * ResetLabelsRunnable, and both run on the handler's thread.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.NotificationMainActivity;

public class FloatingIconTouchListener implements View.OnTouchListener {
    public float startRawX;
    public float startRawY;
    public int startY;
    public int startX;
    public LinearLayout overlayLayout;
    public TextView primaryText;
    public TextView secondaryText;
    public Context context;
    public WindowManager windowManager;
    /**
     * Counts first taps waiting for a second one: 0 means none, and the first tap sets it to 1;
     * the second tap or the reset runnable sets it back to 0.
     */
    public int hideScheduled = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this listener, so the
     * reset runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable hideRunnable;
    public GestureDetector gestureDetector;

    public FloatingIconTouchListener(Context context, LinearLayout overlayLayout,
                                     WindowManager windowManager, TextView primaryText, TextView secondaryText) {
        gestureDetector = new GestureDetector(context, new TapGestureListener());
        this.overlayLayout = overlayLayout;
        this.context = context;
        this.windowManager = windowManager;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires that the view was added through WindowManager; any other layout params
        // type throws ClassCastException.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams)
                v.getLayoutParams();
        // Returns true only for a single tap-up, because TapGestureListener overrides just
        // onSingleTapUp and the other SimpleOnGestureListener callbacks return false.
        if (gestureDetector.onTouchEvent(event)) {
            if(MainApplication.getSessionManager().getBoolean("SINGLE_TAP", false)) {
                Intent i = new Intent(context, NotificationMainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {
                if(hideScheduled == 0) {
                    try {
                        primaryText.setVisibility(View.GONE);
                        secondaryText.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    hideScheduled++;
                    hideRunnable = new ResetLabelsRunnable();
                    // If no second tap arrives within 4000 ms, ResetLabelsRunnable restores the
                    // labels and clears the counter.
                    handler.postDelayed(hideRunnable, 4000);
                } else {
                    // Cancelling the pending reset keeps it from firing later, in the middle of a
                    // new first-tap window, and cutting that window short.
                    handler.removeCallbacks(hideRunnable);
                    Vibrator v1 = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    v1.vibrate(1000);
                    Intent i = new Intent(context, NotificationMainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);

                    hideScheduled = 0;
                    try {
                        primaryText.setVisibility(View.VISIBLE);
                        secondaryText.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            return true;
        }
        // Taps were already handled above, so a locked icon still responds to taps; only dragging
        // is blocked.
        if(MainApplication.Providers.createSessionManager().getBoolean("lock_position", false)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remember the initial position of the view
                startX = params.x;
                startY = params.y;
                // Get the raw location where the touch started
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Calculate the amount of movement
                int deltaX = (int) (event.getRawX() - startRawX);
                int deltaY = (int) (event.getRawY() - startRawY);
                // Update the position of the view
                params.x = startX + deltaX;
                params.y = startY + deltaY;
                windowManager.updateViewLayout(overlayLayout, params);
                // Writes the position to the session on every ACTION_MOVE, not only when the
                // finger lifts.
                MainApplication.Providers.createSessionManager().setFloatingPosition(params.x, params.y);
                return true;
        }
        // ACTION_UP and all other actions are consumed as well.
        return true;
    }

    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    /**
     * Runs 4 seconds after a first tap, unless a second tap removes it from the handler first.
     */
    private class ResetLabelsRunnable implements Runnable {
        @Override
        public void run() {
            hideScheduled = 0;
            try {
                primaryText.setVisibility(View.VISIBLE);
                secondaryText.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
