/*
 * Holds the views of a list screen: root, empty-state layout, floating button, RecyclerView,
 * details header and search bar. The constructor stores each view once under a generic name and
 * again under the names callers read, so both names always refer to the same object. The variant
 * only selects a branch in getRoot, and every branch returns root.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.NoDataLayoutBinding;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public final class ListScreenBinding {
  public final int variant;

  public final ConstraintLayout root;

  public final NoDataLayoutBinding noData;

  public final CustomFloatingButton floatingButton;

  public final RecyclerView recyclerView;

  /**
   * details is also exposed as tlGenericDetails and genericDetails, and searchBar as tlSearch and
   * search.
   */
  public final GenericDetailsBinding details;

  public final SearchBarBinding searchBar;

  // The same views under the names that the record list screens read.
  public final CustomFloatingButton fab;
  public final NoDataLayoutBinding noDataLayout;
  public final GenericDetailsBinding tlGenericDetails;
  public final GenericDetailsBinding genericDetails;
  public final SearchBarBinding tlSearch;
  public final SearchBarBinding search;

  public ListScreenBinding(final ConstraintLayout variantRoot, final NoDataLayoutBinding noData,
      final CustomFloatingButton floatingButton, final ConstraintLayout contentLayout,
      final RecyclerView recyclerView, final GenericDetailsBinding details,
      final SearchBarBinding searchBar, final int variant) {
    this.variant = variant;
    this.root = variantRoot;
    this.noData = noData;
    this.floatingButton = floatingButton;
    this.recyclerView = recyclerView;
    this.details = details;
    this.searchBar = searchBar;
    // The aliases are final and set from the same arguments, so fab == floatingButton and
    // noDataLayout == noData for every instance.
    this.fab = floatingButton;
    this.noDataLayout = noData;
    this.tlGenericDetails = details;
    this.genericDetails = details;
    this.tlSearch = searchBar;
    this.search = searchBar;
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
