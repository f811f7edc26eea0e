/*
 * Handles two activity results for the photo screen, chosen by the type given at construction.
 * Type 0 takes the cropped image from UCrop, decodes it, re-encodes it as a JPEG at quality 80 in
 * the app storage directory, and records that path in the fragment. It then refuses files above
 * 0.7 MB with a message, or reads the file into the fragment's imageBytes and shows it. Any other
 * type treats the result as a camera capture and starts cropping from the fragment's
 * cameraImagePath.
 */
package app.account.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.listeners.ViewUtils;
import app.util.StorageDirs;

import com.yalantis.ucrop.UCrop;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.PhotoFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PhotoCropResultCallback implements ActivityResultCallback {

    public final int type;
    public final PhotoFragment fragment;

    public PhotoCropResultCallback(PhotoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled crop or a result without data leaves the
                // fragment untouched.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri imageFromResult = UCrop.getOutput(data);
                        try {
                            InputStream imageStream = fragment.context.getContentResolver().openInputStream(imageFromResult);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = false;
                            Bitmap bmp = BitmapFactory.decodeStream(imageStream, null, options);
                            // The file name is the current time in milliseconds, so separate crops
                            // get separate files unless two land in the same millisecond.
                            String path = StorageDirs.getStorageDir(fragment.context) + "/" + System.currentTimeMillis() + ".jpg";
                            try {
                                imageStream.close();
                                FileOutputStream fos = new FileOutputStream(path);
                                // Whatever format the crop produced is re-encoded here as a JPEG,
                                // so the size checked below is the size of this new file.
                                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                                fragment.imageUrl = path;
                                fos.close();
                                fos.flush();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                                // A failed write returns before the size check, leaving imageBytes
                                // and the shown photo unchanged.
                                return;
                            }
                        }
                        catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // A failed save returned above, so imageUrl is the file just saved.
                            if (fragment.imageUrl != null) {
                                // Example: an 800,000-byte file gives about 0.76 MB and is
                                // refused; a 700,000-byte file gives about 0.67 MB and is kept.
                                double mb = new File(fragment.imageUrl).length() / 1024.0 / 1024.0;
                                if (mb > 0.7) {
                                    ViewUtils.showMessage(String.format(fragment.getSafeContext().getString(R.string.file_size_greater), "0.7"), fragment.getView());
                                } else {
                                    try (InputStream iss = new FileInputStream(fragment.imageUrl)) {
                                        // The bytes are read from the re-encoded JPEG at imageUrl,
                                        // the file whose size was checked.
                                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                        byte[] imageBytes = new byte[1024];
                                        int i;
                                        // Copies the file in 1,024-byte chunks; read returns -1 at
                                        // end of file, and only the i bytes actually read are
                                        // written on each pass.
                                        while ((i = iss.read(imageBytes)) != -1) {
                                            outputStream.write(imageBytes, 0, i);
                                        }

                                        fragment.imageBytes = outputStream.toByteArray();
                                    }
                                    catch (IOException e2) {
                                        e2.printStackTrace();
                                        return;
                                    }
                                    // The photo is shown only after imageBytes is filled, so a
                                    // read failure returns without displaying it.
                                    fragment.loadImage(fragment.imageUrl, fragment.ivPhoto);
                                }
                            }
                        }
                        catch (Exception e3) {
                            // Errors from the size check, the message or the image load are
                            // printed and dropped; imageUrl keeps the saved path.
                            e3.printStackTrace();
                        }
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    // The camera branch ignores the result intent and crops from the fragment's
                    // cameraImagePath instead.
                    fragment.startCrop(Uri.parse(fragment.cameraImagePath));
                }
                return;
            }
        }
    }
}
