/*
 * Handles a resolved dynamic link by opening GenericPageActivity on the page the link names. Query
 * parameters are copied into a Bundle under upper-cased, trimmed keys. The link's type parameter
 * and last path segment are mapped to a link type and a destination page, and together these pick
 * a fragment layout through DeepLinkParser. When a layout is chosen, the intent carries that
 * layout, a title picked from the type and the query data; if finishTask is set, the task is
 * closed afterwards.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import java.util.Locale;

import app.deeplink.DeepLinkParser;
import app.camera.ReadTypeMapper;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkSuccessListener implements OnSuccessListener {
    public final Context context;
    public final Activity activity;
    /**
     * When true, activity.finishAffinity() closes this activity and those below it that share its
     * affinity after the page is launched.
     */
    public final boolean finishTask;
    
    public DeepLinkSuccessListener(Context context, Activity activity, boolean finishTask) {
        this.context = context;
        this.activity = activity;
        this.finishTask = finishTask;
    }

    @Override
    public final void onSuccess(Object obj) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        PendingDynamicLinkData deepLink = (PendingDynamicLinkData) obj;
        // A null result means there is no pending link, so nothing is launched.
        if (deepLink != null) {
            int type;
            int secondaryType;
            Uri deepLinkUri = deepLink.getLink();
            Intrinsics.checkNotNull(deepLinkUri);
            Bundle data = new Bundle();
            for (String queryParam : deepLinkUri.getQueryParameterNames()) {
                Intrinsics.checkNotNullExpressionValue(queryParam, "queryParam");
                // Keys are upper-cased with Locale.ROOT so they do not change with the device
                // language; for example, ?userId=7 is stored as USERID=7.
                String lookUpKey = queryParam.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lookUpKey, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Keys are stored without surrounding whitespace or control characters
                data.putString(lookUpKey.trim(), deepLinkUri.getQueryParameter(queryParam));
            }
            // A link without a type parameter falls back to type 5.
            if (DeepLinkParser.getTypeParam(deepLinkUri) == null) {
                type = 5;
            } else {
                String typeParam = DeepLinkParser.getTypeParam(deepLinkUri);
                Intrinsics.checkNotNull(typeParam);
                String typeKey = typeParam.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(typeKey, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                type = androidx.activity.LinkHelpers.deepLinkTypeValueOf(typeKey);
            }
            String lastPathSegment = deepLinkUri.getLastPathSegment();
            // A link with no path segment opens no page.
            int destinationType = 0;
            if (lastPathSegment != null) {
                String destinationKey = lastPathSegment.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(destinationKey, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                destinationType = androidx.activity.PageHelpers.deepLinkPageValueOf(destinationKey);
            }
            // A destinationType of 0 gives -1, meaning no page. Otherwise the page's switch index
            // chooses which base layout is passed to layoutFor together with the type.
            if (destinationType == 0) {
                secondaryType = -1;
            } else {
                switch (DeepLinkParser.SwitchMaps.pageIndex[ReadTypeMapper.ordinal(destinationType)]) {
                    default:
                        secondaryType = -1;
                        break;
                    case 1:
                        secondaryType = DeepLinkParser.layoutFor(type, R.layout.fragment_change_password);
                        break;
                    case 2:
                        secondaryType = DeepLinkParser.layoutFor(type, R.layout.fragment_basic);
                        break;
                }
            }
            // -1 means no layout was chosen, so links to unknown pages open nothing.
            if (-1 != secondaryType) {
                Intent intent = new Intent(context, GenericPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("dataReadType", "OWN");
                intent.putExtra("fragmentLayoutId", secondaryType);
                // Type 0 maps to -1 and takes the default title. Other types look up their title
                // slot, and slots 3 and 4 share one title.
                switch (type == 0 ? -1 : DeepLinkParser.SwitchMaps.titleIndex[ReadTypeMapper.ordinal(type)]) {
                    case 1: {
                        String key = context.getString(R.string.change_password);
                        Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.change_password)");
                        intent.putExtra("fragmentTitle", key);
                        break;
                    }
                    case 2: {
                        String key = context.getString(R.string.register_device);
                        Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.register_device)");
                        intent.putExtra("fragmentTitle", key);
                        break;
                    }
                    case 3:
                    case 4: {
                        String str = context.getString(R.string.manage_profile_sharing);
                        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.manage_profile_sharing)");
                        intent.putExtra("fragmentTitle", str);
                        break;
                    }
                    default: {
                        // Fixed fallback title, used when no slot matches.
                        String str = "ICE - Medical Reports";
                        intent.putExtra("fragmentTitle", str);
                    }
                }
                // Query keys are all upper case, so they cannot match the mixed-case keys set
                // above, and the page settings are not overwritten.
                intent.putExtras(data);
                context.startActivity(intent);
                if(finishTask) {
                    activity.finishAffinity();
                }
            }
        }
    }
}
