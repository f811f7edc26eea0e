/*
 * Holds the views of the app lock settings screen so code can reach each row's container, icon,
 * title, description and switch through a field instead of a repeated lookup. The constructor only
 * stores the views it is given; it finds nothing, checks nothing and never changes a field
 * afterwards, so whoever builds it must already have found every view by id. getRoot returns the
 * outer layout that encloses all the others.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/** The views of fragment_app_lock_settings (app lock, biometrics, lock-screen PIN rows). */
public final class FragmentAppLockSettingsBinding {
    /**
     * Outer layout of the screen; getRoot hands back this same instance on every call.
     */
    public final ConstraintLayout root;
    public final ImageView icAppLock;
    public final ImageView icBiometrics;
    public final ImageView icLockBiometrics;
    public final ImageView icSetPin;
    /**
     * Four container layouts but only three switches below, so one of the four rows has no toggle
     * in this binding.
     */
    public final ConstraintLayout llContainerAppLock;
    public final ConstraintLayout llContainerBiometrics;
    public final ConstraintLayout llContainerLockScreen;
    public final ConstraintLayout llContainerSetPin;
    public final SwitchMaterial onOffAppLock;
    public final SwitchMaterial onOffBiometrics;
    public final SwitchMaterial onOffLockApp;
    public final MediumTextView tvDescAppLock;
    public final MediumTextView tvDescBiometrics;
    public final MediumTextView tvDescLockBiometrics;
    public final MediumTextView tvDescSetPin;
    public final SemiBoldTextView tvHeader;
    public final SemiBoldTextView tvNotificationHeader;
    public final SemiBoldTextView tvTitleAppLock;
    public final SemiBoldTextView tvTitleBiometrics;
    public final SemiBoldTextView tvTitleLockBiometrics;
    public final SemiBoldTextView tvTitleSetPin;
    public final View viewHeaderOne;
    public final View viewHeaderTwo;

    /**
     * Arguments are matched to fields purely by position, and several neighbours share a type
     * (four ImageViews, four container layouts, three switches), so passing two of them in swapped
     * order still compiles but silently binds the wrong row.
     */
    public FragmentAppLockSettingsBinding(ConstraintLayout root, ImageView icAppLock, ImageView icBiometrics,
            ImageView icLockBiometrics, ImageView icSetPin, ConstraintLayout llContainerAppLock,
            ConstraintLayout llContainerBiometrics, ConstraintLayout llContainerLockScreen,
            ConstraintLayout llContainerSetPin, SwitchMaterial onOffAppLock, SwitchMaterial onOffBiometrics,
            SwitchMaterial onOffLockApp, MediumTextView tvDescAppLock, MediumTextView tvDescBiometrics,
            MediumTextView tvDescLockBiometrics, MediumTextView tvDescSetPin, SemiBoldTextView tvHeader,
            SemiBoldTextView tvNotificationHeader, SemiBoldTextView tvTitleAppLock,
            SemiBoldTextView tvTitleBiometrics, SemiBoldTextView tvTitleLockBiometrics,
            SemiBoldTextView tvTitleSetPin, View viewHeaderOne, View viewHeaderTwo) {
        this.root = root;
        this.icAppLock = icAppLock;
        this.icBiometrics = icBiometrics;
        this.icLockBiometrics = icLockBiometrics;
        this.icSetPin = icSetPin;
        this.llContainerAppLock = llContainerAppLock;
        this.llContainerBiometrics = llContainerBiometrics;
        this.llContainerLockScreen = llContainerLockScreen;
        this.llContainerSetPin = llContainerSetPin;
        this.onOffAppLock = onOffAppLock;
        this.onOffBiometrics = onOffBiometrics;
        this.onOffLockApp = onOffLockApp;
        this.tvDescAppLock = tvDescAppLock;
        this.tvDescBiometrics = tvDescBiometrics;
        this.tvDescLockBiometrics = tvDescLockBiometrics;
        this.tvDescSetPin = tvDescSetPin;
        this.tvHeader = tvHeader;
        this.tvNotificationHeader = tvNotificationHeader;
        this.tvTitleAppLock = tvTitleAppLock;
        this.tvTitleBiometrics = tvTitleBiometrics;
        this.tvTitleLockBiometrics = tvTitleLockBiometrics;
        this.tvTitleSetPin = tvTitleSetPin;
        this.viewHeaderOne = viewHeaderOne;
        this.viewHeaderTwo = viewHeaderTwo;
    }

    /**
     * The final field means this never returns null once the constructor was given a non-null
     * root.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
