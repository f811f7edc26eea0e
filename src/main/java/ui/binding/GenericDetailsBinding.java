package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * The toolbar of the record list and detail screens (layout_generic_details_toolbar): a greeting,
 * the screen title and the profile picture button.
 */
public final class GenericDetailsBinding {
    public final ConstraintLayout root;
    public final TextView greetingText;
    public final TextView title;
    public final View profileButton;
    public final CircleImageView profileImage;

    public GenericDetailsBinding(ConstraintLayout root, TextView greetingText, TextView title, View profileButton,
            CircleImageView profileImage) {
        this.root = root;
        this.greetingText = greetingText;
        this.title = title;
        this.profileButton = profileButton;
        this.profileImage = profileImage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the toolbar's root view; a missing child fails with its resource name.
     */
    public static GenericDetailsBinding bind(View rootView) {
        int id = R.id.tv_greeting_text;
        TextView greetingText = ViewBindings.findChildViewById(rootView, id);
        if (greetingText != null) {
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.cl_profile_button;
                View profileButton = ViewBindings.findChildViewById(rootView, id);
                if (profileButton != null) {
                    id = R.id.iv_profile_image;
                    CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
                    if (profileImage != null) {
                        return new GenericDetailsBinding((ConstraintLayout) rootView, greetingText, title, profileButton,
                                profileImage);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
