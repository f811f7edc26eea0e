/*
 * Wires ProfileDetailsFragment to its inflated layout by copying eleven views into its public
 * CustomMaterialInput fields. ButterKnife.bind finds this class by its name and calls the
 * constructor with the fragment and its root view. Every lookup is required, so a layout without
 * one of these ids, or with a different view type under it, makes binding throw before
 * onCreateView configures anything. unbind holds no reference and changes nothing.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class ProfileDetailsFragment_ViewBinding implements Unbinder {

   public ProfileDetailsFragment_ViewBinding( ProfileDetailsFragment fragment, View view ) {
      // Each id must match the @BindView annotation on the fragment field of the same name; the
      // quoted text only names that field in the exception message if the lookup fails.
      fragment.inputFullName = Utils.castView(Utils.findRequiredView(view, R.id.input_full_name, "field 'inputFullName'"), R.id.input_full_name, "field 'inputFullName'", CustomMaterialInput.class);
      fragment.inputRelation = Utils.castView(Utils.findRequiredView(view, R.id.input_relation, "field 'inputRelation'"), R.id.input_relation, "field 'inputRelation'", CustomMaterialInput.class);
      fragment.inputAddress = Utils.castView(Utils.findRequiredView(view, R.id.input_address, "field 'inputAddress'"), R.id.input_address, "field 'inputAddress'", CustomMaterialInput.class);
      fragment.inputCountryCode = Utils.castView(Utils.findRequiredView(view, R.id.input_country_code, "field 'inputCountryCode'"), R.id.input_country_code, "field 'inputCountryCode'", CustomMaterialInput.class);
      fragment.inputPhoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.input_phone_number, "field 'inputPhoneNumber'"), R.id.input_phone_number, "field 'inputPhoneNumber'", CustomMaterialInput.class);
      fragment.inputAltCountryCode = Utils.castView(Utils.findRequiredView(view, R.id.input_alt_country_code, "field 'inputAltCountryCode'"), R.id.input_alt_country_code, "field 'inputAltCountryCode'", CustomMaterialInput.class);
      fragment.inputAltPhoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'"), R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'", CustomMaterialInput.class);
      fragment.inputGender = Utils.castView(Utils.findRequiredView(view, R.id.input_gender, "field 'inputGender'"), R.id.input_gender, "field 'inputGender'", CustomMaterialInput.class);
      fragment.inputDateOfBirth = Utils.castView(Utils.findRequiredView(view, R.id.input_date_of_birth, "field 'inputDateOfBirth'"), R.id.input_date_of_birth, "field 'inputDateOfBirth'", CustomMaterialInput.class);
      fragment.inputWebsite = Utils.castView(Utils.findRequiredView(view, R.id.input_website, "field 'inputWebsite'"), R.id.input_website, "field 'inputWebsite'", CustomMaterialInput.class);
      fragment.inputCompany = Utils.castView(Utils.findRequiredView(view, R.id.input_company, "field 'inputCompany'"), R.id.input_company, "field 'inputCompany'", CustomMaterialInput.class);
   }

   /**
    * Nothing is released here, so the fragment's fields keep their views after unbinding.
    */
   @Override
   public void unbind() {
   }
}
