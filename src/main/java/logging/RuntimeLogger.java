/*
 * Logging helpers that prefix each tag with "TRuntime." and write only when Log.isLoggable allows
 * that tag at the given level, so no message is formatted when that level is off.
 */
package logging;

import android.os.Build;
import android.util.Log;

public final class RuntimeLogger {
    // Before API 24 log tags may not exceed 23 characters
    public static String makeTag(String tag) {
        String fullTag = "TRuntime." + tag;
        // For example, the tag "NetworkScheduler" gives "TRuntime.NetworkScheduler", which is 25
        // characters and is cut to 23 on API 23 and below.
        return (Build.VERSION.SDK_INT < 24 && fullTag.length() > 23) ? fullTag.substring(0, 23) : fullTag;
    }

    public static void logDebug(String tag, String message, Object arg0) {
        final String fullTag = makeTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG))
            Log.d(fullTag, String.format(message, arg0));
    }

    public static void logDebugArgs(String tag, String message, Object... args) {
        final String fullTag = makeTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG))
            Log.d(fullTag, String.format(message, args));
    }

    public static void logError(String tag, String message, Throwable t) {
        final String fullTag = makeTag(tag);
        if (Log.isLoggable(fullTag, Log.ERROR))
            Log.e(fullTag, message, t);
    }

    public static void logInfo(String tag, String message, Object arg0) {
        final String fullTag = makeTag(tag);
        if (Log.isLoggable(fullTag, Log.INFO))
            Log.i(fullTag, String.format(message, arg0));
    }
}
