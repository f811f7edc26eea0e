package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

/**
 * Binds activity_directory_list, the page of the More menu's lists: its root, the empty state, the list and the add
 * button. DoctorListBinding, ActivityHospitalListBinding and ActivityLastWishListBinding are this page with the
 * empty state under the name their lists read.
 */
public class DirectoryListBinding {
    public final ConstraintLayout root;
    public final NoDataLayoutBinding emptyState;
    public final RecyclerView recyclerView;
    public final CustomFloatingButton fab;

    protected DirectoryListBinding(View rootView) {
        int id = R.id.cl_no_data_layout;
        View panel = ViewBindings.findChildViewById(rootView, id);
        RecyclerView list = null;
        CustomFloatingButton button = null;
        if (panel != null) {
            id = R.id.rv_list;
            list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.fab;
                button = ViewBindings.findChildViewById(rootView, id);
            }
        }
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        this.root = (ConstraintLayout) rootView;
        this.emptyState = NoDataLayoutBinding.bind(panel);
        this.recyclerView = list;
        this.fab = button;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The page inflated for parent, added to it when attachToParent. */
    protected static View inflatePage(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_directory_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
