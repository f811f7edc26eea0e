/*
 * Ripple color helpers. They provide state sets used as lookup keys, a lookup that doubles a
 * state's alpha, a null guard that warns on older platforms, and a test for whether a state set is
 * interactive.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.ColorUtils;

public class RippleUtils {

    public static final int[] statePressed = new int[]{android.R.attr.state_pressed};
    public static final int[] selectedPressedState =
            new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] selectedState = new int[]{android.R.attr.state_selected};
    public static final int[] enabledPressedState =
            new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};


    public static final String tag = RippleUtils.class.getSimpleName();


    /**
     * Looks up the color for the given states and falls back to the default color; a null list
     * gives 0, which is transparent. For example, alpha 64 becomes 128, and alpha 160 would be
     * 320, so it is capped at 255.
     */
    public static int getRippleColor(ColorStateList rippleColor, int[] selectedStates) {
        int color = 0;
        if (rippleColor != null) {
            color = rippleColor.getColorForState(selectedStates, rippleColor.getDefaultColor());
        }
        // Double the alpha of the state color, capped at fully opaque
        int alpha = Math.min(2 * Color.alpha(color), 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static ColorStateList validateColor(ColorStateList rippleColor) {
        if (rippleColor != null) {

            // On API 27 and below, a transparent default combined with a visible enabled-pressed
            // color only logs a warning, and the list is returned unchanged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(enabledPressedState, 0)) != 0) {
                Log.w(tag, "Use a non-transparent color for the default color as it will be used to finish"
                        + " ripple animations.");
            }
            return rippleColor;
        }
        // A null list becomes a fully transparent one, so callers always receive a non-null list.
        return ColorStateList.valueOf(0);
    }

    /**
     * True only when the set holds state_enabled and at least one of focused, pressed or hovered.
     * For example, {enabled, pressed} is true and {pressed} alone is false; other states are
     * ignored.
     */
    public static boolean isInteractiveState(int[] states) {
        boolean containsEnabled = false;
        boolean containsInteractiveState = false;
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                containsEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                containsInteractiveState = true;
            }
        }
        return containsEnabled && containsInteractiveState;
    }
}
