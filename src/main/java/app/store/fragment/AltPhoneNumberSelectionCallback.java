/*
 * Takes a contact chosen in the contact picker and writes its phone text into
 * HospitalSetupFragment's alternate phone number and alternate country code inputs.
 * SubmitClickListener registers it from its mode 3 button.
 */
package app.store.fragment;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import app.base.ContactImportFragment;

import app.model.delete.GenericModel;

import ui.binding.AllergyFormBinding;

public final class AltPhoneNumberSelectionCallback implements ContactImportFragment.ContactSelectionListener {
    public final HospitalSetupFragment fragment;

    public AltPhoneNumberSelectionCallback(HospitalSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(GenericModel selectedContact) {
        final HospitalSetupFragment hospitalSetupFragment = fragment;
        AllergyFormBinding binding1 = hospitalSetupFragment.binding;
        final CustomMaterialInput altPhoneInput = binding1.inputAltPhoneNumber;
        AllergyFormBinding binding2 = fragment.binding;
        final CustomMaterialInput countryCodeInput = binding2.inputAltCountryCode;
        String desc = selectedContact.getDesc();
        // A contact whose desc is null stops here with a NullPointerException, before
        // fillPhoneFields runs.
        Objects.requireNonNull(desc);
        hospitalSetupFragment.fillPhoneFields(altPhoneInput, countryCodeInput, desc);
    }
}
