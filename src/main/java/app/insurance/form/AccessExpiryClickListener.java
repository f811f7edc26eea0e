/*
 * Handles clicks on insurance form controls for one fragment. The constant type chosen at
 * construction picks the action: a member-access tooltip, the alternative country code picker, a
 * requestContacts call with an expiry date listener, or the expiry date picker. Every branch uses
 * the fragment's activity, context or binding, so requireActivity or the binding null checks throw
 * if the fragment has no activity or view.
 */
package app.insurance.form;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.ui.listeners.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.MedicalInsuranceBinding;

public final class AccessExpiryClickListener implements View.OnClickListener {
   public final int type;
  public final MedicalInsuranceFragment fragment;

  public AccessExpiryClickListener(MedicalInsuranceFragment medicalInsuranceFragment, int i) {
    this.type = i;
    this.fragment = medicalInsuranceFragment;
  }

 @Override
 public final void onClick(View view) {
     // type tells which control of the insurance form was clicked
     switch(type) {
 case 2: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewUtils.hideKeyboard(fragment.requireActivity());
      // The keyboard is closed first, then requestContacts gets an ExpiryDateListener tied to this
      // same fragment.
      fragment.requestContacts(new ExpiryDateListener(fragment));
      return;
     }
     // Any type other than 0, 1 or 2 lands here; for example, type 3 opens the expiry date picker
     // titled from R.string.select_expiry_date.
     default: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      String title = fragment.getSafeContext().getString(R.string.select_expiry_date);
      Intrinsics.checkNotNullExpressionValue(title, "getSafeContext().getS…tring.select_expiry_date)");
      MedicalInsuranceFragment.DateType dateType = MedicalInsuranceFragment.DateType.EXPIRYDATE;
      MedicalInsuranceBinding binding = fragment.binding;
      // Throws NullPointerException when the fragment's binding is null.
      Intrinsics.checkNotNull(binding);
      CustomMaterialInput customMaterialInput = binding.expiryDateInput;
      Intrinsics.checkNotNullExpressionValue(customMaterialInput, "binding.inputExpiryDate");
      // EXPIRYDATE and expiryDateInput are what set this apart from the effective date branch of
      // FormClickListener, which makes the same call with EFFECTIVEDATE and effectiveDateInput.
      fragment.showDatePicker(title, dateType, customMaterialInput);
      return;
     }
     case 1: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewUtils.hideKeyboard(fragment.requireActivity());
      // 2222 marks the alternative country code field
      fragment.launchCountryPicker(2222);
      return;
     }
     case 0: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      MedicalInsuranceBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      ViewUtils.showTooltip(binding.ivMemberAccessInfo, fragment.requireContext().getString(R.string.is_member_access), fragment.requireContext().getString(R.string.visible_to_member_desc), 80, fragment.requireContext());
      return;
     }
    }
 }
}
