package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

/**
 * The empty-state panel (layout_no_data): an icon over a message. root and container are the same
 * panel, text and messageText the same message view.
 */
public final class NoDataLayoutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final MediumTextView text;
    public final MediumTextView messageText;

    public NoDataLayoutBinding(ConstraintLayout root, ImageView icon, MediumTextView text) {
        this.root = root;
        this.container = root;
        this.icon = icon;
        this.text = text;
        this.messageText = text;
    }

    /** Views of the two other layouts R8 merged into this binding (see the 6-argument constructor). */
    public Object emptyLayout;
    public Object progressBar;
    public Object progress;
    public Object rvDocument;
    public Object ivMedicalIcon;
    public Object ivMore;
    public Object tvModuleName;

    /**
     * Variant 2 is a documents page (its layout_no_data include, progress bar, root, list); variant 4
     * a file row (root, icon, more button, file name).
     */
    public NoDataLayoutBinding(ConstraintLayout root, Object first, Object second, Object third, Object fourth, int variant) {
        this.root = root;
        this.container = root;
        this.icon = null;
        this.text = null;
        this.messageText = null;
        if (variant == 4) {
            this.ivMedicalIcon = second;
            this.ivMore = third;
            this.tvModuleName = fourth;
        } else {
            this.emptyLayout = first;
            this.progressBar = second;
            this.progress = second;
            this.rvDocument = fourth;
        }
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static NoDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the panel's root view; a missing child fails with its resource name.
     */
    public static NoDataLayoutBinding bind(View rootView) {
        int id = R.id.iv_no_data_image;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.tv_no_data_text;
            MediumTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new NoDataLayoutBinding((ConstraintLayout) rootView, icon, text);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
