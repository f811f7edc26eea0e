/*
 * Fills FollowersFragment's two view fields from the inflated layout when ButterKnife.bind runs;
 * findRequiredView throws if an id is missing, and castView throws if the view has the wrong type.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.relation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class FollowersFragment_ViewBinding implements Unbinder {
  public FollowersFragment_ViewBinding(FollowersFragment target, View source) {
    target.rvRelationFollowers = Utils.castView(Utils.findRequiredView(source, R.id.rv_relation_followers, "field 'rvRelationFollowers'"), R.id.rv_relation_followers, "field 'rvRelationFollowers'", RecyclerView.class);
    target.tvNoRequestRelation = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_request_relation, "field 'tvNoRequestRelation'"), R.id.tv_no_request_relation, "field 'tvNoRequestRelation'", TextView.class);
  }
  /**
   * Nothing is released here, so the fragment keeps its view references after an unbind.
   */
  @Override
  public void unbind() {
  }
}
