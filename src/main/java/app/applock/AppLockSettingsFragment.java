/*
 * Builds the app-lock settings screen and keeps its switches tied to flags in the session manager.
 * onCreateView finds every child view and wraps them in a binding. onViewCreated seeds each switch
 * from its stored flag, shows the biometrics row only on capable devices, and attaches
 * AppLockToggleClickListener and AppLockOptionClickListener with action codes that pick what each
 * click changes. Those listeners write a flag and then read this fragment's binding back, so the
 * binding is shared state that is valid only between onCreateView and onDestroyView.
 * updateNotificationPinView runs on view creation and on every resume, so the PIN rows reflect a
 * PIN set while the screen was away.
 */
package app.applock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import app.base.BaseFragment;
import data.session.SessionUtils;
import ui.binding.FragmentAppLockSettingsBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class AppLockSettingsFragment extends BaseFragment {

    /**
     * Set at the end of onCreateView and nulled in onDestroyView. Both listener classes
     * dereference it through checkNotNull, which throws if a click lands after the view is gone.
     */
    public FragmentAppLockSettingsBinding binding;
    public static final int DEFAULT_MODE = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_app_lock_settings, container, false);
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id that failed and the error at the end can name it. Each level of nesting guards
        // one view, and a failure at any level skips the rest and falls out to that error.
        int id = R.id.ic_app_lock;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ic_biometrics;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.ic_lock_biometrics;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.ic_set_pin;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        id = R.id.ll_container_app_lock;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = R.id.ll_container_biometrics;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (constraintLayout2 != null) {
                                id = R.id.ll_container_lock_screen;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (constraintLayout3 != null) {
                                    id = R.id.ll_container_set_pin;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (constraintLayout4 != null) {
                                        id = R.id.on_off_app_lock;
                                        SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                        if (switchMaterial != null) {
                                            id = R.id.on_off_biometrics;
                                            SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                            if (switchMaterial2 != null) {
                                                id = R.id.on_off_lock_app;
                                                SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                                if (switchMaterial3 != null) {
                                                    id = R.id.tv_desc_app_lock;
                                                    MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                                    if (mediumTextView != null) {
                                                        id = R.id.tv_desc_biometrics;
                                                        MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                                        if (mediumTextView2 != null) {
                                                            id = R.id.tv_desc_lock_biometrics;
                                                            MediumTextView mediumTextView3 = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                                            if (mediumTextView3 != null) {
                                                                id = R.id.tv_desc_set_pin;
                                                                MediumTextView mediumTextView4 = (MediumTextView) ViewBindings.findChildViewById(view, id);
                                                                if (mediumTextView4 != null) {
                                                                    id = R.id.tv_header;
                                                                    SemiBoldTextView semiBoldTextView = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (semiBoldTextView != null) {
                                                                        id = R.id.tv_notification_header;
                                                                        SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (semiBoldTextView2 != null) {
                                                                            id = R.id.tv_title_app_lock;
                                                                            SemiBoldTextView semiBoldTextView3 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (semiBoldTextView3 != null) {
                                                                                id = R.id.tv_title_biometrics;
                                                                                SemiBoldTextView semiBoldTextView4 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (semiBoldTextView4 != null) {
                                                                                    id = R.id.tv_title_lock_biometrics;
                                                                                    SemiBoldTextView semiBoldTextView5 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (semiBoldTextView5 != null) {
                                                                                        id = R.id.tv_title_set_pin;
                                                                                        SemiBoldTextView semiBoldTextView6 = (SemiBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (semiBoldTextView6 != null) {
                                                                                            id = R.id.view_header_one;
                                                                                            View viewHeaderOne = ViewBindings.findChildViewById(view, id);
                                                                                            if (viewHeaderOne != null) {
                                                                                                id = R.id.view_header_two;
                                                                                                View viewHeaderTwo = ViewBindings.findChildViewById(view, id);
                                                                                                if (viewHeaderTwo != null) {
                                                                                                    // Reached only when all 23 lookups succeeded. The
                                                                                                    // cast requires the layout's top element to be a
                                                                                                    // ConstraintLayout, otherwise a ClassCastException
                                                                                                    // is thrown here.
                                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                                    // Arguments are positional, so their order must
                                                                                                    // match the binding constructor's parameter order
                                                                                                    // exactly. Swapping two views of the same type would
                                                                                                    // still compile but would bind the wrong view.
                                                                                                    this.binding = new FragmentAppLockSettingsBinding(root, imageView, imageView2, imageView3, imageView4, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, switchMaterial, switchMaterial2, switchMaterial3, mediumTextView, mediumTextView2, mediumTextView3, mediumTextView4, semiBoldTextView, semiBoldTextView2, semiBoldTextView3, semiBoldTextView4, semiBoldTextView5, semiBoldTextView6, viewHeaderOne, viewHeaderTwo);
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
        // Only reached when some lookup returned null. For example, if tv_header is missing, the
        // lookups after it never run and the message gives that view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentAppLockSettingsBinding appLockSettingsBinding;
        appLockSettingsBinding = binding;
        Intrinsics.checkNotNull(appLockSettingsBinding);
        // The app-lock switch starts from the stored isAppLock flag, which reads false if it was
        // never written.
        appLockSettingsBinding.onOffAppLock.setChecked(MainApplication.Providers.createSessionManager().getBoolean("isAppLock", false));
        appLockSettingsBinding = binding;
        Intrinsics.checkNotNull(appLockSettingsBinding);
        // Action 0 makes the toggle listener flip isAppLock. Seeding the checked state before
        // attaching a click listener is harmless because setChecked does not fire click listeners.
        appLockSettingsBinding.onOffAppLock.setOnClickListener(new AppLockToggleClickListener(this, 0));

        Context safeContext = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(safeContext, "requireContext");
        // biometrics row is shown only when the device can authenticate
        if (((BiometricManager.from(safeContext).canAuthenticate(255) != 0) ? 0 : 1) != 0) {
            FragmentAppLockSettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.llContainerBiometrics.setVisibility(View.VISIBLE);

        } else {
            FragmentAppLockSettingsBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // GONE rather than INVISIBLE, so the row takes no space. Its switch is still seeded
            // and wired below.
            binding.llContainerBiometrics.setVisibility(View.GONE);
        }

        FragmentAppLockSettingsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // Seeded whether or not the row is visible, from isBiometricEnable with false as the
        // default.
        binding2.onOffBiometrics.setChecked(MainApplication.Providers.createSessionManager().getBoolean("isBiometricEnable", false));
        FragmentAppLockSettingsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // Option action 0 toggles isBiometricEnable. The same key string is read here and in that
        // listener, so renaming it means changing both places.
        binding3.onOffBiometrics.setOnClickListener(new AppLockOptionClickListener(this, 0));


        // Decides from the saved notification PIN whether the lock-screen row shows and which
        // set-PIN texts are used.
        updateNotificationPinView();
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // The lock-app switch mirrors IS_NOTIFICATION_PIN_ENABLE, and toggle action 1 flips that
        // same key.
        binding2.onOffLockApp.setChecked(MainApplication.Providers.createSessionManager().getBoolean("IS_NOTIFICATION_PIN_ENABLE", false));
        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        binding2.onOffLockApp.setOnClickListener(new AppLockToggleClickListener(this, 1));

        binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Option action 1 opens the PIN-setting activity. Any value other than 0 would do the same
        // in that listener.
        binding2.llContainerSetPin.setOnClickListener(new AppLockOptionClickListener(this, 1));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on. Any later listener click would then fail its null check.
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the PIN on every resume, so returning from the PIN-setting activity updates
        // the rows without rebuilding the view.
        updateNotificationPinView();
    }

    /**
     * Uses binding without a null check, so it must only be called while the view exists, as it is
     * from onViewCreated and onResume.
     */
    public final void updateNotificationPinView() {
        CharSequence pin = SessionUtils.getNotificationPin();
        // A null PIN and a zero-length PIN both count as no PIN, and in that case the lock-screen
        // row is hidden.
        if ((pin == null) || pin.length() == 0) {
            binding.llContainerLockScreen.setVisibility(View.GONE);
        } else {
            // When a PIN is present, the set-PIN row is relabelled as changing the PIN and the
            // lock-screen row is shown.
            binding.tvTitleSetPin.setText(getSafeContext().getText(R.string.change_notification_pin));
            binding.tvDescSetPin.setText(getSafeContext().getText(R.string.change_notification_pin_desc));
            binding.llContainerLockScreen.setVisibility(View.VISIBLE);
        }
    }
}
