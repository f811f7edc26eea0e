/*
 * Revalidates the doctor-visit title on every keystroke and records the outcome in the fragment's
 * toggle group. Only onTextChanged does any work; the before and after callbacks stop at their
 * null checks.
 */
package app.doctorvisit2;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentDoctorVisitSetupBinding;
import app.toggle.ToggleGroup;

public final class TitleTextWatcher implements TextWatcher {
    public final DoctorVisitSetupFragment fragment;
    /**
     * The view id this watcher was attached for. Work is done only when it equals
     * R.id.input_title, so any other id leaves the watcher inert.
     */
    public final int inputId;

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public TitleTextWatcher(int inputId, DoctorVisitSetupFragment fragment) {
        this.inputId = inputId;
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        if (this.inputId == R.id.input_title) {
            ToggleGroup validator = this.fragment.toggleGroup;
            Intrinsics.checkNotNull(validator);
            FragmentDoctorVisitSetupBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            CustomMaterialInput titleInput = binding.titleInput;
            String errorMessage = this.fragment.getSafeContext().getString(R.string.enter_title);
            this.fragment.getSafeContext();
            // InputValidator checks titleInput using the enter_title message. The result is stored
            // under the input_title key, so the group holds the latest state after each change.
            validator.setToggleState(R.id.input_title, InputValidator.validate(titleInput, errorMessage));
        }
    }
}
