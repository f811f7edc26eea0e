package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import e3.b_2;

import inc.techxonia.icemedicalreportsemergency.R;

public class OptionBottomSheetFragment_ViewBinding implements Unbinder {
    public OptionBottomSheetFragment_ViewBinding(OptionBottomSheetFragment target, View source) {
        // Binds the title and list views. Ids and field names must match the fragment's @BindView
        // fields.
        target.tvTitle = b_2.a(b_2.b(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvGenericList = b_2.a(b_2.b(source, R.id.rv_generic_list, "field 'rvGenericList'"), R.id.rv_generic_list, "field 'rvGenericList'", RecyclerView.class);
    }
}
