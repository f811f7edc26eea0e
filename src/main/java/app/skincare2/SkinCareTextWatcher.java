/*
 * Re-checks the title input each time its text changes and stores the result in the fragment's
 * ToggleGroup under the title's id. fieldId selects the field, and only R.id.input_title does
 * anything, so watchers for other fields are silent.
 */
package app.skincare2;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import app.toggle.ToggleGroup;
import ui.binding.FragmentSkinCareSetupBinding;

public final class SkinCareTextWatcher implements TextWatcher {
    public final int fieldId;
    public final SkinCareSetupFragment fragment;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-validate the title field as the user types
        if (fieldId == R.id.input_title) {
            ToggleGroup toggleGroup = fragment.presenter;
            Objects.requireNonNull(toggleGroup);
            FragmentSkinCareSetupBinding binding = fragment.binding;
            Objects.requireNonNull(binding);
            CustomMaterialInput visibilityBasicTitle = binding.titleInput;
            String string = fragment.getSafeContext().getString(R.string.enter_title);
            fragment.getSafeContext();
            // The check runs against the binding's titleInput with the "enter title" message, and
            // the result is recorded under R.id.input_title.
            toggleGroup.setToggleState(R.id.input_title, InputValidator.validate(visibilityBasicTitle, string));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public SkinCareTextWatcher(int fieldId, SkinCareSetupFragment skinCareSetupFragment) {
        this.fieldId = fieldId;
        this.fragment = skinCareSetupFragment;
    }

}
