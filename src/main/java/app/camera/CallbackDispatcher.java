package app.camera;

import android.os.Bundle;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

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

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.security.ResetPinActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import profile.model.ProfileEntity;
import app.camera.n_2;
import ui.binding.DoctorListBinding;
import ui.binding.NotificationMainBinding;
import ui.binding.ProfileHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResultCallback;

/**
 * One object stands in for many listener types. Methods that switch on mode pick a task from it.
 * The others ignore mode and cast target directly, so each instance must be built with the target
 * type its caller expects.
 */
public final class CallbackDispatcher implements Observer, n0.b_2.c_2, x.l0_2.j_2.b_2, n.a_2, n5.b_2.a_2, m5.l_2.d_2, AnalyticsEventLogger, Continuation, vf.d_2, vf.c_2, OnFailureListener, qf.g_2, FullSnackbarBottomSheetFragment.OnActionClickListener, ActivityResultCallback {
    // Selects which of the bundled callbacks each method performs.
    public final int mode;
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Ignores mode. Target must be an m5.p_2.
     */
    @Override // m5.l_2.d_2
    public Object f() {
        return ((m5.p_2) this.target).getWritableDatabase();
    }

    /**
     * Ignores mode. Target must be an m5.c_2.
     */
    @Override // n5.b_2.a_2
    public Object a() {
        return ((m5.c_2) this.target).i();
    }

