/*
 * Revalidates the password field of DeleteAccountPasswordBottomSheet on every edit and records the
 * result in the sheet's ToggleGroup. The group was built with the sheet as its listener, so each
 * result feeds the sheet's button callbacks. Only onTextChanged does any work.
 */
package app.fontsettings.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import app.toggle.ToggleGroup;

import validation.InputValidator;

public final class PasswordTextWatcher implements TextWatcher {

    public final int inputId;

    public final DeleteAccountPasswordBottomSheet fragment;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher acts only when it was created for R.id.input_password; with any other
        // inputId every edit is ignored.
        if (this.inputId == R.id.input_password) {
            ToggleGroup presenter = this.fragment.presenter;
            // presenter is assigned in onCreateView before this watcher is attached, so it is
            // already set when edits arrive.
            Objects.requireNonNull(presenter);
            CustomMaterialInput inputPassword = (CustomMaterialInput) this.fragment.binding.inputPassword;
            Context context = this.fragment.getContext();
            boolean valid = InputValidator.validatePassword(inputPassword, context.getString(R.string.enter_valid_password), this.fragment.getContext(), true);
            presenter.setToggleState(R.id.input_password, valid);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public PasswordTextWatcher(int inputId, DeleteAccountPasswordBottomSheet fragment) {
        this.inputId = inputId;
        this.fragment = fragment;
    }
}
