/*
 * Checks capture results against a requested autofocus mode and, once a result shows that mode for
 * the required session, completes the future that AutoFocusControl holds for the request.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AfModeCheck implements NorleRixDeleteCallback.ResultCheck {
    public final AutoFocusControl control;
    public final int afMode;
    public final long sessionId;

    public AfModeCheck(AutoFocusControl control, int i10, long j) {
        this.control = control;
        this.afMode = i10;
        // Session id that a result must have reached, tested by
        // NorleRixDeleteCallback.isSessionUpdated, before a mode match counts.
        this.sessionId = j;
    }

    @Override
    public final boolean onResult(TotalCaptureResult totalCaptureResult) {
        AutoFocusControl control = this.control;
        boolean matched;
        // Completes the pending request once the result shows the requested AF mode for the new session.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() == this.afMode
                && NorleRixDeleteCallback.isSessionUpdated(totalCaptureResult, this.sessionId)) {
            // The completer is cleared after being set, so a later matching result finds it null
            // and does not complete it a second time; the method still returns true for that
            // result.
            CallbackToFutureAdapter.Completer<Void> completer = control.afModeCompleter;
            if (completer != null) {
                completer.set(null);
                control.afModeCompleter = null;
            }
            matched = true;
        } else {
            matched = false;
        }
        return matched;
    }
}
