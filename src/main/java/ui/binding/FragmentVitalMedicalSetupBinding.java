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
public final class FragmentVitalMedicalSetupBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ConstraintLayout clEmergencyLayout;
  @NonNull public final ConstraintLayout clMemberAccessLayout;
  @NonNull public final CustomFloatingButton fab;
  @NonNull public final CustomMaterialInput inputConditions;
  @NonNull public final ImageView ivMemberAccessInfo;
  @NonNull public final ImageView ivPublicInfo;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final SwitchButton sbIsEmergency;
  @NonNull public final SwitchButton sbIsMemberAccess;
  @NonNull public final SemiBoldTextView semiBoldTextView1;
  @NonNull public final SemiBoldTextView semiBoldTextView2;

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
    this.rootView = rootView;
    this.clEmergencyLayout = clEmergencyLayout;
    this.clMemberAccessLayout = clMemberAccessLayout;
    this.fab = fab;
    this.inputConditions = inputConditions;
    this.ivMemberAccessInfo = ivMemberAccessInfo;
    this.ivPublicInfo = ivPublicInfo;
    this.rootLayout = rootLayout;
    this.sbIsEmergency = sbIsEmergency;
    this.sbIsMemberAccess = sbIsMemberAccess;
    this.semiBoldTextView1 = semiBoldTextView1;
    this.semiBoldTextView2 = semiBoldTextView2;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
