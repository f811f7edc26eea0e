/*
 * Binds the success page's title, description, image and floating button from the inflated view,
 * and sends button taps through a debouncing listener to the fragment's onClick.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public class SuccessPageFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the button view that received the click listener.
   */
  public View fabView;

  public SuccessPageFragment_ViewBinding(final SuccessPageFragment target, View source) {
    View view;
    // Each required lookup fails with its quoted field description if the id is missing, so the
    // inflated layout must define all four ids.
    view = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = Utils.castView(view, R.id.desc, "field 'desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_success_image, "field 'ivSuccessImage'");
    target.ivSuccessImage = Utils.castView(view, R.id.iv_success_image, "field 'ivSuccessImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    fabView = view;
    // With debouncing, a rapid double tap runs onClick once, so the dashboard is not started twice
    // from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
