/*
 * Serves as a single callback object for many interfaces, with a mode chosen at construction that
 * says how to cast the stored target and which branch to take. Most methods forward to a static
 * helper or a method of the target. The completer methods store or pass on the completer and
 * return a label for the operation. Only the two final fields hold state.
 */
package app.camera;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import java.util.concurrent.CountDownLatch;
import app.camera.n_2;
import androidx.camera.view.PreviewView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The CameraX, Firebase (Crashlytics, in-app messaging) and data-transport callbacks that R8
 * merged into CallbackDispatcher, moved here apart from the app's observers and result callbacks.
 * They call CameraX 1.0-era internals and Firebase code that the build does not have, so this file
 * is left out of the build.
 */
public final class CameraCallbackDispatcher implements Observer, n0.b_2.c_2, x.l0_2.j_2.b_2, n.a_2, n5.b_2.a_2, m5.l_2.d_2, AnalyticsEventLogger, Continuation, vf.d_2, vf.c_2, OnFailureListener, qf.g_2 {
    /**
     * Read by onChanged, apply, e and c; the other methods cast the target in the same way
     * whatever the mode is.
     */
    public final int mode;
    public final Object target;

    public CameraCallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onChanged(Object obj) {
        // Only mode 0 forwards the change; in any other mode the value is dropped.
        switch (mode) {
            case 0:
                ((x_2.a_2) this.target).l(obj);
                return;
        }
    }

    @Override // m5.l_2.d_2
    public Object f() {
        // Opens or returns the writable database of the m5.p_2 target.
        return ((m5.p_2) this.target).getWritableDatabase();
    }

    @Override // n5.b_2.a_2
    public Object a() {
        return ((m5.c_2) this.target).i();
    }

    @Override // qf.g_2
    public void subscribe(qf.f_2 emitter) {
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.target, emitter);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return Utils.c((CountDownLatch) this.target, task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        InAppMessageStreamManager.t((qf.j_2) this.target, exc);
    }

    @Override
    public Object apply(Object obj) {
        // Mode 7 ignores its argument and reports the STREAMING state; modes 16 and 19 forward to
        // their helpers, and every other mode goes to the rate-limiter helper.
        int mode = this.mode;
        if (mode == 7) {
            androidx.camera.view.a_2 streamListener = (androidx.camera.view.a_2) this.target;
            streamListener.a(PreviewView.StreamState.STREAMING);
            return null;
        }
        if (mode == 16) {
            return DisplayCallbacksImpl.c((TaskCompletionSource) this.target, (Throwable) obj);
        }
        if (mode == 19) {
            return InAppMessageStreamManager.o((InAppMessageStreamManager) this.target, (String) obj);
        }
        return RateLimiterClient.g((RateLimiterClient) this.target, (RateLimitProto.RateLimit) obj);
    }

    @Override
    public boolean e(Object obj) {
        int mode = this.mode;
        // Mode 15 checks the item against the campaign cache; every other mode treats the target
        // as a String and forwards it with the item.
        if (mode != 15) {
            return InAppMessageStreamManager.k((String) this.target, (l7.c_2) obj);
        }
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (m7.e_2) obj);
    }

    @Override
    public Object c(n0.b_2.a_2 completer) {
        int mode = this.mode;
        switch (mode) {
            // Mode 3 and any mode not listed share the default branch, which sets the target's k
            // reference to the completer.
            case 1:
                ((c0_2.e_2) this.target).a = completer;
                return "waitFor3AResult";
            case 2:
                w.b_2 cameraControl = (w.b_2) this.target;
                cameraControl.d.execute(new n_2(cameraControl, completer, 3));
                return "addCaptureRequestOptions";
            case 3:
            default:
                ((androidx.camera.view.e_2) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            case 4:
                x.b1_2 imageReader = (x.b1_2) this.target;
                Object obj = imageReader.a;
                // The return happens inside the lock, so the label is returned only after k has
                // been set while holding imageReader.a.
                synchronized (obj) {
                    imageReader.k = completer;
                    return "ProcessingImageReader-close";
                }
            case 5:
                y.i0_2 surface = (y.i0_2) this.target;
                // The completer is written while holding surface.a; the label includes the
                // surface's own string form.
                synchronized (surface.a) {
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            case 6:
                x6.c_2 future = (x6.c_2) this.target;
                // Hands the future, the completer and the executor from e.b_2.m() to b0.f_2.g with
                // false as the first argument; the label reports it as
                // non-cancellation-propagating.
                b0.f_2.g(false, future, b0.f_2.a, completer, e.b_2.m());
                return "nonCancellationPropagating[" + future + "]";
        }
    }
}
