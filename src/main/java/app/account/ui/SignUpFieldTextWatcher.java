/*
 * Re-checks one sign-up field on each keystroke, chosen by the id given at construction, and
 * stores the pass or fail result in the fragment's formHelper for that field.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;

public class SignUpFieldTextWatcher implements TextWatcher {

    public final SignUpFragment fragment;
    public final int fieldId;

    public SignUpFieldTextWatcher(SignUpFragment fragment, int fieldId) {
        this.fragment = fragment;
        this.fieldId = fieldId;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Email and password are the only ids handled; any other id leaves formHelper untouched.
        // Each check reads the fragment's own input field instead of charSequence, along with a
        // message string from the context.
        if (fieldId == R.id.input_email) {
            fragment.formHelper.setToggleState(R.id.input_email, InputValidator.isValidEmail(fragment.inputEmail, fragment.context.getString(R.string.valid_email)));
        } else if (fieldId == R.id.input_password) {
            fragment.formHelper.setToggleState(R.id.input_password, InputValidator.isValidPassword(fragment.inputPassword, fragment.context.getString(R.string.enter_valid_password), fragment.context, true));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
