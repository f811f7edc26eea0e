/*
 * Completes the pending completer of a Camera2ControlState once a capture result carries its
 * token. The request tag must be a TagBundle whose "Camera2CameraControl" entry equals the hash
 * code of the pending completer, the value buildCaptureOptions stores; results without it are
 * ignored.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import cameraconfig.TagBundle;

import camerainternal.CameraRequestControl;

import androidx.concurrent.futures.CallbackToCallbackToFutureAdapter.Completer;

public final class CaptureResultCompletionListener implements CameraRequestControl.CaptureResultListener {
    public final Camera2ControlState owner;

    public CaptureResultCompletionListener(Camera2ControlState owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        Camera2ControlState state = this.owner;
        Object _tag;

        Completer<Void> completer = null;
        if (state.pendingCompleter != null) {
            Object tag = result.getRequest().getTag();
            if ((tag instanceof TagBundle)
                    && (_tag =  ((TagBundle) tag)
                    .tagMap.get("Camera2CameraControl")) != null
                    && ((Integer) _tag).equals(state.pendingCompleter.hashCode())) {
                completer = state.pendingCompleter;
                // Cleared before set is called, so a later result with the same tag does not
                // complete it a second time.
                state.pendingCompleter = null;
            }
        }
        if (completer != null) {
            completer.set(null);
        }
        // Returns false for every result, matched or not.
        return false;
    }
}
