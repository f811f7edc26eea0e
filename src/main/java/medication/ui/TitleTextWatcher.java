/*
 * Re-checks the medicine name field as the user types and reports the outcome to the fragment's
 * titleHelper, which stores it under the input_title id.
 */
package medication.ui;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleTextWatcher implements TextWatcher {

    public final int inputId;
    public final MedicationSetupFragment fragment;

    public TitleTextWatcher(int i, MedicationSetupFragment medicationSetupFragment) {
        this.inputId= i;
        this.fragment=medicationSetupFragment;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
      
        // Only a watcher built with R.id.input_title acts; for any other id, every callback does
        // nothing beyond the null check.
        if (inputId == R.id.input_title) {
            fragment.getSafeContext();
            // InputValidator.validate is given the medicine name input and the enter-medicine-name
            // message string, and its result becomes the toggle state for input_title.
            fragment.titleHelper.setToggleState(R.id.input_title, InputValidator.validate(fragment.getBinding().inputMedicineName, fragment.getSafeContext().getString(R.string.enter_medicine_name)));
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}
