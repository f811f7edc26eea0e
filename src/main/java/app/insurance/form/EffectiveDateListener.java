package app.insurance.form;

import app.base.ContactImportFragment;
import app.model.delete.GenericModel;

import java.util.Objects;

import ui.binding.MedicalInsuranceBinding;

/**
 * Fills the primary phone number and country code inputs of the insurance form from the contact chosen in the list that
 * FormClickListener mode 3 opens.
 */
public final class EffectiveDateListener implements ContactImportFragment.ContactSelectionListener {
    public final MedicalInsuranceFragment fragment;

    public EffectiveDateListener(MedicalInsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(GenericModel selectedContact) {
        MedicalInsuranceBinding binding = fragment.binding;
        Objects.requireNonNull(binding);
        String desc = selectedContact.getDesc();
        Objects.requireNonNull(desc);
        fragment.fillPhoneFields(binding.phoneNumberInput, binding.countryCodeInput, desc);
    }
}
