/*
 * Holds the views of four unrelated layouts under one type. Three constructors, told apart by
 * their parameter types and the trailing layoutType, each fill one group of Object fields, and the
 * other groups stay null. Callers cast each field back to its view class, so a wrong cast surfaces
 * only at run time as a ClassCastException. root is the only final field and every constructor
 * sets it.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Binding shared by four layouts, each with its own constructor; the views are typed Object and
 * each screen casts the ones its layout holds. fragment_emergency (EmergencyFragment):
 * clAlertSound, flEmergencyAlert, flEmergencySetting, guideline, ivAlertAnimation, ivAlertSound.
 * fragment_sos_settings (SosSettingsFragment): ivEditMessage, rvSosContacts, tvDesc,
 * tvSafetyContactHeader, tvSosMessage, tvSosMessageHeader. layoutType 0, the delete-account
 * password sheet: fab, icClose, inputPassword (also materialInput), tvTitle, view, view2.
 * layoutType 1, fragment_battery_optimization: oemSettingButton, optimizeButton, clInfo, itemInfo
 * (an ItemInfoBinding), setupButton, setupTitle.
 */
public final class BatteryOptimizationBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Set only by the fragment_emergency constructor; null in every other binding.
     */
    public Object clAlertSound;
    public Object flEmergencyAlert;
    public Object flEmergencySetting;
    public Object guideline;
    public Object ivAlertAnimation;
    public Object ivAlertSound;

    /**
     * Set only by the fragment_sos_settings constructor.
     */
    public Object ivEditMessage;
    public Object rvSosContacts;
    public Object tvDesc;
    public Object tvSafetyContactHeader;
    public Object tvSosMessage;
    public Object tvSosMessageHeader;

    /**
     * Set only when the third constructor receives layoutType 0.
     */
    public Object fab;
    public Object icClose;
    public Object inputPassword;
    public Object materialInput;
    public Object tvTitle;
    public Object view;
    public Object view2;

    /**
     * Set when the third constructor receives any layoutType other than 0, for example 1 or 5.
     */
    public Object oemSettingButton;
    public Object optimizeButton;
    public Object clInfo;
    public Object itemInfo;
    public Object setupButton;
    public Object setupTitle;

    /**
     * Both seven-view constructors are selected by parameter types alone: a Guideline in the fifth
     * slot picks this one, a SemiBoldTextView picks the SOS one.
     */
    public BatteryOptimizationBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clAlertSound,
            @NonNull FrameLayout flEmergencyAlert, @NonNull FrameLayout flEmergencySetting, @NonNull Guideline guideline,
            @NonNull LottieAnimationView ivAlertAnimation, @NonNull ImageView ivAlertSound) {
        this.root = root;
        this.clAlertSound = clAlertSound;
        this.flEmergencyAlert = flEmergencyAlert;
        this.flEmergencySetting = flEmergencySetting;
        this.guideline = guideline;
        this.ivAlertAnimation = ivAlertAnimation;
        this.ivAlertSound = ivAlertSound;
    }

    public BatteryOptimizationBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivEditMessage,
            @NonNull RecyclerView rvSosContacts, @NonNull MediumTextView tvDesc, @NonNull SemiBoldTextView tvSafetyContactHeader,
            @NonNull MediumTextView tvSosMessage, @NonNull SemiBoldTextView tvSosMessageHeader) {
        this.root = root;
        this.ivEditMessage = ivEditMessage;
        this.rvSosContacts = rvSosContacts;
        this.tvDesc = tvDesc;
        this.tvSafetyContactHeader = tvSafetyContactHeader;
        this.tvSosMessage = tvSosMessage;
        this.tvSosMessageHeader = tvSosMessageHeader;
    }

    /**
     * The six views are typed Object, so the compiler cannot match them to a layout. Their meaning
     * follows only from their position and from layoutType.
     */
    public BatteryOptimizationBinding(@NonNull ConstraintLayout root, @NonNull Object first, @NonNull Object second,
            @NonNull Object third, @NonNull Object fourth, @NonNull Object fifth, @NonNull Object sixth, int layoutType) {
        this.root = root;
        if (layoutType == 0) {
            this.fab = first;
            this.icClose = second;
            // inputPassword and materialInput hold one view, so either name reads the password
            // input.
            this.inputPassword = this.materialInput = third;
            this.tvTitle = fourth;
            this.view = fifth;
            this.view2 = sixth;
        } else {
            this.oemSettingButton = first;
            this.optimizeButton = second;
            this.clInfo = third;
            this.itemInfo = fourth;
            this.setupButton = fifth;
            this.setupTitle = sixth;
        }
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
