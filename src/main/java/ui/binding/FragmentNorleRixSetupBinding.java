/*
 * Holds the views of the dental care setup form: its details and treatment sections, text inputs
 * for the dentist, cause, history, treatment, visit and cost, and the priority container with its
 * label. Views shared with other setup forms (the emergency and member-access layouts and
 * switches, their info icons, the floating button and two heading texts) are handed to the
 * SetupFormBinding constructor, and this class keeps only the rest as its own final fields.
 * Nothing is looked up here; every view is passed in already found.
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
 * Views of fragment_dental_care_setup: the dental care details and treatment sections of the dental care form.
 */
public final class FragmentNorleRixSetupBinding extends SetupFormBinding {
  /**
   * Section layouts of this form; the shared emergency and member-access layouts are not kept
   * here.
   */
  @NonNull public final ConstraintLayout ctDetails;
  @NonNull public final ConstraintLayout ctTreatment;
  @NonNull public final CustomMaterialInput inputCause;
  @NonNull public final CustomMaterialInput inputCost;
  @NonNull public final CustomMaterialInput inputCurrency;
  @NonNull public final CustomMaterialInput inputDentistName;
  @NonNull public final CustomMaterialInput inputDescription;
  @NonNull public final CustomMaterialInput inputHistory;
  @NonNull public final CustomMaterialInput inputTreatment;
  @NonNull public final CustomMaterialInput inputVisitDate;
  @NonNull public final CustomMaterialInput inputVisitNote;
  @NonNull public final CustomMaterialInput inputVisitTime;
  @NonNull public final CustomMaterialInput inputVisitTitle;
  @NonNull public final CustomMaterialInput inputVisitType;
  /**
   * Kept in this subclass rather than passed to the super constructor, so each form binding
   * declares its own priority container and label.
   */
  @NonNull public final FrameLayout priorityFrameContainer;
  @NonNull public final SemiBoldTextView tvPriority;

  /**
   * Twenty-six positional arguments in which the shared views sit among the form's own ones;
   * clEmergencyLayout comes second but fab sixth, and thirteen CustomMaterialInput arguments in a
   * row can be swapped without a compile error.
   */
  public FragmentNorleRixSetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout,
      @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull ConstraintLayout ctDetails,
      @NonNull ConstraintLayout ctTreatment,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput inputCause,
      @NonNull CustomMaterialInput inputCost,
      @NonNull CustomMaterialInput inputCurrency,
      @NonNull CustomMaterialInput inputDentistName,
      @NonNull CustomMaterialInput inputDescription,
      @NonNull CustomMaterialInput inputHistory,
      @NonNull CustomMaterialInput inputTreatment,
      @NonNull CustomMaterialInput inputVisitDate,
      @NonNull CustomMaterialInput inputVisitNote,
      @NonNull CustomMaterialInput inputVisitTime,
      @NonNull CustomMaterialInput inputVisitTitle,
      @NonNull CustomMaterialInput inputVisitType,
      @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo,
      @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton sbIsEmergency,
      @NonNull SwitchButton sbIsMemberAccess,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView tvPriority) {
    // Must be the first statement in a Java constructor, and passes ten of the arguments in a
    // different order from this constructor's list; swapping the two switches or the two info
    // icons here would still compile.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    // Only the fields declared in this class are set below; the rest were given to the super
    // constructor.
    this.ctDetails = ctDetails;
    this.ctTreatment = ctTreatment;
    this.inputCause = inputCause;
    this.inputCost = inputCost;
    this.inputCurrency = inputCurrency;
    this.inputDentistName = inputDentistName;
    this.inputDescription = inputDescription;
    this.inputHistory = inputHistory;
    this.inputTreatment = inputTreatment;
    this.inputVisitDate = inputVisitDate;
    this.inputVisitNote = inputVisitNote;
    this.inputVisitTime = inputVisitTime;
    this.inputVisitTitle = inputVisitTitle;
    this.inputVisitType = inputVisitType;
    this.priorityFrameContainer = priorityFrameContainer;
    this.tvPriority = tvPriority;
  }
}
