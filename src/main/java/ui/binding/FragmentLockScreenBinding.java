/*
 * Keeps the views of the lock screen settings layout: three rows for the notification, widget and
 * battery optimization settings, each with a container, icon, title and description, plus a single
 * switch. The constructor only assigns its arguments to final fields, and getRoot returns the
 * outer layout.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Binding of fragment_lock_screen (LockScreenFragment): the notification, widget and battery rows.
 */
public final class FragmentLockScreenBinding {
    @NonNull
    public final ConstraintLayout root;
    public final ImageView icIcon;
    public final ImageView icIconBatteryOptimization;
    public final ImageView icIconWidget;
    public final ConstraintLayout llContainerBatteryOptimization;
    public final ConstraintLayout llContainerNotification;
    public final ConstraintLayout llContainerWidget;
    /**
     * One switch across the three rows, so the other two rows have no toggle of their own in this
     * binding.
     */
    public final SwitchMaterial onOffSwitch;
    public final MediumTextView tvDesc;
    public final MediumTextView tvDescBatteryOptimization;
    public final MediumTextView tvDescWidget;
    public final SemiBoldTextView tvTitle;
    public final SemiBoldTextView tvTitleBatteryOptimization;
    public final SemiBoldTextView tvTitleWidget;

    /**
     * Fourteen arguments bound purely by position; adjacent ones of the same type, such as the
     * three description views, can be swapped without a compile error.
     */
    public FragmentLockScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageView icIcon,
            @NonNull ImageView icIconBatteryOptimization, @NonNull ImageView icIconWidget,
            @NonNull ConstraintLayout llContainerBatteryOptimization, @NonNull ConstraintLayout llContainerNotification,
            @NonNull ConstraintLayout llContainerWidget, @NonNull SwitchMaterial onOffSwitch, @NonNull MediumTextView tvDesc,
            @NonNull MediumTextView tvDescBatteryOptimization, @NonNull MediumTextView tvDescWidget,
            @NonNull SemiBoldTextView tvTitle, @NonNull SemiBoldTextView tvTitleBatteryOptimization,
            @NonNull SemiBoldTextView tvTitleWidget) {
        this.root = root;
        this.icIcon = icIcon;
        this.icIconBatteryOptimization = icIconBatteryOptimization;
        this.icIconWidget = icIconWidget;
        this.llContainerBatteryOptimization = llContainerBatteryOptimization;
        this.llContainerNotification = llContainerNotification;
        this.llContainerWidget = llContainerWidget;
        this.onOffSwitch = onOffSwitch;
        this.tvDesc = tvDesc;
        this.tvDescBatteryOptimization = tvDescBatteryOptimization;
        this.tvDescWidget = tvDescWidget;
        this.tvTitle = tvTitle;
        this.tvTitleBatteryOptimization = tvTitleBatteryOptimization;
        this.tvTitleWidget = tvTitleWidget;
    }

    /**
     * Same instance the constructor received, on every call.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
