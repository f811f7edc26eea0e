/*
 * Groups unrelated static helpers for number, string and collection chores, along with a fixed
 * list of coroutine exception handlers and a mode-name lookup. No helper keeps state, so each
 * result depends only on its arguments, and in the lowercasing helper also on the default locale.
 */
package app.search;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.ServiceConfigurationError;

import app.ui.listeners.ViewUtils;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import app.camera.ReadTypeMapper;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.TableInfo;

public final class SharedHelpers {
    public static int[] newIntBuffer() {
        return ReadTypeMapper.values(6);
    }

    /**
     * Formats millis with the pattern and returns the parsed number modulo divisor: formatted text
     * "47" with divisor 5 gives 2. Non-numeric text throws NumberFormatException, and divisor 0
     * throws ArithmeticException. The message labels the null check on the formatted text.
     */
    public static int computeModulo(long millis, String pattern, String message, int divisor) {
        String formatted = ViewUtils.formatMillis(millis, pattern);
        Intrinsics.checkNotNullExpressionValue(formatted, message);
        return Integer.parseInt(formatted) % divisor;
    }

    public static int getInputLength(CustomMaterialInput input) {
        // Counts the characters of the input's text. String.valueOf turns a null text object into
        // "null", which counts as 4.
        return String.valueOf(input.getEditText().getText()).length();
    }

    public static int hashMix(String text, int seed, int factor) {
        // int arithmetic wraps on overflow, so large hash codes or factors can give negative
        // results.
        return (text.hashCode() + seed) * factor;
    }

    public static String toLowerLocale(String text, String localeMessage, String resultMessage) {
        Intrinsics.checkNotNull(text);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        // Lowering uses the default locale, so results can differ by device language. The two
        // message arguments only label Kotlin null checks.
        String lowered = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, resultMessage);
        return lowered;
    }

    public static HashSet putAndCreateSet(HashMap map, String key, TableInfo.Column value, int capacity) {
        // The returned set is empty and unrelated to the map. The capacity only sizes its initial
        // table.
        map.put(key, value);
        return new HashSet<>(capacity);
    }

    // Fixed list of coroutine exception handlers in place of a service lookup.
    public static Iterator loadPreHandlers() {
        try {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // same error type that ServiceLoader reports.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
    }

    public static String concat3(String first, String second, String third) {
        // A null argument appears as the text "null" under Java string concatenation.
        return first + second + third;
    }

    public static String getModeName(int mode) {
        if (mode == 1) {
            return "EXPONENTIAL";
        }
        if (mode == 2) {
            return "LINEAR";
        }
        // Any mode other than 1 or 2, including 0, gets the four-letter string "null", not a null
        // reference.
        return "null";
    }
}
