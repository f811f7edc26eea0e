/*
 * Re-validates the password field on every text change and records the result in the fragment's
 * ToggleGroup under R.id.input_password. That toggle then enables or disables the submit button
 * through the fragment's toggle callbacks.
 */
package app.password.ui;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;

public final class PasswordTextWatcher implements TextWatcher {

    public final int inputId;

    public final RelationPasswordFragment fragment;

    public PasswordTextWatcher(int inputId, RelationPasswordFragment fragment) {

        this.inputId = inputId;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only the password input is handled, and an instance built with any other id does
        // nothing.
        if (inputId == R.id.input_password) {
            fragment.inputValidator
                    .setToggleState(R.id.input_password, (InputValidator.validateInput(
                            fragment.binding.inputPassword,
                            fragment.appContext.getString(R.string.enter_password),
                            fragment.appContext,
                            false)));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
