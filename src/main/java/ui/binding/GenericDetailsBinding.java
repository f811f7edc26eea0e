/*
 * One class serves three layouts, each filled by its own constructor: the toolbar, a notification
 * row and the lock-screen wallpaper page. The row and wallpaper constructors first delegate to the
 * toolbar constructor with null for the four toolbar views, then set their own group. So on an
 * instance built that way, root and that constructor's group are set and the other fields stay
 * null. bind builds only the toolbar kind, finding each child by id in turn. The other two kinds
 * are built by callers with views they have already found.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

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
    /** A notification row (item_notification_list): its icon, picture, texts and the row itself. */
    public ImageView icIcon;
    public ImageView ivImage;
    public ConstraintLayout clMain;
    public MediumTextView tvNotificationDate;
    public MediumTextView tvNotificationDesc;
    public SemiBoldTextView tvNotificationTitle;
    /** The lock-screen wallpaper page (fragment_configure_wallpaper): the photo, the drag area and the QR code on it. */
    public ImageView backgroundPhoto;
    public ConstraintLayout container;
    public CustomFloatingButton fab;
    public ConstraintLayout mask;
    public ConstraintLayout maskDropArea;
    /**
     * Suppose this holds a binding from FragmentReportSummaryBinding's five-argument constructor.
     * Then its text and no-data fields are null, and its getRoot is null unless layoutRoot is a
     * ConstraintLayout. In that case, read it through layoutRoot, primaryView, secondaryView and
     * textView.
     */
    public FragmentReportSummaryBinding qrLayout;

    /**
     * This is the toolbar constructor. It is also the base of the other two, which pass null for
     * all four toolbar views.
     */
    public GenericDetailsBinding(ConstraintLayout root, TextView greetingText, TextView title, View profileButton,
            CircleImageView profileImage) {
        this.root = root;
        this.greetingText = greetingText;
        this.title = title;
        this.profileButton = profileButton;
        this.profileImage = profileImage;
    }

    public GenericDetailsBinding(ConstraintLayout root, ImageView icIcon, ImageView ivImage, ConstraintLayout clMain,
            MediumTextView tvNotificationDate, MediumTextView tvNotificationDesc, SemiBoldTextView tvNotificationTitle) {
        // The delegation has to come first. It leaves root set and the toolbar fields null before
        // the row views are stored; the wallpaper constructor below follows the same order.
        this(root, null, null, null, null);
        this.icIcon = icIcon;
        this.ivImage = ivImage;
        this.clMain = clMain;
        this.tvNotificationDate = tvNotificationDate;
        this.tvNotificationDesc = tvNotificationDesc;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    public GenericDetailsBinding(ConstraintLayout root, ImageView backgroundPhoto, ConstraintLayout container,
            CustomFloatingButton fab, ConstraintLayout mask, ConstraintLayout maskDropArea, FragmentReportSummaryBinding qrLayout) {
        this(root, null, null, null, null);
        this.backgroundPhoto = backgroundPhoto;
        this.container = container;
        this.fab = fab;
        this.mask = mask;
        this.maskDropArea = maskDropArea;
        this.qrLayout = qrLayout;
    }

    /** The root view, as the notification list's rows ask for it. */
    public ConstraintLayout b() {
        return root;
    }

    /**
     * Returns the same root as b(), so either call gives the same view.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds the toolbar's root view; a missing child fails with its resource name.
     */
    public static GenericDetailsBinding bind(View rootView) {
        // Children are looked up in order: greeting text, title, profile button, then profile
        // image. id is updated before each lookup, so the exception names the first one missing.
        // For example, with the title absent it names tv_title, even if later views are also
        // absent.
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
                        // The root cast throws a ClassCastException if the bound view is not a
                        // ConstraintLayout.
                        return new GenericDetailsBinding((ConstraintLayout) rootView, greetingText, title, profileButton,
                                profileImage);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the id, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
