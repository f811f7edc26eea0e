package app.insurance.form;

import app.base.ContactImportFragment;
import app.model.delete.GenericModel;

import java.util.Objects;

import ui.binding.MedicalInsuranceBinding;

/**
 * Fills the alternative phone number and country code inputs of the insurance form from the contact chosen in the list that
 * AccessExpiryClickListener mode 2 opens.
 */
public final class ExpiryDateListener implements ContactImportFragment.ContactSelectionListener {
    public final MedicalInsuranceFragment fragment;

    public ExpiryDateListener(MedicalInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(GenericModel selectedContact) {
        MedicalInsuranceBinding binding = fragment.binding;
        Objects.requireNonNull(binding);
        String desc = selectedContact.getDesc();
        Objects.requireNonNull(desc);
        fragment.fillPhoneFields(binding.altPhoneNumberInput, binding.altCountryCodeInput, desc);
    }
}
