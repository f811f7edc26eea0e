/*
 * Builds the emergency-details form hosted by ProfileSetupActivity: blood group, blood pressure,
 * diabetes, organ donor, and height and weight with their unit fields. onCreateView inflates the
 * layout, binds the views and takes the profile object held by the host activity. It then sets
 * each input's labels, keyboard or picker click handler, and copies any saved values from that
 * profile into the inputs. showOptionSheet opens a bottom sheet that lists string options under a
 * title and attaches an OptionSelectListener for the given input. The profile field points at the
 * activity's own object.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

import java.util.ArrayList;

import app.ui.listener.MeasurementPickerClickListener;
import app.ui.listener.OptionPickerClickListener;

import profile.model.ProfileEntity;

import app.doctorvisit2.OptionSelectListener;

import app.toggle.ToggleGroup;

import app.ui.listeners.ViewUtils;

public class EmergencyDetailsFragment
   extends BaseFragment
   implements ToggleGroup.AllToggledListener {

   /**
    * The value 0 has three roles below: it is the second argument to configureEditText, the index
    * of the default entry in the height and weight unit arrays, and the visibility value equal to
    * View.VISIBLE.
    */
   public static final int DEFAULT_VALUE = 0;

   @BindView(R.id.input_blood_group)
   public CustomMaterialInput inputBloodGroup;

   @BindView(R.id.input_blood_pressure)
   public CustomMaterialInput inputBloodPressure;

   @BindView(R.id.input_diabetes)
   public CustomMaterialInput inputDiabetes;

   @BindView(R.id.input_height)
   public CustomMaterialInput inputHeight;

   @BindView(R.id.input_height_type)
   public CustomMaterialInput inputHeightType;

   @BindView(R.id.input_organ_donor)
   public CustomMaterialInput inputOrganDonor;

   @BindView(R.id.input_weight)
   public CustomMaterialInput inputWeight;

   @BindView(R.id.input_weight_type)
   public CustomMaterialInput inputWeightType;

   @BindView(R.id.root_layout)
   public ConstraintLayout rootLayout;

   /**
    * Set in onCreateView from the host activity. It stays null when getActivity() returns null,
    * and then no saved values are filled in.
    */
   public ProfileEntity profile;

   public final void showOptionSheet( CustomMaterialInput input, String title, String[] options ) {
      OptionBottomSheetFragment sheet = new OptionBottomSheetFragment();
      Bundle args = new Bundle();
      // The options are wrapped into models and stored with the title in the sheet's arguments
      // under the "genericModels" and "title" keys.
      args.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toGenericModels(options));
      args.putString("title", title);
      sheet.setArguments(args);
      // show commits asynchronously and getTag() is still null at this point, so the sheet is
      // added without a tag, and the listener on the next line is assigned before the sheet's view
      // exists.
      sheet.show(this.getChildFragmentManager(), sheet.getTag());
      sheet.listener = new OptionSelectListener(input, 1);
   }

   @Override
   public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
      View view = inflater.inflate(R.layout.fragment_emergency_details, container, false);
      ButterKnife.bind(this, view);
      // setOnClickListener marks the view clickable even when the listener is null, so the root
      // consumes taps on its empty areas.
      this.rootLayout.setOnClickListener(null);
      ProfileSetupActivity activity = ( (ProfileSetupActivity)this.getActivity() );
      // getActivity() is null when the fragment is not attached; the check then leaves profile
      // null and skips the saved-value fill below.
      if ( activity != null ) {
         this.profile = activity.profile;
      }

      // Each input gets prompt and label strings. Typed fields then get a keyboard configuration,
      // and picker fields get an end icon plus a click listener on their EditText.
      this.inputDiabetes.logEvent( this.getSafeContext().getString(R.string.enter_diabetes), this.getSafeContext().getString(R.string.diabetes));
      this.inputDiabetes.configureEditText(InputType.TYPE_CLASS_TEXT, DEFAULT_VALUE, EditorInfo.IME_ACTION_NEXT, true);
      this.inputBloodGroup.logEvent( this.getSafeContext().getString(R.string.select_blood_group), this.getSafeContext().getString(R.string.blood_group));
      this.inputBloodGroup.setEndIconAndFocus(R.drawable.ic_blood_group, false, true);
      // Each picker listener receives this fragment and an index that separates fields sharing a
      // listener class. For OptionPickerClickListener, blood group is 0, organ donor 1 and weight
      // type 2. For MeasurementPickerClickListener, blood pressure is 0 and height type 1.
      this.inputBloodGroup.getEditText().setOnClickListener( new OptionPickerClickListener(this, 0) );
      this.inputBloodPressure.logEvent( this.getSafeContext().getString(R.string.select_blood_pressure), this.getSafeContext().getString(R.string.blood_pressure));
      this.inputBloodPressure.setEndIconAndFocus(R.drawable.ic_blood_pressure, false, true);
      this.inputBloodPressure.getEditText().setOnClickListener( new MeasurementPickerClickListener(this, 0) );
      this.inputOrganDonor.logEvent( this.getSafeContext().getString(R.string.choose_your_options), this.getSafeContext().getString(R.string.organ));
      this.inputOrganDonor.setEndIconAndFocus(R.drawable.ic_organ, false, true);
      this.inputOrganDonor.getEditText().setOnClickListener( new OptionPickerClickListener(this, 1) );
      this.inputHeight.logEvent( this.getSafeContext().getString(R.string.enter_height), this.getSafeContext().getString(R.string.height));
      this.inputHeight.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, DEFAULT_VALUE, EditorInfo.IME_ACTION_NEXT, true);
      this.inputHeightType.logEvent(" ", this.getSafeContext().getString(R.string.type));
      this.inputHeightType.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
      this.inputHeightType.getEditText().setOnClickListener( new MeasurementPickerClickListener(this, 1) );
      this.inputWeight.logEvent( this.getSafeContext().getString(R.string.enter_weight), this.getSafeContext().getString(R.string.weight));
      // Weight is the last typed field, so it uses IME_ACTION_DONE while diabetes and height use
      // IME_ACTION_NEXT.
      this.inputWeight.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, DEFAULT_VALUE, EditorInfo.IME_ACTION_DONE, true);
      this.inputWeightType.logEvent("", this.getSafeContext().getString(R.string.type));
      this.inputWeightType.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
      this.inputWeightType.getEditText().setOnClickListener( new OptionPickerClickListener(this, 2) );
      // Both unit fields start at entry 0 of their template arrays; the saved-profile block below
      // may then pass them the stored unit through runDelayed.
      this.inputWeightType.getEditText().setText(this.getSafeContext().getResources().getStringArray(R.array.weight_template)[DEFAULT_VALUE]);
      this.inputHeightType.getEditText().setText(this.getSafeContext().getResources().getStringArray(R.array.height_template)[DEFAULT_VALUE]);
      ProfileEntity savedProfile = this.profile;
      if ( savedProfile != null ) {
         this.inputBloodGroup.runDelayed(this.inputBloodGroup, savedProfile.getBloodGroup());
         this.inputBloodPressure.runDelayed(this.inputBloodPressure, savedProfile.getBloodPressure());
         this.inputOrganDonor.runDelayed(this.inputOrganDonor, savedProfile.getOrganDonor());
         // Typed fields such as height, weight and diabetes are set directly on their EditText,
         // while picker fields go through runDelayed on the same input.
         this.inputHeight.getEditText().setText(savedProfile.getHeight());
         this.inputHeightType.runDelayed(this.inputHeightType, savedProfile.getHeightType());
         this.inputWeight.getEditText().setText(savedProfile.getWeight());
         this.inputDiabetes.getEditText().setText(savedProfile.getDiabetes());
         this.inputWeightType.runDelayed(this.inputWeightType, savedProfile.getWeightType());
         CustomMaterialInput organDonorInput;
         int visibility;
         // the organ donor option is hidden for profile type 2
         if ( android.support.v4.media.TypeEnums.profileTypeValueOf(savedProfile.getProfileType().toUpperCase()) == 2 ) {
            organDonorInput = this.inputOrganDonor;
            // 8 is View.GONE, which hides the organ donor row and also removes the space it took
            // in the layout.
            visibility = 8;
         } else {
            organDonorInput = this.inputOrganDonor;
            // DEFAULT_VALUE 0 equals View.VISIBLE, so every profile type other than 2 shows the
            // organ donor field.
            visibility = DEFAULT_VALUE;
         }

         organDonorInput.setVisibility(visibility);
      }

      return view;
   }

   /**
    * Both toggle callbacks are required by ToggleGroup.AllToggledListener and do nothing in this
    * fragment.
    */
   @Override
   public void onAllToggled() {
   }

   @Override
   public void onNotAllToggled() {
   }
}
