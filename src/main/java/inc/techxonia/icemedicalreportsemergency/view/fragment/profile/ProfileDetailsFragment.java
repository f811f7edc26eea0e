/*
 * Builds the personal-details form of profile setup: name, relationship, address, two country
 * codes with phone numbers, gender, date of birth, website and company. onAttach stores the
 * context used for string lookups. onCreateView binds the views, takes the profile from the host
 * ProfileSetupActivity, configures every input, attaches text watchers to name and relation, and
 * then fills the inputs from the saved profile. launchCountryPicker opens GenericSearchActivity
 * through the countryPicker launcher, whose result goes to a GenderSelectionCallback that holds
 * this fragment. relationVisible and selectedIndex are public state that the listeners given this
 * fragment can read.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;

import java.util.ArrayList;

import app.ui.listener.GenderPickerClickListener;
import app.ui.listener.GenderSelectionCallback;
import app.ui.listener.ProfileFieldClickListener;
import app.ui.listener.ProfileFieldTextWatcher;

import profile.model.ProfileEntity;

import app.toggle.ToggleGroup;

import app.ui.listeners.ViewUtils;

public class ProfileDetailsFragment extends BaseFragment implements ToggleGroup.AllToggledListener {

  public static final int DEFAULT_VALUE = 0;

  @BindView(R.id.input_full_name)
  public CustomMaterialInput inputFullName;

  @BindView(R.id.input_relation)
  public CustomMaterialInput inputRelation;

  @BindView(R.id.input_address)
  public CustomMaterialInput inputAddress;

  @BindView(R.id.input_country_code)
  public CustomMaterialInput inputCountryCode;

  @BindView(R.id.input_phone_number)
  public CustomMaterialInput inputPhoneNumber;

  @BindView(R.id.input_alt_country_code)
  public CustomMaterialInput inputAltCountryCode;

  @BindView(R.id.input_alt_phone_number)
  public CustomMaterialInput inputAltPhoneNumber;

  @BindView(R.id.input_gender)
  public CustomMaterialInput inputGender;

  @BindView(R.id.input_date_of_birth)
  public CustomMaterialInput inputDateOfBirth;

  @BindView(R.id.input_website)
  public CustomMaterialInput inputWebsite;

  @BindView(R.id.input_company)
  public CustomMaterialInput inputCompany;

  /**
   * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so it is set by
   * the time the form is configured.
   */
  public Context context;

  /**
   * Mirrors the relation input's visibility; it is true only when the saved profile's type maps to
   * 2.
   */
  public boolean relationVisible = false;
  /**
   * Holds the index that launchCountryPicker received most recently; it is written before the
   * launch, so the value is in place when the result comes back.
   */
  public int selectedIndex;

  public ProfileEntity profile;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_details, container, false);
    ButterKnife.bind(this, view);
    profile = ((ProfileSetupActivity) getActivity()).profile;

    inputFullName.logEvent(context.getString(R.string.full_name_helper),
        context.getString(R.string.full_name));
    // Typed fields take an input type, 0, an IME action and a boolean flag. Relation passes false
    // for that flag, while every other typed field passes true.
    inputFullName.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
            0, EditorInfo.IME_ACTION_NEXT, true);

    inputRelation.logEvent(context.getString(R.string.relationship_helper),
        context.getString(R.string.relationship));
    inputRelation.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
            0, EditorInfo.IME_ACTION_NEXT, false);
    inputRelation.setEndIconAndFocus(R.drawable.ic_relationship, true, true);
    // Relation responds to taps on its end icon rather than on its text, using
    // ProfileFieldClickListener with index 0.
    inputRelation.getControlInputLayout().setEndIconOnClickListener(new ProfileFieldClickListener(this, 0));

    inputAddress.logEvent(context.getString(R.string.address_helper),
        context.getString(R.string.address));
    inputAddress.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
            | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);

    this.inputCountryCode.logEvent(" ", context.getString(R.string.code));
    inputCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
    // The country code shares GenderPickerClickListener with gender, told apart by index 0 versus
    // 1. The alternate code and date of birth share ProfileFieldClickListener with indexes 1 and
    // 2.
    inputCountryCode.getEditText().setOnClickListener(new GenderPickerClickListener(this, 0));

    this.inputAltCountryCode.logEvent(" ", context.getString(R.string.alt_code));
    inputAltCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
    inputAltCountryCode.getEditText().setOnClickListener(new ProfileFieldClickListener(this, 1));

    inputPhoneNumber.logEvent(context.getString(R.string.phone_number_helper),
        context.getString(R.string.phone_number));
    inputPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER,
            0, EditorInfo.IME_ACTION_NEXT, true);

    inputAltPhoneNumber.logEvent(context.getString(R.string.alt_phone_number_helper),
        context.getString(R.string.phone_number));
    inputAltPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER,
            0, EditorInfo.IME_ACTION_NEXT, true);
    inputAltPhoneNumber.logEvent(context.getString(R.string.alt_phone_number_helper),
        context.getString(R.string.phone_number));
    inputAltPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER,
            0, EditorInfo.IME_ACTION_NEXT, true);


    inputGender.logEvent(context.getString(R.string.select_gender),
        context.getString(R.string.gender));
    inputGender.setEndIconAndFocus(R.drawable.ic_gender, false, true);
    inputGender.getEditText().setOnClickListener(new GenderPickerClickListener(this, 1));

    inputDateOfBirth.logEvent(context.getString(R.string.select_date_of_birth),
        context.getString(R.string.date_of_birth));
    inputDateOfBirth.setEndIconAndFocus(R.drawable.ic_date, false, true);
    inputDateOfBirth.getEditText().setOnClickListener(new ProfileFieldClickListener(this, 2));

    inputWebsite.logEvent(context.getString(R.string.website_number_helper),
        context.getString(R.string.website));
    inputWebsite.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
            0, EditorInfo.IME_ACTION_NEXT, true);

    inputCompany.logEvent(context.getString(R.string.company_helper),
        context.getString(R.string.company));
    // Company is the only multi-line field. IME_FLAG_NO_ENTER_ACTION lets Enter insert a new line
    // instead of firing an editor action.
    inputCompany.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
            | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    inputCompany.getEditText().setMinLines(5);
    // The five minimum lines give the box its height, and START gravity anchors the text to the
    // start edge.
    inputCompany.getEditText().setGravity(GravityCompat.START);

    // The watchers are attached before the profile fill below, so the setText calls there already
    // pass through them for name and relation.
    inputFullName.getEditText().addTextChangedListener(new ProfileFieldTextWatcher(this, R.id.input_full_name));
    inputRelation.getEditText().addTextChangedListener(new ProfileFieldTextWatcher(this, R.id.input_relation));


    if (profile != null) {
      inputFullName.getEditText().setText(profile.getFullName());
      if (profile.getRelation() != null) {
        inputRelation.getEditText().setText(profile.getRelation());
      }
      inputAddress.getEditText().setText(profile.getAddress());
      inputCountryCode.runDelayed(inputCountryCode, profile.getCountryCode());
      inputAltCountryCode.runDelayed(inputAltCountryCode, profile.getAltCountryCode());
      inputPhoneNumber.getEditText().setText(profile.getMobileNumber());
      inputAltPhoneNumber.getEditText().setText(profile.getAltPhone());
      if (profile.getGender() != null) {
        // Only the first letter is upper-cased and the rest is kept as stored; for example,
        // "female" becomes "Female".
        String gender = profile.getGender().substring(0, 1).toUpperCase() + profile.getGender().substring(1);
        inputGender.runDelayed(inputGender, gender);
      }
      inputDateOfBirth.runDelayed(inputDateOfBirth, profile.getDateOfBirth());
      inputWebsite.getEditText().setText(profile.getWebsite());
      inputCompany.getEditText().setText(profile.getCompanyDetails());
      // This runs after the fill, so it clears any error left on the full-name layout, including
      // one raised while its text was being set.
      inputFullName.getControlInputLayout().setError(null);
      // the relation field is only shown for profile type 2
      if (profile.getProfileType() != null
          && android.support.v4.media.TypeEnums.profileTypeValueOf(profile.getProfileType().toUpperCase()) == 2) {
        relationVisible = true;
        inputRelation.setVisibility(View.VISIBLE);
      } else {
        // Profiles without a type, or with any type other than 2, hide relation with GONE so it
        // takes no space.
        relationVisible = false;
        inputRelation.setVisibility(View.GONE);
      }
    }

    return view;
  }

  @Override
  public void onAllToggled() {
  }

  @Override
  public void onNotAllToggled() {
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the base fragment completes its own attach before the context
    // is stored.
    super.onAttach(context);
    this.context = context;
  }

  /**
   * registerForActivityResult must be called before the fragment is created, and initialising the
   * launcher as a field meets that rule; the same launcher serves every later launch.
   */
  public final ActivityResultLauncher<Intent> countryPicker = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), new GenderSelectionCallback(this));

  /**
   * Stores the index, then starts GenericSearchActivity with the country models, a title and a
   * search string under the "genericModels", "title" and "searchText" extras.
   */
  public final void launchCountryPicker(int index) {
    selectedIndex = index;
    Intent intent = new Intent(requireContext(), GenericSearchActivity.class);
    intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCountryModels(false));
    intent.putExtra("title", getString(R.string.country));
    intent.putExtra("searchText", getString(R.string.search_country_name));
    countryPicker.launch(intent, null);
  }
}
