/*
 * Connects NearestContactFragment's view fields to the inflated layout and sends fab taps to its
 * onClick(). The constructor looks up each required view by id in source, casts it to the field's
 * type and assigns it on the target. The fab is also kept in viewFab so that its listener can be
 * removed later. unbind() undoes this work: it drops the target reference, nulls each of the
 * seventeen fields it set and detaches the fab listener. The fragment's fields therefore hold
 * views only between construction and unbind().
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class NearestContactFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). The null value that unbind() leaves is what
   * makes a repeated unbind() return early.
   */
  private NearestContactFragment target;

  /**
   * Holds the fab view after its click listener is attached. unbind() clears it.
   */
  public View viewFab;

  /**
   * Each findRequiredView throws if the id is missing from source, and each castView throws if the
   * view is not of the field's type; the quoted string names the field in that error. The layout
   * must therefore contain all seventeen views. A failure stops binding partway, with the earlier
   * fields already assigned.
   */
  public NearestContactFragment_ViewBinding(final NearestContactFragment target, View source) {
    this.target = target;
    target.inputFullName = Utils.castView(Utils.findRequiredView(source, R.id.input_full_name, "field 'inputFullName'"), R.id.input_full_name, "field 'inputFullName'", CustomMaterialInput.class);
    target.inputAddress = Utils.castView(Utils.findRequiredView(source, R.id.input_address, "field 'inputAddress'"), R.id.input_address, "field 'inputAddress'", CustomMaterialInput.class);
    target.inputCountryCode = Utils.castView(Utils.findRequiredView(source, R.id.input_country_code, "field 'inputCountryCode'"), R.id.input_country_code, "field 'inputCountryCode'", CustomMaterialInput.class);
    target.inputPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.input_phone_number, "field 'inputPhoneNumber'"), R.id.input_phone_number, "field 'inputPhoneNumber'", CustomMaterialInput.class);
    target.inputAltCountryCode = Utils.castView(Utils.findRequiredView(source, R.id.input_alt_country_code, "field 'inputAltCountryCode'"), R.id.input_alt_country_code, "field 'inputAltCountryCode'", CustomMaterialInput.class);
    target.inputAltPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'"), R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'", CustomMaterialInput.class);
    target.inputGender = Utils.castView(Utils.findRequiredView(source, R.id.input_gender, "field 'inputGender'"), R.id.input_gender, "field 'inputGender'", CustomMaterialInput.class);
    target.inputDateOfBirth = Utils.castView(Utils.findRequiredView(source, R.id.input_date_of_birth, "field 'inputDateOfBirth'"), R.id.input_date_of_birth, "field 'inputDateOfBirth'", CustomMaterialInput.class);
    target.inputEmail = Utils.castView(Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail'"), R.id.input_email, "field 'inputEmail'", CustomMaterialInput.class);
    target.inputRelation = Utils.castView(Utils.findRequiredView(source, R.id.input_relation, "field 'inputRelation'"), R.id.input_relation, "field 'inputRelation'", CustomMaterialInput.class);
    // The fab is looked up once and serves both as the field and as the click source, so its error
    // text names both uses.
    View view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    // Kept separately because unbind() nulls target.fab but still needs the view to clear its
    // listener.
    viewFab = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // does not reach onClick() twice. The anonymous listener captures target, which is why
    // unbind() has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.inputUserName = Utils.castView(Utils.findRequiredView(source, R.id.input_user_name, "field 'inputUserName'"), R.id.input_user_name, "field 'inputUserName'", CustomMaterialInput.class);
    target.photoFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.photo_frame_layout, "field 'photoFrameLayout'"), R.id.photo_frame_layout, "field 'photoFrameLayout'", FrameLayout.class);
    target.sbIsMemberAccess = Utils.castView(Utils.findRequiredView(source, R.id.sb_is_member_access, "field 'sbIsMemberAccess'"), R.id.sb_is_member_access, "field 'sbIsMemberAccess'", SwitchButton.class);
    target.sbIsEmergency = Utils.castView(Utils.findRequiredView(source, R.id.sb_is_emergency, "field 'sbIsEmergency'"), R.id.sb_is_emergency, "field 'sbIsEmergency'", SwitchButton.class);
    target.ivPublicInfo = Utils.castView(Utils.findRequiredView(source, R.id.iv_public_info, "field 'ivPublicInfo'"), R.id.iv_public_info, "field 'ivPublicInfo'", ImageView.class);
    target.ivMemberAccessInfo = Utils.castView(Utils.findRequiredView(source, R.id.iv_member_access_info, "field 'ivMemberAccessInfo'"), R.id.iv_member_access_info, "field 'ivMemberAccessInfo'", ImageView.class);
  }

  /**
   * Clears the target's fields and removes the fab click listener.
   */
  @Override
  public void unbind() {
    // Copying the field to a local and nulling it first means a second call hits the null check
    // and returns before it touches viewFab, which would already be null by then.
    NearestContactFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.inputFullName = null;
    target.inputAddress = null;
    target.inputCountryCode = null;
    target.inputPhoneNumber = null;
    target.inputAltCountryCode = null;
    target.inputAltPhoneNumber = null;
    target.inputGender = null;
    target.inputDateOfBirth = null;
    target.inputEmail = null;
    target.inputRelation = null;
    target.fab = null;
    target.inputUserName = null;
    target.photoFrameLayout = null;
    target.sbIsMemberAccess = null;
    target.sbIsEmergency = null;
    target.ivPublicInfo = null;
    target.ivMemberAccessInfo = null;

    // Clearing the listener lets the view drop the fragment reference that the listener captured.
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
