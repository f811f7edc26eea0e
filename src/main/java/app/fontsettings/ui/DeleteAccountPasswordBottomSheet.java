/*
 * Shows a bottom sheet asking for a password, with a submit button whose state follows the
 * password's validity. onCreateView binds the layout's views and registers the password field in a
 * ToggleGroup, with this sheet as the group's listener. It also attaches a PasswordTextWatcher, so
 * each edit sets the field's toggle. The group reports back through onAllToggled or
 * onNotAllToggled, which switch the button on or off. Close and submit clicks are handed to
 * separate click objects built with this sheet and fixed codes.
 */
package app.fontsettings.ui;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ui.binding.BatteryOptimizationBinding;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import app.medical.ui.ClickDispatcher;
import app.medical.ui.ClickHandler;

import app.toggle.ToggleGroup;


public final class DeleteAccountPasswordBottomSheet extends BottomSheetDialogFragment implements ToggleGroup.AllToggledListener {

    /**
     * Holds one toggle, keyed by R.id.input_password; it is created in onCreateView, so it stays
     * null until the view has been built.
     */
    public ToggleGroup presenter;
    public BatteryOptimizationBinding binding;
    public static final int DEFAULT_MODE = 0;
    public PasswordCallback callback;

    /**
     * Turns the submit button off; paired with onAllToggled so the button tracks the latest
     * validation result.
     */
    @Override
    public void onNotAllToggled() {
        ((CustomFloatingButton) binding.fab).applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        ((CustomFloatingButton) binding.fab).applyButtonState(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to container here; the fragment attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.delete_account_password_bottomsheet, container, false);

        // id is set before each lookup, so when a lookup returns null the chain falls through to
        // the throw with id naming that missing view; for example, a layout without view2 reports
        // R.id.view2.
        int id;
        id = R.id.fab;

        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(root, id);
        if (fab != null) {
            id = R.id.ic_close;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(root, id);
            if (icClose != null) {
                id = R.id.input_password;
                CustomMaterialInput inputPassword = (CustomMaterialInput) ViewBindings.findChildViewById(root, id);
                if (inputPassword != null) {
                    id = R.id.tv_title;
                    SemiBoldTextView tvTitle = (SemiBoldTextView) ViewBindings.findChildViewById(root, id);
                    if (tvTitle != null) {
                        id = R.id.view;
                        View view = ViewBindings.findChildViewById(root, id);
                        if (view != null) {
                            id = R.id.view2;
                            View view2 = ViewBindings.findChildViewById(root, id);
                            if (view2 != null) {
                                this.binding = new BatteryOptimizationBinding((ConstraintLayout) root, fab, icClose, inputPassword, tvTitle, view, view2, 0);
                                this.presenter = new ToggleGroup(this);
                                // The password field is the group's one registered toggle, so the
                                // group's all-toggled state equals the password's validity.
                                this.presenter.addToggle(R.id.input_password);

                                ((CustomMaterialInput) binding.inputPassword).getEditText().addTextChangedListener(new PasswordTextWatcher(R.id.input_password, this));

                                ((CustomMaterialInput) binding.inputPassword).logEvent(requireContext().getString(R.string.password_helper), requireContext().getString(R.string.password));

                                ((CustomMaterialInput) binding.inputPassword).configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_DONE, false);
                                ((CustomMaterialInput) binding.inputPassword).showClearIcon();
                                ((CustomMaterialInput) binding.inputPassword).getEditText().setTransformationMethod(new PasswordTransformationMethod());

                                ((CustomMaterialInput) binding.inputPassword).getControlInputLayout().setError(null);

                                ((ImageView) binding.icClose).setOnClickListener(new ClickDispatcher(this, 7));

                                ((CustomFloatingButton) binding.fab).setOnClickListener(new ClickHandler(this, 5));
                                BatteryOptimizationBinding binding = this.binding;
                                ConstraintLayout layout = binding.getRoot();
                                return layout;
                            }
                        }
                    }
                } else {
                    id = R.id.input_password;
                }
            }
        }

        // Reached only when a required view is absent; the resource name in the message identifies
        // which one.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cancelable sheet can be dismissed with the back button or a tap outside it.
        this.setCancelable(true);

    }

    /**
     * Receives the entered password; the sheet keeps an instance in its callback field.
     */
    public interface PasswordCallback {
        void onPasswordSubmitted(String password);
    }

}
