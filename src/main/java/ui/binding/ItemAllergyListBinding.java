/*
 * Holds the views of one record list card, with layoutType recording which of the six card kinds
 * the caller built it for. The general constructor stores the kind as given. The shorter one fixes
 * it at 5 for the dental care card and delegates, so both end in the same assignments. The caller
 * passes views already found, and getRoot returns the rootLayout argument.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;

/**
 * Views of the record list cards (allergy 0, disease 1, pregnancy and insurance 2, surgery and
 * medication 3, vaccine and skin care 4, dental care 5): a title, an icon, a nested detail list,
 * and the more and remove buttons.
 */
public final class ItemAllergyListBinding {
  /**
   * Stored as passed, with no range check; a vaccine or skin care card, for example, passes 4.
   */
  public final int layoutType;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final Guideline guideline5;
  @NonNull public final RoundedImageView image;
  @NonNull public final ImageView ivMore;
  @NonNull public final ImageView ivRemove;
  @NonNull public final RecyclerView rvDetails;
  @NonNull public final BoldTextView tvTitle;
  @NonNull public final View view4;
  @NonNull public final View view5;
  @NonNull public final View view6;
  @NonNull public final View view7;
  @NonNull public final ConstraintLayout viewContainer;

  /**
   * The first three parameters are all ConstraintLayout, so passing them in the wrong order still
   * compiles. rootLayout is the third one, and it is what getRoot hands out.
   */
  public ItemAllergyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guideline5, @NonNull RoundedImageView image, @NonNull ImageView ivMore,
      @NonNull ImageView ivRemove, @NonNull RecyclerView rvDetails, @NonNull BoldTextView tvTitle,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull ConstraintLayout viewContainer, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.constraintLayout = constraintLayout;
    this.guideline5 = guideline5;
    this.image = image;
    this.ivMore = ivMore;
    this.ivRemove = ivRemove;
    this.rvDetails = rvDetails;
    this.tvTitle = tvTitle;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewContainer = viewContainer;
  }

  /** The dental care card (layoutType 5). */
  public ItemAllergyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guideline5, @NonNull RoundedImageView image, @NonNull ImageView ivMore,
      @NonNull ImageView ivRemove, @NonNull RecyclerView rvDetails, @NonNull BoldTextView tvTitle,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull ConstraintLayout viewContainer) {
    // Delegates with a fixed 5, so every field is set in one place.
    this(rootView, constraintLayout, rootLayout, guideline5, image, ivMore, ivRemove, rvDetails,
        tvTitle, view4, view5, view6, view7, viewContainer, 5);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
