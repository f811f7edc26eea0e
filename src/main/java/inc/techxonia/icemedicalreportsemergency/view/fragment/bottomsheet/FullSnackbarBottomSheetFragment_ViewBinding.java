/*
 * Binds the layout's title TextView into the fragment's title field when ButterKnife.bind runs.
 * unbind has nothing to release because no listeners are attached.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class FullSnackbarBottomSheetFragment_ViewBinding implements Unbinder {
    public FullSnackbarBottomSheetFragment_ViewBinding(FullSnackbarBottomSheetFragment target, View source) {
        // castView throws IllegalStateException if the view with id title is not a TextView.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'",
                TextView.class);
    }

    @Override
    public void unbind() {
    }

}
