/*
 * Holds the views of two different layouts under one type: the last wish form and a
 * registered-device row. Each constructor stores its views in the shared generic fields and again
 * under that layout's own names, leaving the other layout's named fields null. Generic fields
 * whose view type differs between the layouts are declared as Object, so callers cast them or use
 * the typed names instead.
 */
package ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

public final class FormBinding {
  public final int variant;

  /**
   * A CoordinatorLayout for the form, a MediumTextView for the device row.
   */
  public final Object root;

  public final ConstraintLayout contentLayout;

  /**
   * A CustomFloatingButton for the form, a SemiBoldTextView for the device row; materialInput and
   * the two switch fields differ in the same way.
   */
  public final Object button;

  public final Object materialInput;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ConstraintLayout footerLayout;

  public final Object switchOne;

  public final Object switchTwo;

  public final SemiBoldTextView titleText;

  public final SemiBoldTextView subtitleText;

  /** The views of a registered-device row (item_registered_device_list), set by the variant 2 constructor. */
  public ConstraintLayout clBasicDetails, container;

  public ImageView ivIcon, ivOwnDevice;

  public SemiBoldTextView tvAccept, tvDelete, tvDeviceModel, tvUserType;

  public MediumTextView tvBrand, tvOsVersion, tvPlatform;

  /** The views of the last wish form (fragment_last_wish_setup), set by the first constructor. */
  public CustomMaterialInput input;

  public CustomFloatingButton fab;

  public SwitchButton sbIsEmergency, sbIsMemberAccess;

  public ImageView ivMemberAccessInfo, ivPublicInfo;

  /**
   * Stores the form views twice: registerProfileImage, for example, ends up in both firstImage and
   * ivMemberAccessInfo, and registerBackButton in both secondImage and ivPublicInfo. The variant
   * comes from the caller, and the device-row fields stay null.
   */
  public FormBinding(final CoordinatorLayout rootView, final ConstraintLayout contentLayout,
      final ConstraintLayout innerLayout, final CustomFloatingButton saveButton,
      final CustomMaterialInput registerName, final ImageView registerProfileImage,
      final ImageView registerBackButton, final ConstraintLayout layoutCode,
      final SwitchButton switchTermsRegister, final SwitchButton switchNews,
      final SemiBoldTextView txtTitle, final SemiBoldTextView txConfirm, final int variant) {
    this.variant = variant;
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.button = saveButton;
    this.materialInput = registerName;
    this.firstImage = registerProfileImage;
    this.secondImage = registerBackButton;
    this.footerLayout = layoutCode;
    this.switchOne = switchTermsRegister;
    this.switchTwo = switchNews;
    this.titleText = txtTitle;
    this.subtitleText = txConfirm;
    this.input = registerName;
    this.fab = saveButton;
    this.ivMemberAccessInfo = registerProfileImage;
    this.ivPublicInfo = registerBackButton;
    this.sbIsEmergency = switchTermsRegister;
    this.sbIsMemberAccess = switchNews;
  }

  /**
   * Builds the device row with variant fixed at 2; input, fab, the two switches and the two info
   * images stay null.
   */
  public FormBinding(final ConstraintLayout contentLayout, final ConstraintLayout layout,
      final ConstraintLayout footerLayout, final ImageView firstImage,
      final ImageView secondImage, final SemiBoldTextView titleText,
      final MediumTextView root, final SemiBoldTextView subtitleText,
      final SemiBoldTextView button, final MediumTextView materialInput,
      final MediumTextView switchOne, final SemiBoldTextView switchTwo) {
    this.variant = 2;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    // Here root holds a text view, not a layout, and it is the same view as tvBrand.
    this.root = root;
    this.subtitleText = subtitleText;
    this.button = button;
    this.materialInput = materialInput;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    // layout is kept only as clBasicDetails, while footerLayout fills both footerLayout and
    // container.
    this.clBasicDetails = layout;
    this.container = footerLayout;
    this.ivIcon = firstImage;
    this.ivOwnDevice = secondImage;
    this.tvAccept = titleText;
    this.tvBrand = root;
    this.tvDelete = subtitleText;
    this.tvDeviceModel = button;
    this.tvOsVersion = materialInput;
    this.tvPlatform = switchOne;
    this.tvUserType = switchTwo;
  }
}
