/*
 * Copies the nine form views of EmergencyDetailsFragment from the inflated layout into its public
 * fields. ButterKnife.bind calls this constructor with the fragment and its root view. Each lookup
 * throws if its id is missing or the view has another type, so the ids here must match the
 * @BindView ids on the fragment's fields.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class EmergencyDetailsFragment_ViewBinding implements Unbinder {

   public EmergencyDetailsFragment_ViewBinding( EmergencyDetailsFragment fragment, View view ) {
      // Each field is assigned independently of the others, and all of them are set before
      // onCreateView, which calls bind first, uses any of them.
      fragment.inputBloodGroup = Utils.castView(Utils.findRequiredView(view, R.id.input_blood_group, "field 'inputBloodGroup'"), R.id.input_blood_group, "field 'inputBloodGroup'", CustomMaterialInput.class);
      fragment.inputBloodPressure = Utils.castView(Utils.findRequiredView(view, R.id.input_blood_pressure, "field 'inputBloodPressure'"), R.id.input_blood_pressure, "field 'inputBloodPressure'", CustomMaterialInput.class);
      fragment.inputDiabetes = Utils.castView(Utils.findRequiredView(view, R.id.input_diabetes, "field 'inputDiabetes'"), R.id.input_diabetes, "field 'inputDiabetes'", CustomMaterialInput.class);
      fragment.inputOrganDonor = Utils.castView(Utils.findRequiredView(view, R.id.input_organ_donor, "field 'inputOrganDonor'"), R.id.input_organ_donor, "field 'inputOrganDonor'", CustomMaterialInput.class);
      fragment.inputHeight = Utils.castView(Utils.findRequiredView(view, R.id.input_height, "field 'inputHeight'"), R.id.input_height, "field 'inputHeight'", CustomMaterialInput.class);
      fragment.inputHeightType = Utils.castView(Utils.findRequiredView(view, R.id.input_height_type, "field 'inputHeightType'"), R.id.input_height_type, "field 'inputHeightType'", CustomMaterialInput.class);
      fragment.inputWeight = Utils.castView(Utils.findRequiredView(view, R.id.input_weight, "field 'inputWeight'"), R.id.input_weight, "field 'inputWeight'", CustomMaterialInput.class);
      fragment.inputWeightType = Utils.castView(Utils.findRequiredView(view, R.id.input_weight_type, "field 'inputWeightType'"), R.id.input_weight_type, "field 'inputWeightType'", CustomMaterialInput.class);
      fragment.rootLayout = Utils.castView(Utils.findRequiredView(view, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
   }

   /**
    * unbind keeps no reference to the fragment and changes none of its fields, so those fields
    * still point at the bound views afterwards.
    */
   @Override
   public void unbind() {
   }
}
