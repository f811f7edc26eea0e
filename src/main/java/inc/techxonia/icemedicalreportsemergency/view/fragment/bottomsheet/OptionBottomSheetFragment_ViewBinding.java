/*
 * Binds the title TextView and the list RecyclerView into the fragment's fields. A missing id or a
 * wrong view type throws IllegalStateException during binding. unbind is empty because no
 * listeners are set.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class OptionBottomSheetFragment_ViewBinding implements Unbinder {
    public OptionBottomSheetFragment_ViewBinding(OptionBottomSheetFragment target, View source) {
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvGenericList = Utils.castView(Utils.findRequiredView(source, R.id.rv_generic_list, "field 'rvGenericList'"), R.id.rv_generic_list, "field 'rvGenericList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
