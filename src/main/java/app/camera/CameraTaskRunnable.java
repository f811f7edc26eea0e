/*
 * Runs one of several small deferred actions, chosen by the integer type given at construction,
 * against a target and an argument that each case casts to its own types. The cases share no state
 * beyond the objects passed in. They cover capture-session updates, capture-callback bookkeeping,
 * surface and surface-request handling, availability and font callbacks, two Firebase calls, and
 * the end of the photo preview screen, which hands back the saved file's path.
 */
package app.camera;

import app.util.AppUtils;
import inc.techxonia.icemedicalreportsemergency.view.activity.camerax.CameraPreviewActivity;

import android.content.Intent;
import java.io.File;

import camera.control.Camera2ControlState;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.HashSet;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import cameracore.CameraLog;
import cameracore.SurfaceRequestInfo;
import cameraimpl.CaptureCallback;
import cameraimpl.CaptureData;
import cameraimpl.SessionSetup;
import cameraimpl.WatchedValue;
import compat.CameraManagerAccess;
import fonts.FontResources;
import futures.FutureUtils;

/**
 * The CameraX, Firebase and font-loading tasks that R8 merged into MultiTaskRunnable (its codes 0
 * to 14, and 19, the saved-photo callback of a CameraX preview screen), moved here apart from the
 * app's list filters. They call CameraX 1.0-era internals and
 * Firebase in-app messaging, which the build does not have, so this file is left out of the build.
 */
public final class CameraTaskRunnable implements Runnable {
    /**
     * Selects the case in run(). A value with no matching case, such as 15 to 18 or anything above
     * 19, makes run() do nothing, because the switch has no default.
     */
    public final int type;
    /**
     * Each case casts this to the object it acts on, so a wrong pairing of type and objects fails
     * with ClassCastException when run() executes, not at construction.
     */
    public final Object target;
    public final Object arg;

