/*
 * Holds the views of the skin care form, all passed in by the caller and kept in final fields. It
 * does not extend SetupFormBinding the way the surgery and vital medical bindings do. Instead it
 * stores the emergency and member-access layouts, switches and info icons, the floating button and
 * the two labels itself, next to its nine text inputs and the priority views. The root is private
 * and is reached only through getRoot. Every child view is a public field that callers read
 * directly.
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
 * Views of fragment_skin_care_setup: the skin care details and treatment sections of the skin care form.
 */
public final class FragmentSkinCareSetupBinding {
  /**
   * Unlike the child views, the root is private, so getRoot is the only way to reach it.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ConstraintLayout emergencyLayout;
  @NonNull public final ConstraintLayout memberAccessLayout;
  @NonNull public final ConstraintLayout detailsLayout;
  @NonNull public final ConstraintLayout treatmentLayout;
  @NonNull public final CustomFloatingButton fab;
  @NonNull public final CustomMaterialInput complicationsInput;
  @NonNull public final CustomMaterialInput dermatologistInput;
  @NonNull public final CustomMaterialInput causeInput;
  @NonNull public final CustomMaterialInput descriptionInput;
  @NonNull public final CustomMaterialInput productsInput;
  @NonNull public final CustomMaterialInput titleInput;
  @NonNull public final CustomMaterialInput conditionsInput;
  @NonNull public final CustomMaterialInput historyInput;
  @NonNull public final CustomMaterialInput treatmentInput;
  @NonNull public final ImageView memberAccessInfo;
  @NonNull public final ImageView publicInfo;
  @NonNull public final FrameLayout priorityFrameContainer;
  /**
   * Both switches come from the com.kyleduo.switchbutton library. This class sets no listener or
   * state on them, so any toggle behaviour comes from the code that holds the binding.
   */
  @NonNull public final SwitchButton isEmergencySwitch;
  @NonNull public final SwitchButton memberAccessSwitch;
  @NonNull public final SemiBoldTextView semiBoldTextView1;
  @NonNull public final SemiBoldTextView semiBoldTextView2;
  @NonNull public final SemiBoldTextView priorityText;

  public FragmentSkinCareSetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout emergencyLayout,
      @NonNull ConstraintLayout memberAccessLayout,
      @NonNull ConstraintLayout detailsLayout,
      @NonNull ConstraintLayout treatmentLayout,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput complicationsInput,
      @NonNull CustomMaterialInput dermatologistInput,
      @NonNull CustomMaterialInput causeInput,
      @NonNull CustomMaterialInput descriptionInput,
      @NonNull CustomMaterialInput productsInput,
      @NonNull CustomMaterialInput titleInput,
      @NonNull CustomMaterialInput conditionsInput,
      @NonNull CustomMaterialInput historyInput,
      @NonNull CustomMaterialInput treatmentInput,
      @NonNull ImageView memberAccessInfo,
      @NonNull ImageView publicInfo,
      @NonNull FrameLayout priorityFrameContainer,
      @NonNull SwitchButton isEmergencySwitch,
      @NonNull SwitchButton memberAccessSwitch,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2,
      @NonNull SemiBoldTextView priorityText) {
    this.rootView = rootView;
    this.emergencyLayout = emergencyLayout;
    this.memberAccessLayout = memberAccessLayout;
    this.detailsLayout = detailsLayout;
    this.treatmentLayout = treatmentLayout;
    this.fab = fab;
    this.complicationsInput = complicationsInput;
    this.dermatologistInput = dermatologistInput;
    this.causeInput = causeInput;
    this.descriptionInput = descriptionInput;
    this.productsInput = productsInput;
    this.titleInput = titleInput;
    this.conditionsInput = conditionsInput;
    this.historyInput = historyInput;
    this.treatmentInput = treatmentInput;
    this.memberAccessInfo = memberAccessInfo;
    this.publicInfo = publicInfo;
    this.priorityFrameContainer = priorityFrameContainer;
    this.isEmergencySwitch = isEmergencySwitch;
    this.memberAccessSwitch = memberAccessSwitch;
    this.semiBoldTextView1 = semiBoldTextView1;
    this.semiBoldTextView2 = semiBoldTextView2;
    this.priorityText = priorityText;
  }

  /**
   * Returns the CoordinatorLayout given as the first constructor argument.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
