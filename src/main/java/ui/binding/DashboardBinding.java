/*
 * Holds the views of one inflated screen as final references: the root, a no-data panel binding, a
 * floating button, a footer, a list and an alert item binding. The two constructors take the same
 * six views in different orders. The first fixes the layout type at 1, and the second records
 * whatever type the caller passes. getRoot returns the root to callers that attach the screen.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import ui.binding.NoDataLayoutBinding;

public final class DashboardBinding {
  // Which layout this instance binds; set by the constructor used.
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoDataLayoutBinding panel;

  @NonNull
  public final CustomFloatingButton floatingButton;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmergencyAlertBinding adapter;

  public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataLayoutBinding panel,
      @NonNull CustomFloatingButton floatingButton, @NonNull ConstraintLayout footer,
      @NonNull RecyclerView recyclerView, @NonNull EmergencyAlertBinding adapter) {
    // The type is fixed here whatever views are passed, so a caller that needs another type must
    // use the seven-argument constructor.
    this.layoutType = 1;
    this.rootView = rootView;
    this.panel = panel;
    this.floatingButton = floatingButton;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.adapter = adapter;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Every case returns rootView, so the result does not depend on layoutType.
    switch (layoutType) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull NoDataLayoutBinding panel,
      @NonNull CustomFloatingButton floatingButton, @NonNull EmergencyAlertBinding adapter,
      @NonNull ConstraintLayout footer, @NonNull RecyclerView recyclerView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.panel = panel;
    this.floatingButton = floatingButton;
    this.adapter = adapter;
    this.footer = footer;
    this.recyclerView = recyclerView;
  }
}
