/*
 * Holds the views of the QR settings screen and also exposes several of them under second and
 * third names, so code written against either name reaches the same view. The constructor stores
 * each argument in its own field, then fills the alias fields from the same arguments; no views
 * are looked up or created. Because aliases hold the very same objects, toggling qrSwitch toggles
 * sbIsQrEnable, and the same holds for every other pair.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * The views of fragment_qr_settings (QrSettingsFragment). The QR settings listeners read some of them under
 * other names: qrSwitch/switchQr is sbIsQrEnable, pinSwitch/switchPin is sbIsPinEnable, tvPin/pinTextView is
 * otpPin, ivPinVisibility/passwordToggleView is ivViewHide, qrActionLayout/qrView is the QR preview row and
 * hapticView is the deactivate row.
 */
public final class FragmentQrSettingsBinding {
    /**
     * Public here, yet getRoot returns the same instance.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout activityFragmentContainer;
    public final ConstraintLayout clDeactivate;
    public final ConstraintLayout clIsOtpEnabled;
    public final ConstraintLayout clIsQrEnabled;
    public final ConstraintLayout clPreview;
    public final Guideline guideline3;
    public final ImageView icIconCard;
    public final ImageView icIconWidget;
    public final ImageView icPinHelper;
    public final ImageView icSetPin;
    public final ImageView ivDeactivate;
    public final ImageView ivPreview;
    public final ImageView ivViewHide;
    public final ConstraintLayout llContainerIceCard;
    public final ConstraintLayout llContainerPinHelper;
    public final ConstraintLayout llContainerSetPin;
    public final ConstraintLayout llContainerWallpaper;
    /**
     * Plain TextView, also reachable as tvPin and pinTextView.
     */
    public final TextView otpPin;
    /**
     * The PIN and QR toggles; each is reachable under two more names declared below.
     */
    public final SwitchButton sbIsPinEnable;
    public final SwitchButton sbIsQrEnable;
    public final TextView tvDeactivate;
    public final MediumTextView tvDescCard;
    public final MediumTextView tvDescPinHelper;
    public final MediumTextView tvDescSetPin;
    public final MediumTextView tvDescWidget;
    public final TextView tvPreview;
    public final SemiBoldTextView tvTitleCard;
    public final SemiBoldTextView tvTitlePinHelper;
    public final SemiBoldTextView tvTitleSetPin;
    public final SemiBoldTextView tvTitleWidget;
    public final View view9;

    /**
     * Alias fields only: none holds a view of its own, each points at a field above.
     */
    public final SwitchButton qrSwitch;
    public final SwitchButton switchQr;
    public final SwitchButton pinSwitch;
    public final SwitchButton switchPin;
    public final TextView tvPin;
    public final TextView pinTextView;
    public final ImageView ivPinVisibility;
    public final ImageView passwordToggleView;
    /**
     * Typed as plain View although the constructor fills them with clPreview and clDeactivate, so
     * ConstraintLayout methods need a cast through these names.
     */
    public final View qrActionLayout;
    public final View qrView;
    public final View hapticView;

    /**
     * Thirty-two positional arguments; sbIsPinEnable comes before sbIsQrEnable and both are
     * SwitchButtons, so passing them swapped compiles and makes qrSwitch and switchQr drive the
     * PIN row instead.
     */
    public FragmentQrSettingsBinding(ConstraintLayout rootView, FrameLayout activityFragmentContainer,
            ConstraintLayout clDeactivate, ConstraintLayout clIsOtpEnabled, ConstraintLayout clIsQrEnabled,
            ConstraintLayout clPreview, Guideline guideline3, ImageView icIconCard, ImageView icIconWidget,
            ImageView icPinHelper, ImageView icSetPin, ImageView ivDeactivate, ImageView ivPreview,
            ImageView ivViewHide, ConstraintLayout llContainerIceCard, ConstraintLayout llContainerPinHelper,
            ConstraintLayout llContainerSetPin, ConstraintLayout llContainerWallpaper, TextView otpPin,
            SwitchButton sbIsPinEnable, SwitchButton sbIsQrEnable, TextView tvDeactivate, MediumTextView tvDescCard,
            MediumTextView tvDescPinHelper, MediumTextView tvDescSetPin, MediumTextView tvDescWidget,
            TextView tvPreview, SemiBoldTextView tvTitleCard, SemiBoldTextView tvTitlePinHelper,
            SemiBoldTextView tvTitleSetPin, SemiBoldTextView tvTitleWidget, View view9) {
        this.rootView = rootView;
        this.activityFragmentContainer = activityFragmentContainer;
        this.clDeactivate = clDeactivate;
        this.clIsOtpEnabled = clIsOtpEnabled;
        this.clIsQrEnabled = clIsQrEnabled;
        this.clPreview = clPreview;
        this.guideline3 = guideline3;
        this.icIconCard = icIconCard;
        this.icIconWidget = icIconWidget;
        this.icPinHelper = icPinHelper;
        this.icSetPin = icSetPin;
        this.ivDeactivate = ivDeactivate;
        this.ivPreview = ivPreview;
        this.ivViewHide = ivViewHide;
        this.llContainerIceCard = llContainerIceCard;
        this.llContainerPinHelper = llContainerPinHelper;
        this.llContainerSetPin = llContainerSetPin;
        this.llContainerWallpaper = llContainerWallpaper;
        this.otpPin = otpPin;
        this.sbIsPinEnable = sbIsPinEnable;
        this.sbIsQrEnable = sbIsQrEnable;
        this.tvDeactivate = tvDeactivate;
        this.tvDescCard = tvDescCard;
        this.tvDescPinHelper = tvDescPinHelper;
        this.tvDescSetPin = tvDescSetPin;
        this.tvDescWidget = tvDescWidget;
        this.tvPreview = tvPreview;
        this.tvTitleCard = tvTitleCard;
        this.tvTitlePinHelper = tvTitlePinHelper;
        this.tvTitleSetPin = tvTitleSetPin;
        this.tvTitleWidget = tvTitleWidget;
        this.view9 = view9;
        // Chained assignment runs right to left, setting switchQr first and then qrSwitch to the
        // same value; both read the parameter, not the field, so these lines do not depend on the
        // assignments above.
        this.qrSwitch = this.switchQr = sbIsQrEnable;
        this.pinSwitch = this.switchPin = sbIsPinEnable;
        this.tvPin = this.pinTextView = otpPin;
        this.ivPinVisibility = this.passwordToggleView = ivViewHide;
        // Both names point at the preview row layout, clPreview.
        this.qrActionLayout = this.qrView = clPreview;
        // Points at the deactivate row layout, clDeactivate, under an unrelated name.
        this.hapticView = clDeactivate;
    }

    /**
     * Same object as the public rootView field.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
