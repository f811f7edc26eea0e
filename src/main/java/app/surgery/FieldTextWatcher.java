/*
 * Revalidates the surgery title as the user types and records the outcome in the fragment's
 * validator group, keyed by the title's view id. Only onTextChanged does work; the other two
 * callbacks only reject null text.
 */
package app.surgery;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.toggle.ToggleGroup;
import ui.binding.FragmentSurgerySetupBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * View id of the watched input; only R.id.input_title triggers validation, so a watcher built
     * with any other id does nothing.
     */
    public final int fieldId;
    public final SurgerySetupFragment fragment;

    public FieldTextWatcher(int fieldId, SurgerySetupFragment surgerySetupFragment) {
        this.fieldId = fieldId;
        this.fragment = surgerySetupFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        if (this.fieldId == R.id.input_title) {
            ToggleGroup toggleGroup = this.fragment.validator;
            Intrinsics.checkNotNull(toggleGroup);
            int titleId = R.id.input_title;
            FragmentSurgerySetupBinding fragmentSurgerySetupBinding = this.fragment.binding;
            Intrinsics.checkNotNull(fragmentSurgerySetupBinding);
            CustomMaterialInput customMaterialInput = fragmentSurgerySetupBinding.inputTitle;
            String string = this.fragment.getSafeContext().getString(R.string.enter_title);
            this.fragment.getSafeContext();
            // validateRequired checks the title input against the enter_title message, and its
            // result replaces the title's state in the toggle group on each text change, so the
            // latest text decides it.
            toggleGroup.setToggleState(titleId, InputValidator.validateRequired(customMaterialInput, string));
        }
    }
}
