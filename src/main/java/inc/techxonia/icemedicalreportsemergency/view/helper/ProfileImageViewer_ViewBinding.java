/*
 * Binds a ProfileImageViewer's indicator text and share row from the given root view, failing at
 * bind time if either id is missing or has the wrong type.
 */
package inc.techxonia.icemedicalreportsemergency.view.helper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class ProfileImageViewer_ViewBinding implements Unbinder {
    public ProfileImageViewer_ViewBinding(ProfileImageViewer profileImageViewer, View view) {
        profileImageViewer.tvIndicator = Utils.castView(Utils.findRequiredView(view, R.id.tv_indicator, "field 'tvIndicator'"), R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        profileImageViewer.llShare = Utils.castView(Utils.findRequiredView(view, R.id.ll_share, "field 'llShare'"), R.id.ll_share, "field 'llShare'", LinearLayout.class);
    }

    /**
     * The binding keeps no views or listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
