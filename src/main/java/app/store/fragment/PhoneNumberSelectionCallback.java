/*
 * Takes a contact chosen in the contact picker and writes its phone text into
 * HospitalSetupFragment's main phone number and country code inputs. FormButtonClickListener
 * registers it from its mode 2 button.
 */
package app.store.fragment;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import app.base.ContactImportFragment;

import app.model.delete.GenericModel;

import ui.binding.AllergyFormBinding;

public final class PhoneNumberSelectionCallback implements ContactImportFragment.ContactSelectionListener {
    public final HospitalSetupFragment fragment;

    public PhoneNumberSelectionCallback(HospitalSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(GenericModel selectedContact) {
        final HospitalSetupFragment hospitalSetupFragment = fragment;
        AllergyFormBinding binding1 = hospitalSetupFragment.binding;
        final CustomMaterialInput phoneInput = (CustomMaterialInput) binding1.inputPhoneNumber;
        AllergyFormBinding binding2 = fragment.binding;
        final CustomMaterialInput countryCodeInput = binding2.inputCountryCode;
        String desc = selectedContact.getDesc();
        // A null desc throws NullPointerException here, so fillPhoneFields always gets a non-null
        // string.
        Objects.requireNonNull(desc);
        hospitalSetupFragment.fillPhoneFields(phoneInput, countryCodeInput, desc);
    }
}
