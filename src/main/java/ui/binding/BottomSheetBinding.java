/*
 * Keeps the root layout, the no-data panel binding and the list of one inflated layout as final
 * references, along with an integer layout type that the caller picks. The constructor only stores
 * these values.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.NoDataLayoutBinding;

public final class BottomSheetBinding {
  // Which layout this instance binds; passed in by the caller.
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NoDataLayoutBinding panel;

  @NonNull
  public final RecyclerView list;

  public BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding panel, @NonNull ConstraintLayout footer,
      @NonNull RecyclerView list, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.panel = panel;
    this.list = list;
  }
}
