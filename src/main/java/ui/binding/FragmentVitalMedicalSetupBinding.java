/*
 * Holds the views of the vital medical information form. The root, the emergency and member-access
 * layouts, the floating button, both info icons, both switches and two labels go to
 * SetupFormBinding. Only the conditions input and an inner ConstraintLayout are kept here, and the
 * caller supplies every view already found.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import android.widget.ImageView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.annotation.NonNull;

/**
 * Views of fragment_vital_medical_setup: the vital medical information form (R8 had merged it into FormBinding).
 */
public final class FragmentVitalMedicalSetupBinding extends SetupFormBinding {
  @NonNull public final CustomMaterialInput inputConditions;
  /**
   * This inner container is a separate view from the CoordinatorLayout passed as rootView, which
   * goes to SetupFormBinding.
   */
  @NonNull public final ConstraintLayout rootLayout;

  public FragmentVitalMedicalSetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout,
      @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull CustomFloatingButton fab,
      @NonNull CustomMaterialInput inputConditions,
      @NonNull ImageView ivMemberAccessInfo,
      @NonNull ImageView ivPublicInfo,
      @NonNull ConstraintLayout rootLayout,
      @NonNull SwitchButton sbIsEmergency,
      @NonNull SwitchButton sbIsMemberAccess,
      @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2) {
    // Passes the same ten shared arguments, in the same order, as the surgery binding passes to
    // SetupFormBinding.
    super(rootView, clEmergencyLayout, clMemberAccessLayout, fab, ivMemberAccessInfo, ivPublicInfo,
        sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
    this.inputConditions = inputConditions;
    this.rootLayout = rootLayout;
  }
}
