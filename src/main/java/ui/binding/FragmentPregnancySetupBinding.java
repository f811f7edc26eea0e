/*
 * Holds the views of the pregnancy setup form: its details and symptom sections, text inputs for
 * the pregnancy dates and count, history, complications, treatment, obstetrician, visit, blood
 * pressure, weight and cost, and the priority container with its label. Views shared with other
 * setup forms (the emergency and member-access layouts and switches, their info icons, the
 * floating button and two heading texts) go to the SetupFormBinding constructor, and this class
 * keeps the rest. The constructor only assigns; it finds and checks nothing.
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
 * Views of fragment_pregnancy_setup: the pregnancy details and visit sections of the pregnancy form.
 */
public final class FragmentPregnancySetupBinding extends SetupFormBinding {
  /**
   * The form's own section layouts; the shared emergency and member-access layouts belong to the
   * super constructor's arguments.
   */
  @NonNull public final ConstraintLayout ctDetails;
  @NonNull public final ConstraintLayout ctSymptom;
  /**
   * Sixteen text inputs in all, of which weight and weight type, and cost and currency, are
   * value-and-unit pairs.
   */
  @NonNull public final CustomMaterialInput inputBloodPressure;
  @NonNull public final CustomMaterialInput inputComplications;
  @NonNull public final CustomMaterialInput inputCost;
  @NonNull public final CustomMaterialInput inputCurrency;
  /**
   * Two date inputs for the pregnancy itself, held apart from the visit date and time inputs
   * further down.
   */
  @NonNull public final CustomMaterialInput inputFirstDayLastPeriod;
  @NonNull public final CustomMaterialInput inputHistory;
  @NonNull public final CustomMaterialInput inputObstetricianName;
  @NonNull public final CustomMaterialInput inputPregnancyDueDate;
  @NonNull public final CustomMaterialInput inputPregnancyTimes;
  @NonNull public final CustomMaterialInput inputTreatment;
  @NonNull public final CustomMaterialInput inputVisitDate;
  @NonNull public final CustomMaterialInput inputVisitTime;
  @NonNull public final CustomMaterialInput inputVisitTitle;
  @NonNull public final CustomMaterialInput inputVisitType;
  @NonNull public final CustomMaterialInput inputWeight;
  @NonNull public final CustomMaterialInput inputWeightType;
  /**
   * Declared here rather than passed up, as in the dental form binding, so each subclass keeps its
   * own priority views.
   */
  @NonNull public final FrameLayout priorityFrameContainer;
  @NonNull public final SemiBoldTextView tvPriority;

  /**
   * Thirty positional arguments; the sixteen CustomMaterialInput parameters share one type, so a
   * swap between any two compiles and binds the wrong input.
   */
  public FragmentPregnancySetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout,
      @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull ConstraintLayout ctDetails,
      @NonNull ConstraintLayout ctSymptom,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput inputBloodPressure,
      @NonNull CustomMaterialInput inputComplications,
      @NonNull CustomMaterialInput inputCost,
      @NonNull CustomMaterialInput inputCurrency,
      @NonNull CustomMaterialInput inputFirstDayLastPeriod,
      @NonNull CustomMaterialInput inputHistory,
      @NonNull CustomMaterialInput inputObstetricianName,
      @NonNull CustomMaterialInput inputPregnancyDueDate,
      @NonNull CustomMaterialInput inputPregnancyTimes,
      @NonNull CustomMaterialInput inputTreatment,
      @NonNull CustomMaterialInput inputVisitDate,
      @NonNull CustomMaterialInput inputVisitTime,
      @NonNull CustomMaterialInput inputVisitTitle,
      @NonNull CustomMaterialInput inputVisitType,
      @NonNull CustomMaterialInput inputWeight,
      @NonNull CustomMaterialInput inputWeightType,
      @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo,
      @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton sbIsEmergency,
      @NonNull SwitchButton sbIsMemberAccess,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView tvPriority) {
    // First statement, as Java requires for a super call; its ten arguments are taken in a
    // different order from this constructor's list, and a swap within the pair of switches or the
    // pair of info icons would still compile.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    // Only this class's own fields follow; the shared views went to the super constructor.
    this.ctDetails = ctDetails;
    this.ctSymptom = ctSymptom;
    this.inputBloodPressure = inputBloodPressure;
    this.inputComplications = inputComplications;
    this.inputCost = inputCost;
    this.inputCurrency = inputCurrency;
    this.inputFirstDayLastPeriod = inputFirstDayLastPeriod;
    this.inputHistory = inputHistory;
    this.inputObstetricianName = inputObstetricianName;
    this.inputPregnancyDueDate = inputPregnancyDueDate;
    this.inputPregnancyTimes = inputPregnancyTimes;
    this.inputTreatment = inputTreatment;
    this.inputVisitDate = inputVisitDate;
    this.inputVisitTime = inputVisitTime;
    this.inputVisitTitle = inputVisitTitle;
    this.inputVisitType = inputVisitType;
    this.inputWeight = inputWeight;
    this.inputWeightType = inputWeightType;
    this.priorityFrameContainer = priorityFrameContainer;
    this.tvPriority = tvPriority;
  }
}
