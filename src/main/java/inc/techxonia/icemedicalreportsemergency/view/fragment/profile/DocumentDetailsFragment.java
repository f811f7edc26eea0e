/*
 * Lets the user set a profile photo and a voice recording for the profile held by
 * ProfileSetupActivity, and preview both. onCreateView shows the stored photo from a remote URL,
 * built from the session base URL, the user id and a type folder, or shows a gender placeholder;
 * it also hides the audio section for one profile type. A tap on upload or record first checks
 * permissions and opens RequestPermissionActivity if any are missing. Otherwise it opens a bottom
 * sheet for gallery, camera or recording, and results come back through the registered launchers.
 * Audio preview plays a path stored in the session or a local recording, and downloads the
 * profile's audio first when neither exists; onDownloadComplete stores the downloaded path and
 * retries playback.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.camerax.CameraPreviewActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.AudioRecordBottomSheet;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.PictureOptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.helper.ProfileImageViewer;

import java.io.File;

import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;

import app.ui.listener.AudioRecordListener;
import app.ui.listener.DelayedViewUpdate;
import app.ui.listener.DocumentResultCallback;
import app.ui.listener.ImageResultCallback;

import profile.model.ProfileEntity;

import io.reactivex.Observer;

import app.camera.ReadTypeMapper;

import app.toggle.ToggleGroup;

import app.util.StorageDirs;

import data.session.SessionUtils;

import v4.AudioPlayer;
import v4.PlayConfig;

import androidx.core.content.res.ResourcesCompat;

import download.AudioDownloader;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DocumentDetailsFragment extends BaseFragment implements ToggleGroup.AllToggledListener , AudioDownloader.DownloadListener{

    @BindView(R.id.iv_selfie)
    public ImageView ivSelfie;
    @BindView(R.id.ct_audio)
    public ConstraintLayout ctAudio;
    @BindView(R.id.iv_play_pause)
    public ImageView ivPlayPause;
    /**
     * Passed as the "position" extra to ProfileImageViewer when the photo is previewed.
     */
    public static final int defaultIndex = 0;
    /**
     * When set, a photo preview sends this value as the "imageType" extra instead of a remote URL
     * or a placeholder.
     */
    public String imageType = null;
    /**
     * Local recording that togglePlayback plays when no session audio path is stored.
     */
    public String recordPath = null;
    /**
     * Overwritten by requestPermissions with the code it receives; onClick passes 1111 or 2222.
     */
    public int pendingRequestCode = 9686;
    /**
     * Set in onCreateView to the shared AudioPlayer.Holder.INSTANCE, so stopping it in onPause
     * stops whatever this screen started.
     */
    public AudioPlayer audioPlayer;
    public ProfileSetupActivity activity;
    /**
     * Assigned in onAttach and used for permission checks, strings, Glide and storage paths, so
     * those calls need the fragment to be attached.
     */
    public Context context;
    public ProfileEntity profile;

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment reaches the created state. Permission and gallery results go to
     * DocumentResultCallback (arguments 0 and 1); file and camera results go to
     * ImageResultCallback (arguments 0 and 1).
     */
    public final ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new DocumentResultCallback(this, 0));

    public final ActivityResultLauncher<Intent> fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ImageResultCallback(this, 0));
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new DocumentResultCallback(this, 1));
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ImageResultCallback(this, 1));

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_details, container, false);
        // Binding happens here, and not later, because the lines below already use ivSelfie and
        // ctAudio.
        ButterKnife.bind(this, view);
        audioPlayer = AudioPlayer.Holder.INSTANCE;
        // The cast fails if the host is not a ProfileSetupActivity. When activity.profile is null,
        // the view is returned with its layout defaults.
        activity = (ProfileSetupActivity) getActivity();
        profile = activity.profile;
        if (profile != null){
            if(profile.getProfileImage()!=null) {
                String url = "images/" + profile.getProfileImage();
                String imageUrl = "";
                if (!TextUtils.isEmpty(url)) {
                    String userId = SessionUtils.getUserId();
                    String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                    // storage folder of the upload type
                    String folder = "";
                    // The folder is picked from IconTypeValues.ICON_TYPES[0]. Example: with value
                    // 1, base URL B, user id U and image name p.jpg, the URL is B +
                    // "U/profile/images/p.jpg". A value outside 1 to 7 leaves the folder empty,
                    // which gives B + "U/images/p.jpg".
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
                            folder = "scan_qrcode/";
                            break;
                        default:
                            break;
                    }
                    imageUrl = awsFullBaseURL + userId + '/' + folder + url;
                }
                long lastModifiedTime = profile.getLastUpdateTime();
                ViewUtils.loadProfileImage(getSafeContext(), imageUrl, ViewUtils.getPlaceholder(profile), ivSelfie, lastModifiedTime);
            }else{
                loadImage(StorageDirs.getResourceUri(getGenderPlaceholder()), ivSelfie);
            }
            // profile type 2 has no voice section
            if(android.support.v4.media.TypeEnums.profileTypeValueOf(profile.getProfileType().toUpperCase()) == 2){
                ctAudio.setVisibility(View.GONE);
            }else{
                ctAudio.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    /**
     * Matches gender without regard to case, so "Female" maps to the female drawable. A null
     * profile, a null gender or any other value falls back to the male drawable.
     */
    public final int getGenderPlaceholder() {

        if (activity.profile != null && activity.profile.getGender() != null) {
            switch (activity.profile.getGender().toLowerCase()) {
                case "male":
                    return R.drawable.gender_male_active;
                case "female":
                    return R.drawable.gender_female_active;
                case "other":
                    return R.drawable.gender_others_active;
            }
        }
        return R.drawable.gender_male_active;
    }

    @OnClick({R.id.tv_selfie_upload, R.id.tv_record_voice, R.id.tv_preview_audio,R.id.tv_selfie_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selfie_upload:
                // Storage read and camera must both be granted. If hasPermissions reports
                // otherwise, the permission screen is launched with code 1111 instead of the
                // picker.
                String[] cameraPermission = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                if (ViewUtils.hasPermissions(cameraPermission, context))
                    showPictureOptions();
                else
                    requestPermissions(1111, cameraPermission);
                break;
            case R.id.tv_selfie_preview:
                // The "imageType" extra is chosen in this order: the local imageType if set, then
                // the remote URL of the stored image, then the gender placeholder's resource URI.
                Intent intent = new Intent(activity, ProfileImageViewer.class);
                intent.putExtra("position", defaultIndex);
                if (imageType == null) {
                    if (profile != null && profile.getProfileImage() != null) {
                        String url = "images/" + profile.getProfileImage();
                        String imageUri = "";
                        if (!TextUtils.isEmpty(url)) {
                            String userId = SessionUtils.getUserId();
                            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                            String folder = "";
                            // Uses the same URL pattern as onCreateView, but the folder index
                            // comes from ReadTypeMapper.ordinal(1) instead of 0.
                            switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(1)]) {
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
                                    folder = "scan_qrcode/";
                                    break;
                                default:
                                    break;
                            }
                            imageUri = awsFullBaseURL + userId + '/' + folder + url;
                        }
                        intent.putExtra("imageType", imageUri);

                    } else
                        intent.putExtra("imageType", StorageDirs.getResourceUri(getGenderPlaceholder()));
                } else
                    intent.putExtra("imageType", imageType);
                startActivity(intent);
                break;
            case R.id.tv_record_voice:
                // Without microphone permission, the permission screen is launched with code 2222
                // instead of the recording sheet.
                String[] permission = new String[]{Manifest.permission.RECORD_AUDIO};
                if (ViewUtils.hasPermissions(permission, context))
                    showAudioDialog();
                else
                    requestPermissions(2222, permission);
                break;
            case R.id.tv_preview_audio:
                togglePlayback();
                break;
        }
    }


    public final void showPictureOptions() {
        PictureOptionBottomSheetFragment mBottomSheetDialog = new PictureOptionBottomSheetFragment();
        mBottomSheetDialog.show(getChildFragmentManager(), mBottomSheetDialog.getTag());
        // show() commits its transaction asynchronously, so this listener is in place before the
        // sheet can report a choice.
        mBottomSheetDialog.listener = new PictureOptionBottomSheetFragment.PictureListener() {
            @Override
            public void onGallerySelected() {
                selectImageFromGallery();
            }

            @Override
            public void onCameraSelected() {
                selectImageFromCamera();
            }
        };
    }

    /**
     * The chooser lists apps that handle ACTION_GET_CONTENT for images. The pick arrives in
     * galleryLauncher's DocumentResultCallback.
     */
    private void selectImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent photoPickerIntent = Intent.createChooser(intent, "Select Picture");
        galleryLauncher.launch(photoPickerIntent, null);
    }

    private void selectImageFromCamera() {
        Intent intent = new Intent(getActivity(), CameraPreviewActivity.class);
        cameraLauncher.launch(intent, null);
    }

    private void showAudioDialog() {
        AudioRecordBottomSheet mBottomSheetDialog = new AudioRecordBottomSheet();
        mBottomSheetDialog.show(getChildFragmentManager(), "device_detected_fragment");
        mBottomSheetDialog.listener = new AudioRecordListener(this);
    }

    /**
     * Builds the audio URL the same way as the image URL, with an audios/ prefix and a folder from
     * ICON_TYPES[ReadTypeMapper.ordinal(1)]. It passes the URL to AudioDownloader with the audio
     * directory and a timestamped .wav name, and registers this fragment as the listener. A null
     * profile or a null audio name does nothing.
     */
    public final void uploadAudio(ProfileEntity profile) {
        if (profile != null && profile.getAudio() != null) {
            String audioUri = "audios/" + profile.getAudio();
            String url = "";
            if (!TextUtils.isEmpty(audioUri)) {
                String userId = SessionUtils.getUserId();
                String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                String folder = "";
                switch (IconTypeValues.ICON_TYPES[ReadTypeMapper.ordinal(1)]) {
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
                        folder = "scan_qrcode/";
                        break;
                    default:
                        break;
                }
                url = awsFullBaseURL + userId + '/' + folder + audioUri;
            }
            new AudioDownloader(url, activity, true, StorageDirs.getAudioDir(context), ViewUtils.getTimestamp() + ".wav", this);

        }
    }

    /**
     * Chooses what to play in this order: the session's "audio_path", then recordPath, then a
     * download of the profile's audio. When a download is started the method returns early, and
     * playback resumes from onDownloadComplete. A session path whose file no longer exists is
     * cleared and the audio is fetched again. If the profile has no audio in that case, the method
     * returns without a message.
     */
    public final void togglePlayback() {
        File file = null;
        if (MainApplication.getSessionManager().getString("audio_path", "").isEmpty()) {
            if (recordPath == null) {
                uploadAudio(profile);
                // Returns only when uploadAudio had audio to fetch; otherwise file stays null and
                // the no-file toast below is shown.
                if (profile != null && profile.getAudio() != null)
                    return;
            } else {
                file = new File(recordPath);
            }
        } else {
            file = new File(MainApplication.getSessionManager().getString("audio_path", ""));
            if (!file.exists()) {
                MainApplication.getSessionManager().setString("audio_path", "");
                uploadAudio(profile);
                return;
            }
        }
        // Reached with no file when there is no recording and no stored audio to fetch.
        if (file == null) {
            ViewUtils.showToast(context.getString(R.string.no_record_file_found), context, 2);
        } else {
            // Shows the pause icon before playback starts. The DelayedViewUpdate posted on
            // completion or error later runs on the UI thread.
            ivPlayPause.setVisibility(View.VISIBLE);
            ivPlayPause.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_pause, null));
            PlayConfig.Builder request = PlayConfig.fromFile(file);
            request.looping = false;
            request.leftVolume = request.rightVolume = 1.0F;
            request.speed = 1.0F;
            // Plays the file once, at full volume on both channels and at normal speed. The stream
            // is subscribed on the io scheduler, so its callbacks can arrive off the main thread;
            // this is why view updates go through runOnUiThread.
            audioPlayer.play(request.build())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Object>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {
                            Boolean started = (Boolean) o;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error and completion post the same DelayedViewUpdate, so the screen
                            // is updated the same way whether or not playback finished.
                            e.printStackTrace();
                            try {
                                activity.runOnUiThread(new DelayedViewUpdate(DocumentDetailsFragment.this, 0));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                activity.runOnUiThread(new DelayedViewUpdate(DocumentDetailsFragment.this, 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Records the code in pendingRequestCode and opens RequestPermissionActivity. Codes 1111 and
     * 2222 add the permission list, the type, and a title and description for camera and storage
     * or for the microphone; any other code opens the screen with no extras. The outcome arrives
     * in permissionLauncher's DocumentResultCallback.
     */
    public final void requestPermissions(int type, String[] permissions) {
        pendingRequestCode = type;
        Intent intent = new Intent(activity, RequestPermissionActivity.class);
        if (type == 1111) {
            intent.putExtra("permissionList", permissions);
            intent.putExtra("permissionType", 1111);
            intent.putExtra("title", context.getString(R.string.allow_storage_camera_access));
            intent.putExtra("desc", context.getString(R.string.storage_camera_permission_desc));
        } else if (type == 2222) {
            intent.putExtra("permissionType", 2222);
            intent.putExtra("title", context.getString(R.string.allow_microphone_access));
            intent.putExtra("desc", context.getString(R.string.microphone_permission_desc));
            intent.putExtra("permissionList", permissions);
        }
        permissionLauncher.launch(intent, null);
    }

    /**
     * A URI that starts with the storage prefix goes through ViewUtils.toUri before loading; any
     * other value is handed to Glide as it is. Both branches apply 4 dp rounded corners and the
     * gender placeholder.
     */
    public final void loadImage(String imageUri, ImageView imageView) {
        if (imageUri != null && imageUri.startsWith("https://storage.example/"))
            Glide.with(context)
                    .load(ViewUtils.toUri(imageUri, context))
                    .transform(new RoundedCorners(ViewUtils.dpToPx(4, activity)))
                    .placeholder(getGenderPlaceholder())
                    .into(imageView);
        else
            Glide.with(context)
                    .load(imageUri)
                    .transform(new RoundedCorners(ViewUtils.dpToPx(4, activity)))
                    .placeholder(getGenderPlaceholder())
                    .into(imageView);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later calls; any code that runs before onAttach sees null here.
        this.context = context;
    }

    @Override
    public void onPause() {
        // Stops playback when the screen leaves the foreground. The null check covers a pause that
        // happens before onCreateView set the player.
        super.onPause();
        if (audioPlayer != null)
            audioPlayer.stopPlay();
    }

    @Override
    public void onAllToggled() {
    }

    @Override
    public void onNotAllToggled() {
    }

    @Override
    public void onDownloadStart() {

    }


    @Override
    public void onDownloadComplete(String path, boolean success) {
        // On success, the path is saved as "audio_path" and togglePlayback runs again; this time
        // it finds that path and plays it. A failed download leaves the session unchanged and
        // plays nothing.
        if(success) {
            MainApplication.getSessionManager().setString("audio_path", path);
            togglePlayback();
        }
    }

    @Override
    public void onDownloadCancel() {

    }

    /**
     * Converts bytes to megabytes by dividing by 1024 twice. For example, 3,145,728 bytes gives
     * 3072.0 KB and then 3.0 MB. The value is also written to the debug log.
     */
    public final double fileSizeInMB(File file) {
        double length = file.length() / 1024.0;
        double megaByte = length / 1024;
        Log.d("fileSizeInMB", "" + megaByte);
        return megaByte;
    }

    /**
     * Names a new .jpg in the image directory after the current time in milliseconds; for example,
     * a time of 123456 gives <dir>/123456.jpg.
     */
    public String newImageFilePath() {
        return StorageDirs.getImageDir(context) + "/" + System.currentTimeMillis() + ".jpg";
    }
}
