package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

/**
 * Holds a platform capture callback as a CameraCaptureCallback. A null callback is rejected at construction.
 */
public final class CaptureCallbackWrapper extends androidx.camera.core.impl.CameraCaptureCallback {
    public final CameraCaptureSession.CaptureCallback captureCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        Objects.requireNonNull(captureCallback, "captureCallback is null");
        this.captureCallback = captureCallback;
    }
}
