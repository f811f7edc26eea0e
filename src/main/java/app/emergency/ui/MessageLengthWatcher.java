/*
 * Feeds the owning SosMessageFragment's ToggleGroup on every text change, and that group in turn
 * enables or disables the send button. It reads the owner's binding, validator and helperText
 * fields directly, so it must be registered only after onViewCreated has set them, which is what
 * the owner does.
 */
package app.emergency.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.ViewBindingHolder;

import validation.InputValidator;

import app.search.SharedHelpers;

import app.toggle.ToggleGroup;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validates the SOS message on every keystroke and reports the result to the
 * owner's {@link ToggleGroup}; a message longer than 200 characters is invalid.
 */
public final class MessageLengthWatcher implements TextWatcher {
    /**
     * Only R.id.input_message triggers validation; for any other id the watcher does nothing.
     */
    public final int inputId;
    public final SosMessageFragment owner;

    public MessageLengthWatcher(int inputId, SosMessageFragment owner) {
        this.inputId = inputId;
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the Kotlin null check runs here; all validation happens in onTextChanged.
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        if (this.inputId == R.id.input_message) {
            ViewBindingHolder binding = this.owner.binding;
            Intrinsics.checkNotNull(binding);
            // Over 200 characters the toggle is cleared without consulting InputValidator: 201
            // gives false, while exactly 200 goes on to the normal check.
            if (SharedHelpers.getInputLength((CustomMaterialInput) binding.inputMessage) > 200) {
                ToggleGroup validator = this.owner.validator;
                Intrinsics.checkNotNull(validator);
                int i = this.inputId;
                boolean valid = false;
                validator.setToggleState(i, valid);
                return;
            }
            ToggleGroup validator2 = this.owner.validator;
            Intrinsics.checkNotNull(validator2);
            ViewBindingHolder binding2 = this.owner.binding;
            Intrinsics.checkNotNull(binding2);
            // At 200 characters or fewer, InputValidator decides, using the input and the owner's
            // helperText.
            validator2.setToggleState(this.inputId, InputValidator.validate((CustomMaterialInput) binding2.inputMessage, this.owner.helperText));
        }
    }
}
