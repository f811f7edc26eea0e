/*
 * Rechecks one LoginFragment input on every text change and stores the result in the fragment's
 * inputValidator under the same id. The input is chosen by the fieldId given at construction: the
 * email field uses InputValidator.validateEmail, the password field uses
 * InputValidator.validateInput, and any other id does nothing.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;

public class LoginTextWatcher implements TextWatcher {
    public final LoginFragment fragment;
    public final int fieldId;
    public LoginTextWatcher(LoginFragment fragment, int fieldId) {
        this.fragment = fragment;
        this.fieldId = fieldId;
    }
    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        // The check reads the fragment's own input views and context rather than the sequence
        // passed in, so inputEmail, inputPassword and context must be set before typing starts.
        if (fieldId == R.id.input_email) {
            fragment.inputValidator
                    .setToggleState(R.id.input_email, InputValidator.validateEmail(fragment.inputEmail,fragment.context.getString(R.string.valid_email)));
        } else if (fieldId == R.id.input_password) {
            fragment.inputValidator
                    .setToggleState(R.id.input_password, InputValidator
                            .validateInput(fragment.inputPassword,fragment.context.getString(R.string.enter_valid_password),fragment.context,false));
        } }
    @Override
    public void afterTextChanged(Editable editable) {

    }
}
