/*
 * Passes text changes of one form input on to the fragment's ToggleGroup. On every change to the
 * title input it validates the field with InputValidator against the enter-title message and
 * stores the result as the title's toggle state.
 */
package app.diseases2;

import android.text.Editable;
import android.text.TextWatcher;

import app.toggle.ToggleGroup;
import validation.InputValidator;
import kotlin.jvm.internal.Intrinsics;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.AllergyFormBinding;

public final class FieldTextWatcher implements TextWatcher {
    /**
     * Layout id of the watched input; only R.id.input_title triggers any work.
     */
    public final int fieldId;
    public final DiseaseSetupFragment fragment;

    public FieldTextWatcher(final int typeId, final DiseaseSetupFragment fragment) {
        this.fieldId = typeId;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        // Runs on each keystroke and on programmatic setText, and reads the fragment's presenter
        // and binding, so it fails their null checks if it fires after onDestroyView clears the
        // binding.
        if (fieldId == R.id.input_title) {
            final ToggleGroup presenter = fragment.presenter;
            Intrinsics.checkNotNull(presenter);
            final AllergyFormBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            final CustomMaterialInput customMaterialInput = binding.inputTitle;
            final String string = fragment.getSafeContext().getString(R.string.enter_title);
            fragment.getSafeContext();
            presenter.setToggleState(R.id.input_title, InputValidator.validate(customMaterialInput, string));
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }
}
