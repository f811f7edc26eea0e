/*
 * Routes clicks on the medication setup form to one of five actions, chosen by the fieldId fixed
 * at construction: a public-visibility tooltip, saving the form, the dosage-unit search, or the
 * manufacturing or taken date picker. Saving copies the text inputs, the fragment's stored dates,
 * flags and priority, and the session's profile and user ids into the fragment's MedicationEntity.
 * It then hands that same entity to the fragment's presenter, which updates it when isEditMode is
 * set and creates it otherwise. Each click reads the fragment's binding at that moment, so a null
 * binding makes requireNonNull throw.
 */
package medication.ui;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import ui.binding.FragmentMedicationSetupBinding;

import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import medication.MedicationEntity;
import app.medication.presenter.MedicationPresenterView;

/**
 * One instance is made per clickable view, each with its own fieldId, so the stored id decides the
 * action and the clicked View argument is never read.
 */
public final class MedicationFormClickHandler implements View.OnClickListener {
    public final MedicationSetupFragment fragment;    public final int fieldId;

    public MedicationFormClickHandler(MedicationSetupFragment fragment, int fieldId) {
        this.fieldId = fieldId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 to 3 are matched; every other fieldId, for example 4 or -1, falls to the
        // taken-date picker in the default branch.
        switch (fieldId) {
            case 0:
                MedicationSetupFragment setupFragment = fragment;
                int zeroValue = MedicationSetupFragment.ZERO_VALUE;
                FragmentMedicationSetupBinding setupBinding = setupFragment.getBinding();
                Objects.requireNonNull(setupBinding);
                // Anchors the tooltip on the public-info icon, with its title and description read
                // from resources, and passes 80 and the context through to ViewUtils unchanged.
                ViewUtils.showTooltip(setupBinding.ivPublicInfo, setupFragment
                        .requireContext().getString(R.string.visible_to_public), setupFragment.requireContext().getString(R.string.visible_to_public_desc), 80, setupFragment.requireContext());
                break;
            case 1:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                // The soft keyboard is closed before the form fields are read and the save starts.
                ViewUtils.hideKeyboard(setupFragment.requireActivity());
                MedicationEntity medication = setupFragment.medication;
                // The entity is not created here; if the fragment still holds null, the save stops
                // with a NullPointerException before any field is written.
                Objects.requireNonNull(medication);
                // Owner ids come from the current session and overwrite whatever the entity held,
                // so an edited entity is stamped with the active profile and user.
                medication.setProfileId(SessionUtils.getProfileId());
                medication.setUserId(SessionUtils.getUserId());
                FragmentMedicationSetupBinding formBinding = setupFragment.getBinding();
                Objects.requireNonNull(formBinding);
                // Each text input is read through String.valueOf of its Editable, so an empty
                // field is stored as an empty string.
                medication.setMedicineName(String.valueOf(formBinding.inputMedicineName.getEditText().getText()));
                medication.setMedicineDescription(String.valueOf(formBinding.inputMedicineDescription.getEditText().getText()));
                medication.setDosageInstruction(String.valueOf(formBinding.inputDosageInstruction.getEditText().getText()));
                medication.setManufacturingForm(String.valueOf(formBinding.inputManufacturingForm.getEditText().getText()));
                String dosage = String.valueOf(formBinding.inputDosage.getEditText().getText());
                medication.setDosage(dosage);
                medication.setDosageUnit(String.valueOf(formBinding.inputDosageUnit.getEditText().getText()));
                String intervalTime = String.valueOf(formBinding.inputIntervalTime.getEditText().getText());
                boolean hasDosage;
                // The interval time is written only when the dosage text is non-empty; with a
                // dosage of "" the entity keeps whatever interval time it already held.
                if (dosage.length() > 0) {
                    hasDosage = true;
                } else {
                    hasDosage = false;
                }

                if (hasDosage) {
                    medication.setIntervalTime(intervalTime);
                }

                medication.setIntervalType(String.valueOf(formBinding.inputIntervalType.getEditText().getText()));
                medication.setMedicineComposition(String.valueOf(formBinding.inputComposition.getEditText().getText()));
                medication.setMedicineSideEffect(String.valueOf(formBinding.inputSideEffect.getEditText().getText()));
                medication.setNote(String.valueOf(formBinding.inputNote.getEditText().getText()));
                // Dates, access flags and priority are taken from the fragment's own fields rather
                // than from the text inputs; priority is stored as the entity's position.
                medication.setManufacturingDate(setupFragment.manufacturingDate);
                medication.setExpiryDate(setupFragment.expiryDate);
                medication.setTakenDate(setupFragment.takenDate);
                medication.setEndDate(setupFragment.endDate);
                medication.setMemberAccess(setupFragment.memberAccess);
                medication.setEmergency(setupFragment.emergency);
                medication.setPosition(setupFragment.priority);
                // In edit mode the method returns after the update call even when the presenter is
                // null, so the create call below never runs for a medication being edited.
                if (setupFragment.isEditMode) {
                    MedicationPresenterView.MedicationActions presenter = setupFragment.presenter;
                    if (presenter != null) {
                        presenter.updateMedication(setupFragment.medication);
                    }

                    return;
                }

                // Reached only outside edit mode; a null presenter leaves the filled-in entity
                // unsaved and falls through to break.
                MedicationPresenterView.MedicationActions presenter = setupFragment.presenter;
                if (presenter != null) {
                    presenter.createMedication(setupFragment.medication);
                    return;
                }
                break;
            case 2:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String unitTitle = setupFragment.getSafeContext().getString(R.string.dosage_unit);
                String unitHint = setupFragment.getSafeContext().getString(R.string.search_dosage_unit);
                String[] units = setupFragment.getSafeContext().getResources().getStringArray(R.array.dosage_unit_template);
                // The string array is turned into search models and opened with selector 2; the
                // picker handler opens manufacturing form with 1 and interval type with 3, so each
                // search on this fragment gets its own number.
                setupFragment.openGenericSearch(unitTitle, unitHint, 2, setupFragment.toGenericModels(units));
                break;
            case 3:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String manufacturingTitle = setupFragment.getSafeContext().getString(R.string.select_manufacturing_date);
                MedicationSetupFragment.DateField manufacturingField = MedicationSetupFragment.DateField.MANUFACTURINGDATE;
                FragmentMedicationSetupBinding manufacturingBinding = setupFragment.getBinding();
                Objects.requireNonNull(manufacturingBinding);
                CustomMaterialInput manufacturingInput = manufacturingBinding.inputManufacturingDate;
                // Passes the MANUFACTURINGDATE key together with its own input view, the same
                // pairing the other date branches use for their keys and inputs.
                setupFragment.showDatePicker(manufacturingTitle, manufacturingField, manufacturingInput);
                break;
            default:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String takenTitle = setupFragment.getSafeContext().getString(R.string.select_taken_date);
                MedicationSetupFragment.DateField takenField = MedicationSetupFragment.DateField.TAKENDATE;
                FragmentMedicationSetupBinding takenBinding = setupFragment.getBinding();
                Objects.requireNonNull(takenBinding);
                CustomMaterialInput takenInput = takenBinding.inputTakenDate;
                // Fallback for every unmatched fieldId: opens the picker with the TAKENDATE key
                // and the taken-date input.
                setupFragment.showDatePicker(takenTitle, takenField, takenInput);
        }

    }
}
