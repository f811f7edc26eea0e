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
