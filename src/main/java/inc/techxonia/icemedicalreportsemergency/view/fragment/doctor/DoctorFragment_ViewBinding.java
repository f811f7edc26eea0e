/*
 * Binds DoctorFragment's layout views to its fields by resource id, wires the fab's click to the
 * fragment, and undoes both in unbind. The constructor looks up each view under source with
 * ButterKnife's Utils. A missing id or a view of the wrong type throws there, so every field in
 * the constructor must exist in the layout with the cast type. The fab's view is also kept in
 * fabView so unbind can detach its listener after the fragment's fields are cleared. unbind reads
 * target before nulling it, so it is meant to run once, after the constructor.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.doctor;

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

public class DoctorFragment_ViewBinding implements Unbinder {
  /**
   * The fab view as found in source. It is kept here because unbind nulls target.fab before it
   * removes the click listener, and then needs another reference to the view.
   */
  public View fabView;

  /**
   * The fragment being filled. unbind sets it to null so the binding stops holding the fragment.
   */
  private DoctorFragment target;

  /**
   * source is the root view searched for every id. Each description string, such as "field
   * 'inputEmail'", is used only in the error message when a lookup or cast fails.
   */
  public DoctorFragment_ViewBinding(final DoctorFragment target, View source) {
    this.target = target;
    target.inputFullName = Utils.castView(Utils.findRequiredView(source, R.id.input_full_name, "field 'inputFullName'"), R.id.input_full_name, "field 'inputFullName'", CustomMaterialInput.class);
    target.inputAddress = Utils.castView(Utils.findRequiredView(source, R.id.input_address, "field 'inputAddress'"), R.id.input_address, "field 'inputAddress'", CustomMaterialInput.class);
    target.inputCountryCode = Utils.castView(Utils.findRequiredView(source, R.id.input_country_code, "field 'inputCountryCode'"), R.id.input_country_code, "field 'inputCountryCode'", CustomMaterialInput.class);
    target.inputPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.input_phone_number, "field 'inputPhoneNumber'"), R.id.input_phone_number, "field 'inputPhoneNumber'", CustomMaterialInput.class);
    target.inputAltCountryCode = Utils.castView(Utils.findRequiredView(source, R.id.input_alt_country_code, "field 'inputAltCountryCode'"), R.id.input_alt_country_code, "field 'inputAltCountryCode'", CustomMaterialInput.class);
    target.inputAltPhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'"), R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'", CustomMaterialInput.class);
    target.inputEmail = Utils.castView(Utils.findRequiredView(source, R.id.input_email, "field 'inputEmail'"), R.id.input_email, "field 'inputEmail'", CustomMaterialInput.class);
    View view;
    // The fab is looked up once for both the field and the click handler, so its description names
    // both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
    fabView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one's
    // frame is posted. A quick double tap therefore reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.photoFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.photo_frame_layout, "field 'photoFrameLayout'"), R.id.photo_frame_layout, "field 'photoFrameLayout'", FrameLayout.class);
    target.sbIsMemberAccess = Utils.castView(Utils.findRequiredView(source, R.id.sb_is_member_access, "field 'sbIsMemberAccess'"), R.id.sb_is_member_access, "field 'sbIsMemberAccess'", SwitchButton.class);
    target.sbFamilyPractitioner = Utils.castView(Utils.findRequiredView(source, R.id.sb_family_practitioner, "field 'sbFamilyPractitioner'"), R.id.sb_family_practitioner, "field 'sbFamilyPractitioner'", SwitchButton.class);
    target.sbIsEmergency = Utils.castView(Utils.findRequiredView(source, R.id.sb_is_emergency, "field 'sbIsEmergency'"), R.id.sb_is_emergency, "field 'sbIsEmergency'", SwitchButton.class);
    target.ivPublicInfo = Utils.castView(Utils.findRequiredView(source, R.id.iv_public_info, "field 'ivPublicInfo'"), R.id.iv_public_info, "field 'ivPublicInfo'", ImageView.class);
    target.ivMemberAccessInfo = Utils.castView(Utils.findRequiredView(source, R.id.iv_member_access_info, "field 'ivMemberAccessInfo'"), R.id.iv_member_access_info, "field 'ivMemberAccessInfo'", ImageView.class);
    target.inputDesignation = Utils.castView(Utils.findRequiredView(source, R.id.input_designation, "field 'inputDesignation'"), R.id.input_designation, "field 'inputDesignation'", CustomMaterialInput.class);
    target.inputGraduateFrom = Utils.castView(Utils.findRequiredView(source, R.id.input_graduate_from, "field 'inputGraduateFrom'"), R.id.input_graduate_from, "field 'inputGraduateFrom'", CustomMaterialInput.class);
    target.inputSpecialist = Utils.castView(Utils.findRequiredView(source, R.id.input_specialist, "field 'inputSpecialist'"), R.id.input_specialist, "field 'inputSpecialist'", CustomMaterialInput.class);
    target.inputHospital = Utils.castView(Utils.findRequiredView(source, R.id.input_hospital, "field 'inputHospital'"), R.id.input_hospital, "field 'inputHospital'", CustomMaterialInput.class);
    target.inputLanguage = Utils.castView(Utils.findRequiredView(source, R.id.input_language, "field 'inputLanguage'"), R.id.input_language, "field 'inputLanguage'", CustomMaterialInput.class);
    target.inputWorkExperience = Utils.castView(Utils.findRequiredView(source, R.id.input_work_experience, "field 'inputWorkExperience'"), R.id.input_work_experience, "field 'inputWorkExperience'", CustomMaterialInput.class);
  }

  @Override
  public void unbind() {
    // Clears the view fields on the target and detaches the fab's click listener.
    DoctorFragment target = this.target;
    // The target is copied to a local and the field cleared first. The binding then no longer
    // references the fragment while the fragment's own fields are reset.
    this.target = null;
    target.inputFullName = null;
    target.inputAddress = null;
    target.inputCountryCode = null;
    target.inputPhoneNumber = null;
    target.inputAltCountryCode = null;
    target.inputAltPhoneNumber = null;
    target.inputEmail = null;
    target.fab = null;
    target.photoFrameLayout = null;
    target.sbIsMemberAccess = null;
    target.sbFamilyPractitioner = null;
    target.sbIsEmergency = null;
    target.ivPublicInfo = null;
    target.ivMemberAccessInfo = null;
    target.inputDesignation = null;
    target.inputGraduateFrom = null;
    target.inputSpecialist = null;
    target.inputHospital = null;
    target.inputLanguage = null;
    target.inputWorkExperience = null;

    // The listener is removed through fabView because target.fab was already set to null above.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
