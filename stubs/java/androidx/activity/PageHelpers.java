package androidx.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: setTitleText sets a
 * string resource as a title; deepLinkPageValueOf and enterModeValueOf are the valueOf of two enums
 * that R8 turned into ints (value = position + 1):
 * - deepLinkPageValueOf, the page a deep link names in its last path segment: the two pages
 *   DeepLinkSuccessListener opens (change password, and the basic page);
 * - enterModeValueOf, the "enter_mode" argument of the premium page, as its callers send it: SPLASH
 *   (go on to the dashboard or the language screen), SETTING (close), LOGIN (the default-password
 *   path), then DASHBOARD and DEACTIVATE, which the page does nothing more for.
 */
public final class PageHelpers {
    private static final String[] LINK_PAGES = {"CHANGE_PASSWORD", "BASIC"};
    private static final String[] ENTER_MODES = {"SPLASH", "SETTING", "LOGIN", "DASHBOARD", "DEACTIVATE"};

    private PageHelpers() {
    }

    public static void setTitleText(Fragment fragment, int resId, TextView title) {
        title.setText(fragment.getString(resId));
    }

    public static int deepLinkPageValueOf(String name) {
        return valueOf(LINK_PAGES, "DeepLinkPage", name);
    }

    public static int enterModeValueOf(String name) {
        return valueOf(ENTER_MODES, "EnterMode", name);
    }

    private static int valueOf(String[] names, String type, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant " + type + "." + name);
    }
}