    /**
     * The parameters come in the order target, argument, type, which differs from the field order.
     */
    public CameraTaskRunnable(Object object, Object object2, int i10) {
        this.type = i10;
        this.target = object;
        this.arg = object2;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    NorleRixDeleteCallback control = (NorleRixDeleteCallback) this.target;
                    CallbackToFutureAdapter.Completer completion = (CallbackToFutureAdapter.Completer) this.arg;
                    // The returned session id is passed to the SessionUpdateWaiter. The waiter's
                    // future is then linked to the caller's completer through
                    // FutureUtils.propagate, with the identity mapping, on the app's I/O executor.
                    long sessionId = control.applySessionConfig();
                    FutureUtils.propagate(true, CallbackToFutureAdapter.getFuture(new SessionUpdateWaiter(control, sessionId, 0)),
                            FutureUtils.IDENTITY, completion, AppUtils.getIoExecutor());
                    break;
                }
            case 1:
                {
                    NorleRixDeleteCallback control = (NorleRixDeleteCallback) this.target;
                    CaptureCallback callback = (CaptureCallback) this.arg;
                    NorleRixDeleteCallback.CallbackRegistry registry = control.captureCallbacks;
                    // The callback leaves both registry.callbacks and registry.executors, so the
                    // two stay in step.
                    registry.callbacks.remove(callback);
                    registry.executors.remove(callback);
                    break;
                }
            case 2:
                ((CaptureCallback) this.target).onCompleted((CaptureData) this.arg);
                break;
            case 3:
                {
                    NorleRixDeleteCallback.ResultListener listener = (NorleRixDeleteCallback.ResultListener) this.target;
                    TotalCaptureResult result = (TotalCaptureResult) this.arg;
                    // Checks whose onResult returns true are gathered first and removed after the
                    // loop, because removing from the standard collections during a for-each
                    // throws ConcurrentModificationException. A check that returns false stays in
                    // the list for the next result.
                    HashSet set = new HashSet<>();
                    for (NorleRixDeleteCallback.ResultCheck check : listener.checks) {
                        if (check.onResult(result)) {
                            set.add(check);
                        }
                    }
                    if (!set.isEmpty()) {
                        listener.checks.removeAll(set);
                    }
                    break;
                }
            case 4:
                {
                    PregnancyDeleteCallback camera = (PregnancyDeleteCallback) this.target;
                    String str = (String) this.arg;
                    // The use case is logged and marked inactive first, and only then is the
                    // session updated, so the update sees the new state.
                    camera.log(new StringBuilder().append("Use case ").append(str).append(" INACTIVE").toString(), null);
                    camera.useCases.setInactive(str);
                    camera.updateSession();
                    break;
                }
            case 5:
                ((SessionSetup.ErrorListener) this.target).onError((SessionSetup) this.arg,
                        SessionSetup.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET);
                break;
            case 6:
                ((Surface) this.target).release();
                ((SurfaceTexture) this.arg).release();
                break;
            case 7:
                ((CameraManagerAccess.AvailabilityRelay) this.target).callback.onCameraUnavailable((String) this.arg);
                break;
            case 8:
                ((Camera2ControlState) this.target).updateCompleter((CallbackToFutureAdapter.Completer) this.arg);
                break;
            case 9:
                ((WatchedValue) this.target).data.removeWatcher((WatchedValue.Watcher) this.arg);
                break;
            case 10:
                {
                    androidx.camera.view.d_2 implementation = (androidx.camera.view.d_2) this.target;
                    SurfaceRequestInfo request = (SurfaceRequestInfo) this.arg;
                    androidx.camera.view.d_2.b_2 callback = implementation.f;
                    // Calls a() on the implementation's callback, then stores the request and its
                    // resolution and clears j. When b() returns false, the view's holder gets the
                    // requested width and height as a fixed size.
                    callback.a();
                    callback.h = request;
                    Size size = request.resolution;
                    callback.g = size;
                    callback.j = false;
                    if (!callback.b()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        callback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                    break;
                }
            case 11:
                {
                    androidx.camera.view.e_2 implementation = (androidx.camera.view.e_2) this.target;
                    SurfaceRequestInfo request = (SurfaceRequestInfo) this.arg;
                    SurfaceRequestInfo current = implementation.h;
                    // The stored request is cleared only when it is the same object as this one,
                    // compared by reference, so a newer request is kept. The listener, if there is
                    // one, is called once and then dropped so it cannot fire again.
                    if (current != null && current == request) {
                        implementation.h = null;
                        implementation.g = null;
                    }
                    androidx.camera.view.c_2.a_2 listener = implementation.l;
                    if (listener != null) {
                        listener.a();
                        implementation.l = null;
                    }
                    break;
                }
            case 12:
                ((FontResources.FontCallback) this.target).onFontReady((Typeface) this.arg);
                break;
            case 13:
                AbtIntegrationHelper.a((AbtIntegrationHelper) this.target, (ArrayList) this.arg);
                break;
            case 14:
                FirebaseMessaging.e((FirebaseMessaging) this.target, (TaskCompletionSource) this.arg);
                break;
            case 19:
                {
                    CameraPreviewActivity.PhotoSavedCallback callback = (CameraPreviewActivity.PhotoSavedCallback) this.target;
                    File file = (File) this.arg;
                    // Hides the loader (4 is View.INVISIBLE) and shows the take-photo button again
                    // (0 is View.VISIBLE). It then returns the file's path under "photo_path" with
                    // -1, Activity.RESULT_OK, and finishes the screen; setResult must come before
                    // finish.
                    callback.this$0.avLoader.setVisibility(4);
                    callback.this$0.takePhotoBtn.setVisibility(0);
                    Intent intent = new Intent();
                    intent.putExtra("photo_path", file.getPath());
                    callback.this$0.setResult(-1, intent);
                    callback.this$0.finish();
                    break;
                }
        }
    }
}
