package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * R8-outlined helper (no library counterpart), written from its call sites: openUrl opens a web
 * address (help, tutorial, policy and product pages) in a viewer, from a context that may not be an
 * activity.
 */
public final class LinkOpener {

    private LinkOpener() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
