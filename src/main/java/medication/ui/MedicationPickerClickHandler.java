/*
 * Handles clicks for the medication setup form's member-access tooltip, its manufacturing-form and
 * interval-type searches, and its expiry and end date pickers, choosing the action from the
 * pickerId given at construction. Each branch reads resources and the binding from the fragment at
 * click time, so a null binding makes requireNonNull throw.
 */
package medication.ui;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Objects;

import ui.binding.FragmentMedicationSetupBinding;

import app.ui.listeners.ViewUtils;

public final class MedicationPickerClickHandler implements View.OnClickListener {
    public final MedicationSetupFragment fragment;    public final int pickerId;

    public MedicationPickerClickHandler(MedicationSetupFragment fragment, int pickerId) {
        this.pickerId = pickerId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 3 are matched; any other value, for example 4 or -1, opens the end-date picker
        // in the default branch.
        switch (pickerId) {
            case 0:
                MedicationSetupFragment setupFragment = fragment;
                int zeroValue = MedicationSetupFragment.ZERO_VALUE;
                FragmentMedicationSetupBinding setupBinding = setupFragment.getBinding();
                Objects.requireNonNull(setupBinding);
                // Anchors the tooltip on the member-access icon with title and description from
                // resources, passing 80 and the context through to ViewUtils unchanged.
                ViewUtils.showTooltip(setupBinding.ivMemberAccessInfo, setupFragment
                        .requireContext().getString(R.string.is_member_access), setupFragment.requireContext().getString(R.string.visible_to_member_desc), 80, setupFragment.requireContext());
                break;
            case 1:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String formTitle = setupFragment.getSafeContext().getString(R.string.manufacturing_form);
                String formHint = setupFragment.getSafeContext().getString(R.string.search_manufacturing_form);
                String[] forms = setupFragment.getSafeContext().getResources().getStringArray(R.array.manufacturing_form_template);
                // Opens with selector 1, while interval type below uses 3 and the form handler's
                // dosage unit uses 2; each list comes from its string array through
                // toGenericModels.
                setupFragment.openGenericSearch(formTitle, formHint, 1, setupFragment.toGenericModels(forms));
                break;
            case 2:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String intervalTitle = setupFragment.getSafeContext().getString(R.string.interval_type);
                String intervalHint = setupFragment.getSafeContext().getString(R.string.search_interval_type);
                String[] intervalTypes = setupFragment.getSafeContext().getResources().getStringArray(R.array.interval_type_template);
                // Interval types come from interval_type_template, shown under the interval-type
                // title and search hint.
                setupFragment.openGenericSearch(intervalTitle, intervalHint, 3, setupFragment.toGenericModels(intervalTypes));
                break;
            case 3:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String expiryTitle = setupFragment.getSafeContext().getString(R.string.select_expiry_date);
                MedicationSetupFragment.DateField expiryField = MedicationSetupFragment.DateField.EXPIRYDATE;
                FragmentMedicationSetupBinding expiryBinding = setupFragment.getBinding();
                Objects.requireNonNull(expiryBinding);
                CustomMaterialInput expiryInput = expiryBinding.inputExpiryDate;
                // Passes the EXPIRYDATE key with the expiry input, so showDatePicker gets the key
                // and view of the same field.
                setupFragment.showDatePicker(expiryTitle, expiryField, expiryInput);
                break;
            default:
                setupFragment = fragment;
                zeroValue = MedicationSetupFragment.ZERO_VALUE;
                String endTitle = setupFragment.getSafeContext().getString(R.string.select_end_date);
                MedicationSetupFragment.DateField endField = MedicationSetupFragment.DateField.ENDDATE;
                FragmentMedicationSetupBinding endBinding = setupFragment.getBinding();
                Objects.requireNonNull(endBinding);
                CustomMaterialInput endInput = endBinding.inputEndDate;
                // Fallback for every unmatched pickerId: opens the picker with the ENDDATE key and
                // the end-date input.
                setupFragment.showDatePicker(endTitle, endField, endInput);
        }

    }
}
