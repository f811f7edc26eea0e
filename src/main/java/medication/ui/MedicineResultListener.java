/*
 * Serves a medication setup fragment in two roles: as the callback of an activity launched to pick
 * a value, and as the dismiss listener of a full snackbar bottom sheet. A successful result writes
 * the returned "key" extra into one of three inputs of the fragment's view binding. The input is
 * chosen by the fragment's position field, which must be set before the picker is launched. A
 * timeout of the bottom sheet finishes the host activity.
 */
package medication.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import ui.binding.FragmentMedicationSetupBinding;


import kotlin.jvm.internal.Intrinsics;

public final class MedicineResultListener implements ActivityResultCallback<ActivityResult>, FullSnackbarBottomSheetFragment.DismissListener {
    public final MedicationSetupFragment fragment;

    public MedicineResultListener(MedicationSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override // FullSnackbarBottomSheetFragment.DismissListener
    public void onTimeout() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the timeout fires.
        this.fragment.requireActivity().finish();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = result;
        MedicationSetupFragment medicationSetupFragment = fragment;
        // -1 is Activity.RESULT_OK, so a cancelled or failed result leaves every input unchanged.
        if (activityResult.getResultCode() == -1) {
            Intent data2 = activityResult.getData();
            // The position is read when the result arrives, so changing it while the picker is
            // open sends the result to a different field.
            int position = medicationSetupFragment.position;
            // All three stay null until a branch fills them, so key reaches runDelayed as null
            // when the result carries no Intent.
            CustomMaterialInput input = null;
            CustomMaterialInput currentInput = null;
            String key = null;
            // The picker's position selects the field: 1 is the manufacturing form, 2 the dosage
            // unit and 3 the interval type. Any other value drops the result.
            switch (position - 1) {
                case 0:
                    FragmentMedicationSetupBinding viewBinding = medicationSetupFragment.getBinding();
                    // checkNotNull throws when getBinding returns null, so a result that arrives
                    // with no binding fails here instead of in runDelayed.
                    Intrinsics.checkNotNull(viewBinding);
                    input = viewBinding.inputManufacturingForm;
                    FragmentMedicationSetupBinding viewBinding2 = medicationSetupFragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding2);
                    currentInput = viewBinding2.inputManufacturingForm;
                    if (data2 != null) {
                        key = data2.getStringExtra("key");
                    }
                    // The same binding field is both the receiver and the first argument of
                    // runDelayed.
                    input.runDelayed(currentInput, key);
                    return;
                case 1:
                    FragmentMedicationSetupBinding viewBinding3 = medicationSetupFragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding3);
                    input = viewBinding3.inputDosageUnit;
                    FragmentMedicationSetupBinding viewBinding4 = medicationSetupFragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding4);
                    currentInput = viewBinding4.inputDosageUnit;
                    if (data2 != null) {
                        key = data2.getStringExtra("key");
                    }
                    input.runDelayed(currentInput, key);
                    return;
                case 2:
                    FragmentMedicationSetupBinding viewBinding5 = medicationSetupFragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding5);
                    input = viewBinding5.inputIntervalType;
                    FragmentMedicationSetupBinding viewBinding6 = medicationSetupFragment.getBinding();
                    Intrinsics.checkNotNull(viewBinding6);
                    currentInput = viewBinding6.inputIntervalType;
                    if (data2 != null) {
                        key = data2.getStringExtra("key");
                    }
                    input.runDelayed(currentInput, key);
                    return;
                default:
                    return;
            }
        }
    }
}
