/*
 * Connects a DashboardActivity to the views in its layout. The constructor looks up each required
 * view under the given root, stores it in the activity's fields, and for twelve of them attaches a
 * click listener that forwards to the activity's single onClick(View). The View fields below keep
 * those twelve clickable views so clearBindings can later detach their listeners. An instance is
 * single-use: construct it once the layout exists, then call unbind once when the activity's views
 * go away; a second unbind throws.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and clearBindings; a null value here marks a
   * binding that has already been cleared.
   */
  private DashboardActivity target;

  /**
   * Each ...Target field keeps the view its listener was set on. Four of these views (the
   * sub-profile and edit-profile ones) are never stored on the activity, so these fields are the
   * only references clearBindings can use to remove their listeners.
   */
  public View tabOneTarget;
  public View tabTwoTarget;
  public View tabFourTarget;
  public View tabThreeTarget;
  public View tabFiveTarget;
  public View logoutTarget;
  public View notificationTarget;
  public View scanTarget;
  public View createSubProfileTarget;
  public View subProfileTarget;
  public View editMainProfileTarget;
  public View editMainProfileFabTarget;

  /**
   * source is the root that is searched. Every lookup is required, so construction fails with an
   * exception if the layout lacks any of these ids or holds a view of another type. The message
   * names the field or method the view was wanted for.
   */
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.rootContainer = Utils.castView(Utils.findRequiredView(source, R.id.root_container, "field 'rootContainer'"), R.id.root_container, "field 'rootContainer'", RelativeLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.dashboard_fragment_container, "field 'viewPager'"), R.id.dashboard_fragment_container, "field 'viewPager'", ViewPager2.class);
    // view is reused for each click-bound lookup, so one View goes into the activity field, the
    // ...Target field and setOnClickListener without being looked up again.
    View view;
    view = Utils.findRequiredView(source, R.id.tab_one_view, "field 'tabOneView' and method 'onClick'");
    target.tabOneView = Utils.castView(view, R.id.tab_one_view, "field 'tabOneView'", ConstraintLayout.class);
    tabOneTarget = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run the
    // re-enable step posted by the previous click, so a fast double tap normally yields one
    // onClick call. clickedView lets the activity tell the twelve sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's target parameter, not the field. It keeps the
        // activity reachable even after this.target is nulled, which is why clearBindings must
        // detach it.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two_view, "field 'tabTwoView' and method 'onClick'");
    target.tabTwoView = Utils.castView(view, R.id.tab_two_view, "field 'tabTwoView'", ConstraintLayout.class);
    tabTwoTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The fourth tab is bound before the third; the order has no effect because each lookup and
    // listener is independent of the others.
    view = Utils.findRequiredView(source, R.id.tab_four_view, "field 'tabFourView' and method 'onClick'");
    target.tabFourView = Utils.castView(view, R.id.tab_four_view, "field 'tabFourView'", ConstraintLayout.class);
    tabFourTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_three_view, "field 'tabThreeView' and method 'onClick'");
    target.tabThreeView = Utils.castView(view, R.id.tab_three_view, "field 'tabThreeView'", ConstraintLayout.class);
    tabThreeTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_five_view, "field 'tabFiveView' and method 'onClick'");
    target.tabFiveView = Utils.castView(view, R.id.tab_five_view, "field 'tabFiveView'", ConstraintLayout.class);
    tabFiveTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Tab icons and labels are bound as plain fields with no click handling; only the enclosing
    // tab views above receive clicks.
    target.tabImageView1 = Utils.castView(Utils.findRequiredView(source, R.id.tabImageView1, "field 'tabImageView1'"), R.id.tabImageView1, "field 'tabImageView1'", ImageView.class);
    target.tabTextView1 = Utils.castView(Utils.findRequiredView(source, R.id.tabTextView1, "field 'tabTextView1'"), R.id.tabTextView1, "field 'tabTextView1'", TextView.class);
    target.tabImageView2 = Utils.castView(Utils.findRequiredView(source, R.id.tabImageView2, "field 'tabImageView2'"), R.id.tabImageView2, "field 'tabImageView2'", ImageView.class);
    target.tabTextView2 = Utils.castView(Utils.findRequiredView(source, R.id.tabTextView2, "field 'tabTextView2'"), R.id.tabTextView2, "field 'tabTextView2'", TextView.class);
    target.tabImageView3 = Utils.castView(Utils.findRequiredView(source, R.id.tabImageView3, "field 'tabImageView3'"), R.id.tabImageView3, "field 'tabImageView3'", ImageView.class);
    target.tabTextView3 = Utils.castView(Utils.findRequiredView(source, R.id.tabTextView3, "field 'tabTextView3'"), R.id.tabTextView3, "field 'tabTextView3'", TextView.class);
    target.tabImageView4 = Utils.castView(Utils.findRequiredView(source, R.id.tabImageView4, "field 'tabImageView4'"), R.id.tabImageView4, "field 'tabImageView4'", ImageView.class);
    target.tabTextView4 = Utils.castView(Utils.findRequiredView(source, R.id.tabTextView4, "field 'tabTextView4'"), R.id.tabTextView4, "field 'tabTextView4'", TextView.class);
    target.tabImageView5 = Utils.castView(Utils.findRequiredView(source, R.id.tabImageView5, "field 'tabImageView5'"), R.id.tabImageView5, "field 'tabImageView5'", ImageView.class);
    target.tabTextView5 = Utils.castView(Utils.findRequiredView(source, R.id.tabTextView5, "field 'tabTextView5'"), R.id.tabTextView5, "field 'tabTextView5'", TextView.class);
    target.tvProfileName = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_name, "field 'tvProfileName'"), R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.ivProfileImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_image, "field 'ivProfileImage'"), R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'ivLogout' and method 'onClick'");
    target.ivLogout = Utils.castView(view, R.id.iv_logout, "field 'ivLogout'", ImageView.class);
    logoutTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onClick'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    notificationTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_scan, "field 'fabScan' and method 'onClick'");
    target.fabScan = Utils.castView(view, R.id.fab_scan, "field 'fabScan'", CustomFloatingButton.class);
    scanTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvNotificationCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_notification_count, "field 'tvNotificationCount'"), R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    // fullView is stored as a plain View, so no cast or type check is made for it.
    target.fullView = Utils.findRequiredView(source, R.id.full_view, "field 'fullView'");
    target.ctOptionOverlay = Utils.castView(Utils.findRequiredView(source, R.id.ct_option_overlay, "field 'ctOptionOverlay'"), R.id.ct_option_overlay, "field 'ctOptionOverlay'", ConstraintLayout.class);
    target.clPremiumLayout = Utils.castView(Utils.findRequiredView(source, R.id.cl_premium_layout, "field 'clPremiumLayout'"), R.id.cl_premium_layout, "field 'clPremiumLayout'", ConstraintLayout.class);
    target.tvCancel = Utils.castView(Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvUpgrade = Utils.castView(Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade'"), R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.tvPremiumText = Utils.castView(Utils.findRequiredView(source, R.id.tv_premium_text, "field 'tvPremiumText'"), R.id.tv_premium_text, "field 'tvPremiumText'", TextView.class);
    // The next four views are bound only for clicks. The activity gets no field for them, and
    // their ...Target fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.fab_create_sub_profile, "method 'onClick'");
    createSubProfileTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_profile, "method 'onClick'");
    subProfileTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_main_profile, "method 'onClick'");
    editMainProfileTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_edit_main_profile, "method 'onClick'");
    editMainProfileFabTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Delegates to clearBindings, which is protected and non-final, so a subclass can extend the
   * clearing.
   */
  @Override
  public void unbind() {
    clearBindings();
  }

  /**
   * The target check runs first, so a repeated call throws IllegalStateException before touching
   * the Target fields. By then those fields are null, and without the check the first
   * setOnClickListener would throw a NullPointerException instead.
   */
  protected void clearBindings() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before doing any other work means every later call hits the check above,
    // even if this one fails part way.
    this.target = null;

    // Clearing the activity's view fields drops its references to the old view tree. Any later use
    // of them inside the activity throws a NullPointerException.
    target.rootContainer = null;
    target.viewPager = null;
    target.tabOneView = null;
    target.tabTwoView = null;
    target.tabFourView = null;
    target.tabThreeView = null;
    target.tabFiveView = null;
    target.tabImageView1 = null;
    target.tabTextView1 = null;
    target.tabImageView2 = null;
    target.tabTextView2 = null;
    target.tabImageView3 = null;
    target.tabTextView3 = null;
    target.tabImageView4 = null;
    target.tabTextView4 = null;
    target.tabImageView5 = null;
    target.tabTextView5 = null;
    target.tvProfileName = null;
    target.ivProfileImage = null;
    target.ivLogout = null;
    target.ivNotification = null;
    target.fabScan = null;
    target.tvNotificationCount = null;
    target.fullView = null;
    target.ctOptionOverlay = null;
    target.clPremiumLayout = null;
    target.tvCancel = null;
    target.tvUpgrade = null;
    target.tvPremiumText = null;

    // Each listener is removed before its reference is dropped. Skipping this would leave the view
    // holding a listener that still points to the activity.
    tabOneTarget.setOnClickListener(null);
    tabOneTarget = null;
    tabTwoTarget.setOnClickListener(null);
    tabTwoTarget = null;
    tabFourTarget.setOnClickListener(null);
    tabFourTarget = null;
    tabThreeTarget.setOnClickListener(null);
    tabThreeTarget = null;
    tabFiveTarget.setOnClickListener(null);
    tabFiveTarget = null;
    logoutTarget.setOnClickListener(null);
    logoutTarget = null;
    notificationTarget.setOnClickListener(null);
    notificationTarget = null;
    scanTarget.setOnClickListener(null);
    scanTarget = null;
    createSubProfileTarget.setOnClickListener(null);
    createSubProfileTarget = null;
    subProfileTarget.setOnClickListener(null);
    subProfileTarget = null;
    editMainProfileTarget.setOnClickListener(null);
    editMainProfileTarget = null;
    editMainProfileFabTarget.setOnClickListener(null);
    editMainProfileFabTarget = null;
  }
}
