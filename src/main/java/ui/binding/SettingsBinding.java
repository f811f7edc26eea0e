/*
 * Lets two unrelated screens share one binding class: each constructor fills the fields of its own
 * layout and leaves every field of the other layout null. root is the only field that both
 * constructors set and the only final one; the rest are public and mutable. Callers must know
 * which constructor built an instance before reading a field: for example, slider is null on a
 * QR-card binding and fab is null on a settings binding.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ramotion.fluidslider.FluidSlider;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Binding shared by two layouts, one constructor each. fragment_floating_widget_settings
 * (LockScreenIconSettingsFragment): the colour previews labelColor, heartColor, circleColor and
 * liningColor (also viewLabelColor, viewHeartColor, viewCircleColor, viewStethoscopeColor), their
 * rows, the label, the size slider, the position and single-tap check boxes and reset. The QR
 * emergency card (QrEmergencyCardFragment): its texts (fullName, phones, address, bloodGroup and
 * the others), images (profileImage, ivQrCode ...) and fab.
 */
public final class SettingsBinding {
    /**
     * Final and set by both constructors. It is a NestedScrollView for the widget settings and a
     * ConstraintLayout for the QR card, so its declared type is the common View.
     */
    @NonNull
    public final View root;

    /**
     * The fields from here down to viewStethoscopeColor belong to the widget-settings constructor
     * and stay null when the QR-card constructor is used.
     */
    public MaterialCheckBox checkbox;
    public View circleColor;
    public LinearLayout circleColorLayout;
    public View heartColor;
    public LinearLayout heartColorLayout;
    public MediumTextView label;
    public View labelColor;
    public LinearLayout labelColorLayout;
    public LinearLayout labelingLayout;
    public View liningColor;
    public LinearLayout liningColorLayout;
    public LinearLayout lockPositionLayout;
    public SemiBoldTextView reset;
    public MaterialCheckBox singleTapCheckbox;
    public LinearLayout singleTapLayout;
    public FluidSlider slider;
    public View viewLabelColor;
    public View viewHeartColor;
    public View viewCircleColor;
    public View viewStethoscopeColor;

    /**
     * The fields from here down belong to the QR-card constructor and stay null when the
     * widget-settings constructor is used.
     */
    public TextView bold;
    public ConstraintLayout clEmergencyCard;
    public CustomFloatingButton fab;
    public Guideline guideline;
    public ImageView image;
    public ImageView ivAddress;
    public ImageView ivBloodGroup;
    public ImageView ivPhone;
    public CircleImageView profileImage;
    public ImageView ivQrCode;
    public TextView address;
    public TextView tvAppName;
    public TextView bloodGroup;
    public TextView tvCompanyName;
    public TextView phones;
    public TextView fullName;
    /** The QR emergency card's root (the same view as root). */
    public ConstraintLayout rootLayout;

    /**
     * Widget-settings constructor: it fills only the settings fields and leaves every QR-card
     * field, rootLayout included, null.
     */
    public SettingsBinding(@NonNull NestedScrollView root, @NonNull MaterialCheckBox checkbox, @NonNull View circleColor,
            @NonNull LinearLayout circleColorLayout, @NonNull View heartColor, @NonNull LinearLayout heartColorLayout,
            @NonNull MediumTextView label, @NonNull View labelColor, @NonNull LinearLayout labelColorLayout,
            @NonNull LinearLayout labelingLayout, @NonNull View liningColor, @NonNull LinearLayout liningColorLayout,
            @NonNull LinearLayout lockPositionLayout, @NonNull SemiBoldTextView reset,
            @NonNull MaterialCheckBox singleTapCheckbox, @NonNull LinearLayout singleTapLayout, @NonNull FluidSlider slider) {
        this.root = root;
        this.checkbox = checkbox;
        // A chained assignment runs right to left, so circleColor and viewCircleColor end up
        // holding the same view. The heart, label and lining lines do the same, with
        // viewStethoscopeColor as the alias of liningColor.
        this.circleColor = this.viewCircleColor = circleColor;
        this.circleColorLayout = circleColorLayout;
        this.heartColor = this.viewHeartColor = heartColor;
        this.heartColorLayout = heartColorLayout;
        this.label = label;
        this.labelColor = this.viewLabelColor = labelColor;
        this.labelColorLayout = labelColorLayout;
        this.labelingLayout = labelingLayout;
        this.liningColor = this.viewStethoscopeColor = liningColor;
        this.liningColorLayout = liningColorLayout;
        this.lockPositionLayout = lockPositionLayout;
        this.reset = reset;
        this.singleTapCheckbox = singleTapCheckbox;
        this.singleTapLayout = singleTapLayout;
        this.slider = slider;
    }

    /**
     * QR-card constructor. The parameter names carry tv and iv prefixes but several fields drop
     * them: tvAddress lands in address, tvPhone in phones, tvProfileName in fullName and
     * ivProfileImage in profileImage.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull TextView bold, @NonNull ConstraintLayout clEmergencyCard,
            @NonNull CustomFloatingButton fab, @NonNull Guideline guideline, @NonNull ImageView image,
            @NonNull ImageView ivAddress, @NonNull ImageView ivBloodGroup, @NonNull ImageView ivPhone,
            @NonNull CircleImageView ivProfileImage, @NonNull ImageView ivQrCode, @NonNull TextView tvAddress,
            @NonNull TextView tvAppName, @NonNull TextView tvBloodGroup, @NonNull TextView tvCompanyName,
            @NonNull TextView tvPhone, @NonNull TextView tvProfileName) {
        this.root = root;
        this.bold = bold;
        this.clEmergencyCard = clEmergencyCard;
        this.fab = fab;
        this.guideline = guideline;
        this.image = image;
        this.ivAddress = ivAddress;
        this.ivBloodGroup = ivBloodGroup;
        this.ivPhone = ivPhone;
        this.profileImage = ivProfileImage;
        this.ivQrCode = ivQrCode;
        this.address = tvAddress;
        this.tvAppName = tvAppName;
        this.bloodGroup = tvBloodGroup;
        this.tvCompanyName = tvCompanyName;
        this.phones = tvPhone;
        this.fullName = tvProfileName;
        // Assigning the ConstraintLayout parameter here gives QR-card code a typed root without
        // casting root.
        this.rootLayout = root;
    }

    /**
     * Returns root as a View. Code that needs the NestedScrollView or ConstraintLayout must cast,
     * or use rootLayout for the QR card.
     */
    @NonNull
    public View getRoot() {
        return root;
    }
}
