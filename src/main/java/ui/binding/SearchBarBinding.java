/*
 * Holds the views of five different layouts in one set of shared Object fields, with layoutType
 * from 0 to 4 recording which constructor filled them. bind builds the type 3 layout from an
 * inflated view. The type 4 constructor wraps the navigation toolbar and also sets seven extra
 * typed fields. Only ivCloseButton is typed, and every constructor puts an ImageView there.
 * Readers must cast the other fields according to layoutType.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.RegularEditText;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding {
  // Which layout this instance binds; set by the constructor used.
  public final int layoutType;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object ivReorder;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final Object ivSearchSvg;

  @NonNull
  public final Object searchEditText;

  @NonNull
  public final Object searchLayout;

  @NonNull
  public final Object rlSortLayout;

  @NonNull
  public final Object container;

  // The navigation toolbar's views (layoutType 4) under the names that the tabbed home screens
  // read: the member profile's names first, then those of the notification and sub profile
  // screens. Null for the other layouts.
  public View searchIcon;
  public ImageView reorderIcon;
  public SemiBoldTextView searchContainer;
  public View btTopAppBar;
  public ImageView btToolbarDrawerIcon;
  public CircleImageView emergencyImage;
  public SemiBoldTextView btDashboardTitle;

  public SearchBarBinding(@NonNull Toolbar toolbar, @NonNull Guideline guideline,
      @NonNull ImageView logoutIcon, @NonNull ImageView notificationIcon,
      @NonNull CircleImageView profileImage, @NonNull Toolbar navToolbar,
      @NonNull TextView notificationCount, @NonNull SemiBoldTextView profileName) {
    this.layoutType = 4;
    // Under type 4, rootView holds a Toolbar rather than a ConstraintLayout, and when called from
    // NotificationMainBinding.inflate the same Toolbar also arrives as navToolbar.
    this.rootView = toolbar;
    this.ivReorder = guideline;
    this.ivCloseButton = logoutIcon;
    this.ivSearchSvg = notificationIcon;
    this.searchEditText = profileImage;
    this.searchLayout = navToolbar;
    this.rlSortLayout = notificationCount;
    this.container = profileName;
    // Each extra field repeats a view already held in a shared field. searchIcon and btTopAppBar
    // are the notification icon, reorderIcon and btToolbarDrawerIcon the logout icon,
    // searchContainer and btDashboardTitle the profile name, and emergencyImage the profile photo.
    this.searchIcon = notificationIcon;
    this.reorderIcon = logoutIcon;
    this.searchContainer = profileName;
    this.btTopAppBar = notificationIcon;
    this.btToolbarDrawerIcon = logoutIcon;
    this.emergencyImage = profileImage;
    this.btDashboardTitle = profileName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // rootView is a ConstraintLayout for types 0 to 3 but the Toolbar for type 4, where this cast
    // throws ClassCastException. Every case returns the same field.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseButton, @NonNull ImageView ivSearchSvg,
      @NonNull ImageView ivReorder, @NonNull RelativeLayout rlSortLayout,
      @NonNull RegularEditText searchEditText, @NonNull RelativeLayout searchLayout,
      @NonNull ConstraintLayout container) {
    // Here and in the other non-toolbar constructors, the seven extra type 4 fields stay null.
    this.layoutType = 3;
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.ivSearchSvg = ivSearchSvg;
    this.ivReorder = ivReorder;
    this.rlSortLayout = rlSortLayout;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.container = container;
  }

  public SearchBarBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull SwitchMaterial toggle,
      @NonNull MediumTextView description, @NonNull SemiBoldTextView title,
      @NonNull SemiBoldTextView subtitle, @NonNull View separator) {
    // The type 1 mapping puts the icon in ivCloseButton, the content layout in ivSearchSvg, the
    // switch in searchEditText and the description in ivReorder. The title goes in searchLayout,
    // the subtitle in rlSortLayout and the separator in container.
    this.layoutType = 1;
    this.rootView = root;
    this.ivCloseButton = icon;
    this.ivSearchSvg = contentLayout;
    this.searchEditText = toggle;
    this.ivReorder = description;
    this.searchLayout = title;
    this.rlSortLayout = subtitle;
    this.container = separator;
  }

  public SearchBarBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
      @NonNull RegularEditText searchInput, @NonNull Guideline guideline,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchContainer, @NonNull EmergencyAlertBinding alertBinding) {
    // Type 0 stores the alert item binding in container and the list in searchLayout, so under
    // this type container does not hold a View.
    this.layoutType = 0;
    this.rootView = root;
    this.ivCloseButton = closeIcon;
    this.searchEditText = searchInput;
    this.ivReorder = guideline;
    this.searchLayout = recyclerView;
    this.ivSearchSvg = searchIcon;
    this.rlSortLayout = searchContainer;
    this.container = alertBinding;
  }

  public SearchBarBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView icon, @NonNull ConstraintLayout detailsLayout,
      @NonNull MediumTextView primaryText, @NonNull MediumTextView secondaryText,
      @NonNull MediumTextView tertiaryText, @NonNull SemiBoldTextView title) {
    // Type 2 stores the card layout in ivSearchSvg and the details layout in searchEditText. The
    // three text views and the title fill ivReorder, searchLayout, rlSortLayout and container.
    this.layoutType = 2;
    this.rootView = root;
    this.ivSearchSvg = cardLayout;
    this.ivCloseButton = icon;
    this.searchEditText = detailsLayout;
    this.ivReorder = primaryText;
    this.searchLayout = secondaryText;
    this.rlSortLayout = tertiaryText;
    this.container = title;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is named in the exception.
    int id;
    missingId: {
      // Six children are required and searched in this order, and the first null ends the search.
      id = R.id.ic_close_button;
      ImageView ivCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ic_search_svg;
      ImageView ivSearchSvg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSvg == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.rl_sort_layout;
      RelativeLayout rlSortLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSortLayout == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      RegularEditText searchEditText =
          (RegularEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // This cast happens only after all six children are found, so a root of the wrong type fails
      // with ClassCastException rather than a missing-view message. The root is passed as both
      // rootView and container.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new SearchBarBinding(container, ivCloseButton, ivSearchSvg,
          ivReorder, rlSortLayout, searchEditText, searchLayout, container);
    }
    // id holds the id whose lookup returned null, and the message names it through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
