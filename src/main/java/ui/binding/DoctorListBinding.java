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
 * Binds activity_directory_list for the doctors (DoctorListActivity): the list, its empty state (bannerContainer) and the add
 * button.
 */
public final class DoctorListBinding {
    public final ConstraintLayout root;
    public final NoDataLayoutBinding bannerContainer;
    public final RecyclerView recyclerView;
    public final CustomFloatingButton fab;

    public DoctorListBinding(ConstraintLayout root, NoDataLayoutBinding bannerContainer, RecyclerView recyclerView, CustomFloatingButton fab) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.recyclerView = recyclerView;
        this.fab = fab;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DoctorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_directory_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoctorListBinding bind(View rootView) {
        int id = R.id.cl_no_data_layout;
        View panel = ViewBindings.findChildViewById(rootView, id);
        if (panel != null) {
            id = R.id.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.fab;
                CustomFloatingButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab != null) {
                    return new DoctorListBinding((ConstraintLayout) rootView, NoDataLayoutBinding.bind(panel), recyclerView, fab);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
