package app.deeplink;

import android.net.Uri;

/**
 * Reads a resolved dynamic link for DeepLinkSuccessListener. The link's last path segment names the
 * page (androidx.activity.PageHelpers.deepLinkPageValueOf: CHANGE_PASSWORD, BASIC) and its "type" parameter the kind of link
 * (androidx.activity.LinkHelpers.deepLinkTypeValueOf: CHANGE_PASSWORD, REGISTER_DEVICE, FOLLOWERS, FOLLOWING, GENERAL), both
 * as enums that R8 turned into ints (value = position + 1).
 */
public final class DeepLinkParser {

    private DeepLinkParser() {
    }

    /**
     * The "type" query parameter, or null when the link has none.
     */
    public static String getTypeParam(Uri link) {
        return link.getQueryParameter("type");
    }

    /**
     * The layout the page opens with. The page named by the path decides it; the link type only
     * chooses the page title.
     */
    public static int layoutFor(int type, int pageLayout) {
        return pageLayout;
    }

    /**
     * The switch tables of DeepLinkSuccessListener, indexed by enum position.
     */
    public static final class SwitchMaps {
        /**
         * Page: CHANGE_PASSWORD opens case 1 (the change-password page), BASIC case 2.
         */
        public static final int[] pageIndex = {1, 2};
        /**
         * Link type: CHANGE_PASSWORD, REGISTER_DEVICE, FOLLOWERS and FOLLOWING have their own
         * title; GENERAL takes the default one.
         */
        public static final int[] titleIndex = {1, 2, 3, 4, 0};

        private SwitchMaps() {
        }
    }
}
