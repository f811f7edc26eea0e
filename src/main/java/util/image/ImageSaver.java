/*
 * Writes raw image bytes to a new .jpg file in the app's storage directory and returns the file's
 * path. saveImage returns null for null bytes or when the write throws an IOException.
 * saveImageOrDefault returns the given default path only when the bytes are null or saveImage
 * throws. When saveImage returns null after a failed write, that null is passed on.
 */
package util.image;

import android.content.Context;

import app.util.StorageDirs;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static  String saveImage(byte[] imageData, Context context) {
        if (imageData == null) {
            // Null input produces no file.
            return null;

        }
        String imagePath = buildImagePath(context);
        // try-with-resources closes the stream even when write throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(imagePath)) {
            fileOutputStream.write(imageData);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return imagePath;
    }

    public static String buildImagePath(Context context) {
        // The name is the current time in milliseconds, for example "<dir>/1000.jpg". Two saves in
        // the same millisecond therefore share one path.
        String path = StorageDirs.getStorageDir(context) + "/" + System.currentTimeMillis() + ".jpg";
        return path;
    }

	public static String saveImageOrDefault(byte[] imageData, String defaultImagePath, Context context) {
        if(imageData != null)
		try {
			// An IOException is already handled inside saveImage, which returns null, so this
			// catch only sees other exceptions.
			return ImageSaver.saveImage(imageData, context);
		} catch (Exception e) {
			return defaultImagePath;
		}
		return defaultImagePath;
	}
}
