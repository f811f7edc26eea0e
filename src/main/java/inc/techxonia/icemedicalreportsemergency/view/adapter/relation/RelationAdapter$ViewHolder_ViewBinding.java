/*
 * Looks up each view of a relation row by resource id and assigns it to the matching public field
 * of RelationAdapter.ViewHolder. These include the swipe layout, the avatar image and its initials
 * text, the name, time, relationship and status texts, and the positive and negative action areas.
 * Each view except none is cast to its field's declared type.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.relation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class RelationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id throws, and so does a view whose class differs from the
   * field's declared type. The layout, the ids and the holder's field types must therefore stay in
   * step, or inflating a row fails at bind time.
   */
  public RelationAdapter$ViewHolder_ViewBinding(RelationAdapter.ViewHolder target, View source) {
    target.slSwipeLayout = Utils.castView(Utils.findRequiredView(source, R.id.sl_swipe_layout, "field 'slSwipeLayout'"), R.id.sl_swipe_layout, "field 'slSwipeLayout'", SwipeLayout.class);
    target.ivContact = Utils.castView(Utils.findRequiredView(source, R.id.iv_contact, "field 'ivContact'"), R.id.iv_contact, "field 'ivContact'", CircleImageView.class);
    target.tvContactTwoAlpha = Utils.castView(Utils.findRequiredView(source, R.id.tv_contact_twoAlpha, "field 'tvContactTwoAlpha'"), R.id.tv_contact_twoAlpha, "field 'tvContactTwoAlpha'", TextView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_dateTime, "field 'tvDateTime'"), R.id.tv_dateTime, "field 'tvDateTime'", TextView.class);
    target.tvRelationship = Utils.castView(Utils.findRequiredView(source, R.id.tv_relationship, "field 'tvRelationship'"), R.id.tv_relationship, "field 'tvRelationship'", TextView.class);
    target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPositiveText = Utils.castView(Utils.findRequiredView(source, R.id.tv_positive_text, "field 'tvPositiveText'"), R.id.tv_positive_text, "field 'tvPositiveText'", TextView.class);
    target.ivPositiveIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_positive_icon, "field 'ivPositiveIcon'"), R.id.iv_positive_icon, "field 'ivPositiveIcon'", ImageView.class);
    // rootContainer must be a ConstraintLayout in the row layout, and llNegative and llPositive
    // must be LinearLayouts, or the cast fails.
    target.rootContainer = Utils.castView(Utils.findRequiredView(source, R.id.rootContainer, "field 'rootContainer'"), R.id.rootContainer, "field 'rootContainer'", ConstraintLayout.class);
    target.llNegative = Utils.castView(Utils.findRequiredView(source, R.id.ll_negative, "field 'llNegative'"), R.id.ll_negative, "field 'llNegative'", LinearLayout.class);
    target.llPositive = Utils.castView(Utils.findRequiredView(source, R.id.ll_positive, "field 'llPositive'"), R.id.ll_positive, "field 'llPositive'", LinearLayout.class);
  }

  /**
   * The fields are left set on unbind; nothing here clears them.
   */
  @Override
  public void unbind() {
  }
}
