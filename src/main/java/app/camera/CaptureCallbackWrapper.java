package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

/**
 * Holds a platform capture callback as a y.j_2. A null callback is rejected at construction.
 */
public final class CaptureCallbackWrapper extends y.j_2 {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        this.captureCallback = captureCallback;
    }
}
