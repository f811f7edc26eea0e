/*
 * Binds the reset-password fragment's email input and floating button from an inflated view, and
 * routes taps on that button to the fragment's onClick. unbind undoes the binding.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.view.View;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the button view so unbind can still remove its click listener after the fragment's fab
   * field has been cleared.
   */
  public View fabView;

  private ResetPasswordFragment target;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail'");
    target.inputEmail = Utils.castView(view, R.id.input_email, "field 'inputEmail'", CustomMaterialInput.class);
    // The quoted description goes into the error raised when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    fabView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.inputEmail = null;
    target.fab = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
