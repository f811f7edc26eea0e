/*
 * Fills FollowingFragment's list, empty label and floating button from the inflated layout,
 * throwing if an id is missing or has the wrong type. It also routes clicks on the button to the
 * fragment's onClick.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.relation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public class FollowingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the button view that received the click listener.
   */
  public View viewFabAdd;

  public FollowingFragment_ViewBinding(FollowingFragment target, View source) {
    target.rvRelationFollowings = Utils.castView(Utils.findRequiredView(source, R.id.rv_relation_followings, "field 'rvRelationFollowings'"), R.id.rv_relation_followings, "field 'rvRelationFollowings'", RecyclerView.class);
    target.tvNoRelationAdded = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_relation_added, "field 'tvNoRelationAdded'"), R.id.tv_no_relation_added, "field 'tvNoRelationAdded'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", CustomFloatingButton.class);
    viewFabAdd = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens a single sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }
  /**
   * Neither the click listener nor the fragment's view fields are cleared here, so they stay in
   * place after an unbind.
   */
  @Override
  public void unbind() {
  }
}
