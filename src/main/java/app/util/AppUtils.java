/*
 * Collects static precondition checks, theme-attribute and color helpers, a biometric
 * error-code-to-message lookup and a few small converters, plus styleable attribute id arrays for
 * dot-indicator views. Every helper is static and independent. The one piece of shared state is a
 * per-thread scratch array that the luminance test reuses. As an ObjectFactory, an instance also
 * hands out a fresh ArrayDeque from createQueue; its FactoryContext constructor argument is
 * ignored.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import factory.FactoryContext;
import factory.ObjectFactory;


import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import kotlin.jvm.internal.Intrinsics;






import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import androidx.lifecycle.viewmodel.CreationExtras;


public class AppUtils implements ObjectFactory {

    /**
     * Per-thread scratch buffer for isLightColor, so each thread reuses its own three-slot array
     * instead of allocating one per call.
     */
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    /**
     * Attribute id arrays in a fixed order: a TypedArray read with one of these arrays indexes
     * values by position here, so dotsColor is index 1 in dotsAttrs but index 2 in
     * springDotsAttrs, and reordering shifts every lookup.
     */
    public static final int[] scaleAttrs = {
            R.attr.implementationMode,
            R.attr.scaleType,
    };

    public static final int[] dotsAttrs = {
            R.attr.dotsClickable,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsElevation,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsWidthFactor,
            R.attr.progressMode,
            R.attr.selectedDotColor
    };

    public static final int[] springDotsAttrs = {
            R.attr.dampingRatio,
            R.attr.dotsClickable,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsStrokeColor,
            R.attr.dotsStrokeWidth,
            R.attr.stiffness
    };

    public static final int[] dotsStrokeAttrs = {
            R.attr.dotsClickable,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsStrokeColor,
            R.attr.dotsStrokeWidth
    };

    public AppUtils(FactoryContext context) {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithValue(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Bounds are inclusive. For example, value 5 with min 0 and max 3 throws "x is out of range of
     * [0, 3] (too high)". Locale.US keeps the digits ASCII whatever the device locale.
     */
    public static int checkInRange(
            int value, int min, int max, @NonNull String description) {
        if (value < min) {
            throw new IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too low)",
                            description, min, max));
        } else if (value > max) {
            throw new IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too high)",
                            description, min, max));
        }

        return value;
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegativeWithMessage(int value, @NonNull String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * The key is checked first, so when both are null the message reports the null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Returns the reference typed as Object, so callers must cast it back.
     */
    public static Object checkNotNullWithMessage(
            @Nullable Object reference, @NonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, @Nullable String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Owners that supply default factories return their own extras, and the Kotlin intrinsic
     * throws a NullPointerException if those are null. Any other owner gets the shared empty
     * extras.
     */
    public static final CreationExtras getDefaultCreationExtras(ViewModelStoreOwner owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            CreationExtras defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "{\n        owner.defaultV\u2026ModelCreationExtras\n    }");
            return defaultViewModelCreationExtras;
        }
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Matches the Set.hashCode contract: null elements count as 0, and the int sum wraps silently
     * on overflow.
     */
    public static int sumHashCodes(Set set) {
        int sum = 0;
        for (Object element : set) {
            sum += element != null ? element.hashCode() : 0;
        }
        return sum;
    }

    @NonNull
    public static String orNotAvailable(@Nullable String advancedData) {
        // Only null and "" are replaced; a string of spaces is returned unchanged.
        return advancedData == null || advancedData.isEmpty() ? "N/A" : advancedData;
    }

    public static int resolveColor(@NonNull View v, int attr) {
        // Throws when the theme lacks the attribute, naming the view's class in the message. It
        // returns the resolved value's raw data as the color.
        return MaterialAttributes.resolveOrThrow(v.getContext(), attr, v.getClass().getCanonicalName());
    }

    /**
     * On a hit this returns the TypedValue's raw data, not a resolved resource. On a miss it
     * returns defaultResId exactly as passed, so callers must give a value usable as-is.
     */
    public static int resolveAttrOrDefault(@NonNull Context context, int attrResId, int defaultResId) {
        TypedValue value = MaterialAttributes.resolve(context, attrResId);
        return value != null ? value.data : defaultResId;
    }

    public static String getErrorString(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        final int messageId;
        // Codes 7 and 9 share the lockout message. Any code not listed is logged and falls back to
        // the generic error string.
        switch (errorCode) {
            case 1:
                messageId = R.string.fingerprint_error_hw_not_available;
                break;
            case 7:
            case 9:
                messageId = R.string.fingerprint_error_lockout;
                break;
            case 10:
                messageId = R.string.fingerprint_error_user_canceled;
                break;
            case 11:
                messageId = R.string.fingerprint_error_no_fingerprints;
                break;
            case 12:
                messageId = R.string.fingerprint_error_hw_not_present;
                break;
            default:
                Log.e("BiometricUtils", "Unknown error code: " + errorCode);
                messageId = R.string.default_error_msg;
                break;
        }
        return context.getString(messageId);
    }

    public static Executor getIoExecutor() {
        return CameraXExecutors.ioExecutor();
    }

    /**
     * Builds up to two labels. The make prefixes the model only when the model is present, so make
     * "A" with model "B1" gives "A-B1", and an empty model drops the entry even if make is set.
     * Manufacturer and product pair up the same way.
     */
    public static List joinNonEmpty(String make, String model, String manufacturer, String product) {
        List items = new ArrayList();
        if (model != null && !model.isEmpty()) {
            items.add(((make != null && !make.isEmpty()) ? make + "-" : "") + model);
        }

        if (product != null && !product.isEmpty()) {
            items.add(((manufacturer != null && !manufacturer.isEmpty()) ? manufacturer + "-" : "") + product);
        }

        return items;
    }

    public static int resolveColorARGB(int backgroundColor, int foregroundColor, float alpha) {
        // Scales the foreground's own alpha by the factor before compositing over the background.
        // Opaque foreground alpha 255 with factor 0.5 becomes Math.round(127.5) = 128.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alpha)), backgroundColor);
    }

    public static boolean isLightColor(int color) {
        // Fully transparent black is treated as dark without computing anything.
        if (color == Color.TRANSPARENT) {
            return false;
        }

        // The color is light when its relative luminance (Y of XYZ) is above half.
        ThreadLocal threadLocal = TEMP_ARRAY;
        double[] xyz = (double[]) threadLocal.get();
        if (xyz == null) {
            xyz = new double[3];
            threadLocal.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Standard sRGB-to-linear conversion, followed by the sRGB-to-XYZ matrix. Mid-gray 128
        // gives 128/255 = 0.502, linearised to about 0.216, so Y is about 21.6 and the result is
        // false. White gives Y = 100, so the result is true.
        double srgbRed = red / 255.0;
        double linearRed = srgbRed < 0.04045 ? srgbRed / 12.92 : Math.pow((srgbRed + 0.055) / 1.055, 2.4);
        double srgbGreen = green / 255.0;
        double linearGreen = srgbGreen < 0.04045 ? srgbGreen / 12.92 : Math.pow((srgbGreen + 0.055) / 1.055, 2.4);
        double srgbBlue = blue / 255.0;
        double linearBlue = srgbBlue < 0.04045 ? srgbBlue / 12.92 : Math.pow((srgbBlue + 0.055) / 1.055, 2.4);
        xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
        xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
        xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
        return xyz[1] / 100.0 > 0.5;
    }

    @Override
    public Object createQueue() {
        return new ArrayDeque<>();
    }
}
