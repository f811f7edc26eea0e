package store.ui;

import android.text.Editable;
import android.text.TextWatcher;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

/**
 * Clears the pharmacy-name error once the user types, as ErrorClearingTextWatcher does for the
 * hospital form. For any other field id it does nothing.
 */
public final class StoreNameTextWatcher implements TextWatcher {
    public final StoreFragment fragment;
    public final int fieldId;

    public StoreNameTextWatcher(StoreFragment fragment, int fieldId) {
        this.fragment = fragment;
        this.fieldId = fieldId;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (fieldId == R.id.input_store_name) {
            fragment.inputStoreName.getControlInputLayout().setError(null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }
}
