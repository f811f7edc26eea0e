package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_sub_profile_list (one member profile row); layoutType is the layout's
 * number among the bindings of this shape (4 for this row).
 */
public final class ItemSubProfileBinding {
    public final ConstraintLayout root;
    public final View container;
    public final View ivDelete;
    public final View ivProfileImage;
    public final View tvProfileName;
    public final View tvRelationship;
    public final int layoutType;

    public ItemSubProfileBinding(ConstraintLayout root, View container, View ivDelete, View ivProfileImage,
                                 View tvProfileName, View tvRelationship, int layoutType) {
        this.root = root;
        this.container = container;
        this.ivDelete = ivDelete;
        this.ivProfileImage = ivProfileImage;
        this.tvProfileName = tvProfileName;
        this.tvRelationship = tvRelationship;
        this.layoutType = layoutType;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
