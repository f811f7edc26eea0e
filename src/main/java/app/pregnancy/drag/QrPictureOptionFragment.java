/*
 * Lets the user take a picture with the camera or pick one from the gallery, crops it with UCrop
 * to a 12:16 frame, and reports the resulting file through fileListener. Four result launchers
 * registered in the constructor chain the flow. The gallery result goes to PictureResultHandler
 * mode 0, which calls startCrop. The crop result goes to PictureResultHandler mode 1, which saves
 * a JPEG, sets selectedFile and notifies fileListener. pendingAction decides whether
 * launchImagePicker uses the camera or the gallery, and photoUri holds the camera's target path.
 */
package app.pregnancy.drag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;

import app.base.BaseFragment;
import app.events.ClickListener;
import app.clicks.ClickRouter;
import app.ui.listeners.ViewUtils;
import androidx.viewbinding.ViewBindings;
import app.util.StorageDirs;
import util.image.ImageSaver;

import java.io.File;
import java.net.URI;
import java.util.Objects;
import java.util.UUID;

public final class QrPictureOptionFragment
extends BaseFragment {
    public static final int requestCode = 0;
    public com.google.android.material.datepicker.c_2 binding;
    /**
     * Assigned by whoever opens this fragment; PictureResultHandler skips notification while it is
     * null.
     */
    public FileSelectedListener fileListener;
    public final ActivityResultLauncher<Intent> galleryLauncher;
    public final ActivityResultLauncher<Intent> permissionLauncher;
    public final ActivityResultLauncher<Intent> cameraLauncher;
    public final ActivityResultLauncher<Intent> cropLauncher;
    /**
     * A file: path to where the camera writes its photo. It is set just before the camera launches
     * and starts out empty.
     */
    public String photoUri;
    public File selectedFile;
    /**
     * 111 makes launchImagePicker use the camera and any other value uses the gallery, so the
     * camera is the default.
     */
    public int pendingAction = 111;

    public QrPictureOptionFragment() {
        // registerForActivityResult has to be called before the fragment reaches CREATED, which is
        // why all four launchers are registered in the constructor.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 0));
        this.permissionLauncher = launcher;
        launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PictureResultHandler(this, 0));
        this.galleryLauncher = launcher;
        this.photoUri = "";
        launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 1));
        this.cameraLauncher = launcher;
        launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PictureResultHandler(this, 1));
        this.cropLauncher = launcher;
    }

    public final void launchImagePicker(int action) {
        if (action == 111) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File file;
            try {
                // Each capture gets a new path from ImageSaver. If building that path throws, the
                // method returns without launching the camera.
                file = new File(ImageSaver.buildImagePath(this.appContext));
                this.photoUri = "file:" + file.getAbsolutePath();
            }
            catch (Exception exception) {
                exception.printStackTrace();
                return;
            }
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this.appContext, "inc.techxonia.icemedicalreportsemergency.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera app where to write the
            // full-size photo.
            intent.putExtra("output", uri);
            this.cameraLauncher.launch(intent, null);
            return;
        }
        // Gallery path: GET_CONTENT for any image type, shown through a chooser. The picked Uri
        // arrives in PictureResultHandler mode 0.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        this.galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"), null);
    }

    public final void requestCameraPermission() {
        // All three permissions are checked whichever source pendingAction selects, because CAMERA
        // is required in addition to storage.
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        if (ViewUtils.hasPermissions(permissions, this.appContext)) {
            this.launchImagePicker(this.pendingAction);
            return;
        }
        // When a permission is missing, launchImagePicker is not called here; whether the flow
        // continues depends on permissionLauncher's result callback.
        Intent intent = new Intent(this.getActivity(), RequestPermissionActivity.class);
        intent.putExtra("permissionType", 1111);
        intent.putExtra("permissionList", permissions);
        intent.putExtra("title", this.appContext.getString(R.string.allow_storage_camera_access));
        intent.putExtra("desc", this.appContext.getString(R.string.storage_camera_permission_desc));
        this.permissionLauncher.launch(intent, null);
    }

    public final void startCrop(Uri uri) {
        // Each crop gets a random UUID file name in the image directory, so repeated crops do not
        // overwrite one another.
        Uri destination = Uri.fromFile(new File(StorageDirs.getImageDir(this.appContext), UUID.randomUUID().toString() + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        // The crop screen offers a single aspect ratio of 12:16 (equal to 3:4) at index 0, with no
        // title.
        options.setAspectRatioOptions(0, new AspectRatio(null, 12.0f, 16.0f));
        // UCrop writes PNG data into the destination. PictureResultHandler decodes it as a bitmap
        // and saves a new JPEG, so this format only affects the intermediate file.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCropFrameColor(ContextCompat.getColor(this.appContext, R.color.red_500));
        options.setCircleDimmedLayer(false);
        // A null source Uri stops here with a NullPointerException, before any crop intent is
        // built.
        Objects.requireNonNull(uri);
        Intent intent = UCrop.of(uri, destination).withOptions(options).getIntent(this.requireActivity());
        this.cropLauncher.launch(intent, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_qr_picture_option, container, false);
        // n always holds the ID currently being looked up, so the exception after the nested
        // checks names the first view that is missing.
        int n = R.id.cl_camera;
        ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_camera);
        if (constraintLayout != null) {
            n = R.id.cl_gallery;
            ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_gallery);
            if (constraintLayout2 != null) {
                n = R.id.imageView;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
                if (imageView != null) {
                    n = R.id.iv_camera;
                    ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_camera);
                    if (imageView2 != null) {
                        n = R.id.iv_gallery;
                        ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_gallery);
                        if (imageView3 != null) {
                            n = R.id.tv_desc;
                            MediumTextView mediumTextView = (MediumTextView)ViewBindings.findChildViewById(view, R.id.tv_desc);
                            if (mediumTextView != null) {
                                n = R.id.tv_select_background;
                                BoldTextView boldTextView = (BoldTextView)ViewBindings.findChildViewById(view, R.id.tv_select_background);
                                if (boldTextView != null) {
                                    this.binding = new com.google.android.material.datepicker.c_2((ConstraintLayout)view, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, mediumTextView, boldTextView, 2);
                                    ConstraintLayout root = this.binding.a();
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if tv_desc is absent, n equals
        // R.id.tv_desc and its resource name appears in the exception message.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        com.google.android.material.datepicker.c_2 binding = this.binding;
        ((ConstraintLayout)binding.c).setOnClickListener(new ClickListener(this, 23));
        binding = this.binding;
        ((ConstraintLayout)binding.d).setOnClickListener(new ClickRouter(this, 23));
        binding = this.binding;
        // Setting any listener, even null, makes the root clickable, so taps on empty areas are
        // consumed by this fragment instead of reaching views behind it.
        binding.a().setOnClickListener(null);
    }

    /**
     * Receives the selected picture as a java.net.URI; PictureResultHandler calls it for each crop
     * result that carries data.
     */
    public static interface FileSelectedListener {
        public void onFileSelected(URI uri);
    }
}
