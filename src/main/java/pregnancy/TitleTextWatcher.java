/*
 * Watches text edits and, for the visit title field only, re-validates the fragment's title input
 * on each change. It stores the result in the fragment's input tracker under R.id.input_title. The
 * fragment supplies the tracker, view binding and context, and the watcher keeps no state beyond
 * the field id and fragment given at construction.
 */
package pregnancy;

import android.text.Editable;
import android.text.TextWatcher;

import app.toggle.ToggleGroup;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.FragmentPregnancySetupBinding;
import validation.InputValidator;
import kotlin.jvm.internal.Intrinsics;

public final class TitleTextWatcher implements TextWatcher {
    /**
     * Compared against R.id.input_title. For any other id, every callback does nothing beyond its
     * null check.
     */
    public final int fieldId;
    public final PregnancySetupFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public TitleTextWatcher(int i, PregnancySetupFragment pregnancySetupFragment) {
        this.fieldId = i;
        this.fragment = pregnancySetupFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
        if (this.fieldId == R.id.input_title) {
            ToggleGroup inputTracker = this.fragment.inputTracker;
            // Intrinsics.checkNotNull throws NullPointerException if the tracker or binding is
            // null, so this path needs the fragment to hold both.
            Intrinsics.checkNotNull(inputTracker);
            FragmentPregnancySetupBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            CustomMaterialInput customMaterialInput = binding.inputVisitTitle;
            String string = this.fragment.getSafeContext().getString(R.string.enter_title);
            this.fragment.getSafeContext();
            // Validates the visit title input with the enter_title message and records the outcome
            // as the toggle state for that field id.
            inputTracker.setToggleState(R.id.input_title, InputValidator.validate(customMaterialInput, string));
        }
    }
}
