/*
 * Holds the views of the shared-profile password page, all handed in already found. It does no
 * inflating or lookup of its own, so whoever builds it must pass the matching views from the
 * inflated layout. The fields are public and final and are set once in the constructor. getRoot
 * returns the CoordinatorLayout given first.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

/**
 * View binding of fragment_relation_password: the access password of a shared profile.
 */
public final class FragmentRelationPasswordBinding {
    public final CoordinatorLayout root;
    public final CustomFloatingButton fab;
    public final CustomMaterialInput inputPassword;
    public final ConstraintLayout rootLayout;
    public final MediumTextView tvHelper;
    public final BoldTextView tvTitle;

    /**
     * No argument is checked here. A null is stored as it is and only fails later, when a caller
     * uses that field.
     */
    public FragmentRelationPasswordBinding(CoordinatorLayout root, CustomFloatingButton fab, CustomMaterialInput inputPassword,
                                           ConstraintLayout rootLayout, MediumTextView tvHelper, BoldTextView tvTitle) {
        this.root = root;
        this.fab = fab;
        this.inputPassword = inputPassword;
        this.rootLayout = rootLayout;
        this.tvHelper = tvHelper;
        this.tvTitle = tvTitle;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
