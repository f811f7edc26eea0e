/*
 * Handles clicks on insurance form controls. The constant type chosen at construction selects the
 * action: validating and saving the form, a public-visibility tooltip, the main country code
 * picker, a requestContacts call with an effective date listener, or the effective date picker.
 * Saving copies twelve text inputs from the fragment's binding into the fragment's
 * medicalInsurance entity and adds session IDs and fragment state. It then hands the entity to the
 * fragment's lifecycleObserver presenter, which updates or creates it. The fragment must be
 * attached, with a live binding and a non-null medicalInsurance, because each step null-checks
 * these and throws otherwise.
 */
package app.insurance.form;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.insurance.InsuranceView;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import insurance.entity.MedicalInsuranceEntity;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.MedicalInsuranceBinding;

public final class FormClickListener implements View.OnClickListener {
   public final int type;
  public final MedicalInsuranceFragment fragment;

  public FormClickListener(MedicalInsuranceFragment medicalInsuranceFragment, int i) {
    this.type = i;
    this.fragment = medicalInsuranceFragment;
  }

 @Override
 public final void onClick(View view) {
     // type tells which control of the insurance form was clicked
     switch(type) {
 case 3: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ViewUtils.hideKeyboard(fragment.requireActivity());
      // The keyboard is closed, then requestContacts gets an EffectiveDateListener tied to this
      // fragment, matching the expiry branch of AccessExpiryClickListener.
      fragment.requestContacts(new EffectiveDateListener(fragment));
      return;
     }
     // Any type outside 0 to 3 lands here; for example, type 4 opens the effective date picker for
     // effectiveDateInput with the EFFECTIVEDATE type.
     default: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      String title = fragment.getSafeContext().getString(R.string.select_effective_date);
      Intrinsics.checkNotNullExpressionValue(title, "getSafeContext().getS…ng.select_effective_date)");
      MedicalInsuranceFragment.DateType dateType = MedicalInsuranceFragment.DateType.EFFECTIVEDATE;
      MedicalInsuranceBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      CustomMaterialInput customMaterialInput = binding.effectiveDateInput;
      Intrinsics.checkNotNullExpressionValue(customMaterialInput, "binding.inputEffectiveDate");
      fragment.showDatePicker(title, dateType, customMaterialInput);
      return;
     }
     case 2: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // ActivityResultListener writes the picked value into countryCodeInput when the fragment's
      // countryPickerIndex equals 1111.
      ViewUtils.hideKeyboard(fragment.requireActivity());
      // 1111 marks the main country code field
      fragment.launchCountryPicker(1111);
      return;
     }
     case 1: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      MedicalInsuranceBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // The tooltip is anchored to ivPublicInfo and gets a title and a description from resources,
      // the same call shape AccessExpiryClickListener uses for member access.
      ViewUtils.showTooltip(binding.ivPublicInfo, fragment.requireContext().getString(R.string.visible_to_public), fragment.requireContext().getString(R.string.visible_to_public_desc), 80, fragment.requireContext());
      return;
     }
     case 0: {
      MedicalInsuranceFragment fragment = this.fragment;
      int i = MedicalInsuranceFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The keyboard is closed before validation, so it is hidden even when the e-mail check
      // fails.
      ViewUtils.hideKeyboard(fragment.requireActivity());
      MedicalInsuranceBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // String.valueOf turns a null Editable into the text "null". That text is non-empty and has
      // no @, so it fails the pattern and is treated as an invalid e-mail.
      String email = String.valueOf(binding.emailInput.getEditText().getText());
      boolean hasEmail = false;
      if (email.length() > 0) {
       hasEmail = true;
      }
      // An empty e-mail is accepted, a filled one has to match the pattern
      if (!hasEmail || email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
       MedicalInsuranceEntity userIdInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(userIdInsurance);
       // User and profile IDs are taken from the session at save time, replacing whatever the
       // entity held.
       userIdInsurance.setUserId(SessionUtils.getUserId());
       MedicalInsuranceEntity profileIdInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(profileIdInsurance);
       profileIdInsurance.setProfileId(SessionUtils.getProfileId());
       MedicalInsuranceEntity titleInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(titleInsurance);
       MedicalInsuranceBinding titleBinding = fragment.binding;
       Intrinsics.checkNotNull(titleBinding);
       // Text is stored exactly as typed, without trimming, so leading or trailing spaces are
       // kept.
       titleInsurance.setMedicalInsuranceTitle(String.valueOf(titleBinding.titleInput.getEditText().getText()));
       MedicalInsuranceEntity providerInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(providerInsurance);
       MedicalInsuranceBinding providerBinding = fragment.binding;
       Intrinsics.checkNotNull(providerBinding);
       providerInsurance.setMedicalInsuranceProvider(String.valueOf(providerBinding.insuranceProviderInput.getEditText().getText()));
       MedicalInsuranceEntity groupIdInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(groupIdInsurance);
       MedicalInsuranceBinding groupIdBinding = fragment.binding;
       Intrinsics.checkNotNull(groupIdBinding);
       groupIdInsurance.setGroupId(String.valueOf(groupIdBinding.groupIdInput.getEditText().getText()));
       MedicalInsuranceEntity policyNumberInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(policyNumberInsurance);
       MedicalInsuranceBinding policyNumberBinding = fragment.binding;
       Intrinsics.checkNotNull(policyNumberBinding);
       policyNumberInsurance.setPolicyNumber(String.valueOf(policyNumberBinding.policyNumberInput.getEditText().getText()));
       MedicalInsuranceEntity planCodeInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(planCodeInsurance);
       MedicalInsuranceBinding planCodeBinding = fragment.binding;
       Intrinsics.checkNotNull(planCodeBinding);
       planCodeInsurance.setPlanCode(String.valueOf(planCodeBinding.planCodeInput.getEditText().getText()));
       MedicalInsuranceEntity emailInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(emailInsurance);
       MedicalInsuranceBinding emailBinding = fragment.binding;
       Intrinsics.checkNotNull(emailBinding);
       // The e-mail is read from the input again, and it is the same text that passed the check
       // above.
       emailInsurance.setEmail(String.valueOf(emailBinding.emailInput.getEditText().getText()));
       MedicalInsuranceEntity websiteInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(websiteInsurance);
       MedicalInsuranceBinding websiteBinding = fragment.binding;
       Intrinsics.checkNotNull(websiteBinding);
       websiteInsurance.setWebsite(String.valueOf(websiteBinding.websiteInput.getEditText().getText()));
       MedicalInsuranceEntity countryCodeInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(countryCodeInsurance);
       MedicalInsuranceBinding countryCodeBinding = fragment.binding;
       Intrinsics.checkNotNull(countryCodeBinding);
       countryCodeInsurance.setCountryCode(String.valueOf(countryCodeBinding.countryCodeInput.getEditText().getText()));
       MedicalInsuranceEntity mobileInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(mobileInsurance);
       MedicalInsuranceBinding mobileBinding = fragment.binding;
       Intrinsics.checkNotNull(mobileBinding);
       mobileInsurance.setMobileNumber(String.valueOf(mobileBinding.phoneNumberInput.getEditText().getText()));
       MedicalInsuranceEntity altCountryCodeInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(altCountryCodeInsurance);
       MedicalInsuranceBinding altCountryCodeBinding = fragment.binding;
       Intrinsics.checkNotNull(altCountryCodeBinding);
       altCountryCodeInsurance.setAltCountryCode(String.valueOf(altCountryCodeBinding.altCountryCodeInput.getEditText().getText()));
       MedicalInsuranceEntity altPhoneInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(altPhoneInsurance);
       MedicalInsuranceBinding altPhoneBinding = fragment.binding;
       Intrinsics.checkNotNull(altPhoneBinding);
       altPhoneInsurance.setAltPhone(String.valueOf(altPhoneBinding.altPhoneNumberInput.getEditText().getText()));
       MedicalInsuranceEntity noteInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(noteInsurance);
       MedicalInsuranceBinding noteBinding = fragment.binding;
       Intrinsics.checkNotNull(noteBinding);
       noteInsurance.setNote(String.valueOf(noteBinding.noteInput.getEditText().getText()));
       MedicalInsuranceEntity effectiveDateInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(effectiveDateInsurance);
       // Dates and the flags below come from fragment fields, so the text of the effective and
       // expiry date inputs is never read here.
       effectiveDateInsurance.setEffectiveDate(fragment.effectiveDate);
       MedicalInsuranceEntity expiryDateInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(expiryDateInsurance);
       expiryDateInsurance.setExpiryDate(fragment.expiryDate);
       MedicalInsuranceEntity memberAccessInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(memberAccessInsurance);
       memberAccessInsurance.setMemberAccess(fragment.memberAccess);
       MedicalInsuranceEntity emergencyInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(emergencyInsurance);
       emergencyInsurance.setEmergency(fragment.emergency);
       MedicalInsuranceEntity positionInsurance = fragment.medicalInsurance;
       Intrinsics.checkNotNull(positionInsurance);
       // The fragment's priority field is stored as the entity's position.
       positionInsurance.setPosition(fragment.priority);
       // editMode picks update or create for the same entity object.
       if (fragment.editMode) {
        InsuranceView.InsurancePresenter presenter = fragment.lifecycleObserver;
        // With no presenter attached, the filled entity is neither updated nor created, and the
        // click has no further effect.
        if (presenter != null) {
         presenter.updateInsurance(fragment.medicalInsurance);
         return;
        }
        return;
       }
       InsuranceView.InsurancePresenter presenter = fragment.lifecycleObserver;
       if (presenter != null) {
        presenter.createInsurance(fragment.medicalInsurance);
        return;
       }
       return;
      }
      // Reached only for a non-empty e-mail that fails the pattern. The error text comes from
      // appContext and is set on the email input's layout, and nothing is copied into the entity.
      MedicalInsuranceBinding errorBinding = fragment.binding;
      Intrinsics.checkNotNull(errorBinding);
      errorBinding.emailInput.getControlInputLayout().setError(fragment.appContext.getString(R.string.enter_email));
      return;
     }
    }
 }
}
