/*
 * Holds the views of the doctor visit form: a CoordinatorLayout root, ConstraintLayout sections,
 * text inputs for the visit details and measured values, two switches with their info icons, a
 * priority container and a floating button. The constructor stores what it is passed and looks
 * nothing up, so every view must be found before it is called. The @NonNull marks state that no
 * argument may be null, but nothing here checks them at runtime. Unlike the dental and pregnancy
 * bindings it does not extend SetupFormBinding, so it declares the emergency and member-access
 * views itself.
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
 * Views of fragment_doctor_visit_setup: the visit details and symptom sections of the doctor visit form.
 */
public final class FragmentDoctorVisitSetupBinding {
  /**
   * Private, so the root is reached only through getRoot, while every child view is a public final
   * field read directly.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ConstraintLayout emergencyLayout;
  @NonNull public final ConstraintLayout memberAccessLayout;
  @NonNull public final ConstraintLayout detailsLayout;
  @NonNull public final ConstraintLayout symptomLayout;
  @NonNull public final CustomFloatingButton fab;
  /**
   * Several measures come in pairs of a value input and a separate input for its kind or unit:
   * body temperature with its type, sugar with its type, weight with its type, and cost with
   * currency.
   */
  @NonNull public final CustomMaterialInput bloodPressureInput;
  @NonNull public final CustomMaterialInput bodyTemperatureInput;
  @NonNull public final CustomMaterialInput bodyTemperatureTypeInput;
  @NonNull public final CustomMaterialInput costInput;
  @NonNull public final CustomMaterialInput currencyInput;
  @NonNull public final CustomMaterialInput doctorNameInput;
  @NonNull public final CustomMaterialInput oxygenLevelInput;
  @NonNull public final CustomMaterialInput sugarInput;
  @NonNull public final CustomMaterialInput sugarTypeInput;
  @NonNull public final CustomMaterialInput symptomInput;
  @NonNull public final CustomMaterialInput titleInput;
  @NonNull public final CustomMaterialInput visitDateInput;
  @NonNull public final CustomMaterialInput visitNoteInput;
  @NonNull public final CustomMaterialInput visitTimeInput;
  @NonNull public final CustomMaterialInput visitTypeInput;
  @NonNull public final CustomMaterialInput weightInput;
  @NonNull public final CustomMaterialInput weightTypeInput;
  /**
   * Info icons for the member-access and public rows, paired with the two switches below.
   */
  @NonNull public final ImageView memberAccessInfoIcon;
  @NonNull public final ImageView publicInfoIcon;
  @NonNull public final FrameLayout priorityFrameContainer;
  /**
   * Emergency and member-access toggles, the same pair the SetupFormBinding-based forms hand to
   * their super constructor.
   */
  @NonNull public final SwitchButton isEmergencySwitch;
  @NonNull public final SwitchButton isMemberAccessSwitch;
  @NonNull public final SemiBoldTextView semiBoldTextView1;
  @NonNull public final SemiBoldTextView semiBoldTextView2;
  @NonNull public final SemiBoldTextView priorityText;

  /**
   * Thirty-one positional arguments, seventeen of them CustomMaterialInput, so two inputs passed
   * in swapped order compile without complaint and leave each field pointing at the other's view.
   */
  public FragmentDoctorVisitSetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout emergencyLayout,
      @NonNull ConstraintLayout memberAccessLayout,
      @NonNull ConstraintLayout detailsLayout,
      @NonNull ConstraintLayout symptomLayout,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput bloodPressureInput,
      @NonNull CustomMaterialInput bodyTemperatureInput,
      @NonNull CustomMaterialInput bodyTemperatureTypeInput,
      @NonNull CustomMaterialInput costInput,
      @NonNull CustomMaterialInput currencyInput,
      @NonNull CustomMaterialInput doctorNameInput,
      @NonNull CustomMaterialInput oxygenLevelInput,
      @NonNull CustomMaterialInput sugarInput,
      @NonNull CustomMaterialInput sugarTypeInput,
      @NonNull CustomMaterialInput symptomInput,
      @NonNull CustomMaterialInput titleInput,
      @NonNull CustomMaterialInput visitDateInput,
      @NonNull CustomMaterialInput visitNoteInput,
      @NonNull CustomMaterialInput visitTimeInput,
      @NonNull CustomMaterialInput visitTypeInput,
      @NonNull CustomMaterialInput weightInput,
      @NonNull CustomMaterialInput weightTypeInput,
      @NonNull ImageView memberAccessInfoIcon,
      @NonNull ImageView publicInfoIcon,
      @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton isEmergencySwitch,
      @NonNull SwitchButton isMemberAccessSwitch,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView priorityText) {
    // Plain field assignment in parameter order; no view is copied or wrapped.
    this.rootView = rootView;
    this.emergencyLayout = emergencyLayout;
    this.memberAccessLayout = memberAccessLayout;
    this.detailsLayout = detailsLayout;
    this.symptomLayout = symptomLayout;
    this.fab = fab;
    this.bloodPressureInput = bloodPressureInput;
    this.bodyTemperatureInput = bodyTemperatureInput;
    this.bodyTemperatureTypeInput = bodyTemperatureTypeInput;
    this.costInput = costInput;
    this.currencyInput = currencyInput;
    this.doctorNameInput = doctorNameInput;
    this.oxygenLevelInput = oxygenLevelInput;
    this.sugarInput = sugarInput;
    this.sugarTypeInput = sugarTypeInput;
    this.symptomInput = symptomInput;
    this.titleInput = titleInput;
    this.visitDateInput = visitDateInput;
    this.visitNoteInput = visitNoteInput;
    this.visitTimeInput = visitTimeInput;
    this.visitTypeInput = visitTypeInput;
    this.weightInput = weightInput;
    this.weightTypeInput = weightTypeInput;
    this.memberAccessInfoIcon = memberAccessInfoIcon;
    this.publicInfoIcon = publicInfoIcon;
    this.priorityFrameContainer = priorityFrameContainer;
    this.isEmergencySwitch = isEmergencySwitch;
    this.isMemberAccessSwitch = isMemberAccessSwitch;
    this.semiBoldTextView1 = semiBoldTextView1;
    this.semiBoldTextView2 = semiBoldTextView2;
    this.priorityText = priorityText;
  }

  /**
   * Returns the stored CoordinatorLayout itself, not a copy.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
