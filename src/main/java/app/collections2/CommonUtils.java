/*
 * Small shared helpers: debug logging for okhttp tasks, dp-to-pixel conversion, duration
 * formatting, and argument checks that throw `IllegalArgumentException`.
 */
package app.collections2;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;

public class CommonUtils {

    /**
     * Logs at FINE as queue name, the tag left-justified and padded to 22 characters, then the
     * task name.
     */
    public static final void log(Logger logger, Task v, TaskQueue m, String tag) {
        String name = m.getName$okhttp();
        String type = String.format("%-22s", Arrays.copyOf(new Object[]{tag}, 1));
        Intrinsics.checkNotNullExpressionValue(type, "java.lang.String.format(format, *args)");
        logger.fine(name + " " + type + ": " + v.getName());
    }

    /**
     * The cast truncates toward zero, e.g. density 2.75 and f = 10 give 27.5, which becomes 27.
     */
    public static final int dpToPx(float f) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        return (int) (system.getDisplayMetrics().density * f);
    }

    // Rounds a nanosecond duration to s, ms or µs and pads it to six characters.
    public static final String formatDuration(long nanos) {
        long value;
        String unit;
        // Negative values subtract half a unit and positive ones add it, so rounding goes away
        // from zero on both sides, e.g. -1500 ns gives -2 µs.
        if (nanos > -999500000L) {
            if (nanos > -999500) {
                if (nanos <= 0) {
                    value = (nanos - 500) / 1000;
                    unit = " \u00b5s";

                    return String.format("%6s", Arrays.copyOf(new Object[]{value + unit}, 1));
                }
                // The 999500 and 999500000 limits move values that would round up to 1000 into the
                // next unit, e.g. 999499 gives 999 µs but 999500 gives 1 ms.
                if (nanos >= 999500) {
                    if (nanos < 999500000) {
                        value = (nanos + 500000) / 1000000;
                        unit = " ms";
                    } else {
                        value = (nanos + 500000000) / 1000000000;
                        unit = " s ";
                    }
                } else {
                    value = (nanos + 500) / 1000;
                    unit = " \u00b5s";
                }
            } else {
                value = (nanos - 500000) / 1000000;
                unit = " ms";
            }
        } else {
            value = (nanos - 500000000) / 1000000000;
            unit = " s ";
        }

        // `%6s` right-aligns, so "1 ms" becomes "  1 ms".
        return String.format("%6s", Arrays.copyOf(new Object[]{value + unit}, 1));
    }

    /**
     * Throws with the message "state should be: " followed by `expression` when `state` is false.
     */
    public static void checkState(String expression, boolean state){
        if(!state)
            throw  new IllegalArgumentException("state should be: " + expression);
    }
    /**
     * Returns the reference unchanged, so the check can be used inline in an expression.
     */
    public static Object checkNotNull(String expression, Object reference) {
        if (reference == null) {
            throw new IllegalArgumentException(expression + " can not be null");
        }
        return reference;
    }
}
