/*
 * Gives the priority picker's tiles and their marker views as public fields, filled once by the
 * constructor. Each RelativeLayout tile pairs with the View of the same level suffix, for example
 * rlLowPriority with viewLowPriority, so code that marks a choice should touch the matching pair.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Binding for the priority picker (fragment_priority): five tiles, from very low to very high,
 * each with a marker view that shows which one is chosen. PriorityFragment builds it by hand.
 */
public final class PriorityBinding {
  /**
   * Unlike the form bindings, the root here is a public field and there is no getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHighPriority;

  @NonNull
  public final RelativeLayout rlLowPriority;

  @NonNull
  public final RelativeLayout rlMediumPriority;

  @NonNull
  public final RelativeLayout rlVeryHighPriority;

  @NonNull
  public final RelativeLayout rlVeryLowPriority;

  @NonNull
  public final View viewHighPriority;

  @NonNull
  public final View viewLowPriority;

  @NonNull
  public final View viewMediumPriority;

  @NonNull
  public final View viewVeryHighPriority;

  @NonNull
  public final View viewVeryLowPriority;

  /**
   * Parameters follow the alphabetical field order, not the low-to-high order of the tiles. The
   * five RelativeLayout and five View arguments each share a type, so a swap compiles but binds
   * the wrong level.
   */
  public PriorityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlHighPriority,
      @NonNull RelativeLayout rlLowPriority, @NonNull RelativeLayout rlMediumPriority,
      @NonNull RelativeLayout rlVeryHighPriority, @NonNull RelativeLayout rlVeryLowPriority,
      @NonNull View viewHighPriority, @NonNull View viewLowPriority,
      @NonNull View viewMediumPriority, @NonNull View viewVeryHighPriority,
      @NonNull View viewVeryLowPriority) {
    this.rootView = rootView;
    this.rlHighPriority = rlHighPriority;
    this.rlLowPriority = rlLowPriority;
    this.rlMediumPriority = rlMediumPriority;
    this.rlVeryHighPriority = rlVeryHighPriority;
    this.rlVeryLowPriority = rlVeryLowPriority;
    this.viewHighPriority = viewHighPriority;
    this.viewLowPriority = viewLowPriority;
    this.viewMediumPriority = viewMediumPriority;
    this.viewVeryHighPriority = viewVeryHighPriority;
    this.viewVeryLowPriority = viewVeryLowPriority;
  }
}
