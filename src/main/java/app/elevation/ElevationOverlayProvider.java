/*
 * Adds a tint to surface-coloured backgrounds that grows with elevation, using colours and a flag
 * read once from the theme when the object is built. applyElevationOverlay leaves every other
 * colour alone, mixes the overlay colour into matching ones, optionally adds a faint accent layer,
 * and restores the caller's alpha at the end.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import theme.ThemeUtils;
import app.util.AppUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import androidx.core.graphics.ColorUtils;

public class ElevationOverlayProvider {
    public static final int overlayAlpha = (int) Math.round(5.1000000000000005);
    public final float displayDensity;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final boolean overlayEnabled;

    /**
     * Each theme attribute has a fallback: false for the flag and 0 for the three colours. Screen
     * density is also read here, so elevation can be scaled from pixels to density-independent
     * units.
     */
    public ElevationOverlayProvider(Context context) {
        overlayEnabled = ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        overlayColor = AppUtils.resolveAttrOrDefault(context, R.attr.elevationOverlayColor, 0);
        accentColor = AppUtils.resolveAttrOrDefault(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = AppUtils.resolveAttrOrDefault(context, R.attr.colorSurface, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    public int applyElevationOverlay(int color, float elevation) {
        // Only colors that equal surfaceColor after ColorUtils.setAlphaComponent(color, 255) get the overlay; any
        // other color is returned unchanged.
        if (overlayEnabled && ColorUtils.setAlphaComponent(color, 255) == surfaceColor) {
            // Overlay strength grows logarithmically with elevation, capped at 1
            float overlayAlphaFraction;
            // A zero or negative density or elevation gives a fraction of 0. Example: elevation
            // equal to twice the density gives log1p(2) ≈ 1.0986, so the fraction is (4.5 × 1.0986
            // + 2) / 100 ≈ 0.069.
            if (!(displayDensity <= 0.0f) && !(elevation <= 0.0f)) {
                float log1p = (float) Math.log1p(elevation / displayDensity);
                overlayAlphaFraction = Math.min(((4.5f * log1p) + 2.0f) / 100.0f, 1.0f);
            } else {
                overlayAlphaFraction = 0.0f;
            }
            int alpha = Color.alpha(color);
            int compositeColorWithAlpha = AppUtils.compositeColorWithAlpha(ColorUtils.setAlphaComponent(color, 255), overlayColor, overlayAlphaFraction);
            // The accent layer is skipped when there is no overlay strength or when the accent
            // colour resolved to 0.
            if (overlayAlphaFraction > 0 && accentColor != 0) {
                compositeColorWithAlpha = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(accentColor, overlayAlpha), compositeColorWithAlpha);
            }
            color = ColorUtils.setAlphaComponent(compositeColorWithAlpha, alpha);
        }
        return color;
    }
}
