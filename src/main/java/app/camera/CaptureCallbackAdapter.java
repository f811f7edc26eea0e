/*
 * Forwards platform capture results to a y.j_2 callback. Each completed capture is paired with its
 * request's tag bundle in an e_2 and passed to b, and each failure is passed to c.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

import app.camera.e_2;

public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final y.j_2 cameraCaptureCallback;

    public CaptureCallbackAdapter(y.j_2 cameraCaptureCallback) {
        // A null callback is rejected here, so the final field is never null when forwarding.
        Objects.requireNonNull(cameraCaptureCallback, "cameraCaptureCallback is null");
        this.cameraCaptureCallback = cameraCaptureCallback;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        y.s1_2 tagBundle;
        super.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
        Object tag = captureRequest.getTag();
        // A request's tag must be a y.s1_2, which e.b_2.b checks using the given message. Requests
        // without a tag fall back to y.s1_2.b.
        if (tag != null) {
            e.b_2.b(tag instanceof y.s1_2, "The tagBundle object from the CaptureResult is not a TagBundle object.");
            tagBundle = (y.s1_2) tag;
        }
        else {
            tagBundle = y.s1_2.b;
        }
        this.cameraCaptureCallback.b(new e_2(tagBundle, totalCaptureResult));
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        super.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
        // Every failure forwards a new e.c_2 built from 1; the CaptureFailure details are not
        // passed on.
        e.c_2 failure = new e.c_2(1);
        this.cameraCaptureCallback.c(failure);
    }
}
