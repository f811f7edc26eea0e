package androidx.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: builderOf starts a
 * builder with two texts, checkedEmptyList checks a value and starts an empty list for an adapter,
 * setTitleText sets a string resource as a title, setFormattedText sets a formatted text.
 */
public final class TextHelpers {

    private TextHelpers() {
    }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static ArrayList checkedEmptyList(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new ArrayList();
    }

    public static void setTitleText(Fragment fragment, int resId, TextView title) {
        title.setText(fragment.getString(resId));
    }

    public static void setFormattedText(Object[] args, int count, String format, String expression, TextView view) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        view.setText(text);
    }
}
