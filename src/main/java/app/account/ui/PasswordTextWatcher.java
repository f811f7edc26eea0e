/*
 * Validates the change-password form on every edit to the field whose id it was built with. It
 * sets inline errors on the fragment's inputs and records each field's result in
 * fragment.validator under R.id.input_old_password, input_new_password or input_password_confirm.
 * The new-password branch also rechecks the confirmation field, so editing the new password after
 * confirming it can clear or revoke the confirm field's state. Only onTextChanged does any work.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.search.UiHelpers;
import app.toggle.ToggleGroup;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    /**
     * Must be one of the three input ids; any other value makes onTextChanged return with no
     * effect.
     */
    public final int fieldId;
    public final ChangePasswordFragment fragment;

    public PasswordTextWatcher(int fieldId, ChangePasswordFragment fragment) {
        this.fieldId = fieldId;
        this.fragment = fragment;
    }


    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean validateNull;
        Intrinsics.checkNotNullParameter(s, "s");
        // i ends up holding the id of the branch taken, and it is the key passed to setToggleState
        // at the end of that branch.
        int fieldId = this.fieldId;
        int i = R.id.input_new_password;
        ToggleGroup validator;
        if (fieldId != i) {
            i = R.id.input_old_password;
            if (fieldId != i) {
                i = R.id.input_password_confirm;
                if (fieldId != i) {
                    return;
                }
                // The confirmation is valid exactly when its text equals the new-password text,
                // including when both are empty. For example, new "Abc123!x" and confirm "Abc123!"
                // differ, so the password_not_match error is shown and the toggle is set to false.
                validator = fragment.validator;
                Intrinsics.checkNotNull(validator);
                if (UiHelpers.getInputText((CustomMaterialInput) fragment.binding.cacheByCode).equals(String.valueOf(((CustomMaterialInput) fragment.binding.shortNumbersPath).getEditText().getText()))) {
                    ((CustomMaterialInput) fragment.binding.cacheByCode).getControlInputLayout().setError(null);
                    validateNull = true;
                } else {
                    ((CustomMaterialInput) fragment.binding.cacheByCode).getControlInputLayout().setError(fragment.getSafeContext().getString(R.string.password_not_match));
                    validateNull = false;
                }
            } else {
                validator = fragment.validator;
                Intrinsics.checkNotNull(validator);
                // The old password gets only the generic InputValidator.validateInput check, and
                // its result becomes the toggle state.
                validateNull = InputValidator.validateInput((CustomMaterialInput) fragment.binding.cacheByRegion,fragment.getSafeContext().getString(R.string.enter_old_password), fragment.getSafeContext(), false);
            }
            validator.setToggleState(i, validateNull);
        } else {
            validator = fragment.validator;
            Intrinsics.checkNotNull(validator);

            String newPass = UiHelpers.getInputText((CustomMaterialInput) fragment.binding.shortNumbersPath);
            // An empty new password is reported with enter_valid_password before the pattern is
            // tried.
            if (newPass.length() == 0) {
                ((CustomMaterialInput) fragment.binding.shortNumbersPath).getControlInputLayout().setError(fragment.getSafeContext().getString(R.string.enter_valid_password));
                // The next pattern needs an uppercase letter, a lowercase letter, a digit, one of
                // #?!@$%^&*- and at least eight characters. For example, "Passw0rd!" passes, while
                // "passw0rd!" has no uppercase letter and gets password_validation.
                validateNull = false;
            } else if (newPass.matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$")) {
                // oldPass is read from the new-password field. A new password equal to the
                // old-password field's text is refused with new_old_password_not_match.
                String oldPass = UiHelpers.getInputText((CustomMaterialInput) fragment.binding.shortNumbersPath);
                if (oldPass.equals(String.valueOf(((CustomMaterialInput) fragment.binding.cacheByRegion).getEditText().getText()))) {
                    ((CustomMaterialInput) fragment.binding.shortNumbersPath).getControlInputLayout().setError(fragment.getSafeContext().getString(R.string.new_old_password_not_match));
                    validator.setToggleState(i, false);
                    validateNull = false;
                } else {
                    ((CustomMaterialInput) fragment.binding.shortNumbersPath).getControlInputLayout().setError(null);
                    validateNull = true;
                    validator.setToggleState(i, true);

                    // The confirmation field is re-checked against the new password
                    Editable text = ((CustomMaterialInput) fragment.binding.cacheByCode).getEditText().getText();
                    Objects.requireNonNull(text);
                    // A confirmation typed earlier is revoked when it no longer matches and set
                    // valid when it now does, so the confirm toggle follows changes to the new
                    // password without the confirm field being edited.
                    if (!String.valueOf(text).equals(String.valueOf(((CustomMaterialInput) fragment.binding.shortNumbersPath).getEditText().getText()))) {
                        ((CustomMaterialInput) fragment.binding.cacheByCode).getControlInputLayout().setError(fragment.getSafeContext().getString(R.string.password_not_match));
                        validator.setToggleState(R.id.input_password_confirm, false);
                        ((CustomMaterialInput) fragment.binding.shortNumbersPath).getControlInputLayout().setError(null);
                    } else {
                        ((CustomMaterialInput) fragment.binding.cacheByCode).getControlInputLayout().setError(null);
                        validator.setToggleState(R.id.input_password_confirm, true);
                    }
                }

            } else {
                ((CustomMaterialInput) fragment.binding.shortNumbersPath).getControlInputLayout().setError(fragment.getSafeContext().getString(R.string.password_validation));
                validateNull = false;
            }
            // Writes the new-password toggle again with the branch's final result. This covers the
            // empty and pattern-failure paths, which set no toggle earlier.
            validator.setToggleState(i, validateNull);
        }
    }

}
