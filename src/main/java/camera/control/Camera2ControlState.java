/*
 * Holds the state shared between building capture options and completing the future that waits for
 * them. buildCaptureOptions tags the options with the pending completer's hash code, and
 * captureListener looks for that value in capture results. updateCompleter swaps in a new
 * completer, asks the request control to run an update when active, and fails the completer it
 * replaced.
 */
package camera.control;

import java.util.concurrent.Executor;

import camera2options.CaptureOptions;

import cameraconfig.MutableOptionBundle;
import cameraconfig.OptionSet;

import camerainternal.CameraRequestControl;
import camerainternal.ControlRunnable;

import androidx.concurrent.futures.CallbackToCallbackToFutureAdapter.Completer;

public final class Camera2ControlState {
    public boolean isActive = false;
    /**
     * Set by every updateCompleter call and cleared only once the update has been handed to the
     * executor, so it stays true while isActive is false.
     */
    public boolean hasPendingUpdate = false;

    /**
     * Held while capture options are built, so the completer is read and its token inserted in one
     * step.
     */
    public final Object lock = new Object();
    public CaptureOptions.Builder optionsBuilder = new CaptureOptions.Builder();
    public Completer<Void> pendingCompleter;
    public final CameraRequestControl requestControl;
    public final Executor executor;
    public final CameraRequestControl.CaptureResultListener captureListener = new CaptureResultCompletionListener(this);

    public Camera2ControlState(CameraRequestControl requestControl, Executor executor) {
        this.requestControl = requestControl;
        this.executor = executor;
    }

    public CaptureOptions buildCaptureOptions() {
        synchronized (lock) {
            Completer<Void> completer = pendingCompleter;
            if (completer != null) {
                MutableOptionBundle options = optionsBuilder.options;
                OptionSet.Key key = CaptureOptions.REQUEST_TAG_OPTION;
                // The hash code is the token: if it is 42, the options carry 42 at optional
                // priority, and only a capture result whose tag maps to 42 completes this
                // completer.
                Integer valueToken = completer.hashCode();
                options.insertOption(key, OptionSet.Priority.OPTIONAL,
                        valueToken);
            }

            return optionsBuilder.build();
        }
    }

    public final void updateCompleter(Completer<Void> completer) {
        hasPendingUpdate = true;
        // Kept before the swap so it can be failed after the new completer is installed; if it was
        // null, nothing is failed.
        final Completer<Void> previousCompleter = pendingCompleter;
        pendingCompleter = completer;
        if (isActive) {
            final CameraRequestControl control = this.requestControl;
            final int mode = 1;

            // The runnable goes to the request control's own executor, not to this state's
            // executor field.
            control.executor.execute(new ControlRunnable(control, mode));

            hasPendingUpdate = false;
        }
        if(previousCompleter != null){
            previousCompleter.setException(new androidx.camera.core.CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
