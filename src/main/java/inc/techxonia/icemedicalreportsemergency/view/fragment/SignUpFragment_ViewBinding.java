/*
 * Looks up the sign-up fragment's six views in the inflated layout and casts each into its field.
 * It wires the floating button's taps to the fragment's onClick through a debouncing listener.
 * findRequiredView fails if any id is missing, so the layout must contain all six. unbind detaches
 * that click listener and drops the stored button view.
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
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Holds the button view so unbind can take its click listener off again.
   */
  public View fabView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail'");
    target.inputEmail = Utils.castView(view, R.id.input_email, "field 'inputEmail'", CustomMaterialInput.class);
    view = Utils.findRequiredView(source, R.id.input_password, "field 'inputPassword'");
    target.inputPassword = Utils.castView(view, R.id.input_password, "field 'inputPassword'", CustomMaterialInput.class);
    view = Utils.findRequiredView(source, R.id.input_country, "field 'inputCountry'");
    target.inputCountry = Utils.castView(view, R.id.input_country, "field 'inputCountry'", CustomMaterialInput.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_faq, "field 'tvFaq'");
    target.tvFaq = Utils.castView(view, R.id.iv_faq, "field 'tvFaq'", ImageView.class);
    // The same view is assigned to target.fab and also given the click listener. This matches the
    // @OnClick on the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    fabView = view;
    // Debouncing means a rapid double tap runs onClick once, so a single sign-up request goes to
    // the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Removing the listener stops taps on the retained view from reaching the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
