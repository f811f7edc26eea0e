/*
 * Handles three kinds of activity results for a GenericDocumentsFragment, chosen by the type given
 * at construction. Type 0 opens the picker. Type 1 sends the image at the fragment's
 * cameraImagePath to cropping. Any other type takes the UCrop output, re-encodes it as a JPEG
 * file, records it as the fragment's selectedFile, and then either uploads it or shows a size
 * warning. Each branch acts only when the result code is -1, which is Activity.RESULT_OK; other
 * codes do nothing.
 */
package app.documents;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCrop;

import util.image.ImageSaver;
import inc.techxonia.icemedicalreportsemergency.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;

import app.ui.listeners.ViewUtils;

public final class CropResultCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult and is fixed per instance, so one callback object
     * handles only one kind of result.
     */
    public final int type;
    public final GenericDocumentsFragment fragment;

    public CropResultCallback(GenericDocumentsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        GenericDocumentsFragment downloadsFragment = fragment;
        ActivityResult activityResult = (ActivityResult) object;
        switch (type) {
            case 0:
                if (activityResult.getResultCode() == -1) {
                    downloadsFragment.openPicker();
                }
                break;
            case 1:
                if (activityResult.getResultCode() == -1) {
                    // Hands the string stored in cameraImagePath to startCrop after parsing it
                    // with Uri.parse, so it is treated as a URI rather than opened as a file path.
                    downloadsFragment.startCrop(Uri.parse(downloadsFragment.cameraImagePath));
                }
                break;
            default:
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // A successful result that carries no Intent is ignored without any message.
                    if (data != null) {
                        Uri output = UCrop.getOutput(data);
                        // A missing UCrop output throws NullPointerException here instead of
                        // continuing with a null URI.
                        Objects.requireNonNull(output);
                        // Re-encode the cropped image as JPEG and remember where it was saved.
                        String path = null;
                        try (InputStream inputStream = downloadsFragment.appContext.getContentResolver()
                                .openInputStream(output)) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // With inJustDecodeBounds false, decodeStream returns the full bitmap
                            // rather than only its dimensions.
                            options.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                            // The target path comes from ImageSaver.buildImagePath; the crop
                            // output URI itself is only read, never written.
                            String fileName = ImageSaver.buildImagePath(downloadsFragment.getSafeContext());
                            try (FileOutputStream out = new FileOutputStream(fileName)) {
                                // If decodeStream returned null, nothing is written and path stays
                                // null.
                                if (bitmap == null) {
                                    throw new IOException("Cropped image could not be decoded");
                                }
                                // Quality 80 is on the 0 to 100 JPEG scale; path is assigned only
                                // after compress returns, so any earlier exception leaves it null.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                                path = fileName;
                                out.close();
                                out.flush();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs after both try blocks, so selectedFile is replaced only when
                            // the JPEG was written; on failure the previous selectedFile is kept.
                            if (path != null) {
                                downloadsFragment.selectedFile = new File(path);
                            }
                        }
                        // If saving failed, nothing is checked or uploaded.
                        if (path == null) {
                            return;
                        }
                        // The 0.7 MB limit is checked on the newly saved selectedFile.
                        if (downloadsFragment.fileSizeMb(downloadsFragment.selectedFile) > 0.7) {
                            String string = downloadsFragment.getSafeContext().getString(R.string.file_size_greater);
                            // Arrays.copyOf with length 1 just yields the one-element argument
                            // array for String.format.
                            String message = String.format(string, Arrays.copyOf(new Object[]{0.7}, 1));
                            ViewUtils.showMessage(message, downloadsFragment.getView());
                        } else {
                            downloadsFragment.uploadFile();
                        }
                    }
                }
                break;
        }
    }
}
