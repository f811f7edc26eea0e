/*
 * Base for the set-up form bindings, holding the views they all share. A subclass constructor
 * passes those ten views to the protected constructor, which stores them, and then sets its own
 * fields. getRoot gives every subclass the same access to the CoordinatorLayout root.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * Views that the set-up form bindings extending it (record forms, the hospital form) all hold: the
 * root, the save button and the public (emergency) and member-access switches with their layouts,
 * info icons and labels.
 */
public abstract class SetupFormBinding {
  @NonNull private final CoordinatorLayout rootView;
  public final ConstraintLayout clEmergencyLayout;
  public final ConstraintLayout clMemberAccessLayout;
  public final CustomFloatingButton fab;
  public final ImageView ivMemberAccessInfo;
  public final ImageView ivPublicInfo;
  public final SwitchButton sbIsEmergency;
  public final SwitchButton sbIsMemberAccess;
  public final SemiBoldTextView semiBoldTextView1;
  public final SemiBoldTextView semiBoldTextView2;

  /**
   * Protected, so only subclasses build it, passing the shared views in this fixed order.
   */
  protected SetupFormBinding(@NonNull CoordinatorLayout rootView,
      ConstraintLayout clEmergencyLayout, ConstraintLayout clMemberAccessLayout,
      CustomFloatingButton fab, ImageView ivMemberAccessInfo, ImageView ivPublicInfo,
      SwitchButton sbIsEmergency, SwitchButton sbIsMemberAccess,
      SemiBoldTextView semiBoldTextView1, SemiBoldTextView semiBoldTextView2) {
    this.rootView = rootView;
    this.clEmergencyLayout = clEmergencyLayout;
    this.clMemberAccessLayout = clMemberAccessLayout;
    this.fab = fab;
    this.ivMemberAccessInfo = ivMemberAccessInfo;
    this.ivPublicInfo = ivPublicInfo;
    this.sbIsEmergency = sbIsEmergency;
    this.sbIsMemberAccess = sbIsMemberAccess;
    this.semiBoldTextView1 = semiBoldTextView1;
    this.semiBoldTextView2 = semiBoldTextView2;
  }

  /**
   * Returns the root given to the constructor. Subclasses use it too, since they declare no root
   * of their own.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
