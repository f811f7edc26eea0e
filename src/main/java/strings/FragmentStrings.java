package strings;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: a string resource read
 * through the fragment's context, checked for null under the name of the expression it stands for.
 */
public final class FragmentStrings {
    private FragmentStrings() {
    }

    public static String getString(BaseFragment fragment, int resId, String expression) {
        String text = fragment.getSafeContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, expression);
        return text;
    }
}
