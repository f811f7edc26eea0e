/*
 * Keeps the insurance form's title toggle in step with the title input. Each text change re-runs
 * the title check and stores the result in the fragment's ToggleGroup.
 */
package app.insurance.form;

import android.text.Editable;
import android.text.TextWatcher;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Objects;

import app.toggle.ToggleGroup;
import validation.InputValidator;

/**
 * Re-validates the insurance form's title as it changes. Only the title id is handled; any other
 * fieldId is ignored.
 */
public final class ContactsDeleteCallback implements TextWatcher {
    public final int fieldId;
    public final MedicalInsuranceFragment fragment;

    public ContactsDeleteCallback(int fieldId, MedicalInsuranceFragment fragment) {
        this.fieldId = fieldId;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads fragment.binding.titleInput rather than the CharSequence s, so it judges
        // the input's current text.
        if (fieldId == R.id.input_title) {
            ToggleGroup toggleGroup = fragment.toggleGroup;
            // Throws NullPointerException if the fragment has no ToggleGroup yet.
            Objects.requireNonNull(toggleGroup);
            toggleGroup.setToggleState(R.id.input_title,
                    InputValidator.validate(fragment.binding.titleInput, fragment.getSafeContext().getString(R.string.enter_title)));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
