package androidx.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: d starts a builder
 * with two texts, e checks a value and starts an empty list for an adapter, h sets a string
 * resource as a title, i sets a formatted text.
 */
public final class h_2 {

    private h_2() {
    }

    public static StringBuilder d(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static ArrayList e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        return new ArrayList();
    }

    public static void h(Fragment fragment, int resId, TextView title) {
        title.setText(fragment.getString(resId));
    }

    public static void i(Object[] args, int count, String format, String expression, TextView view) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        view.setText(text);
    }
}
