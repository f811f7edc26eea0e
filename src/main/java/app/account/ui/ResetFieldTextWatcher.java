/*
 * Re-checks the reset form's email field as the user types and feeds the result into the
 * fragment's validator toggle for that field.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.ResetPasswordFragment;

public class ResetFieldTextWatcher implements TextWatcher {

    public final ResetPasswordFragment fragment;
    public final int fieldId;

    public ResetFieldTextWatcher(ResetPasswordFragment fragment, int fieldId) {
        this.fragment = fragment;
        this.fieldId = fieldId;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the email field id is handled; a watcher built with any other id does nothing. The
        // check reads fragment.inputEmail, not charSequence, and passes the valid_email string.
        if (fieldId == R.id.input_email) {
            fragment.inputValidator.setToggleState(R.id.input_email, InputValidator.isValidEmail(fragment.inputEmail, fragment.context.getString(R.string.valid_email)));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
