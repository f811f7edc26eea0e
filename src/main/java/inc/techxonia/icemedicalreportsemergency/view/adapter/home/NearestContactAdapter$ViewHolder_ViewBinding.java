/*
 * Looks up each view of a nearest-contact row by resource id and stores it in the matching public
 * field of NearestContactAdapter.ViewHolder. It casts each view to the field's declared type.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

public class NearestContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Every lookup uses findRequiredView, so the constructor throws if the inflated row lacks one of
   * these ids. castView also throws when a view's class does not match the field, so the layout
   * and the holder's field types must be changed together.
   */
  public NearestContactAdapter$ViewHolder_ViewBinding(NearestContactAdapter.ViewHolder target,
      View source) {
    target.tvProfileName = Utils.castView(Utils.findRequiredView(source, R.id.tv_profile_name, "field 'tvProfileName'"), R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDateOfBirth = Utils.castView(Utils.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'"), R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvCall = Utils.castView(Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall'"), R.id.tv_call, "field 'tvCall'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", CircleImageView.class);
    target.icMore = Utils.castView(Utils.findRequiredView(source, R.id.ic_more, "field 'icMore'"), R.id.ic_more, "field 'icMore'", ImageView.class);
    // No cast here, because the container field is declared as a plain View.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.rvContactDetails = Utils.castView(Utils.findRequiredView(source, R.id.rv_contact_details, "field 'rvContactDetails'"), R.id.rv_contact_details, "field 'rvContactDetails'", RecyclerView.class);
  }

  /**
   * Nothing is cleared on unbind, so the holder keeps its view references for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}
