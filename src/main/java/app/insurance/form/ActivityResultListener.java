/*
 * Takes the country picker's activity result and writes the picked value into one of the
 * fragment's two country code inputs. The fragment's countryPickerIndex chooses the input and is
 * compared with 1111 and 2222, the values the click listeners pass to launchCountryPicker. The
 * same object also serves as a bottom sheet dismiss listener, and its timeout closes the whole
 * activity.
 */
package app.insurance.form;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.MedicalInsuranceBinding;

public final class ActivityResultListener implements ActivityResultCallback, FullSnackbarBottomSheetFragment.DismissListener {
   public final MedicalInsuranceFragment fragment;

  public ActivityResultListener(MedicalInsuranceFragment medicalInsuranceFragment) {
    this.fragment = medicalInsuranceFragment;
  }

 @Override
 public final void onActivityResult(Object obj) {
    MedicalInsuranceFragment fragment = this.fragment;
    ActivityResult result = (ActivityResult) obj;
    int i = MedicalInsuranceFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // -1 is Activity.RESULT_OK, so a cancelled result (0) or any other code leaves both inputs
    // unchanged.
    if (result.getResultCode() == -1) {
     // The picker index tells which country code field gets the picked value
     int pickerIndex = fragment.countryPickerIndex;
     // An index other than 1111 or 2222 skips both branches and nothing is written.
     if (pickerIndex == 1111) {
      MedicalInsuranceBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      CustomMaterialInput input = binding.countryCodeInput;
      MedicalInsuranceBinding targetBinding = fragment.binding;
      Intrinsics.checkNotNull(targetBinding);
      CustomMaterialInput target = targetBinding.countryCodeInput;
      Intent data = result.getData();
      // An OK result with no Intent throws here; getStringExtra can still hand back null when the
      // "key" extra is absent.
      Intrinsics.checkNotNull(data);
      // The input and the target are the same view, read twice from the binding.
      input.runDelayed(target, data.getStringExtra("key"));
     } else if (pickerIndex == 2222) {
      MedicalInsuranceBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      CustomMaterialInput input = binding.altCountryCodeInput;
      MedicalInsuranceBinding targetBinding = fragment.binding;
      Intrinsics.checkNotNull(targetBinding);
      CustomMaterialInput target = targetBinding.altCountryCodeInput;
      Intent data = result.getData();
      Intrinsics.checkNotNull(data);
      input.runDelayed(target, data.getStringExtra("key"));
     }
    }
 }

 @Override
 public final void onTimeout() {
    MedicalInsuranceFragment fragment = this.fragment;
    int i = MedicalInsuranceFragment.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Finishing the host activity also destroys this fragment, so the timeout ends the whole
    // screen and not just the sheet.
    fragment.requireActivity().finish();
 }
}
