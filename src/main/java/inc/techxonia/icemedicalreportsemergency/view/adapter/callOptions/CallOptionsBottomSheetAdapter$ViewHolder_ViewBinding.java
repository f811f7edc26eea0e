/*
 * Assigns container and tvTitle on CallOptionsBottomSheetAdapter.ViewHolder by looking them up by
 * id in the row view and casting them to their field types.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.callOptions;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class CallOptionsBottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CallOptionsBottomSheetAdapter$ViewHolder_ViewBinding(
      CallOptionsBottomSheetAdapter.ViewHolder target, View source) {
    // Throws IllegalStateException naming the field if the row layout lacks the id or holds
    // another view type under it.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
