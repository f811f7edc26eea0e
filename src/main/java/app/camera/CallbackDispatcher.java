/*
 * Routes several UI callbacks through one object. onChanged serves as a LiveData Observer,
 * onTimeout as the bottom sheet's dismiss listener and onActivityResult as an activity result
 * callback. The mode fixed at construction picks the branch, and each branch casts target to the
 * activity it expects, so pairing a mode with the wrong activity throws a ClassCastException on
 * first use. Observed values refill the doctor list or push a profile into the dashboard or a
 * profile header. Timeouts close or redirect a screen. Permission results either finish the
 * requesting activity with an OK result or show a toast.
 */
package app.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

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

import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import profile.model.ProfileEntity;
import ui.binding.DoctorListBinding;
import ui.binding.NotificationMainBinding;
import ui.binding.ProfileHeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResultCallback;

public final class CallbackDispatcher implements Observer, FullSnackbarBottomSheetFragment.DismissListener, ActivityResultCallback {
    // Selects which of the bundled callbacks each method performs.
    public final int mode;
    /**
     * The activity the callbacks act on; its concrete type must match mode, since each branch
     * casts it directly.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Modes 24 to 26 handle the doctor list, dashboard and member profile. Any other mode updates
     * SubProfileActivity.
     */
    @Override
    public void onChanged(Object obj) {
        String folder;
        int mode = this.mode;
        // Folder used when ICON_TYPES[0] is 7, shared by the URL switches in mode 26 and the
        // default branch.
        String defaultFolder = "scan_qrcode/";
        // Starts true and is cleared only by the default branch when the profile has a non-empty
        // image name.
        boolean isEmpty = true;
        switch (mode) {
            case 24: {
                DoctorListActivity activity = (DoctorListActivity) this.target;
                List doctorEntities = (List) obj;
                int defaultValue = DoctorListActivity.DEFAULT_VALUE;
                // checkNotNullParameter throws when the captured activity or the emitted list is
                // null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(doctorEntities, "doctorEntities");
                DoctorListAdapter doctorListAdapter;
                // An empty list shows the no-doctor banner as visible, then refills the adapter
                // from a fresh empty list, so any earlier rows are removed.
                if (doctorEntities.isEmpty()) {
                    String message = activity.getString(R.string.no_doctor_added);
                    int bannerHeight = IconMapper.DEFAULT_RESOLVER.resolveDrawable(80);
                    DoctorListBinding binding = activity.binding;
                    // If binding is unset, Intrinsics.throwUninitializedPropertyAccessException gets the field name. If that returns, throw
                    // null raises a NullPointerException.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activity.showBanner(message, bannerHeight, true, binding.bannerContainer);
                    doctorListAdapter = activity.doctorListAdapter;
                    // checkNotNull throws if the adapter has not been created before the first
                    // emission.
                    Intrinsics.checkNotNull(doctorListAdapter);
                    // Swapping in a new empty list lets the shared clear-and-refill step below run
                    // unchanged for both branches.
                    doctorEntities = new ArrayList<>();
                } else {
                    int bannerHeight = IconMapper.DEFAULT_RESOLVER.resolveDrawable(80);
                    DoctorListBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A non-empty list hides the banner by passing an empty message and false.
                    activity.showBanner("", bannerHeight, false, binding.bannerContainer);
                    doctorListAdapter = activity.doctorListAdapter;
                    Intrinsics.checkNotNull(doctorListAdapter);
                }
                // Clearing before addAll replaces the rows rather than appending to them;
                // notifyDataSetChanged then redraws the whole list.
                doctorListAdapter.items.clear();
                doctorListAdapter.items.addAll(doctorEntities);
                doctorListAdapter.notifyDataSetChanged();
                return;
            }
            case 25: {
                DashboardActivity dashboardActivity = (DashboardActivity) this.target;
                ProfileEntity profileEntity = (ProfileEntity) obj;
                int defaultValue = DashboardActivity.DEFAULT_VALUE;
                // A null profile is ignored, and the dashboard keeps showing its previous profile.
                Objects.requireNonNull(dashboardActivity);
                if (profileEntity != null) {
                    // The profile is stored before updateProfileViews is called so that call reads
                    // the new value; profileImage is assigned only afterwards.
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
                // A null emission leaves the header image as it is.
                if (profileEntity != null) {
                    // The URL is built only when the profile has an image name; otherwise the
                    // empty URL leaves the placeholder.
                    String imagePath = "images/" + profileEntity.getProfileImage();
                    String imageUrl = "";
                    if (!TextUtils.isEmpty(profileEntity.getProfileImage())) {
                        String userId = SessionUtils.getUserId();
                        String baseUrl = SessionUtils.getAWSFullBaseURL() + userId + "/";
                        // The folder comes from the first entry of IconTypeValues.ICON_TYPES, not
                        // from the profile. For example, if that entry is 1 and the image name is
                        // a.jpg, the URL is the AWS base URL, then the user id, then
                        // /profile/images/a.jpg. Values outside 1 to 7 give no folder.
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
                    // The profile's last update time and placeholder are passed to
                    // ViewUtils.loadImage together with the URL and the header's CircleImageView.
                    long lastUpdateTime = profileEntity.getLastUpdateTime();
                    int placeholder = ViewUtils.getPlaceholderImage(profileEntity);
                    NotificationMainBinding binding = memberProfileActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewUtils.loadImage(memberProfileActivity, imageUrl, placeholder, (CircleImageView) ((ProfileHeaderBinding) binding.profileHeader).profileImage, lastUpdateTime);
                }
                return;
            }
            default: {
                // Works like mode 26 but for SubProfileActivity, and builds the URL in imagePath
                // itself.
                SubProfileActivity subProfileActivity = (SubProfileActivity) this.target;
                ProfileEntity profileEntity = (ProfileEntity) obj;
                int defaultValue = SubProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(subProfileActivity, "this$0");
                if (profileEntity != null) {
                    String imagePath = "images/" + profileEntity.getProfileImage();
                    if (!TextUtils.isEmpty(profileEntity.getProfileImage())) {
                        isEmpty = false;
                    }
                    // Only a non-empty image name gets the base URL and folder prefixed. Otherwise
                    // imagePath is reset to an empty string, and loadImage receives that together
                    // with the placeholder.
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

    @Override
    public void onTimeout() {
        // Mode 23 belongs to EmailSetupActivity; every other mode treats target as a
        // ResetPinActivity.
        int mode = this.mode;
        if (mode != 23) {
            ResetPinActivity resetPinActivity = (ResetPinActivity) this.target;
            int defaultValue = ResetPinActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(resetPinActivity, "this$0");
            // Finishing closes the reset screen when the bottom sheet reports its timeout.
            resetPinActivity.finish();
            return;
        }
        EmailSetupActivity emailSetupActivity = (EmailSetupActivity) this.target;
        int initialStep = EmailSetupActivity.INITIAL_STEP;
        // Shows the login layout inside EmailSetupActivity instead of closing it.
        emailSetupActivity.showFragment(R.layout.fragment_login);
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        // This method does not look at mode and always casts target to RequestPermissionActivity.
        RequestPermissionActivity activity = (RequestPermissionActivity) this.target;
        Map<String, Boolean> result = (Map) obj;
        int defaultValue = RequestPermissionActivity.DEFAULT_VALUE;
        Objects.requireNonNull(activity);
        Set<Map.Entry<String, Boolean>> entrySet = result.entrySet();
        // Starts true, so an empty result map counts as every permission granted. Any false value
        // clears it, and later entries cannot set it back.
        boolean allGranted = true;
        if (!entrySet.isEmpty()) {
            for (Map.Entry<String, Boolean> mapEntry : entrySet) {
                if (!mapEntry.getValue().booleanValue()) {
                    allGranted = false;
                }
            }
        }
        if (allGranted) {
            // -1 is Activity.RESULT_OK, which tells the caller the permissions were granted before
            // the activity closes.
            activity.setResult(-1);
            activity.finish();
            return;
        }
        // On any denial the activity stays open and shows a toast; duration 1 is
        // Toast.LENGTH_LONG.
        Toast.makeText(activity, "Permission Denied", 1).show();
    }
}
