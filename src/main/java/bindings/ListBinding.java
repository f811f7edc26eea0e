package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a layout with one child that its users look up: the folder's document grid
 * (fragment_attached_document, its RecyclerView) and the vital-information row
 * (vital_medical_list, its condition text). The variant tells which layout it was made from.
 */
public final class ListBinding {
  @NonNull
  public final ConstraintLayout root;

  /** The one child: the grid's RecyclerView or the row's text. */
  @NonNull
  public final View firstView;

  @NonNull
  public final View recyclerView;

  public final int variant;

  public ListBinding(@NonNull ConstraintLayout root, @NonNull View firstView, int variant) {
    this.root = root;
    this.firstView = firstView;
    this.recyclerView = firstView;
    this.variant = variant;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
