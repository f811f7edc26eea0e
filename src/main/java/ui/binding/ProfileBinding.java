/*
 * Binds the medical test form. The views shared by every set-up form go to SetupFormBinding, and
 * the test's own inputs, details layout and priority row stay here. The constructor takes all
 * twenty-one views at once, hands ten to the superclass, then stores the other ten. The inherited
 * getRoot returns the CoordinatorLayout.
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
 * Views of fragment_medical_test_setup: the medical test form.
 */
public final class ProfileBinding extends SetupFormBinding {
  @NonNull public final ConstraintLayout ctDetails;
  @NonNull public final CustomMaterialInput inputCost;
  @NonNull public final CustomMaterialInput inputCurrency;
  @NonNull public final CustomMaterialInput inputMedicalTestPurpose;
  @NonNull public final CustomMaterialInput inputMedicalTestReport;
  @NonNull public final CustomMaterialInput inputNote;
  @NonNull public final CustomMaterialInput inputTitle;
  @NonNull public final CustomMaterialInput inputVisitDate;
  @NonNull public final CustomMaterialInput inputVisitTime;
  /**
   * priorityFrameContainer and tvPriority form the priority row. They are declared here rather
   * than in the base class, so PublicVisibilityBinding declares its own pair as well.
   */
  @NonNull public final FrameLayout priorityFrameContainer;
  @NonNull public final SemiBoldTextView tvPriority;

  /**
   * Parameters run in alphabetical order, mixing shared and own views, while super expects its ten
   * in a fixed order of its own. The eight CustomMaterialInput parameters share a type, so
   * swapping two compiles and binds the wrong input.
   */
  public ProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout,
      @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull ConstraintLayout ctDetails,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput inputCost,
      @NonNull CustomMaterialInput inputCurrency,
      @NonNull CustomMaterialInput inputMedicalTestPurpose,
      @NonNull CustomMaterialInput inputMedicalTestReport,
      @NonNull CustomMaterialInput inputNote,
      @NonNull CustomMaterialInput inputTitle,
      @NonNull CustomMaterialInput inputVisitDate,
      @NonNull CustomMaterialInput inputVisitTime,
      @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo,
      @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton sbIsEmergency,
      @NonNull SwitchButton sbIsMemberAccess,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView tvPriority) {
    // Java requires super to run first, so the shared fields are set before the test's own fields.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    this.ctDetails = ctDetails;
    this.inputCost = inputCost;
    this.inputCurrency = inputCurrency;
    this.inputMedicalTestPurpose = inputMedicalTestPurpose;
    this.inputMedicalTestReport = inputMedicalTestReport;
    this.inputNote = inputNote;
    this.inputTitle = inputTitle;
    this.inputVisitDate = inputVisitDate;
    this.inputVisitTime = inputVisitTime;
    this.priorityFrameContainer = priorityFrameContainer;
    this.tvPriority = tvPriority;
  }
}
