/*
 * Looks up the seven views that SettingAdapter.ViewHolder declares with @BindView by id in the row
 * view and assigns them, casting six of them to their field types.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import inc.techxonia.icemedicalreportsemergency.R;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder target, View source) {
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewHeader is a plain View field, so it needs no cast; findRequiredView still throws
    // IllegalStateException if view_header is absent.
    target.viewHeader = Utils.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    target.tvHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header, "field 'tvHeader'"), R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.icIcon = Utils.castView(Utils.findRequiredView(source, R.id.ic_icon, "field 'icIcon'"), R.id.ic_icon, "field 'icIcon'", ImageView.class);
    // The cast checks the view against SwitchMaterial; any other widget under sm_toggle_button
    // makes it throw IllegalStateException naming smToggleButton.
    target.smToggleButton = Utils.castView(Utils.findRequiredView(source, R.id.sm_toggle_button, "field 'smToggleButton'"), R.id.sm_toggle_button, "field 'smToggleButton'", SwitchMaterial.class);
    target.llContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'", ConstraintLayout.class);
  }

  /**
   * Clears nothing, so the holder's fields keep pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
