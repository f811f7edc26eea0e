/*
 * Re-validates the allergy title as the user types and reports the result to the fragment's
 * ToggleGroup under the title input's id. Only onTextChanged does any work, and only when the
 * watcher was built with R.id.input_title. The other two callbacks only check that their argument
 * is non-null.
 */
package app.allergy;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.toggle.ToggleGroup;
import ui.binding.AllergyFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TitleTextWatcher implements TextWatcher {
    /**
     * Compared with R.id.input_title on every change, and any other id makes the watcher do
     * nothing.
     */
    public final int inputId;

    public final AllergySetupFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        if (this.inputId == R.id.input_title) {
            AllergySetupFragment allergySetupFragment = this.fragment;
            ToggleGroup inputHelper = allergySetupFragment.toggleGroup;
            // toggleGroup and binding must both still be set when text changes, or this throws.
            Intrinsics.checkNotNull(inputHelper);
            AllergyFormBinding binding = allergySetupFragment.binding;
            Intrinsics.checkNotNull(binding);
            CustomMaterialInput customMaterialInput = binding.inputTitle;
            String string = allergySetupFragment.getSafeContext().getString(R.string.enter_title);
            allergySetupFragment.getSafeContext();
            // validate receives the title input and the enter-title message, and its result
            // becomes the toggle state stored for that id.
            inputHelper.setToggleState(R.id.input_title, InputValidator.validate(customMaterialInput, string));
        }
    }

    public TitleTextWatcher(int i, AllergySetupFragment allergySetupFragment) {
        this.inputId = i;
        this.fragment = allergySetupFragment;
    }
}
