/*
 * Builds the change-password screen: onCreateView inflates the layout, stops with an exception if
 * any of the five required child views is missing, then sets up the old, new and confirm inputs as
 * masked text fields. A ToggleGroup holding the three input ids is created before a
 * PasswordTextWatcher is attached to each input. Each watcher writes its field's validity into
 * that group, which calls back into onAllToggled or onNotAllToggled to switch the floating
 * button's state. Clicks on that button go to a ClickRouter with code 10, and the binding is
 * dropped in onDestroyView.
 */
package app.account.ui;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.base.BaseFragment;
import app.clicks.ClickRouter;
import app.toggle.ToggleGroup;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.PhoneMetadataLoader;

/**
 * Three-field change-password form. A ToggleGroup keyed by the field view ids drives the submit
 * button through onAllToggled and onNotAllToggled.
 */
public final class ChangePasswordFragment extends BaseFragment implements ToggleGroup.AllToggledListener {
    /**
     * Non-null only between onCreateView and onDestroyView. onNotAllToggled, onAllToggled and the
     * text watchers fail if they run outside that window.
     */
    public PhoneMetadataLoader binding;
    /**
     * Null until a host assigns it; EmailPasswordFragment assigns itself here right after placing
     * this fragment as its child.
     */
    public ChangePasswordListener listener;
    /**
     * Created in onCreateView with the three input ids. PasswordTextWatcher checks it for null and
     * throws, so it must exist before any watcher fires.
     */
    public ToggleGroup validator;
    public final static int DEFAULT_FLAG = 0;

    /**
     * Callback from the ToggleGroup built with this fragment. It passes false to applyButtonState
     * on binding.metadataSource, the same button that receives the ClickRouter.
     */
    @Override
    public void onNotAllToggled() {
        PhoneMetadataLoader bindingView = binding;
        Intrinsics.checkNotNull(bindingView);
        ((CustomFloatingButton) bindingView.metadataSource).applyButtonState(false);
    }

    /**
     * Counterpart of onNotAllToggled; it passes true to the same button.
     */
    @Override
    public void onAllToggled() {
        PhoneMetadataLoader bindingView = binding;
        Intrinsics.checkNotNull(bindingView);
        ((CustomFloatingButton) bindingView.metadataSource).applyButtonState(true);
    }

    /**
     * Implemented by EmailPasswordFragment, which forwards both values to its host activity's
     * presenter.
     */
    public static interface ChangePasswordListener {
        public void onPasswordChanged(String oldPassword, String password);
    }



    /**
     * Each required child is looked up in turn, and id2 is updated before every lookup, so a null
     * result falls through to a final exception naming exactly that view. The binding is built
     * only when all five exist, and only then are the inputs, validator and watchers set up.
     */
    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflaterView = inflater.inflate(R.layout.fragment_generic_change_password, container, false);
        int id2 = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflaterView, id2);
        if (fab != null) {
            id2 = R.id.input_new_password;
            CustomMaterialInput inputNewPassword = (CustomMaterialInput) ViewBindings.findChildViewById(inflaterView, id2);
            if (inputNewPassword != null) {
                id2 = R.id.input_old_password;
                CustomMaterialInput inputOldpassword = (CustomMaterialInput) ViewBindings.findChildViewById(inflaterView, id2);
                if (inputOldpassword != null) {
                    id2 = R.id.input_password_confirm;
                    CustomMaterialInput inputRepeat = (CustomMaterialInput) ViewBindings.findChildViewById(inflaterView, id2);
                    if (inputRepeat != null) {
                        id2 = R.id.root_layout;
                        ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflaterView, id2);
                        if (rootLayout != null) {
                            binding = new PhoneMetadataLoader((CoordinatorLayout) inflaterView, fab, inputNewPassword, inputOldpassword, inputRepeat, rootLayout);
                            CoordinatorLayout fragmentChangePasswordView= (CoordinatorLayout) inflaterView;
                            Intrinsics.checkNotNullExpressionValue(fragmentChangePasswordView, "binding.root");

                            ((CustomMaterialInput) binding.cacheByRegion).logEvent(getSafeContext().getString(R.string.enter_old_password), getSafeContext().getString(R.string.old_password));
                            ((CustomMaterialInput) binding.cacheByRegion).showClearIcon();
                            ((CustomMaterialInput) binding.cacheByRegion).configureEditText(InputType.TYPE_CLASS_TEXT, 0, 0, false);

                            ((CustomMaterialInput) binding.shortNumbersPath).logEvent(getSafeContext().getString(R.string.enter_new_password), getSafeContext().getString(R.string.new_password));
                            ((CustomMaterialInput) binding.shortNumbersPath).showClearIcon();
                            ((CustomMaterialInput) binding.shortNumbersPath).configureEditText(InputType.TYPE_CLASS_TEXT, 0, 0, false);

                            ((CustomMaterialInput) binding.cacheByCode).logEvent(getSafeContext().getString(R.string.enter_confirm_password), getSafeContext().getString(R.string.confirm_password));
                            ((CustomMaterialInput) binding.cacheByCode).configureEditText(InputType.TYPE_CLASS_TEXT, 0, 0, false);

                            ((CustomMaterialInput) binding.cacheByRegion).getEditText().setTransformationMethod(new PasswordTransformationMethod());
                            ((CustomMaterialInput) binding.shortNumbersPath).getEditText().setTransformationMethod(new PasswordTransformationMethod());
                            ((CustomMaterialInput) binding.cacheByCode).getEditText().setTransformationMethod(new PasswordTransformationMethod());

                            // The three ids registered here must match the ids given to
                            // bindPasswordWatcher below, because PasswordTextWatcher sets toggle
                            // state under these ids and ignores any other id.
                            validator = new ToggleGroup(this);
                            validator.addToggle(R.id.input_old_password);
                            validator.addToggle(R.id.input_new_password);
                            validator.addToggle(R.id.input_password_confirm);

                            // Watchers are attached only after validator exists, since every
                            // watcher's onTextChanged null-checks fragment.validator and would
                            // throw. cacheByRegion carries the old-password strings,
                            // shortNumbersPath the new-password ones and cacheByCode the
                            // confirmation ones.
                            bindPasswordWatcher((CustomMaterialInput) binding.cacheByRegion, R.id.input_old_password);
                            bindPasswordWatcher((CustomMaterialInput) binding.shortNumbersPath, R.id.input_new_password);
                            bindPasswordWatcher((CustomMaterialInput) binding.cacheByCode, R.id.input_password_confirm);
                            ((CustomFloatingButton) binding.metadataSource).setOnClickListener(new ClickRouter(this, 10));

                            return fragmentChangePasswordView;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id2 still holds that lookup's id, so the
        // message names the missing view.
        String resourceName = inflaterView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives the field its own PasswordTextWatcher tagged with fieldId, which picks the validation
     * branch run on every edit. A null field throws before any watcher is added.
     */
    public final void bindPasswordWatcher(CustomMaterialInput field, int fieldId) {
        Intrinsics.checkNotNull(field);
        field.getEditText().addTextChangedListener(new PasswordTextWatcher( fieldId,this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so the fragment no longer references the destroyed
        // views. A later onCreateView builds a fresh binding.
        binding = null;
    }

}
