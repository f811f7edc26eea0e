/*
 * Binds the layout inflated from activity_notification_main. inflate finds every required child in
 * a fixed order, builds nested bindings for the bottom tab bar and the navigation toolbar, and
 * passes everything to the first constructor. That constructor also publishes the same views under
 * extra names and wraps the toolbar and profile photo in a header binding. The second constructor
 * fills the shared fields from a different set of views, input fields and a check box, so what
 * each Object field holds depends on which constructor ran.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.checkbox.MaterialCheckBox;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import androidx.viewbinding.ViewBindings;

public final class NotificationMainBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the BottomAppBar after inflate but a CustomMaterialInput after the second constructor,
   * so readers must cast it to the type their constructor stored.
   */
  @NonNull
  public final Object bottomAppBar;

  /**
   * After inflate this is the BottomBarBinding that wraps the five tabs, the same object as
   * btBottomBar.
   */
  @NonNull
  public final Object tabBar;

  @NonNull
  public final CoordinatorLayout clBottomAppbar;

  @NonNull
  public final CustomFloatingButton fabScan;

  /**
   * A plain View after inflate and a CustomMaterialInput after the second constructor.
   */
  @NonNull
  public final View fullView;

  /**
   * After inflate this is the toolbar's SearchBarBinding of layout type 4, the same object as
   * searchBinding.
   */
  @NonNull
  public final Object toolbarBinding;

  @NonNull
  public final Object separatorView;

  /**
   * A LinearLayout after inflate and a MaterialCheckBox after the second constructor.
   */
  @NonNull
  public final Object toolbarContainer;

  @NonNull
  public final ViewPager2 viewPager;

  // The inflated views under the names that the notification and sub profile screens read (the
  // bottom bar, the toolbar and the floating button), under the member profile's name for the
  // floating button, and the header with the profile photo. The second constructor leaves them
  // null.
  public final BottomBarBinding btBottomBar;

  public final SearchBarBinding searchBinding;

  /**
   * After the first constructor, btAddButton, floatingButton and fabScan all refer to one button.
   */
  public final CustomFloatingButton btAddButton;

  public final CustomFloatingButton floatingButton;

  /**
   * Declared as Object, but after the first constructor it holds a ProfileHeaderBinding.
   */
  public final Object profileHeader;

  @NonNull
  public static NotificationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back unattached and the root's
    // layout_ attributes produce no layout params, so the caller must place the root itself.
    View rootView = inflater.inflate(R.layout.activity_notification_main, null, false);
    // Children of the included bottom bar and toolbar are looked up in those views, and a
    // missing one is named from there; every other missing child is named from the root.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search. If both the app bar and the
      // bottom app bar are missing, only the app bar's id is reported.
      id = R.id.appbar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bt_bottomBar;
      // The included bottom bar is kept as a plain View so that its tab children can be searched
      // under it rather than under the root. It is cast to ConstraintLayout only when its binding
      // is built.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      int tabId;
      missingTabId: {
        // Tab ids go into tabId rather than id, so the message after this block resolves the name
        // through the bottom bar's resources.
        tabId = R.id.tab_five_view;
        ConstraintLayout tabFiveView =
            (ConstraintLayout) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabFiveView == null) {
          break missingTabId;
        }

        tabId = R.id.tab_four_view;
        ConstraintLayout tabFourView =
            (ConstraintLayout) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabFourView == null) {
          break missingTabId;
        }

        tabId = R.id.tabImageView1;
        ImageView tabImageView1 = (ImageView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabImageView1 == null) {
          break missingTabId;
        }

        tabId = R.id.tabImageView2;
        ImageView tabImageView2 = (ImageView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabImageView2 == null) {
          break missingTabId;
        }

        tabId = R.id.tabImageView3;
        ImageView tabImageView3 = (ImageView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabImageView3 == null) {
          break missingTabId;
        }

        tabId = R.id.tabImageView4;
        ImageView tabImageView4 = (ImageView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabImageView4 == null) {
          break missingTabId;
        }

        tabId = R.id.tabImageView5;
        ImageView tabImageView5 = (ImageView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabImageView5 == null) {
          break missingTabId;
        }

        tabId = R.id.tab_one_view;
        ConstraintLayout tabOneView =
            (ConstraintLayout) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabOneView == null) {
          break missingTabId;
        }

        tabId = R.id.tabTextView1;
        TextView tabTextView1 = (TextView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabTextView1 == null) {
          break missingTabId;
        }

        tabId = R.id.tabTextView2;
        TextView tabTextView2 = (TextView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabTextView2 == null) {
          break missingTabId;
        }

        tabId = R.id.tabTextView3;
        TextView tabTextView3 = (TextView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabTextView3 == null) {
          break missingTabId;
        }

        tabId = R.id.tabTextView4;
        TextView tabTextView4 = (TextView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabTextView4 == null) {
          break missingTabId;
        }

        tabId = R.id.tabTextView5;
        TextView tabTextView5 = (TextView) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabTextView5 == null) {
          break missingTabId;
        }

        tabId = R.id.tab_three_view;
        ConstraintLayout tabThreeView =
            (ConstraintLayout) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabThreeView == null) {
          break missingTabId;
        }

        tabId = R.id.tab_two_view;
        ConstraintLayout tabTwoView =
            (ConstraintLayout) ViewBindings.findChildViewById(bottomBar, tabId);
        if (tabTwoView == null) {
          break missingTabId;
        }

        // Sixteen views go to the tab binding: the bottom bar root, then five tab containers, five
        // icons and five labels, in the order they were looked up. The cast throws
        // ClassCastException if the included root is not a ConstraintLayout.
        BottomBarBinding tabBar = new BottomBarBinding((ConstraintLayout) bottomBar,
            tabFiveView, tabFourView, tabImageView1, tabImageView2, tabImageView3,
            tabImageView4, tabImageView5, tabOneView, tabTextView1, tabTextView2,
            tabTextView3, tabTextView4, tabTextView5, tabThreeView, tabTwoView);

        // Breaking to the outer label from inside the tab block leaves both blocks at once, so the
        // tab-level throw is skipped.
        id = R.id.cl_bottom_appbar;
        CoordinatorLayout clBottomAppbar =
            (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (clBottomAppbar == null) {
          break missingId;
        }

        id = R.id.fab_scan;
        CustomFloatingButton fabScan =
            (CustomFloatingButton) ViewBindings.findChildViewById(rootView, id);
        if (fabScan == null) {
          break missingId;
        }

        id = R.id.full_view;
        View fullView = ViewBindings.findChildViewById(rootView, id);
        if (fullView == null) {
          break missingId;
        }

        // navToolbar must be a Toolbar, because it is cast once its first four children are found.
        id = R.id.nav_toolbar;
        View navToolbar = ViewBindings.findChildViewById(rootView, id);
        if (navToolbar == null) {
          break missingId;
        }

        int toolbarId;
        missingToolbarId: {
          toolbarId = R.id.guideline5;
          Guideline guideline = (Guideline) ViewBindings.findChildViewById(navToolbar, toolbarId);
          if (guideline == null) {
            break missingToolbarId;
          }

          toolbarId = R.id.iv_logout;
          ImageView logoutIcon = (ImageView) ViewBindings.findChildViewById(navToolbar, toolbarId);
          if (logoutIcon == null) {
            break missingToolbarId;
          }

          toolbarId = R.id.iv_notification;
          ImageView notificationIcon =
              (ImageView) ViewBindings.findChildViewById(navToolbar, toolbarId);
          if (notificationIcon == null) {
            break missingToolbarId;
          }

          toolbarId = R.id.iv_profile_image;
          CircleImageView profileImage =
              (CircleImageView) ViewBindings.findChildViewById(navToolbar, toolbarId);
          if (profileImage == null) {
            break missingToolbarId;
          }

          // Because this cast comes after four successful lookups, a root of the wrong type fails
          // with ClassCastException rather than with a missing-view message.
          Toolbar toolbar = (Toolbar) navToolbar;

          toolbarId = R.id.tv_notification_count;
          TextView notificationCount =
              (TextView) ViewBindings.findChildViewById(navToolbar, toolbarId);
          if (notificationCount == null) {
            break missingToolbarId;
          }

          toolbarId = R.id.tv_profile_name;
          SemiBoldTextView profileName =
              (SemiBoldTextView) ViewBindings.findChildViewById(navToolbar, toolbarId);
          if (profileName == null) {
            break missingToolbarId;
          }

          // The toolbar is passed twice, so both rootView and searchLayout of the new binding
          // refer to it. The guideline lands in ivReorder and the profile photo in searchEditText,
          // and the constructor later reads that photo back from there.
          SearchBarBinding toolbarBinding = new SearchBarBinding(toolbar, guideline, logoutIcon,
              notificationIcon, profileImage, toolbar, notificationCount, profileName);

          id = R.id.tab_toolbar_separator;
          View separatorView = ViewBindings.findChildViewById(rootView, id);
          if (separatorView == null) {
            break missingId;
          }

          id = R.id.toolbarContainer;
          LinearLayout toolbarContainer =
              (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (toolbarContainer == null) {
            break missingId;
          }

          id = R.id.vp_dashboard;
          ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
          if (viewPager == null) {
            break missingId;
          }

          // The BottomBarBinding and SearchBarBinding built above go in as tabBar and
          // toolbarBinding. The root must be a ConstraintLayout for this cast.
          return new NotificationMainBinding((ConstraintLayout) rootView, appBar, bottomAppBar,
              tabBar, clBottomAppbar, fabScan, fullView, toolbarBinding, separatorView,
              toolbarContainer, viewPager);
        }
        // Reached only through break missingToolbarId, with toolbarId holding the id of the
        // toolbar child that was null.
        String missingToolbarIdName = navToolbar.getResources().getResourceName(toolbarId);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(missingToolbarIdName));
      }
      String missingTabIdName = bottomBar.getResources().getResourceName(tabId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingTabIdName));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the views, then repeats the tab binding, the toolbar binding and the floating button
   * under the extra names, so each such pair of fields refers to one object.
   */
  public NotificationMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomBarBinding tabBar,
      @NonNull CoordinatorLayout clBottomAppbar, @NonNull CustomFloatingButton fabScan,
      @NonNull View fullView, @NonNull SearchBarBinding toolbarBinding,
      @NonNull View separatorView, @NonNull LinearLayout toolbarContainer,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.tabBar = tabBar;
    this.clBottomAppbar = clBottomAppbar;
    this.fabScan = fabScan;
    this.fullView = fullView;
    this.toolbarBinding = toolbarBinding;
    this.separatorView = separatorView;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
    this.btBottomBar = tabBar;
    this.searchBinding = toolbarBinding;
    this.btAddButton = fabScan;
    this.floatingButton = fabScan;
    // toolbarBinding.rootView is the toolbar and toolbarBinding.searchEditText is the profile
    // photo only for a binding from the type 4 toolbar constructor that inflate uses. Every other
    // SearchBarBinding constructor stores a non-CircleImageView there, so this cast would throw
    // ClassCastException.
    this.profileHeader = new ProfileHeaderBinding((View) toolbarBinding.rootView, (CircleImageView) toolbarBinding.searchEditText);
  }

  /**
   * Both constructors store a ConstraintLayout here, so the result is never of another type.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parameter names are reused for unrelated views here. bottomAppBar, tabBar, fullView,
   * separatorView and toolbarBinding receive CustomMaterialInputs. toolbarContainer receives a
   * check box; the text view is not kept, as no reader takes it from here.
   */
  public NotificationMainBinding(@NonNull CoordinatorLayout clBottomAppbar,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull CustomFloatingButton fabScan, @NonNull CustomMaterialInput bottomAppBar,
      @NonNull CustomMaterialInput tabBar, @NonNull CustomMaterialInput fullView,
      @NonNull CustomMaterialInput separatorView, @NonNull CustomMaterialInput toolbarBinding,
      @NonNull MaterialCheckBox toolbarContainer, @NonNull SemiBoldTextView viewPager) {
    // rootView, clBottomAppbar and fabScan have the same types under both constructors, while the
    // Object fields take different view types here.
    this.clBottomAppbar = clBottomAppbar;
    this.rootView = rootView;
    this.fabScan = fabScan;
    this.bottomAppBar = bottomAppBar;
    this.tabBar = tabBar;
    this.fullView = fullView;
    this.separatorView = separatorView;
    this.toolbarBinding = toolbarBinding;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = null;
    this.btBottomBar = null;
    this.searchBinding = null;
    this.btAddButton = null;
    this.floatingButton = null;
    this.profileHeader = null;
  }
}
