/*
 * Holds the views of several detail screens in generic fields typed Object, with the constructor
 * choosing the variant. The variant 2 constructor takes a row built from nested bindings and a
 * switch, and the variant 3 one takes images and a title text. The last constructor, with a
 * variant given by the caller, takes the PIN entry screen. Only that last constructor fills
 * pinField, keyboard, titleView, descView and messageView; the others leave them null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import ui.binding.FragmentMoreBinding;

public final class ScreenDetailsBinding {
  public final int variant;

  public final ConstraintLayout root;
  /**
   * Its type depends on the constructor: a LinearLayout, an ImageView or, for the PIN screen, a
   * TextView.
   */
  public final Object footer;
  public final ConstraintLayout contentLayout;
  public final Object first;
  public final Object second;
  public final Object third;

  // The PIN entry screen (fragment_pin_reset) built with the variant constructor: footer is its
  // description, first the keyboard, second the PIN field, third the title; messages show on root.
  public View pinField;
  public View keyboard;
  public TextView titleView;
  public TextView descView;
  public View messageView;

  /**
   * Fixes variant at 2; first and second hold nested bindings rather than views.
   */
  public ScreenDetailsBinding(final ConstraintLayout root, final LinearLayout footer,
      final ConstraintLayout contentLayout, final FragmentMoreBinding first,
      final ItemInfoBinding second, final SwitchButton third) {
    this.variant = 2;
    this.root = root;
    this.footer = footer;
    this.contentLayout = contentLayout;
    this.first = first;
    this.second = second;
    this.third = third;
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
      default:
        return this.root;
    }
  }

  public ScreenDetailsBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
      final ImageView first, final ImageView footer, final ImageView second,
      final SemiBoldTextView third) {
    this.variant = 3;
    this.root = root;
    this.contentLayout = contentLayout;
    this.first = first;
    this.footer = footer;
    this.second = second;
    this.third = third;
  }

  public ScreenDetailsBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
      final Object footer, final View first, final View second, final TextView third,
      final int variant) {
    this.variant = variant;
    this.root = root;
    // footer is cast to TextView, so an argument of another view type throws ClassCastException;
    // null passes through.
    this.descView = (TextView) footer;
    this.keyboard = first;
    this.pinField = second;
    this.titleView = third;
    this.messageView = root;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
