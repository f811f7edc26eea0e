/*
 * Groups the views of three set-up forms in one type. The views they share go to SetupFormBinding,
 * and each of two constructors fills either the details, symptom and prevention group or the
 * hospital contact group. layoutType records which constructor ran: 0 or 1 as passed by the
 * caller, or 2, fixed for the hospital form. Every field of the group left unfilled is null, so a
 * screen checks layoutType before dereferencing a group-specific view.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Views of the record set-up forms with a details, symptom and prevention section
 * (fragment_allergy_setup, layoutType 0; fragment_diseases_setup, layoutType 1) and of the hospital
 * set-up form (fragment_hospital_setup). Fields of the other form are null.
 */
public final class AllergyFormBinding extends SetupFormBinding {
  /**
   * The first constructor stores whatever value it is given, so only callers keep it to 0 or 1.
   * The hospital constructor always sets 2.
   */
  public final int layoutType;

  /**
   * Section containers and inputs of the allergy and disease forms. They are non-null only after
   * the first constructor, and only as far as its caller passed views.
   */
  public final ConstraintLayout ctDetails;
  public final ConstraintLayout ctPrevention;
  public final ConstraintLayout ctSymptom;
  public final CustomMaterialInput inputCauses;
  public final CustomMaterialInput inputDescription;
  public final CustomMaterialInput inputNote;
  public final CustomMaterialInput inputPrevention;
  public final CustomMaterialInput inputSymptom;
  public final CustomMaterialInput inputTitle;
  public final FrameLayout priorityFrameContainer;
  public final SemiBoldTextView tvPriority;

  /**
   * Contact, opening-hours, photo and layout views of the hospital form. They are non-null only
   * after the second constructor.
   */
  public final CustomMaterialInput inputAddress;
  public final CustomMaterialInput inputAltCountryCode;
  public final CustomMaterialInput inputAltPhoneNumber;
  public final CustomMaterialInput inputClosingTime;
  public final CustomMaterialInput inputCountryCode;
  public final CustomMaterialInput inputEmail;
  public final CustomMaterialInput inputHospitalName;
  public final CustomMaterialInput inputOpeningTime;
  public final CustomMaterialInput inputPhoneNumber;
  public final FrameLayout photoFrameLayout;
  public final ConstraintLayout rootLayout;

  /** The allergy (0) and disease (1) forms. */
  public AllergyFormBinding(@NonNull CoordinatorLayout rootView,
      ConstraintLayout clEmergencyLayout, ConstraintLayout clMemberAccessLayout,
      ConstraintLayout ctDetails, ConstraintLayout ctPrevention, ConstraintLayout ctSymptom,
      CustomFloatingButton fab, CustomMaterialInput inputCauses,
      CustomMaterialInput inputDescription, CustomMaterialInput inputNote,
      CustomMaterialInput inputPrevention, CustomMaterialInput inputSymptom,
      CustomMaterialInput inputTitle, ImageView ivMemberAccessInfo, ImageView ivPublicInfo,
      FrameLayout priorityFrameContainer, SwitchButton sbIsEmergency,
      SwitchButton sbIsMemberAccess, SemiBoldTextView semiBoldTextView1,
      SemiBoldTextView semiBoldTextView2, SemiBoldTextView tvPriority, int layoutType) {
    // Both constructors pass the shared views to SetupFormBinding in the same order, so a change
    // to that parent signature must be mirrored in both.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    this.layoutType = layoutType;
    this.ctDetails = ctDetails;
    this.ctPrevention = ctPrevention;
    this.ctSymptom = ctSymptom;
    this.inputCauses = inputCauses;
    this.inputDescription = inputDescription;
    this.inputNote = inputNote;
    this.inputPrevention = inputPrevention;
    this.inputSymptom = inputSymptom;
    this.inputTitle = inputTitle;
    this.priorityFrameContainer = priorityFrameContainer;
    this.tvPriority = tvPriority;
    // The fields are final, so every hospital-only field must be assigned here, even to null, or
    // the class will not compile.
    this.inputAddress = null;
    this.inputAltCountryCode = null;
    this.inputAltPhoneNumber = null;
    this.inputClosingTime = null;
    this.inputCountryCode = null;
    this.inputEmail = null;
    this.inputHospitalName = null;
    this.inputOpeningTime = null;
    this.inputPhoneNumber = null;
    this.photoFrameLayout = null;
    this.rootLayout = null;
  }

  /** The hospital form (layoutType 2). */
  public AllergyFormBinding(@NonNull CoordinatorLayout rootView,
      ConstraintLayout clEmergencyLayout, ConstraintLayout clMemberAccessLayout,
      CustomFloatingButton fab, CustomMaterialInput inputAddress,
      CustomMaterialInput inputAltCountryCode, CustomMaterialInput inputAltPhoneNumber,
      CustomMaterialInput inputClosingTime, CustomMaterialInput inputCountryCode,
      CustomMaterialInput inputEmail, CustomMaterialInput inputHospitalName,
      CustomMaterialInput inputOpeningTime, CustomMaterialInput inputPhoneNumber,
      ImageView ivMemberAccessInfo, ImageView ivPublicInfo, FrameLayout photoFrameLayout,
      ConstraintLayout rootLayout, SwitchButton sbIsEmergency, SwitchButton sbIsMemberAccess,
      SemiBoldTextView semiBoldTextView1, SemiBoldTextView semiBoldTextView2) {
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    // Fixed rather than taken from the caller, so a binding built by this constructor always reads
    // as the hospital form.
    this.layoutType = 2;
    this.inputAddress = inputAddress;
    this.inputAltCountryCode = inputAltCountryCode;
    this.inputAltPhoneNumber = inputAltPhoneNumber;
    this.inputClosingTime = inputClosingTime;
    this.inputCountryCode = inputCountryCode;
    this.inputEmail = inputEmail;
    this.inputHospitalName = inputHospitalName;
    this.inputOpeningTime = inputOpeningTime;
    this.inputPhoneNumber = inputPhoneNumber;
    this.photoFrameLayout = photoFrameLayout;
    this.rootLayout = rootLayout;
    // The allergy and disease fields are nulled for the same final-field reason, so reading
    // inputTitle on a hospital binding yields null.
    this.ctDetails = null;
    this.ctPrevention = null;
    this.ctSymptom = null;
    this.inputCauses = null;
    this.inputDescription = null;
    this.inputNote = null;
    this.inputPrevention = null;
    this.inputSymptom = null;
    this.inputTitle = null;
    this.priorityFrameContainer = null;
    this.tvPriority = null;
  }
}
