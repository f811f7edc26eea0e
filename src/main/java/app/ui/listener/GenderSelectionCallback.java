/*
 * Receives two kinds of results for ProfileDetailsFragment. onGenderSelected writes a chosen
 * gender into inputGender and resets its helper text to the select-gender prompt. onActivityResult
 * takes a country picker result and, on result code -1 (RESULT_OK), passes the 'key' string extra
 * to inputCountryCode or inputAltCountryCode according to the fragment's selectedIndex.
 */
package app.ui.listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import validation.InputValidator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.SelectGenderFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;

import java.util.Objects;

public final class GenderSelectionCallback implements ActivityResultCallback<ActivityResult>, SelectGenderFragment.GenderListener
{
    public final ProfileDetailsFragment fragment;

    @Override
    public void onGenderSelected(final String gender) {
        final ProfileDetailsFragment fragment = this.fragment;
        fragment.inputGender.getEditText().setText((CharSequence)gender);
        InputValidator.resetHelperText(fragment.inputGender, fragment.context.getString(R.string.select_gender));
    }
    
    // Applies the picked country code to the field whose picker was launched
    @Override
    public void onActivityResult(final ActivityResult result) {
        final ProfileDetailsFragment fragment = this.fragment;
        int defaultValue = ProfileDetailsFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        if (result.getResultCode() == -1) {
            final int selectedIndex = fragment.selectedIndex;
            // 1111 and 2222 are the values passed to launchCountryPicker by
            // GenderPickerClickListener mode 0 and ProfileFieldClickListener mode 1. Any other
            // selectedIndex leaves both fields unchanged.
            switch (selectedIndex) {
                case 1111: {
                    // A RESULT_OK here must come with an intent, because getData() is used without
                    // a null check.
                    fragment.inputCountryCode.runDelayed(fragment.inputCountryCode, result.getData().getStringExtra("key"));
                    break;
                }
                case 2222: {
                    fragment.inputAltCountryCode.runDelayed(fragment.inputAltCountryCode, result.getData().getStringExtra("key"));
                    break;
                }
            }
        }
    }       
    
    public GenderSelectionCallback(final ProfileDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
