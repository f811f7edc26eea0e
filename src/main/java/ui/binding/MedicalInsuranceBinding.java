/*
 * Holds the views of the medical insurance form so a screen can reach them as fields instead of
 * looking each one up. A caller finds every view itself and passes all twenty-seven to the
 * constructor, which only stores them. getRoot then hands back the CoordinatorLayout. The class
 * carries the same kinds of switch, layout, info-icon, label and button views that
 * SetupFormBinding holds, under its own names, and does not extend it, so code typed against
 * SetupFormBinding cannot take this binding.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import android.widget.FrameLayout;
import android.widget.ImageView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.annotation.NonNull;

/**
 * Views of fragment_medical_insurance_setup: the medical insurance form (the form also stood as FragmentMedicalInsuranceSetupBinding).
 */
public final class MedicalInsuranceBinding {
  /**
   * Private, so the root reaches callers only through getRoot. Every other field is public and
   * final, fixed once the constructor returns.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ConstraintLayout emergencyLayout;
  @NonNull public final ConstraintLayout memberAccessLayout;
  @NonNull public final ConstraintLayout detailsLayout;
  @NonNull public final CustomFloatingButton fab;
  @NonNull public final CustomMaterialInput altCountryCodeInput;
  @NonNull public final CustomMaterialInput altPhoneNumberInput;
  @NonNull public final CustomMaterialInput countryCodeInput;
  @NonNull public final CustomMaterialInput effectiveDateInput;
  @NonNull public final CustomMaterialInput emailInput;
  @NonNull public final CustomMaterialInput expiryDateInput;
  @NonNull public final CustomMaterialInput groupIdInput;
  @NonNull public final CustomMaterialInput insuranceProviderInput;
  @NonNull public final CustomMaterialInput noteInput;
  @NonNull public final CustomMaterialInput phoneNumberInput;
  @NonNull public final CustomMaterialInput planCodeInput;
  @NonNull public final CustomMaterialInput policyNumberInput;
  @NonNull public final CustomMaterialInput titleInput;
  @NonNull public final CustomMaterialInput websiteInput;
  @NonNull public final ImageView ivMemberAccessInfo;
  @NonNull public final ImageView ivPublicInfo;
  @NonNull public final FrameLayout priorityContainer;
  /**
   * Here the two switches are named emergencySwitch and memberAccessSwitch, not sbIsEmergency and
   * sbIsMemberAccess as in SetupFormBinding, so code shared with the other forms has to use these
   * names instead.
   */
  @NonNull public final SwitchButton emergencySwitch;
  @NonNull public final SwitchButton memberAccessSwitch;
  @NonNull public final SemiBoldTextView semiBoldTextView1;
  @NonNull public final SemiBoldTextView semiBoldTextView2;
  @NonNull public final SemiBoldTextView priorityText;

  public MedicalInsuranceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout emergencyLayout,
      @NonNull ConstraintLayout memberAccessLayout,
      @NonNull ConstraintLayout detailsLayout,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput altCountryCodeInput,
      @NonNull CustomMaterialInput altPhoneNumberInput,
      @NonNull CustomMaterialInput countryCodeInput,
      @NonNull CustomMaterialInput effectiveDateInput,
      @NonNull CustomMaterialInput emailInput,
      @NonNull CustomMaterialInput expiryDateInput,
      @NonNull CustomMaterialInput groupIdInput,
      @NonNull CustomMaterialInput insuranceProviderInput,
      @NonNull CustomMaterialInput noteInput,
      @NonNull CustomMaterialInput phoneNumberInput,
      @NonNull CustomMaterialInput planCodeInput,
      @NonNull CustomMaterialInput policyNumberInput,
      @NonNull CustomMaterialInput titleInput,
      @NonNull CustomMaterialInput websiteInput,
      @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo,
      @NonNull FrameLayout priorityContainer,
      @NonNull SwitchButton emergencySwitch,
      @NonNull SwitchButton memberAccessSwitch,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView priorityText) {
    this.rootView = rootView;
    this.emergencyLayout = emergencyLayout;
    this.memberAccessLayout = memberAccessLayout;
    this.detailsLayout = detailsLayout;
    this.fab = fab;
    this.altCountryCodeInput = altCountryCodeInput;
    this.altPhoneNumberInput = altPhoneNumberInput;
    this.countryCodeInput = countryCodeInput;
    this.effectiveDateInput = effectiveDateInput;
    this.emailInput = emailInput;
    this.expiryDateInput = expiryDateInput;
    this.groupIdInput = groupIdInput;
    this.insuranceProviderInput = insuranceProviderInput;
    this.noteInput = noteInput;
    this.phoneNumberInput = phoneNumberInput;
    this.planCodeInput = planCodeInput;
    this.policyNumberInput = policyNumberInput;
    this.titleInput = titleInput;
    this.websiteInput = websiteInput;
    this.ivMemberAccessInfo = ivMemberAccessInfo;
    this.ivPublicInfo = ivPublicInfo;
    this.priorityContainer = priorityContainer;
    this.emergencySwitch = emergencySwitch;
    this.memberAccessSwitch = memberAccessSwitch;
    this.semiBoldTextView1 = semiBoldTextView1;
    this.semiBoldTextView2 = semiBoldTextView2;
    this.priorityText = priorityText;
  }

  /**
   * Returns the outermost view of the form, typed as CoordinatorLayout so callers need no cast.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
