/*
 * Holds the views of the create/edit folder sheet, filled by one constructor that takes each view
 * already found and stores it unchanged. It looks nothing up and checks nothing, so the @NonNull
 * marks only record what callers must pass and are not enforced at run time. Screens read the
 * public final fields directly and reach the sheet's top-level layout only through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Views of add_medical_folder_bottomsheet, the create/edit folder sheet.
 */
public final class AddMedicalFolderBinding {
  /**
   * Private, unlike every other field, so getRoot is the one way to reach the sheet's top-level
   * layout.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout clEmergencyLayout;
  @NonNull public final ConstraintLayout clMemberAccessLayout;
  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final CustomFloatingButton fab;
  @NonNull public final ImageView icClose;
  @NonNull public final CustomMaterialInput inputMedicalTitle;
  @NonNull public final ImageView ivMemberAccessInfo;
  @NonNull public final ImageView ivPublicInfo;
  @NonNull public final RecyclerView rvMedicalTag;
  @NonNull public final SwitchButton sbIsEmergency;
  @NonNull public final SwitchButton sbIsMemberAccess;
  @NonNull public final SemiBoldTextView semiBoldTextView1;
  @NonNull public final SemiBoldTextView semiBoldTextView2;
  @NonNull public final MediumTextView tvMedicalCategory;
  @NonNull public final SemiBoldTextView tvTitle;
  @NonNull public final View view;
  @NonNull public final View view2;

  /**
   * Parameters follow the field order, root first. Swapping two views of the same type, such as
   * the two SwitchButtons or semiBoldTextView1 and semiBoldTextView2, still compiles, so callers
   * must keep the order by hand.
   */
  public AddMedicalFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayout, @NonNull ConstraintLayout clMemberAccessLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull CustomFloatingButton fab,
      @NonNull ImageView icClose, @NonNull CustomMaterialInput inputMedicalTitle,
      @NonNull ImageView ivMemberAccessInfo, @NonNull ImageView ivPublicInfo,
      @NonNull RecyclerView rvMedicalTag, @NonNull SwitchButton sbIsEmergency,
      @NonNull SwitchButton sbIsMemberAccess, @NonNull SemiBoldTextView semiBoldTextView1,
      @NonNull SemiBoldTextView semiBoldTextView2, @NonNull MediumTextView tvMedicalCategory,
      @NonNull SemiBoldTextView tvTitle, @NonNull View view, @NonNull View view2) {
    // Every field is final, so each is assigned exactly once here and the binding can never be
    // re-pointed at other views.
    this.rootView = rootView;
    this.clEmergencyLayout = clEmergencyLayout;
    this.clMemberAccessLayout = clMemberAccessLayout;
    this.constraintLayout = constraintLayout;
    this.fab = fab;
    this.icClose = icClose;
    this.inputMedicalTitle = inputMedicalTitle;
    this.ivMemberAccessInfo = ivMemberAccessInfo;
    this.ivPublicInfo = ivPublicInfo;
    this.rvMedicalTag = rvMedicalTag;
    this.sbIsEmergency = sbIsEmergency;
    this.sbIsMemberAccess = sbIsMemberAccess;
    this.semiBoldTextView1 = semiBoldTextView1;
    this.semiBoldTextView2 = semiBoldTextView2;
    this.tvMedicalCategory = tvMedicalCategory;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, not a fresh lookup.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
