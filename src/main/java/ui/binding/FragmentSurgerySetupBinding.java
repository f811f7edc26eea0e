/*
 * Holds the views of the surgery form. The root, the emergency and member-access layouts, the
 * floating button, both info icons, both switches and two labels are sent to SetupFormBinding's
 * constructor. The two section containers, ten text inputs and the priority frame and label are
 * kept here as public final fields. No lookup happens in this class; the caller passes views
 * already found in the inflated layout.
 */
package ui.binding;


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
 * Views of fragment_surgery_setup: the surgery details and result sections of the surgery form.
 */
public final class FragmentSurgerySetupBinding extends SetupFormBinding {
  @NonNull public final ConstraintLayout ctDetails;
  @NonNull public final ConstraintLayout ctSurgeryResult;
  @NonNull public final CustomMaterialInput inputCost;
  @NonNull public final CustomMaterialInput inputCurrency;
  @NonNull public final CustomMaterialInput inputDoctorName;
  @NonNull public final CustomMaterialInput inputSurgeryAftercare;
  @NonNull public final CustomMaterialInput inputSurgeryDate;
  @NonNull public final CustomMaterialInput inputSurgeryNote;
  @NonNull public final CustomMaterialInput inputSurgeryReason;
  @NonNull public final CustomMaterialInput inputSurgeryResult;
  @NonNull public final CustomMaterialInput inputSurgeryTime;
  @NonNull public final CustomMaterialInput inputTitle;
  /**
   * The priority frame and its label live in this class rather than in SetupFormBinding, as they
   * do in the skin care binding.
   */
  @NonNull public final FrameLayout priorityFrameContainer;
  @NonNull public final SemiBoldTextView tvPriority;

  /**
   * Parameters run alphabetically by name rather than grouped by owner, so the shared views are
   * spread through the list. Ten arguments are CustomMaterialInput and four are ConstraintLayout,
   * so a swapped pair still compiles but binds the wrong fields.
   */
  public FragmentSurgerySetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout,
      @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull ConstraintLayout ctDetails,
      @NonNull ConstraintLayout ctSurgeryResult,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput inputCost,
      @NonNull CustomMaterialInput inputCurrency,
      @NonNull CustomMaterialInput inputDoctorName,
      @NonNull CustomMaterialInput inputSurgeryAftercare,
      @NonNull CustomMaterialInput inputSurgeryDate,
      @NonNull CustomMaterialInput inputSurgeryNote,
      @NonNull CustomMaterialInput inputSurgeryReason,
      @NonNull CustomMaterialInput inputSurgeryResult,
      @NonNull CustomMaterialInput inputSurgeryTime,
      @NonNull CustomMaterialInput inputTitle,
      @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo,
      @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton sbIsEmergency,
      @NonNull SwitchButton sbIsMemberAccess,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView tvPriority) {
    // super must run first, so the shared views are stored before any field below. Its ten
    // arguments follow SetupFormBinding's signature, whose order differs from this constructor's
    // list.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    this.ctDetails = ctDetails;
    this.ctSurgeryResult = ctSurgeryResult;
    this.inputCost = inputCost;
    this.inputCurrency = inputCurrency;
    this.inputDoctorName = inputDoctorName;
    this.inputSurgeryAftercare = inputSurgeryAftercare;
    this.inputSurgeryDate = inputSurgeryDate;
    this.inputSurgeryNote = inputSurgeryNote;
    this.inputSurgeryReason = inputSurgeryReason;
    this.inputSurgeryResult = inputSurgeryResult;
    this.inputSurgeryTime = inputSurgeryTime;
    this.inputTitle = inputTitle;
    this.priorityFrameContainer = priorityFrameContainer;
    this.tvPriority = tvPriority;
  }
}
