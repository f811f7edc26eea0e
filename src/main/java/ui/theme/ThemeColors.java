/*
 * Turns theme color attributes into ARGB ints and tells light colors from dark ones. Both
 * resolvers look the attribute up in the context's theme and follow references. If the result
 * names a resource, its color is loaded; otherwise the raw data is used unless it is 0. The two
 * resolvers differ only in the fallback, which is a literal color in one and a color resource id
 * in the other.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;

public class ThemeColors {
    public static int resolveColorAttr(Context context, int resId, int defaultColor) {
        TypedValue outValue = new TypedValue();
        try {
            context.getTheme().resolveAttribute(resId, outValue, true);
            if (outValue.resourceId == 0) {
                // A raw value of 0 is treated as unresolved, so a fully transparent theme color
                // 0x00000000 also gives defaultColor.
                return outValue.data == 0 ? defaultColor : outValue.data;
            } else {
                return ContextCompat.getColor(context, outValue.resourceId);
            }
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /**
     * Here defaultColor is a color resource id, not a color, and it is loaded through
     * ContextCompat.getColor whenever a fallback is needed.
     */
    public static int resolveColorAttrOrDefault(Context context, int resId, int defaultColor) {
        TypedValue outValue = new TypedValue();
        try {
            context.getTheme().resolveAttribute(resId, outValue, true);
            if (outValue.resourceId == 0) {
                return outValue.data == 0 ? ContextCompat.getColor(context, defaultColor) : outValue.data;
            } else {
                return ContextCompat.getColor(context, outValue.resourceId);
            }
        } catch (Exception e) {
            return ContextCompat.getColor(context, defaultColor);
        }
    }

    public static boolean isLightColor(int color) {
        // One minus the weighted brightness of the color
        double value;
        // Exact black, white and 0 are handled first: white and 0 count as light and black as
        // dark.
        if (color == 0xff000000) {
            value = 1;
        } else if (color == 0xffffffff || color == 0) {
            value = 0;
        } else {
            // The weights sum to 1. Mid grey 0xff808080 gives 1 - 128/255 ≈ 0.498, which returns
            // false.
            value = 1 - (0.259 * android.graphics.Color.red(color) + 0.667 * android.graphics.Color.green(color) + 0.074 * android.graphics.Color.blue(color)) / 255;
        }
        // True when the weighted brightness is above 0.6. Alpha is ignored except for the exact
        // value 0.
        return value < 0.4;
    }
}
