/*
 * Re-checks the vaccine title input on every text change and stores the outcome in the fragment's
 * ToggleGroup under the title's view id. It acts only when built with R.id.input_title; the other
 * two callbacks just reject a null argument.
 */
package app.vaccine;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.PublicVisibilityBinding;

import app.toggle.ToggleGroup;
import kotlin.jvm.internal.Intrinsics;

public final class TitleTextWatcher implements TextWatcher {
    public final VaccineSetupFragment fragment;
    public final int inputId;


    public TitleTextWatcher(int inputId, VaccineSetupFragment vaccineSetupFragment) {
        this.inputId = inputId;
        this.fragment = vaccineSetupFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Any other inputId leaves this watcher inert, so attaching it to another input changes
        // nothing.
        if (this.inputId == R.id.input_title) {
            ToggleGroup toggleGroup = this.fragment.titleHelper;
            Intrinsics.checkNotNull(toggleGroup);
            int i = R.id.input_title;
            PublicVisibilityBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            CustomMaterialInput customMaterialInput = binding.inputTitle;
            // The enter_title text is handed to validateRequired together with the title input.
            String string = this.fragment.getSafeContext().getString(R.string.enter_title);
            this.fragment.getSafeContext();
            // The validator's result becomes the toggle state keyed by the title id, so
            // titleHelper holds the title's validity as of the latest keystroke.
            toggleGroup.setToggleState(i, InputValidator.validateRequired(customMaterialInput, string));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

}
