/*
 * Binds the recording sheet's floating button, timer label and two icons into the fragment. Clicks
 * on the button, both icons and the close icon all go to the fragment's single onClick(View),
 * which tells them apart by view id. Each clickable view is kept in its own field so unbind can
 * detach its listener, and unbind also clears the fragment's bound fields.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public class AudioRecordBottomSheet_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a later unbind return at once.
   */
  private AudioRecordBottomSheet target;

  public View fabView;
  public View recordStopView;
  public View playPauseView;
  /**
   * The close icon has only a click handler and no field on the fragment, so this is the only
   * reference to it.
   */
  public View closeView;

  public AudioRecordBottomSheet_ViewBinding(final AudioRecordBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    fabView = view;
    // The clicked view itself is passed on, because onClick switches on its getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_timer, "field 'tvRecordTimer'");
    target.tvRecordTimer = Utils.castView(view, R.id.tv_record_timer, "field 'tvRecordTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_stop, "field 'ivRecordStop' and method 'onClick'");
    target.ivRecordStop = Utils.castView(view, R.id.iv_record_stop, "field 'ivRecordStop'", ImageView.class);
    recordStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onClick'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    playPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onClick(clicked);
      }
    });
    // A method-only binding: the view must exist for the click handler, but nothing is assigned to
    // target.
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AudioRecordBottomSheet target = this.target;
    // A repeated unbind does nothing here instead of raising an error.
    if (target == null) return;
    this.target = null;

    target.fab = null;
    target.tvRecordTimer = null;
    target.ivRecordStop = null;
    target.ivPlayPause = null;

    // Listeners are removed from each stored view, so the detached views no longer call into the
    // fragment.
    fabView.setOnClickListener(null);
    fabView = null;
    recordStopView.setOnClickListener(null);
    recordStopView = null;
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
