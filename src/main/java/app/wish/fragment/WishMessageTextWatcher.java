/*
 * Revalidates the wish message on each text change and records the result in the fragment's
 * ToggleGroup, which was created with the fragment as its listener. Only onTextChanged acts; the
 * other two callbacks just null-check their argument.
 */
package app.wish.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.toggle.ToggleGroup;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FormBinding;

public final class WishMessageTextWatcher implements TextWatcher {

    /**
     * Only R.id.input_wish_message triggers validation; any other id makes the watcher do nothing.
     */
    public final int fieldId;

    public final LastWishSetupFragment fragment;

    public WishMessageTextWatcher(int fieldID, LastWishSetupFragment fragment) {
        this.fieldId = fieldID;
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
        Intrinsics.checkNotNullParameter(s, "s");
        // Reads validator and binding from the fragment, so it must not fire before onViewCreated
        // has created the ToggleGroup, which is why the fragment attaches it only afterwards.
        if(this.fieldId == R.id.input_wish_message) {
            ToggleGroup toggleGroup = this.fragment.validator;
            Intrinsics.checkNotNull(toggleGroup);
            FormBinding formBinding = this.fragment.binding;
            Intrinsics.checkNotNull(formBinding);
            toggleGroup.setToggleState(R.id.input_wish_message, InputValidator.validateRequired((CustomMaterialInput)formBinding.input, this.fragment.appContext.getString(R.string.last_wish_message_helper)));
        }
    }
}
