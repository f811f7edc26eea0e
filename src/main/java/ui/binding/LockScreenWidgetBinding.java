/*
 * Holds the views of the lock-screen widget page, passed in already found and kept in final fields
 * set once by the constructor. It inflates nothing and attaches no listeners. The widget switch,
 * the two mode radio buttons and the info block only gain behaviour from the code that receives
 * this binding. getRoot returns the ConstraintLayout given first.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Binding of fragment_lock_screen_widget (LockScreenWidgetFragment): the floating-icon switch, the
 * floating icon and QR scan modes and the info shown while the accessibility service is off.
 */
public final class LockScreenWidgetBinding {
    @NonNull
    public final ConstraintLayout root;
    public final ConstraintLayout clFloatingSetting;
    public final ConstraintLayout clIconSettings;
    /**
     * This container is typed LinearLayout, unlike the other three, which are ConstraintLayouts.
     */
    public final LinearLayout clInfo;
    public final ConstraintLayout clQrSettings;
    public final ImageView ivSetting;
    public final SwitchMaterial onOffLockScreenWidget;
    /**
     * The two radio buttons are separate fields, and this class does nothing to link them to each
     * other.
     */
    public final MaterialRadioButton rbFloatingIcon;
    public final MaterialRadioButton rbQrScan;
    public final SemiBoldTextView textView1;
    public final SemiBoldTextView title;
    public final SemiBoldTextView titleQr;
    public final MediumTextView tvDesc;
    public final MediumTextView tvDescQr;
    public final MediumTextView tvFloatingDetails;

    /**
     * Parameters follow the field order, so a new call must keep that order. Four are
     * SemiBoldTextView and three are MediumTextView, so a swapped pair still compiles but binds
     * the wrong fields.
     */
    public LockScreenWidgetBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clFloatingSetting,
            @NonNull ConstraintLayout clIconSettings, @NonNull LinearLayout clInfo, @NonNull ConstraintLayout clQrSettings,
            @NonNull ImageView ivSetting, @NonNull SwitchMaterial onOffLockScreenWidget,
            @NonNull MaterialRadioButton rbFloatingIcon, @NonNull MaterialRadioButton rbQrScan,
            @NonNull SemiBoldTextView textView1, @NonNull SemiBoldTextView title, @NonNull SemiBoldTextView titleQr,
            @NonNull MediumTextView tvDesc, @NonNull MediumTextView tvDescQr, @NonNull MediumTextView tvFloatingDetails) {
        this.root = root;
        this.clFloatingSetting = clFloatingSetting;
        this.clIconSettings = clIconSettings;
        this.clInfo = clInfo;
        this.clQrSettings = clQrSettings;
        this.ivSetting = ivSetting;
        this.onOffLockScreenWidget = onOffLockScreenWidget;
        this.rbFloatingIcon = rbFloatingIcon;
        this.rbQrScan = rbQrScan;
        this.textView1 = textView1;
        this.title = title;
        this.titleQr = titleQr;
        this.tvDesc = tvDesc;
        this.tvDescQr = tvDescQr;
        this.tvFloatingDetails = tvFloatingDetails;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
