/*
 * Binds the vaccine form on top of SetupFormBinding, which keeps the root, the save button and the
 * two visibility switches with their layouts, icons and labels. This class adds the vaccine
 * inputs, the details layout and the priority row. Every view arrives in one constructor call.
 * Nothing is looked up or checked, and getRoot comes from the superclass.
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
 * Views of fragment_vaccine_setup: the vaccine form with its public and member visibility switches.
 */
public final class PublicVisibilityBinding extends SetupFormBinding {
  /**
   * ctDetails is the details container. The public and member-access layouts live in the
   * superclass as clEmergencyLayout and clMemberAccessLayout.
   */
  @NonNull public final ConstraintLayout ctDetails;
  @NonNull public final CustomMaterialInput inputBodyPart;
  @NonNull public final CustomMaterialInput inputCost;
  @NonNull public final CustomMaterialInput inputCurrency;
  @NonNull public final CustomMaterialInput inputNote;
  @NonNull public final CustomMaterialInput inputTitle;
  @NonNull public final CustomMaterialInput inputVaccineDetails;
  @NonNull public final CustomMaterialInput inputVaccinePurpose;
  @NonNull public final CustomMaterialInput inputVaccineTakenDate;
  @NonNull public final CustomMaterialInput inputVaccineTakenTime;
  @NonNull public final CustomMaterialInput inputVaccineType;
  @NonNull public final FrameLayout priorityFrameContainer;
  @NonNull public final SemiBoldTextView tvPriority;

  /**
   * Takes twenty-three views in alphabetical order. The ten consecutive CustomMaterialInput
   * parameters, from inputBodyPart to inputVaccineType, share one type, so a swap compiles and
   * puts, for example, the cost view in inputCurrency.
   */
  public PublicVisibilityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout, @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull ConstraintLayout ctDetails, @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput inputBodyPart, @NonNull CustomMaterialInput inputCost,
      @NonNull CustomMaterialInput inputCurrency, @NonNull CustomMaterialInput inputNote,
      @NonNull CustomMaterialInput inputTitle, @NonNull CustomMaterialInput inputVaccineDetails,
      @NonNull CustomMaterialInput inputVaccinePurpose,
      @NonNull CustomMaterialInput inputVaccineTakenDate,
      @NonNull CustomMaterialInput inputVaccineTakenTime,
      @NonNull CustomMaterialInput inputVaccineType, @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo, @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton sbIsEmergency, @NonNull SwitchButton sbIsMemberAccess,
      @NonNull SemiBoldTextView semiBoldTextView1, @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView tvPriority) {
    // Passes the ten shared views up in the superclass's order, which differs from this
    // constructor's parameter order, so any reordering here needs the super call checked too.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    this.ctDetails = ctDetails;
    this.inputBodyPart = inputBodyPart;
    this.inputCost = inputCost;
    this.inputCurrency = inputCurrency;
    this.inputNote = inputNote;
    this.inputTitle = inputTitle;
    this.inputVaccineDetails = inputVaccineDetails;
    this.inputVaccinePurpose = inputVaccinePurpose;
    this.inputVaccineTakenDate = inputVaccineTakenDate;
    this.inputVaccineTakenTime = inputVaccineTakenTime;
    this.inputVaccineType = inputVaccineType;
    this.priorityFrameContainer = priorityFrameContainer;
    this.tvPriority = tvPriority;
  }
}
