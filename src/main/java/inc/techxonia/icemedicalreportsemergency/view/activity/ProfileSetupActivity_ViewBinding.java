/*
 * Looks up each view by id inside the given root and casts it into the matching field of the
 * activity. The quoted descriptions appear in the error ButterKnife throws when a view is missing
 * or has the wrong type.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.library.CircleProgressBar;

/**
 * Fills the wizard's header, progress and next button, and wires the button to onClick().
 */
public class ProfileSetupActivity_ViewBinding implements Unbinder {
  /**
   * Holds the button view found in the constructor.
   */
  public View fabView;

  /**
   * The source must already contain the layout with all six ids, otherwise the lookups fail.
   */
  public ProfileSetupActivity_ViewBinding(final ProfileSetupActivity target, View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", CircleProgressBar.class);
    target.tvStep = Utils.castView(Utils.findRequiredView(source, R.id.tv_step, "field 'tvStep'"), R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    fabView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one it has just handled, so a
    // quick double tap calls onClick() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Does nothing, so the activity's fields and the click listener stay in place after unbinding.
   */
  @Override
  public void unbind() {
  }
}
