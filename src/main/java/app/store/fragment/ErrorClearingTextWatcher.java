/*
 * Clears the error on the hospital name input as soon as its text changes, so the error set by
 * SubmitClickListener's empty-name check goes away once the user types.
 */
package app.store.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.AllergyFormBinding;

public final class ErrorClearingTextWatcher implements TextWatcher {
    public final int fieldId;
    public final HospitalSetupFragment fragment;

    public ErrorClearingTextWatcher(int fieldId, HospitalSetupFragment fragment) {
        this.fieldId = fieldId;
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the hospital name id is handled; a watcher built with any other fieldId does
        // nothing.
        if (fieldId == R.id.input_hospital_name) {
            AllergyFormBinding binding = fragment.binding;
            ((CustomMaterialInput) binding.inputHospitalName).getControlInputLayout().setError(null);
        }
    }

    /**
     * No work is done before or after the change, only during it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