    /**
     * Mode 0 forwards to x_2.a_2. Modes 24 to 26 handle the doctor list, dashboard and member
     * profile. Any other mode updates SubProfileActivity.
     */
    @Override
    public void onChanged(Object obj) {
        String folder;
        int mode = this.mode;
        String defaultFolder = "scan_qrcode/";
        boolean isEmpty = true;
        switch (mode) {
            case 0:
                ((x_2.a_2) this.target).l(obj);
                return;
            case 24: {
                DoctorListActivity activity = (DoctorListActivity) this.target;
                List doctorEntities = (List) obj;
                int defaultValue = DoctorListActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(doctorEntities, "doctorEntities");
                DoctorListAdapter doctorListAdapter;
                // An empty result shows the no-doctor banner. A non-empty one shows it with empty
                // text and false. Either way the adapter ends up holding exactly the delivered
                // items.
                if (doctorEntities.isEmpty()) {
                    String message = activity.getString(R.string.no_doctor_added);
                    int bannerHeight = IconMapper.DEFAULT_RESOLVER.resolve(80);
                    DoctorListBinding binding = activity.binding;
                    // If binding is unset, Intrinsics.throwUninitializedPropertyAccessException gets the field name. If that returns, throw
                    // null raises a NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.showBanner(message, bannerHeight, true, binding.bannerContainer);
                    doctorListAdapter = activity.doctorListAdapter;
                    Intrinsics.checkNotNull(doctorListAdapter);
                    doctorEntities = new ArrayList<>();
                } else {
                    int bannerHeight = IconMapper.DEFAULT_RESOLVER.resolve(80);
                    DoctorListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.showBanner("", bannerHeight, false, binding.bannerContainer);
                    doctorListAdapter = activity.doctorListAdapter;
                    Intrinsics.checkNotNull(doctorListAdapter);
                }
                // The list is replaced wholesale before g.b() is called, so that call sees the
                // final contents.
                doctorListAdapter.items.clear();
                doctorListAdapter.items.addAll(doctorEntities);
                doctorListAdapter.notifyDataSetChanged();
                return;
            }
            case 25: {
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                ProfileEntity profileEntity = (ProfileEntity) obj;
                int defaultValue = DashboardActivity.DEFAULT_VALUE;
                Objects.requireNonNull(dashboardActivity);
                // A null profile leaves every dashboard field unchanged.
                if (profileEntity != null) {
                    dashboardActivity.profile = profileEntity;
                    dashboardActivity.updateProfileViews();
                    dashboardActivity.profileImage = profileEntity.getProfileImage();
                }
                return;
            }
            case 26: {
                MemberProfileActivity memberProfileActivity = (MemberProfileActivity) this.target;
                ProfileEntity profileEntity = (ProfileEntity) obj;
                int defaultValue = MemberProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(memberProfileActivity, "this$0");
                if (profileEntity != null) {
                    // The "images/" prefix makes imagePath non-empty, so the URL below is always
                    // built.
                    String imagePath = "images/" + profileEntity.getProfileImage();
                    String imageUrl = "";
                    if (imagePath != null && imagePath.length() != 0) {
                        String userId = SessionUtils.getUserId();
                        String baseUrl = SessionUtils.getAWSFullBaseURL() + userId + "/";
                        // The folder comes from ICON_TYPES[0], and unknown values give no folder.
                        // For example, value 1, user "u1" and image "a.png" give baseURL +
                        // "u1/profile/images/a.png".
                        switch (IconTypeValues.ICON_TYPES[0]) {
                            case 1:
                                folder = "profile/";
                                break;
                            case 2:
                                folder = "doctor/";
                                break;
                            case 3:
                                folder = "hospital/";
                                break;
                            case 4:
                                folder = "store/";
                                break;
                            case 5:
                                folder = "contacts/";
                                break;
                            case 6:
                                folder = "documents/";
                                break;
                            case 7:
                                folder = defaultFolder;
                                break;
                            default:
                                folder = "";
                                break;
                        }
                        imageUrl = baseUrl + folder + imagePath;
                    }
                    long lastUpdateTime = profileEntity.getLastUpdateTime();
                    int placeholder = ViewUtils.getPlaceholderImage(profileEntity);
                    NotificationMainBinding binding = memberProfileActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // lastUpdateTime is passed along with the URL and placeholder.
                    ViewUtils.loadImage(memberProfileActivity, imageUrl, placeholder, (CircleImageView) ((ProfileHeaderBinding) binding.profileHeader).profileImage, lastUpdateTime);
                }
                return;
            }
            default: {
                SubProfileActivity subProfileActivity = (SubProfileActivity) this.target;
                ProfileEntity profileEntity = (ProfileEntity) obj;
                int defaultValue = SubProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subProfileActivity, "this$0");
                if (profileEntity != null) {
                    String imagePath = "images/" + profileEntity.getProfileImage();
                    if (imagePath.length() != 0) {
                        isEmpty = false;
                    }
                    // Same URL rule as the member profile. An empty path loads with an empty URL
                    // and relies on the placeholder.
                    if ((isEmpty ? false : true) && imagePath != null) {
                        String userId = SessionUtils.getUserId();
                        String baseUrl = SessionUtils.getAWSFullBaseURL() + userId + "/";
                        switch (IconTypeValues.ICON_TYPES[0]) {
                            case 1:
                                folder = "profile/";
                                break;
                            case 2:
                                folder = "doctor/";
                                break;
                            case 3:
                                folder = "hospital/";
                                break;
                            case 4:
                                folder = "store/";
                                break;
                            case 5:
                                folder = "contacts/";
                                break;
                            case 6:
                                folder = "documents/";
                                break;
                            case 7:
                                folder = defaultFolder;
                                break;
                            default:
                                folder = "";
                                break;
                        }
                        imagePath = baseUrl + folder + imagePath;
                    } else {
                        imagePath = "";
                    }
                    long lastUpdateTime = profileEntity.getLastUpdateTime();
                    int placeholder = ViewUtils.getPlaceholderImage(profileEntity);
                    NotificationMainBinding notificationMainBinding = subProfileActivity.binding;
                    if (notificationMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.loadImage(subProfileActivity, imagePath, placeholder, (CircleImageView) ((ProfileHeaderBinding) notificationMainBinding.profileHeader).profileImage, lastUpdateTime);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Mode 23 shows the login fragment in EmailSetupActivity. Every other mode finishes
     * ResetPinActivity.
     */
    @Override
    public void onActionClick() {
        int mode = this.mode;
        if (mode != 23) {
            ResetPinActivity resetPinActivity = (ResetPinActivity) this.target;
            int defaultValue = ResetPinActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(resetPinActivity, "this$0");
            resetPinActivity.finish();
            return;
        }
        EmailSetupActivity emailSetupActivity = (EmailSetupActivity) this.target;
        int initialStep = EmailSetupActivity.INITIAL_STEP;
        emailSetupActivity.showFragment(R.layout.fragment_login);
    }

    @Override // qf.g_2
    public void subscribe(qf.f_2 emitter) {
        // Ignores mode and hands the emitter to the module's static helper.
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.target, emitter);
    }

    @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
    public void logEvent(String str, Bundle bundle) {
        // Ignores mode. Target must be an AnalyticsDeferredProxy.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, str, bundle);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Ignores mode. Target must be the CountDownLatch given to Utils.c.
        return Utils.c((CountDownLatch) this.target, task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // Ignores mode. Target must be a qf.j_2.
        InAppMessageStreamManager.t((qf.j_2) this.target, exc);
    }

    /**
     * Mode 7 marks the preview as streaming, 16 goes to DisplayCallbacksImpl and 19 to
     * InAppMessageStreamManager. Any other mode is a rate limit lookup.
     */
    @Override
    public Object apply(Object obj) {
        int mode = this.mode;
        if (mode == 7) {
            androidx.camera.view.a_2 streamListener = (androidx.camera.view.a_2) this.target;
            // The input is ignored, and the result is always null.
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

    /**
     * Mode 15 tests against the campaign cache. Every other mode uses target as a String.
     */
    @Override
    public boolean e(Object obj) {
        int mode = this.mode;
        if (mode != 15) {
            return InAppMessageStreamManager.k((String) this.target, (l7.c_2) obj);
        }
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (m7.e_2) obj);
    }

    /**
     * Ignores mode. Target must be a RequestPermissionActivity, and obj the permission-to-granted
     * map.
     */
    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        RequestPermissionActivity activity = (RequestPermissionActivity) this.target;
        Map<String, Boolean> result = (Map) obj;
        int defaultValue = RequestPermissionActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        Set<Map.Entry<String, Boolean>> entrySet = result.entrySet();
        boolean allGranted = true;
        // An empty result map counts as all granted, so the activity returns RESULT_OK and closes.
        if (!entrySet.isEmpty()) {
            for (Map.Entry<String, Boolean> mapEntry : entrySet) {
                // A null value in the map throws on unboxing. After the first denial, later
                // entries cannot change the outcome.
                if (!mapEntry.getValue().booleanValue()) {
                    allGranted = false;
                }
            }
        }
        if (allGranted) {
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1);
            activity.finish();
            return;
        }
        // On any denial the activity stays open. 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, "Permission Denied", 1).show();
    }

    /**
     * Stores or forwards the completer and returns a label for it. Mode 3 and unknown modes share
     * the texture view branch.
     */
    @Override
    public Object c(n0.b_2.a_2 completer) {
        int mode = this.mode;
        switch (mode) {
            case 1:
                ((c0_2.e_2) this.target).a = completer;
                return "waitFor3AResult";
            case 2:
                w.b_2 cameraControl = (w.b_2) this.target;
                // The completer is handed on through cameraControl.d rather than stored here.
                cameraControl.d.execute(new n_2(cameraControl, completer, 3));
                return "addCaptureRequestOptions";
            case 3:
            default:
                ((androidx.camera.view.e_2) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            case 4:
                x.b1_2 imageReader = (x.b1_2) this.target;
                Object obj = imageReader.a;
                // k is set while holding imageReader.a, and returning inside the block still
                // releases the monitor.
                synchronized (obj) {
                    imageReader.k = completer;
                    return "ProcessingImageReader-close";
                }
            case 5:
                y.i0_2 surface = (y.i0_2) this.target;
                // d is written under surface.a. The label is built after the lock is released.
                synchronized (surface.a) {
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            case 6:
                x6.c_2 future = (x6.c_2) this.target;
                b0.f_2.g(false, future, b0.f_2.a, completer, e.b_2.m());
                return "nonCancellationPropagating[" + future + "]";
        }
    }
}
