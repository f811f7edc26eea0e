/*
 * Lets the user preview a profile picture and replace it from the gallery or the camera. Upload
 * first checks storage and camera permissions, and when they are missing it opens a permission
 * screen whose result arrives through permissionLauncher. A bottom sheet then offers gallery or
 * camera, each started through its own result launcher, and startCrop sends an image through a
 * uCrop screen whose result comes back through cropLauncher. loadImage draws images with rounded
 * corners and placeholderRes, and buildImageParams saves imageBytes and returns the key under
 * "image". The four launchers hand results to the PhotoResultCallback and PhotoCropResultCallback
 * objects, each built with this fragment.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.base.BaseFragment;

import app.account.ui.PhotoCropResultCallback;
import app.account.ui.PhotoResultCallback;

import app.ui.listeners.ViewUtils;

import app.util.StorageDirs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.PictureOptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.helper.ProfileImageViewer;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import util.image.ImageSaver;

public class PhotoFragment extends BaseFragment {


    @BindView(R.id.tv_photo)
    public TextView tvPhoto;
    @BindView(R.id.tv_photo_preview)
    public TextView tvPhotoPreview;
    @BindView(R.id.tv_photo_upload)
    public TextView tvPhotoUpload;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.ct_photo)
    public ConstraintLayout ctPhoto;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Drawable resource shown while images load and used as the preview fallback; it is 0 when the
     * argument is missing.
     */
    public int placeholderRes;
    /**
     * Filled in when the camera is chosen, as a "file:" string for the file the camera writes to.
     */
    public String cameraImagePath = "";
    public Context context;

    /**
     * imageUrl takes priority over actualImageUrl in the preview, and setPlaceholder reloads it.
     */
    public String imageUrl = null;
    public String actualImageUrl;

    /**
     * All four launchers are registered in field initializers, as AndroidX requires before the
     * fragment starts; the two callback classes are each used twice, once with 0 and once with 1.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new PhotoResultCallback(this, 0));

    public final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new PhotoCropResultCallback(this, 0));

    public final ActivityResultLauncher<Intent> galleryLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new PhotoResultCallback(this, 1));

    public final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new PhotoCropResultCallback(this, 1));

    @OnClick({R.id.tv_photo_preview, R.id.tv_photo_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_photo_preview:
                Intent intent = new Intent(getActivity(), ProfileImageViewer.class);
                intent.putExtra("position", 0);
                // Picks imageUrl, else actualImageUrl, else a URI for placeholderRes; with both
                // URLs null the viewer receives the placeholder's resource URI.
                String imageType = imageUrl == null ? actualImageUrl == null ?
                        StorageDirs.getResourceUri(placeholderRes) : actualImageUrl : imageUrl;
                intent.putExtra("imageType", imageType);
                startActivity(intent);
                break;
            case R.id.tv_photo_upload:
                String[] mPermissionName =
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA};


                if (ViewUtils.hasPermissions(mPermissionName, context)) {
                    showPictureOptions();
                } else {
                    // The permission screen receives the permission list, the code 1111 and
                    // explanatory texts; its result arrives in the PhotoResultCallback registered
                    // on permissionLauncher.
                    Intent requestPermission = new Intent(getActivity(), RequestPermissionActivity.class);
                    requestPermission.putExtra("permissionType", 1111);
                    requestPermission.putExtra("permissionList", mPermissionName);
                    requestPermission.putExtra("title", context.getString(R.string.allow_storage_camera_access));
                    requestPermission.putExtra("desc", context.getString(R.string.storage_camera_permission_desc));
                    permissionLauncher.launch(requestPermission);
                }
                break;
        }
    }

    /**
     * buildImageParams passes this to ImageSaver.saveImage; it starts as null.
     */
    public byte[] imageBytes = null;


    /*
     **************
     * FRAGMENT
     **************
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing.
            placeholderRes = getArguments().getInt("placeHolder");

            actualImageUrl = getArguments().getString("actualImage");
            // Only a non-empty URL is loaded, through buildImageUrl, and without the rounded
            // corners that loadImage adds.
            if (actualImageUrl != null && !actualImageUrl.isEmpty()) {
                Glide.with(context).load(ViewUtils.buildImageUrl(actualImageUrl, context)).into(ivPhoto);
            }
        }


        return rootView;
    }


    /**
     * Sends the picked image to a crop screen that writes a new JPEG, named with a random UUID, in
     * the temp directory, so crops do not reuse a file name; the result returns through
     * cropLauncher.
     */
    public final void startCrop(Uri uri) {

        Uri mTargetUri = Uri.fromFile(new File(StorageDirs.getTempDir(context),
                UUID.randomUUID().toString() + ".jpeg"));


        UCrop.Options options = new UCrop.Options();
        // The first argument is the index of the default ratio, so 4 selects the fifth entry, 1:1.
        options.setAspectRatioOptions(4,
                new AspectRatio(null, 1, 2),
                new AspectRatio(null, 3, 4),
                new AspectRatio(null, 3, 2),
                new AspectRatio(null, 16, 9),
                new AspectRatio(null, 1, 1)
        );

        // Free-style mode lets the user resize the frame freely instead of keeping only the preset
        // ratios.
        options.setFreeStyleCropEnabled(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCropFrameColor(ContextCompat.getColor(context, R.color.red_500));
        options.setCircleDimmedLayer(true);

        // The cropped output is capped at 700 by 1324 pixels.
        Intent cropIntent = UCrop.of(uri, mTargetUri)
                .withOptions(options)
                .withMaxResultSize(700, 1324)
                .getIntent(requireActivity());
        cropLauncher.launch(cropIntent);
    }


    /**
     * The permission screen granted storage and camera: the picture options open.
     */
    public void onResultOk() {
        showPictureOptions();
    }

    public final void showPictureOptions() {
        // The listener is assigned after show(), but the sheet only appears once this method has
        // returned on the main thread, so it is in place before any tap.
        PictureOptionBottomSheetFragment bottomSheetFragment = new PictureOptionBottomSheetFragment();
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());

        bottomSheetFragment.listener = new PictureOptionBottomSheetFragment.PictureListener() {
            @Override
            public void onGallerySelected() {
                Intent intent = new Intent();
                // Accepts an image from any app that can supply one, shown through a chooser.
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                galleryLauncher.launch(Intent.createChooser(intent, "Select Picture"));
            }

            @Override
            public void onCameraSelected() {

                final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File photoFile;
                try {

                    // If the output path cannot be built, the error is printed and the camera
                    // never starts.
                    photoFile = new File(ImageSaver.buildImagePath(context));
                    cameraImagePath = "file:" + photoFile.getAbsolutePath();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                // From Android N onward, passing a file URI to another app throws, so a
                // FileProvider content URI is used there; its authority must match the provider
                // declared for this package.
                Uri photoURI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(
                        context,
                        "inc.techxonia.icemedicalreportsemergency" + ".provider",
                        photoFile)
                        : Uri.fromFile(photoFile);

                // With EXTRA_OUTPUT the camera writes the full picture to this URI instead of
                // returning a thumbnail; cameraImagePath records the same file.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                cameraLauncher.launch(takePictureIntent);

            }
        };

    }

    /**
     * Paths starting with the fixed https prefix go through buildImageUrl; any other path, null
     * included, goes to Glide unchanged. Both get corners rounded by getCornerRadius(4, ...), with
     * placeholderRes shown while loading.
     */
    public final void loadImage(String imagePath, ImageView imageHolder) {
        RequestBuilder<Drawable> imageRequest;
        if (imagePath != null && imagePath.startsWith("https://file.sample.example/")) {
            imageRequest =
                    Glide.with(context)
                            .load(ViewUtils.buildImageUrl(imagePath, context))
                            .transform(
                                    new RoundedCorners(
                                            ViewUtils.getCornerRadius(4, requireActivity())));
        } else {
            imageRequest =
                    Glide.with(context)
                            .load(imagePath)
                            .transform(
                                    new RoundedCorners(
                                            ViewUtils.getCornerRadius(4, requireActivity())));
        }

        imageRequest
                .placeholder(placeholderRes)
                .into(imageHolder);
    }

    /**
     * Returns an empty map when saveImage gives null, so callers always get a map and see "image"
     * only when a key came back.
     */
    public HashMap<String, String> buildImageParams() {
        HashMap<String, String> imageMap = new HashMap<>();
        String key = ImageSaver.saveImage(imageBytes, context);
        if (key != null) {
            imageMap.put("image", key);
        }
        return imageMap;
    }

    /**
     * Reloads imageUrl into ivPhoto so the new placeholder takes effect at once; the views must
     * already be bound.
     */
    public void setPlaceholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        loadImage(imageUrl, ivPhoto);
    }
}
