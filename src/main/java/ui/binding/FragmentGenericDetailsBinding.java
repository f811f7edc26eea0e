/*
 * Inflates the generic details fragment layout and holds its root and its details RecyclerView.
 * inflate builds the variant 1 binding and the three-argument constructor builds variant 2;
 * getRoot returns the same root in every case.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGenericDetailsBinding {
  public final int variant;

  public final ConstraintLayout root;

  public final RecyclerView rvDetails;

  public FragmentGenericDetailsBinding(final ConstraintLayout variantRoot,
      final ConstraintLayout contentLayout, final RecyclerView rvDetails, final int variant) {
    this.variant = variant;
    this.root = variantRoot;
    this.rvDetails = rvDetails;
  }

  public static FragmentGenericDetailsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Because the view is inflated without attaching and added afterwards, parent must be non-null
    // whenever attachToParent is true, or addView throws.
    final View root = inflater.inflate(R.layout.fragment_generic_details, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    // The layout root is cast directly, so it must be a ConstraintLayout.
    final ConstraintLayout contentLayout = (ConstraintLayout) root;
    final RecyclerView rvDetails = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_details);
    // A missing rv_details view fails at once with its resource name, rather than returning a
    // binding with a null list.
    if(rvDetails == null) {
      final String missingId = root.getResources().getResourceName(R.id.rv_details);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentGenericDetailsBinding(contentLayout, contentLayout, rvDetails, 1);
  }

  // Every layout variant exposes the same root view.
  public ConstraintLayout getRoot() {
    switch (this.variant) {
      case 0:
        return this.root;
      case 1:
        return this.root;
      default:
        return this.root;
    }
  }

  public FragmentGenericDetailsBinding(final ConstraintLayout root, final RecyclerView rvDetails,
      final ConstraintLayout contentLayout) {
    this.variant = 2;
    this.root = root;
    this.rvDetails = rvDetails;
  }
}
