/*
 * Builds and holds the views of the medication form. inflate loads the layout, adds it to the
 * parent only when asked, and passes the new root to bind; bind looks up each id under that root
 * in one fixed order into an array and stops at the first id it cannot find. The private
 * constructor then casts each array slot to its field's type by index, so the order of ids in bind
 * and the indices in the constructor must stay aligned. Adding a view means adding a field, an id
 * and a matching index together.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

/**
 * Views of fragment_medication_setup: the details, composition and side-effect sections of the
 * medication form.
 */
public final class FragmentMedicationSetupBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ConstraintLayout ctComposition;
  @NonNull public final ConstraintLayout ctDetails;
  @NonNull public final ConstraintLayout ctSideEffect;
  @NonNull public final CustomFloatingButton fab;
  @NonNull public final CustomMaterialInput inputComposition;
  @NonNull public final CustomMaterialInput inputDosage;
  @NonNull public final CustomMaterialInput inputDosageInstruction;
  @NonNull public final CustomMaterialInput inputDosageUnit;
  @NonNull public final CustomMaterialInput inputEndDate;
  @NonNull public final CustomMaterialInput inputExpiryDate;
  @NonNull public final CustomMaterialInput inputIntervalTime;
  @NonNull public final CustomMaterialInput inputIntervalType;
  @NonNull public final CustomMaterialInput inputManufacturingDate;
  @NonNull public final CustomMaterialInput inputManufacturingForm;
  @NonNull public final CustomMaterialInput inputMedicineDescription;
  @NonNull public final CustomMaterialInput inputMedicineName;
  @NonNull public final CustomMaterialInput inputNote;
  @NonNull public final CustomMaterialInput inputSideEffect;
  @NonNull public final CustomMaterialInput inputTakenDate;
  @NonNull public final ImageView ivMemberAccessInfo;
  @NonNull public final ImageView ivPublicInfo;
  @NonNull public final FrameLayout priorityFrameContainer;
  @NonNull public final SwitchButton sbIsEmergency;
  @NonNull public final SwitchButton sbIsMemberAccess;

  /**
   * Private so that only bind builds it, with views[k] holding the view found for ids[k]. A slot
   * whose view has another class fails here with a ClassCastException; two slots of the same class
   * swapped would pass silently, since fifteen slots, 4 through 18, are all CustomMaterialInput.
   */
  private FragmentMedicationSetupBinding(@NonNull CoordinatorLayout rootView, Object[] views) {
    this.rootView = rootView;
    // Slots 0 to 2 are the three section layouts, in the same order as the first three ids in
    // bind.
    this.ctComposition = (ConstraintLayout) views[0];
    this.ctDetails = (ConstraintLayout) views[1];
    this.ctSideEffect = (ConstraintLayout) views[2];
    this.fab = (CustomFloatingButton) views[3];
    // Index 4 is the view found for input_composition, the fifth id in bind, and so on up to index
    // 18 for input_taken_date.
    this.inputComposition = (CustomMaterialInput) views[4];
    this.inputDosage = (CustomMaterialInput) views[5];
    this.inputDosageInstruction = (CustomMaterialInput) views[6];
    this.inputDosageUnit = (CustomMaterialInput) views[7];
    this.inputEndDate = (CustomMaterialInput) views[8];
    this.inputExpiryDate = (CustomMaterialInput) views[9];
    this.inputIntervalTime = (CustomMaterialInput) views[10];
    this.inputIntervalType = (CustomMaterialInput) views[11];
    this.inputManufacturingDate = (CustomMaterialInput) views[12];
    this.inputManufacturingForm = (CustomMaterialInput) views[13];
    this.inputMedicineDescription = (CustomMaterialInput) views[14];
    this.inputMedicineName = (CustomMaterialInput) views[15];
    this.inputNote = (CustomMaterialInput) views[16];
    this.inputSideEffect = (CustomMaterialInput) views[17];
    this.inputTakenDate = (CustomMaterialInput) views[18];
    // Slots 19 to 23 close the array: two info icons, the priority container and the two switches,
    // matching the last five ids.
    this.ivMemberAccessInfo = (ImageView) views[19];
    this.ivPublicInfo = (ImageView) views[20];
    this.priorityFrameContainer = (FrameLayout) views[21];
    this.sbIsEmergency = (SwitchButton) views[22];
    this.sbIsMemberAccess = (SwitchButton) views[23];
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must not be null, because the layout is added to it by
   * hand.
   */
  @NonNull
  public static FragmentMedicationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach always false, so this returns the layout's own root and not the parent;
    // the root is what bind casts to CoordinatorLayout. Even unattached, a non-null parent lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_medication_setup, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the same root goes to bind whether attached or not.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_medication_setup; any other type fails the final cast
   * with a ClassCastException.
   */
  @NonNull
  public static FragmentMedicationSetupBinding bind(@NonNull View rootView) {
    // Twenty-four ids whose order fixes the array indices the constructor reads; reordering one
    // here without the constructor puts views into the wrong fields.
    int[] ids = {
        R.id.ct_composition, R.id.ct_details, R.id.ct_side_effect, R.id.fab, R.id.input_composition, R.id.input_dosage, R.id.input_dosage_instruction, R.id.input_dosage_unit, R.id.input_end_date, R.id.input_expiry_date, R.id.input_interval_time, R.id.input_interval_type, R.id.input_manufacturing_date, R.id.input_manufacturing_form, R.id.input_medicine_description, R.id.input_medicine_name, R.id.input_note, R.id.input_side_effect, R.id.input_taken_date, R.id.iv_member_access_info, R.id.iv_public_info, R.id.priority_frame_container, R.id.sb_is_emergency, R.id.sb_is_member_access};
    Object[] views = new Object[ids.length];
    for (int k = 0; k < ids.length; k++) {
      // Searches the views under rootView for each id; a null result means the layout has no view
      // with that id.
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        // Stops at the first missing id, so later ids are not checked; if input_note were absent
        // the loop would end at k = 16 and the message would carry the full resource name of that
        // id.
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(ids[k]));
      }
    }
    // Every slot is non-null by this point, so the constructor only casts.
    return new FragmentMedicationSetupBinding((CoordinatorLayout) rootView, views);
  }
}
