/*
 * Builds the lock-screen settings screen, made of a widget row, a battery-optimization row and a
 * notification switch. onCreateView finds each child view and wraps them in a binding, throwing
 * with the missing view's resource name if any is absent. onViewCreated then loads
 * MedicalCardPrefs and hands the two rows to click listeners carrying codes 21 and 20. It seeds
 * the switch from the stored notification setting and only then attaches the switch's
 * checked-change listener with code 5.
 */
package app.lockscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import app.base.BaseFragment;
import app.prefs.MedicalCardPrefs;
import app.clicks.ClickRouter;
import app.events.ClickListener;
import app.allergy.CheckedChangeListener;
import ui.binding.FragmentLockScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class LockScreenFragment extends BaseFragment {

    /**
     * Set at the end of onCreateView. onViewCreated reads it through null checks, which throw if
     * it is missing.
     */
    public FragmentLockScreenBinding binding;
    public static final int DEFAULT_MODE = 0;
    /**
     * Filled in onViewCreated from MedicalCardPrefs.getInstance and null until then.
     */
    public MedicalCardPrefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_lock_screen, container, false);
        // id is updated before every lookup so that, if one returns null, the fall-through at the
        // end reports exactly that id. Each nested if guards one of the 13 views.
        int id = R.id.ic_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ic_icon_battery_optimization;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.ic_icon_widget;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.ll_container_battery_optimization;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.ll_container_notification;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout2 != null) {
                            id = R.id.ll_container_widget;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout3 != null) {
                                id = R.id.on_off_switch;
                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                if (switchMaterial != null) {
                                    id = R.id.tv_desc;
                                    MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                    if (mediumTextView != null) {
                                        id = R.id.tv_desc_battery_optimization;
                                        MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                        if (mediumTextView2 != null) {
                                            id = R.id.tv_desc_widget;
                                            MediumTextView mediumTextView3 = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                            if (mediumTextView3 != null) {
                                                id = R.id.tv_title;
                                                SemiBoldTextView semiBoldTextView = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                if (semiBoldTextView != null) {
                                                    id = R.id.tv_title_battery_optimization;
                                                    SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                    if (semiBoldTextView2 != null) {
                                                        id = R.id.tv_title_widget;
                                                        SemiBoldTextView semiBoldTextView3 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                        if (semiBoldTextView3 != null) {
                                                            // Only reached when all 13 views were found. The
                                                            // cast assumes the layout's top element is a
                                                            // ConstraintLayout.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            // Views are passed by position, so their order has
                                                            // to match the binding constructor's parameters.
                                                            this.binding = new FragmentLockScreenBinding(root, imageView, imageView2, imageView3, constraintLayout, constraintLayout2, constraintLayout3, switchMaterial, mediumTextView, mediumTextView2, mediumTextView3, semiBoldTextView, semiBoldTextView2, semiBoldTextView3);
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_desc is missing, the lookups after it are skipped and the exception
        // names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // prefs is read again below to seed the switch.
        prefs = MedicalCardPrefs.getInstance(getSafeContext());
        FragmentLockScreenBinding lockScreenBinding;
        lockScreenBinding = binding;
        Intrinsics.checkNotNull(lockScreenBinding);
        // Each row gets its own listener object of a different class, carrying this fragment and a
        // code: 21 for the widget row and 20 for the battery-optimization row.
        lockScreenBinding.llContainerWidget.setOnClickListener(new ClickRouter(this, 21));
        lockScreenBinding = binding;
        Intrinsics.checkNotNull(lockScreenBinding);
        lockScreenBinding.llContainerBatteryOptimization.setOnClickListener(new ClickListener(this, 20));
        FragmentLockScreenBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        SwitchCompat switchCompat = binding2.onOffSwitch;
        MedicalCardPrefs medicalCardPrefs = prefs;
        // If prefs or its answer is null, the Boolean stays null and the following check throws a
        // NullPointerException rather than failing later during unboxing.
        Boolean isNotificationOn = medicalCardPrefs != null ? medicalCardPrefs.isNotificationOn() : null;
        Intrinsics.checkNotNull(isNotificationOn);
        switchCompat.setChecked(isNotificationOn.booleanValue());
        FragmentLockScreenBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // Attached after setChecked so that seeding the switch from prefs does not itself fire the
        // checked-change listener. Moving this line above the seeding would make it fire whenever
        // the stored setting is on.
        binding1.onOffSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
    }
}
