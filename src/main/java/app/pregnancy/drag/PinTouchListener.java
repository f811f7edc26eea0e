/*
 * Touch handler on QrSettingsFragment that opens the PIN dialog when a touch ends and hands the
 * dialog's outcome to QrToggleListener. It returns true for every event, so the whole gesture is
 * consumed and the view does not process it itself.
 */
package app.pregnancy.drag;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import pin.dialog.PinDialogFragment;

public final class PinTouchListener implements View.OnTouchListener {
    public final QrSettingsFragment host;

    public PinTouchListener(QrSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QrSettingsFragment fragment = this.host;
        int n = QrSettingsFragment.DEFAULT_VALUE;
        // Action 1 is MotionEvent.ACTION_UP, so each tap opens one dialog instead of opening one
        // on both down and up.
        if (motionEvent.getAction() == 1) {
            PinDialogFragment dialog = new PinDialogFragment();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            dialog.show(childFragmentManager, "AppPinFragment");
            dialog.setCallback(new QrToggleListener(dialog, fragment));
        }
        return true;
    }
}
