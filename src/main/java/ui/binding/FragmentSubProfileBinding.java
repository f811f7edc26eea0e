/*
 * Builds the member profile list screen. inflate creates the layout, attaches it if asked, then
 * finds the RecyclerView and the empty-state include by id. It fails with the missing resource
 * name if either is absent. Otherwise it returns a binding over both, with the empty state bound
 * through NoDataLayoutBinding.bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * View binding of fragment_sub_profile: the member profile list and its empty state.
 */
public final class FragmentSubProfileBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvSubProfile;
    public final NoDataLayoutBinding noDataLayout;

    public FragmentSubProfileBinding(ConstraintLayout root, RecyclerView rvSubProfile, NoDataLayoutBinding noDataLayout) {
        this.root = root;
        this.rvSubProfile = rvSubProfile;
        this.noDataLayout = noDataLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentSubProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated root rather than
        // the parent; attaching is then done by hand just below.
        View root = inflater.inflate(R.layout.fragment_sub_profile, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        // id always holds the last id searched, so the error names the first view that is missing.
        // For example, if the list is found but no_data_layout is absent, the message names
        // no_data_layout.
        int id = R.id.rv_sub_profile;
        RecyclerView list = ViewBindings.findChildViewById(root, id);
        if (list != null) {
            id = R.id.no_data_layout;
            View noData = ViewBindings.findChildViewById(root, id);
            if (noData != null) {
                // The cast throws a ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return new FragmentSubProfileBinding((ConstraintLayout) root, list, NoDataLayoutBinding.bind(noData));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
