/*
 * Resets the helper text of a ProfileDetailsFragment input as soon as its text changes. The input
 * is chosen by the view id given at construction.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;

public class ProfileFieldTextWatcher implements TextWatcher {
    public final ProfileDetailsFragment fragment;
    public final int fieldId;

    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    /**
     * This runs on every change, deletions included, so the helper text is restored while the user
     * types, not after editing ends.
     */
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Only input_relation and input_full_name are handled. For any other fieldId the watcher
        // does nothing.
        switch (this.fieldId) {
            case R.id.input_relation: {
                final ProfileDetailsFragment fragment = this.fragment;
                InputValidator.resetHelperText(fragment.inputRelation, fragment.context.getString(R.string.relationship_helper));
                break;
            }
            case R.id.input_full_name: {
                final ProfileDetailsFragment fragmentC = this.fragment;
                InputValidator.resetHelperText(fragmentC.inputFullName, fragmentC.context.getString(R.string.enter_valid_fullname));
                break;
            }
        }
    }

    public void afterTextChanged(final Editable s) {
    }

    public ProfileFieldTextWatcher(final ProfileDetailsFragment fragment, final int fieldId) {
        this.fragment = fragment;
        this.fieldId = fieldId;
    }
}
