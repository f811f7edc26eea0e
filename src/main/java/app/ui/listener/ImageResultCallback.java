/*
 * Stores and previews an image picked for DocumentDetailsFragment, in one of two ways chosen by
 * mode, and only on result code -1 (RESULT_OK). Mode 0 reads the UCrop output URI, decodes it to a
 * bitmap and re-encodes it as an 80-quality JPEG at a path from newImageFilePath. Any other mode
 * takes a ready file path from the 'photo_path' extra. Both then hold the path in the fragment's
 * imageType. Above 0.7 MB the image is rejected with a snackbar and imageType is cleared;
 * otherwise it is previewed in ivSelfie.
 */
package app.ui.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCrop;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import app.ui.listeners.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class ImageResultCallback implements ActivityResultCallback<ActivityResult>{

    public final int mode;
    public final DocumentDetailsFragment fragment;

    public ImageResultCallback(final DocumentDetailsFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final ActivityResult activityResult){
        switch (this.mode){
            case 0:
                final DocumentDetailsFragment fragment = this.fragment;
                final ActivityResult result = activityResult;
                int defaultIndex = DocumentDetailsFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                if (result.getResultCode() == -1) {
                    final Intent data = result.getData();
                    if (data != null) {
                        // UCrop.getOutput reads the cropped file's URI from the returned intent.
                        final Uri uri = UCrop.getOutput(data);
                        try {
                            final InputStream imageStream = fragment.context.getContentResolver().openInputStream(uri);
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding the full pixels, not only the bounds, yields a bitmap that
                            // can be re-compressed below.
                            options.inJustDecodeBounds = false;
                            final Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                            // The input stream is closed as soon as decoding finishes, before the
                            // output file is written.
                            if (imageStream != null) {
                                try {
                                    imageStream.close();
                                }
                                catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            final String filePath = fragment.newImageFilePath();
                            // Creating the FileOutputStream can throw FileNotFoundException, which
                            // is an IOException, so this inner catch handles it. imageType then
                            // keeps its earlier value.
                            try {
                                final FileOutputStream outputStream = new FileOutputStream(filePath);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                                // imageType is set only after the JPEG has been written, so the
                                // size check below measures the new file.
                                fragment.imageType = filePath;
                                outputStream.close();
                                outputStream.flush();
                            }
                            catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        } finally {
                            // The finally block runs on every path, including when openInputStream
                            // fails, and checks whatever imageType holds at that point.
                            if (fragment.imageType != null) {
                                // Example: a 0.9 MB file exceeds 0.7, so it shows the
                                // file_size_greater message filled with 0.7 and clears imageType.
                                // A 0.5 MB file is loaded into ivSelfie.
                                if (fragment.fileSizeInMB(new File(fragment.imageType)) > 0.7) {
                                    ViewUtils.showSnackbar(String.format(fragment.getSafeContext().getString(R.string.file_size_greater), new Object[] { "0.7" }), fragment.getView());
                                    fragment.imageType = null;
                                }
                                else {
                                    fragment.loadImage(fragment.imageType, fragment.ivSelfie);
                                }
                            }
                        }
                    }
                }
                break;
            default:
                final DocumentDetailsFragment fragmentC = this.fragment;
                final ActivityResult resultC = activityResult;
                int defaultIndexC = DocumentDetailsFragment.defaultIndex;
                Objects.requireNonNull(fragmentC);
                if (resultC.getResultCode() == -1) {
                    // The result intent must be present. A missing 'photo_path' extra leaves
                    // imageType null, and nothing is shown.
                    fragmentC.imageType = resultC.getData().getStringExtra("photo_path");
                    if (fragmentC.imageType != null) {
                        // As in mode 0, a file over 0.7 MB is rejected and imageType is cleared.
                        if (fragmentC.fileSizeInMB(new File(fragmentC.imageType)) > 0.7) {
                            ViewUtils.showSnackbar(String.format(fragmentC.getSafeContext().getString(R.string.file_size_greater), "0.7"), fragmentC.getView());
                            fragmentC.imageType = null;
                        }
                        else {
                            fragmentC.loadImage(fragmentC.imageType, fragmentC.ivSelfie);
                        }
                    }
                }
                break;
        }
    }                     
}
