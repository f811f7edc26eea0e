/*
 * Opens the camera app once when the activity is first created and receives a preview bitmap in
 * onPhotoTaken. It writes that bitmap as a JPEG into the image directory and then finishes. The
 * launcher is a field, so it is registered before the activity starts, as the result API requires.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.camerax;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;

import app.base.BaseActivity;
import app.util.StorageDirs;

/**
 * Takes one photo with the device's camera app and returns the path of the saved JPEG in the
 * extra "photo_path" (RESULT_OK); cancelled, or with no camera, it returns RESULT_CANCELED.
 */
public class CameraPreviewActivity extends BaseActivity {

    public final ActivityResultLauncher<Void> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicturePreview(), this::onPhotoTaken);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the pending camera result still reaches the
        // registered launcher, and launching again would open a second camera.
        if (savedInstanceState == null) {
            try {
                cameraLauncher.launch(null);
            } catch (android.content.ActivityNotFoundException e) {
                // No app can take the picture; finishing without setResult leaves the default
                // RESULT_CANCELED.
                finish();
            }
        }
    }

    public void onPhotoTaken(Bitmap photo) {
        // A null bitmap means the user left the camera, so only finish runs.
        if (photo != null) {
            File file = new File(StorageDirs.getImageDir(this), System.currentTimeMillis() + ".jpg");
            boolean saved = false;
            try (FileOutputStream out = new FileOutputStream(file)) {
                // compress returns false when encoding fails; 90 is the JPEG quality on the 0 to
                // 100 scale.
                saved = photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                saved = false;
                e.printStackTrace();
            }
            if (saved) {
                setResult(RESULT_OK, new Intent().putExtra("photo_path", file.getAbsolutePath()));
            } else {
                // A failed write can leave an empty or partial file, so it is removed and no
                // result is set.
                file.delete();
            }
        }
        finish();
    }
}
