/*
 * Wires the edit/delete sheet's two text views and two icons to
 * UpdateDeleteBottomSheetFragment.onViewClicked, passing the tapped view so the fragment can tell
 * edit from delete by its id.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class UpdateDeleteBottomSheetFragment_ViewBinding implements Unbinder {
  public View deleteTextView;

  public View deleteImageView;

  public View editTextView;

  public View editImageView;

  @Override
  public void unbind() {
  }

  /**
   * findRequiredView throws if any of the four ids is missing from source, so the inflated layout
   * must contain tv_delete, iv_image_delete, tv_edit and iv_image_edit.
   */
  public UpdateDeleteBottomSheetFragment_ViewBinding(UpdateDeleteBottomSheetFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteTextView = view;
    // Each view gets its own debouncing listener, but they share ButterKnife's single enabled
    // flag, so near-simultaneous taps on two different views produce one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_delete, "method 'onViewClicked'");
    deleteImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_edit, "method 'onViewClicked'");
    editImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
