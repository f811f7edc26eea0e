package android.support.v4.media;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: getString reads a
 * string resource through the fragment's context, builderOf starts a string builder with the given
 * text.
 */
public final class StringHelpers {

    private StringHelpers() {
    }

    /** The fragment's string resId; expression names the call for the null check. */
    public static String getString(Fragment fragment, int resId, String expression) {
        String text = fragment.requireContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }

    public static StringBuilder builderOf(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
