/*
 * Static helpers: name formatting, date and string-resource setters for custom views, a merge-mode
 * label lookup, and a presenter language getter with null checks.
 */
package app.callback;

import app.camera.ReadTypeMapper;
import medication.ui.MedicationDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import app.ui.listeners.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ReportUtils {
    public static int[] readTypeValues() {
        return ReadTypeMapper.values(24);
    }

    /**
     * Returns the presenter's language. first and second go only to Intrinsics.checkNotNull and never become part of
     * the result.
     */
    public static String requireTag(ReportPresenter reportPresenter, String str, String first, String second) {
        String tag = reportPresenter.getLanguage();
        // Throws if the language is null, using str as the expression label; first and second are
        // checked only after that.
        Intrinsics.checkNotNullExpressionValue(tag, str);
        Intrinsics.checkNotNull(first);
        Intrinsics.checkNotNull(second);
        return tag;
    }

    public static String appendSimpleNames(Class cls, StringBuilder builder, String str, String suffix) {
        // Appends to the caller's builder and keeps its earlier content: String.class, an empty
        // builder, "<" and ">" give "String<String>".
        builder.append(cls.getSimpleName());
        builder.append(str);
        builder.append(cls.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static void applyFormattedDate(long time, CustomMaterialInput customMaterialInput, CustomMaterialInput other) {
        // Formats time with ViewUtils.defaultFormat, then hands the text and the second input to
        // runDelayed on the first.
        customMaterialInput.runDelayed(other, ViewUtils.format(time, ViewUtils.defaultFormat()));
    }

    public static void setStringResource(MedicationDetailsFragment medicationDetailsFragment, int resId, BoldTextView boldTextView) {
        boldTextView.setText(medicationDetailsFragment.getSafeContext().getString(resId));
    }

    /**
     * Modes 1 to 5 map to names. Any other mode returns the four-letter text "null", not a null
     * reference; for example, 0 gives "null".
     */
    public static String mergeModeName(int mode) {
        if (mode == 1) {
            return "MERGE";
        }
        if (mode == 2) {
            return "ADD";
        }
        if (mode == 3) {
            return "SUBTRACT";
        }
        if (mode == 4) {
            return "INTERSECT";
        }
        return mode == 5 ? "EXCLUDE_INTERSECTIONS" : "null";
    }
}
