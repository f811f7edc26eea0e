/*
 * Binds tvTitle as a SemiBoldTextView and container as a ConstraintLayout on
 * LanguageAdapter.ViewHolder, looking both up by id in the row view.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    // A missing tv_title id, or a view under it that is not a SemiBoldTextView, makes this throw
    // IllegalStateException naming the field.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", SemiBoldTextView.class);
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
