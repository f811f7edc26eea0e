/*
 * Holds the views of a list screen with a progress bar: root, empty-state layout, floating button,
 * progress bar, content layout and RecyclerView. The constructor stores each view under a generic
 * name and, for most, again under a screen name, so each alias is the same object as its generic
 * field.
 */
package ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.NoDataLayoutBinding;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public final class ProgressListBinding {
  public final int variant;

  public final ConstraintLayout root;

  public final NoDataLayoutBinding noData;

  public final CustomFloatingButton floatingButton;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  /** The same views under the names the screens use. */
  public final CustomFloatingButton fab;
  public final NoDataLayoutBinding clNoDataLayout;
  public final NoDataLayoutBinding emptyView;
  public final RecyclerView rvDetails;
  public final ConstraintLayout rootView;

  public ProgressListBinding(final ConstraintLayout variantRoot, final NoDataLayoutBinding noData,
      final CustomFloatingButton floatingButton, final ProgressBar progressBar,
      final ConstraintLayout contentLayout, final RecyclerView recyclerView, final int variant) {
    this.variant = variant;
    this.root = variantRoot;
    this.noData = noData;
    this.floatingButton = floatingButton;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    // noData appears twice more, as clNoDataLayout and emptyView; recyclerView appears as
    // rvDetails and the root as rootView.
    this.fab = floatingButton;
    this.clNoDataLayout = noData;
    this.emptyView = noData;
    this.rvDetails = recyclerView;
    this.rootView = variantRoot;
  }
}
