/*
 * Checks the setup form's title again on every edit. When built with the title input's id, each
 * text change validates that field with the "enter title" message and records the result in the
 * fragment's toggle group under the same id. Any other type does nothing.
 */
package app.medical.ui;

import android.text.Editable;
import android.text.TextWatcher;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.toggle.ToggleGroup;
import ui.binding.ProfileBinding;
import validation.InputValidator;
import kotlin.jvm.internal.Intrinsics;

public final class TitleTextWatcher implements TextWatcher {

    public final MedicalTestSetupFragment fragment;

    public final int type;

    public TitleTextWatcher(int type, MedicalTestSetupFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // type is compared with a view id, so only the title watcher does any work.
        if (this.type == R.id.input_title) {
            ToggleGroup toggleGroup = this.fragment.inputValidator;
            Intrinsics.checkNotNull(toggleGroup);
            ProfileBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            CustomMaterialInput inputTitle = binding.inputTitle;
            String string = this.fragment.getSafeContext().getString(R.string.enter_title);
            this.fragment.getSafeContext();
            // The validator's result is stored in the toggle group under the input_title id.
            toggleGroup.setToggleState(R.id.input_title, InputValidator.validate(inputTitle, string));
        }
    }
}
