/*
 * Handles the two picture results of QrPictureOptionFragment. Mode 0 takes the picked image and
 * passes its Uri to startCrop. Mode 1 takes the crop output, re-encodes it as a JPEG file and
 * reports that file. The fragment registers one instance per mode: the gallery launcher uses 0 and
 * the crop launcher uses 1, so a gallery pick flows into cropping and the crop result reaches
 * fragment.fileListener. The only state shared with the fragment is selectedFile, which is written
 * here and read back before the listener is notified.
 */
package app.pregnancy.drag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import util.image.ImageSaver;

public final class PictureResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 handles a picked image, and any other value
     * handles a crop result.
     */
    public final int mode;
    public final QrPictureOptionFragment owner;

    public PictureResultHandler(QrPictureOptionFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.mode) {
            case 0: {
                QrPictureOptionFragment fragment = this.owner;
                ActivityResult result = (ActivityResult) object;
                int n = QrPictureOptionFragment.requestCode;
                // Only RESULT_OK (-1) continues, so a cancelled or failed pick does nothing.
                if (result.getResultCode() != -1) return;
                Intent data = result.getData();
                // The Uri stays null when the result carries no Intent, and it is passed on as it
                // is to startCrop.
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                fragment.startCrop(uri);
                return;
            }
            default: {
                QrPictureOptionFragment fragment = this.owner;
                ActivityResult result = (ActivityResult) object;
                int n = QrPictureOptionFragment.requestCode;
                if (result.getResultCode() != -1) return;
                Intent data = result.getData();
                if (data == null) return;
                // UCrop puts the Uri of the cropped file into the result Intent; this is the
                // UUID-named destination chosen in startCrop.
                Uri output = UCrop.getOutput(data);
                String savedPath = null;
                try {
                    InputStream inputStream = fragment.appContext.getContentResolver().openInputStream(output);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds false, decodeStream returns the full bitmap instead
                    // of only filling in its dimensions.
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The cropped image is not kept at its crop destination. It is re-encoded at
                    // JPEG quality 100 into a fresh path from ImageSaver.
                    String path = ImageSaver.buildImagePath(fragment.getSafeContext());
                    FileOutputStream stream;
                    try {
                        stream = new FileOutputStream(path);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        stream = null;
                    }
                    if (stream != null) {
                        // once the image is written the file is kept, even if closing the stream fails
                        savedPath = path;
                        try {
                            stream.close();
                            stream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Running in finally, this replaces selectedFile only when the write got as
                    // far as setting savedPath; otherwise the earlier file stays selected.
                    if (savedPath != null) {
                        fragment.selectedFile = new File(savedPath);
                    }
                }
                // selectedFile is read after the finally block, so a save that failed reports the
                // previously selected file rather than nothing.
                QrPictureOptionFragment.FileSelectedListener listener = fragment.fileListener;
                if (listener != null) {
                    File file = fragment.selectedFile;
                    URI fileUri = file.toURI();
                    listener.onFileSelected(fileUri);
                }
                return;
            }
        }
    }
}
