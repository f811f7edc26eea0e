/*
 * Handles taps on HospitalSetupFragment form controls according to the mode given at construction.
 * Mode 0 shows the public-visibility tooltip, 1 opens the country search, 2 opens the contact
 * picker for the main phone number, and any other value opens the opening-time picker. Every
 * branch except the tooltip hides the soft keyboard first.
 */
package app.store.fragment;

import android.view.Gravity;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.ui.listeners.ViewUtils;

import ui.binding.AllergyFormBinding;

public final class FormButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final HospitalSetupFragment fragment;

    public FormButtonClickListener(HospitalSetupFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                HospitalSetupFragment fragment = this.fragment;
                AllergyFormBinding binding = fragment.binding;
                ViewUtils.showTooltip(binding.ivPublicInfo, fragment.requireContext().getString(R.string.visible_to_public), fragment.requireContext().getString(R.string.visible_to_public_desc), Gravity.BOTTOM, fragment.requireContext());
                break;
            }
            case 1: {
                HospitalSetupFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // Passes 1111, where SubmitClickListener's country button passes 2222.
                fragment.openCountrySearch(1111);
                break;
            }
            case 2: {
                HospitalSetupFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // The callback fills the main phone number and country code inputs with the chosen
                // contact.
                fragment.requestContacts(new PhoneNumberSelectionCallback(fragment));
                break;
            }
            default: {
                HospitalSetupFragment fragment = this.fragment;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                AllergyFormBinding binding = fragment.binding;
                // TimePickerClickListener treats a type equal to "open", ignoring case, as the
                // opening time.
                fragment.showTimePicker("open", (CustomMaterialInput) binding.inputOpeningTime, fragment.getSafeContext().getString(R.string.select_opening_time));
                break;
            }
        }
    }
}
