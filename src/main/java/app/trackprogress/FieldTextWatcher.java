/*
 * Re-validates the title input each time its text changes and records the result as the title's
 * entry in the fragment's ToggleGroup, whose all-toggled callbacks then enable or disable the
 * fragment's floating button.
 */
package app.trackprogress;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.toggle.ToggleGroup;

import ui.binding.NotificationMainBinding;

/**
 * Only onTextChanged does any work; the before and after callbacks are left empty.
 */
public final class FieldTextWatcher implements TextWatcher {
    /**
     * The view ID this watcher was registered for; any ID other than R.id.input_title makes the
     * watcher do nothing.
     */
    public final int fieldId;
    public final TrackProgressSetupFragment fragment;


    public FieldTextWatcher(int fieldId, TrackProgressSetupFragment fragment) {
        this.fieldId = fieldId;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-validate the title field on every change
        if (fieldId == R.id.input_title) {
            // The fragment's validator and binding are read on every change, so both must already
            // be set when text first changes.
            ToggleGroup toggleGroup = fragment.validator;
            NotificationMainBinding binding = fragment.binding;
            CustomMaterialInput inputTitle = (CustomMaterialInput) binding.toolbarBinding;
            String message = fragment.getSafeContext().getString(R.string.enter_title);
            fragment.getSafeContext();
            toggleGroup.setToggleState(R.id.input_title, InputValidator.validate(inputTitle, message));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
