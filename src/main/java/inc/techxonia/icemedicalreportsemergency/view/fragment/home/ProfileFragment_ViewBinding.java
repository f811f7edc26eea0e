/*
 * Attaches the views of an inflated profile layout to the fields of a ProfileFragment and routes
 * clicks on the play/pause image to the fragment's onClick. The constructor looks up each view by
 * id in the source view and casts it to the field's type. ButterKnife's Utils throws if an id is
 * absent or the view has another type, so a layout missing any of these ids fails at bind time,
 * not later. Only the play/pause view is kept in a field, so that unbind can detach its click
 * listener.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the play/pause view, the only bound view with a listener, so unbind can clear that
   * listener; unbind sets it to null.
   */
  public View view;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    target.rvGeneralPractitioner = Utils.castView(Utils.findRequiredView(source, R.id.rv_general_practitioner, "field 'rvGeneralPractitioner'"), R.id.rv_general_practitioner, "field 'rvGeneralPractitioner'", RecyclerView.class);
    target.rvLastWish = Utils.castView(Utils.findRequiredView(source, R.id.rv_last_wish, "field 'rvLastWish'"), R.id.rv_last_wish, "field 'rvLastWish'", RecyclerView.class);
    target.rvRenleZa = Utils.castView(Utils.findRequiredView(source, R.id.rv_vital_medical, "field 'rvRenleZa'"), R.id.rv_vital_medical, "field 'rvRenleZa'", RecyclerView.class);
    target.tvRenleZaTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_vital_medical_title, "field 'tvRenleZaTitle'"), R.id.tv_vital_medical_title, "field 'tvRenleZaTitle'", TextView.class);
    target.ivProfileImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_image, "field 'ivProfileImage'"), R.id.iv_profile_image, "field 'ivProfileImage'", CircleImageView.class);
    // One lookup serves both the field cast and the listener below; the description names both the
    // field and the method, so a missing-view error mentions each.
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'ivPlayPause' and method 'onClick'");
    target.ivPlayPause = Utils.castView(view, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    // ButterKnife's debouncing listener ignores further clicks until the main thread has processed
    // the current one, so one quick double tap runs target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The id iv_profile_name is bound to a TextView field, so castView throws unless the layout's
    // view with that id is a TextView or a subclass.
    target.tvProfileName = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_name, "field 'tvProfileName'"), R.id.iv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvDateOfBirth = Utils.castView(Utils.findRequiredView(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'"), R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvOrganDonor = Utils.castView(Utils.findRequiredView(source, R.id.tv_organ_donor, "field 'tvOrganDonor'"), R.id.tv_organ_donor, "field 'tvOrganDonor'", TextView.class);
    target.tvRelation = Utils.castView(Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'"), R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvWeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'"), R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvHeight = Utils.castView(Utils.findRequiredView(source, R.id.tv_height, "field 'tvHeight'"), R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvBloodGroup = Utils.castView(Utils.findRequiredView(source, R.id.tv_blood_group, "field 'tvBloodGroup'"), R.id.tv_blood_group, "field 'tvBloodGroup'", TextView.class);
    target.tvGeneralPractitionerTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_general_practitioner_title, "field 'tvGeneralPractitionerTitle'"), R.id.tv_general_practitioner_title, "field 'tvGeneralPractitionerTitle'", TextView.class);
    target.tvLastWishTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_last_wish_title, "field 'tvLastWishTitle'"), R.id.tv_last_wish_title, "field 'tvLastWishTitle'", TextView.class);
    target.ctAddGeneralPractitioner = Utils.castView(Utils.findRequiredView(source, R.id.ct_add_general_practitioner, "field 'ctAddGeneralPractitioner'"), R.id.ct_add_general_practitioner, "field 'ctAddGeneralPractitioner'", ConstraintLayout.class);
    target.ctLastWishAdd = Utils.castView(Utils.findRequiredView(source, R.id.ct_last_wish_add, "field 'ctLastWishAdd'"), R.id.ct_last_wish_add, "field 'ctLastWishAdd'", ConstraintLayout.class);
    // Every field here is required; none is annotated optional, so each id must exist in the
    // layout passed as source.
    target.rvBasicDetails = Utils.castView(Utils.findRequiredView(source, R.id.rv_basic_details, "field 'rvBasicDetails'"), R.id.rv_basic_details, "field 'rvBasicDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Only the play/pause listener and this binding's own reference are cleared; the fragment's
    // fields still point at their views after unbind.
    view.setOnClickListener(null);
    view = null;
  }
}
