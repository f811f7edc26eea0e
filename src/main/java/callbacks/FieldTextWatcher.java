package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.doctor.DoctorFragment;
import validation.InputValidator;

/**
 * Revalidates the doctor's full name on every keystroke (an empty name shows its error) and
 * reports the result to the form's toggle group, as the record forms' title watchers do. Watchers
 * created with any other id do nothing.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final DoctorFragment fragment;
    public final int fieldId;

    public FieldTextWatcher(DoctorFragment fragment, int fieldId) {
        this.fragment = fragment;
        this.fieldId = fieldId;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (fieldId == R.id.input_full_name) {
            fragment.inputFieldHelper.setToggleState(R.id.input_full_name, InputValidator.validate(fragment.inputFullName,
                    fragment.getSafeContext().getString(R.string.enter_doctor_full_name)));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
