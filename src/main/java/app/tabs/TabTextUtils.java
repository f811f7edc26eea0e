package app.tabs;

import android.widget.TextView;

import app.base.BaseFragment;

/**
 * Text helpers that R8 outlined from the tab titles and image paths: a fragment's string on a
 * tab's title, and two strings joined.
 */
public final class TabTextUtils {

    private TabTextUtils() {
    }

    public static void setText(BaseFragment fragment, int resId, TextView view) {
        view.setText(fragment.getSafeContext().getString(resId));
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
