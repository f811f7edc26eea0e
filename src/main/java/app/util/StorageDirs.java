package app.util;

import android.content.ContentResolver;
import android.content.Context;

import java.io.File;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

/**
 * The app's local folders for the files it makes (photos, recordings, downloads, temporary copies),
 * each made on first use, and the address of a bundled drawable as an image source.
 */
public final class StorageDirs {

    private StorageDirs() {
    }

    /** The app's own storage folder. */
    public static String getStorageDir(Context context) {
        return dir(context.getFilesDir()).getAbsolutePath();
    }

    /** The storage folder as a path prefix (ending in a separator) for picked files copied here. */
    public static String getStoragePath(Context context) {
        return getStorageDir(context) + File.separator;
    }

    /** Photos taken or cropped here. */
    public static String getImageDir(Context context) {
        return dir(new File(context.getFilesDir(), "images")).getAbsolutePath();
    }

    /** Recorded and downloaded voice messages. */
    public static String getAudioDir(Context context) {
        return dir(new File(context.getFilesDir(), "audio")).getAbsolutePath();
    }

    /** Temporary copies, emptied when the profile set-up ends. */
    public static String getTempDir(Context context) {
        return dir(new File(context.getCacheDir(), "temp")).getAbsolutePath();
    }

    /** android.resource address of one of the app's drawables. */
    public static String getResourceUri(int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + MainApplication.getAppContext().getPackageName() + "/" + resId;
    }

    private static File dir(File dir) {
        dir.mkdirs();
        return dir;
    }
}
