package app.camera;

import app.search.GenericSearchAdapter;
import app.visit.NorleRixListFragment;
import app.pager.NorleRixAdapter;
import app.ui.click2.DoctorVisitAdapter;
import app.doctorvisit2.DoctorVisitListFragment;
import app.insurance.form.MedicalInsuranceListFragment;
import app.listeners.MedicalInsuranceAdapter;
import app.medical.ui.MedicalTestListFragment;
import medicaltest2.MedicalTestAdapter;
import medication.ui.MedicationListFragment;
import medication.list.MedicationListAdapter;
import app.skincare2.SkinCareListFragment;
import app.listeners3.SkinCareAdapter;
import app.surgery.SurgeryListFragment;
import app.wish.listeners.SurgeryAdapter;
import app.vaccine.VaccineListFragment;
import app.ui.click3.VaccineAdapter;
import app.util.AppUtils;
import asynctask.AsyncTask;
import asynctask.TaskExecutor;
import camera.control.Camera2ControlState;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.messaging.FirebaseMessaging;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.camerax.CameraPreviewActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.io.File;
import java.util.ArrayList;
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

// One instance performs one of several actions, selected by type.
public final class MultiTaskRunnable implements Runnable {
    /**
     * type selects the case. Codes 20 to 27 and the default each filter a different list, and any
     * unlisted code falls to the vaccine list.
     */
    public final int type;
    public final Object target;
    public final Object arg;

    public MultiTaskRunnable(Object object, Object object2, int i10) {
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
                    // The id returned when the config is applied goes to the waiter. The waiter's
                    // outcome is passed on to completion on the IO executor.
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
                    // Removed from both collections, mirroring the paired add in ActionRunnable,
                    // so a callback never keeps an executor entry on its own.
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
                    // Matched checks are collected and removed after the loop, because removing
                    // while iterating the collection would break the iteration. A check that
                    // returns true is finished and sees no more results.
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
                    // The log is written before the use case is marked inactive. The session is
                    // updated last, so it reflects the new state.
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
                    callback.a();
                    callback.h = request;
                    Size size = request.resolution;
                    callback.g = size;
                    callback.j = false;
                    // The holder is resized to the requested resolution only when b() returns
                    // false. A new Surface is then awaited.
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
                    // Identity comparison: h and g are cleared only when the finished request is
                    // still the current one, so a newer request is left intact.
                    if (current != null && current == request) {
                        implementation.h = null;
                        implementation.g = null;
                    }
                    androidx.camera.view.c_2.a_2 listener = implementation.l;
                    if (listener != null) {
                        // The listener is called once and then dropped, so it cannot fire again.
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
            case 15:
                ((AsyncTask) this.target).deliver(this.arg);
                break;
            case 16:
                {
                    AsyncTask task = (AsyncTask) this.target;
                    // getAdvertisingIdInfo blocks, so this case must run off the main thread.
                    // Results go back through mainHandler.
                    String advertisingId = null;
                    try {
                        // Lookup failures are caught here, and the id result is still posted with
                        // advertisingId left null. The outer catch covers the post itself and
                        // hands its exception to case 17.
                        try {
                            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.getAppContext());
                            if (advertisingIdInfo != null) {
                                advertisingId = advertisingIdInfo.getId();
                            }
                        } catch (Exception e) {
                            System.out.println("Exception here at = " + e.getMessage());
                        }
                        TaskExecutor.instance.mainHandler.post(new DispatchRunnable(task, advertisingId, 9));
                    } catch (Exception e) {
                        e.printStackTrace();
                        TaskExecutor.instance.mainHandler.post(new MultiTaskRunnable(task, e, 17));
                    }
                    break;
                }
            case 17:
                // The failure is not handled further.
                break;
            case 18:
                {
                    CustomMaterialInput input = (CustomMaterialInput) this.target;
                    String text = (String) this.arg;
                    input.getEditText().setText(text);
                    break;
                }
            case 19:
                {
                    CameraPreviewActivity.PhotoSavedCallback callback = (CameraPreviewActivity.PhotoSavedCallback) this.target;
                    File file = (File) this.arg;
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE. The result code -1 is
                    // Activity.RESULT_OK, with the file path under "photo_path".
                    callback.this$0.avLoader.setVisibility(4);
                    callback.this$0.takePhotoBtn.setVisibility(0);
                    Intent intent = new Intent();
                    intent.putExtra("photo_path", file.getPath());
                    callback.this$0.setResult(-1, intent);
                    callback.this$0.finish();
                    break;
                }
            case 20:
                {
                    GenericSearchActivity activity = (GenericSearchActivity) this.target;
                    CharSequence text = (CharSequence) this.arg;
                    GenericSearchAdapter adapter = activity.searchAdapter;
                    // The adapter may still be null, and then no filtering happens. Here text must
                    // be non-null, because toString is called on it.
                    if (adapter != null) {
                        new GenericSearchAdapter.SearchFilter(adapter).filter(text.toString());
                    }
                    break;
                }
            case 21:
                {
                    NorleRixListFragment fragment = (NorleRixListFragment) this.target;
                    String query = (String) this.arg;
                    NorleRixAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // String.valueOf turns a null query into the text "null" instead of
                        // throwing. The same holds in the cases below.
                        new NorleRixAdapter.SearchFilter(adapter).filter(String.valueOf(query));
                    }
                    break;
                }
            case 22:
                {
                    DoctorVisitListFragment fragment = (DoctorVisitListFragment) this.target;
                    String query = (String) this.arg;
                    DoctorVisitAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        new DoctorVisitAdapter.SearchFilter(adapter).filter(String.valueOf(query));
                    }
                    break;
                }
            case 23:
                {
                    MedicalInsuranceListFragment fragment = (MedicalInsuranceListFragment) this.target;
                    String query = (String) this.arg;
                    MedicalInsuranceAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        new MedicalInsuranceAdapter.SearchFilter(adapter).filter(String.valueOf(query));
                    }
                    break;
                }
            case 24:
                {
                    MedicalTestListFragment fragment = (MedicalTestListFragment) this.target;
                    String query = (String) this.arg;
                    MedicalTestAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        new MedicalTestAdapter.SearchFilter(adapter).filter(String.valueOf(query));
                    }
                    break;
                }
            case 25:
                {
                    MedicationListFragment fragment = (MedicationListFragment) this.target;
                    String query = (String) this.arg;
                    MedicationListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
            case 26:
                {
                    SkinCareListFragment fragment = (SkinCareListFragment) this.target;
                    String query = (String) this.arg;
                    SkinCareAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        new SkinCareAdapter.SearchFilter(adapter).filter(String.valueOf(query));
                    }
                    break;
                }
            case 27:
                {
                    SurgeryListFragment fragment = (SurgeryListFragment) this.target;
                    String query = (String) this.arg;
                    SurgeryAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        new SurgeryAdapter.SearchFilter(adapter).filter(String.valueOf(query));
                    }
                    break;
                }
            // Covers the vaccine list and every type not listed above.
            default:
                {
                    VaccineListFragment fragment = (VaccineListFragment) this.target;
                    String query = (String) this.arg;
                    VaccineAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.getFilter().filter(String.valueOf(query));
                    }
                    break;
                }
        }
    }
}
