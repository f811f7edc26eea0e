/*
 * Holds the views of a tabbed details screen: root, floating button, details header, TabLayout and
 * ViewPager2. The constructor stores each view under a generic name and again under the names the
 * screens read, so details is also genericDetails and include3, tabLayout is tabs, and pager is
 * viewPager. The variant is kept only for getRoot, whose branches all return root.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public final class TabsBinding {
  public final int variant;

  public final ConstraintLayout root;

  public final CustomFloatingButton floatingButton;

  public final GenericDetailsBinding details;

  public final TabLayout tabLayout;

  public final ViewPager2 pager;

  // The same views under the names that the record details screens read.
  public final CustomFloatingButton fab;
  public final GenericDetailsBinding genericDetails;
  public final GenericDetailsBinding include3;
  public final TabLayout tabs;
  public final ViewPager2 viewPager;

  public TabsBinding(final ConstraintLayout variantRoot, final CustomFloatingButton floatingButton,
      final GenericDetailsBinding details, final TabLayout tabLayout,
      final ViewPager2 pager, final int variant) {
    this.variant = variant;
    this.root = variantRoot;
    this.floatingButton = floatingButton;
    this.details = details;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.fab = floatingButton;
    this.genericDetails = details;
    this.include3 = details;
    this.tabs = tabLayout;
    this.viewPager = pager;
  }

  // Every layout variant exposes the same root view.
  public ConstraintLayout getRoot() {
    switch (this.variant) {
      case 0:
        return this.root;
      case 1:
        return this.root;
      case 2:
        return this.root;
      case 3:
        return this.root;
      case 4:
        return this.root;
      default:
        return this.root;
    }
  }
}
