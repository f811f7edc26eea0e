/*
 * Shows a form for adding a nearest contact or, when its arguments carry isEdit and an id, editing
 * a stored one, and hands the result to a presenter for saving. onCreateView binds the views,
 * builds the presenter over an activity-scoped ContactRepository, configures each input, fills the
 * inputs from the stored contact in edit mode and embeds a PhotoFragment for the picture. Text
 * watchers feed a ToggleGroup, whose all-toggled callbacks enable or disable the save button.
 * onClick checks the required fields, copies the form into contactModel and calls sendCreate or
 * sendUpdate with the map from buildRequestParams and the file part from buildImagePart. The
 * presenter reports back through showResult, showSuccess, showError and showProgress.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.base.ContactImportFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;

import app.viewmodel.ContactRepository;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.PhotoFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ui.listeners.ViewUtils;

import app.toggle.ToggleGroup;

import app.contacts2.ContactsView;
import app.contacts2.ContactsPresenterImpl;

import app.contacts.model.ContactsEntity;

import app.ui.contact.ContactFieldClickListener;
import app.ui.contact.ContactOptionClickListener;
import app.ui.contact.ContactRetryRunnable;
import app.ui.contact.GenderSelectionListener;

import app.data.queries.ContactQuery;

import util.CountryCodeMap;

import data.session.SessionUtils;

import validation.InputValidator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import util.image.ImageSaver;

import observers.LiveDataCallback;

public class NearestContactFragment extends ContactImportFragment implements ToggleGroup.AllToggledListener, ContactsView {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Tracks the user name and full name toggles; since this fragment is passed as its listener,
	 * it reports through onAllToggled and onNotAllToggled, which switch the save button.
	 */
	public ToggleGroup validator;
	/**
	 * Set in onAttach, which the fragment lifecycle runs before onCreateView, where this context
	 * is first used.
	 */
	public Context context;
	public ContactRepository viewModel;
	/**
	 * Replaced in onCreateView, then overwritten by the stored contact in edit mode; onClick
	 * writes the form into it before it is sent.
	 */
	public ContactsEntity contactModel;
	/**
	 * Assigned only in edit mode, so in create mode PhotoFragment receives a null actualImage.
	 */
	public String imagePath;
	@BindView(R.id.photo_frame_layout) public FrameLayout photoFrameLayout;
	public PhotoFragment fragment;
	@BindView(R.id.input_full_name) public CustomMaterialInput inputFullName;
	@BindView(R.id.input_user_name) public CustomMaterialInput inputUserName;
	@BindView(R.id.input_country_code) public CustomMaterialInput inputCountryCode;
	@BindView(R.id.input_alt_country_code) public CustomMaterialInput inputAltCountryCode;
	@BindView(R.id.input_phone_number) public CustomMaterialInput inputPhoneNumber;
	@BindView(R.id.input_alt_phone_number) public CustomMaterialInput inputAltPhoneNumber;
	@BindView(R.id.input_gender) public CustomMaterialInput inputGender;
	@BindView(R.id.input_date_of_birth) public CustomMaterialInput inputDateOfBirth;
	@BindView(R.id.input_relation) public CustomMaterialInput inputRelation;
	@BindView(R.id.input_address) public CustomMaterialInput inputAddress;
	@BindView(R.id.input_email) public CustomMaterialInput inputEmail;
	@BindView(R.id.sb_is_emergency) public SwitchButton sbIsEmergency;
	@BindView(R.id.sb_is_member_access) public SwitchButton sbIsMemberAccess;
	@BindView(R.id.iv_public_info) public ImageView ivPublicInfo;
	@BindView(R.id.iv_member_access_info) public ImageView ivMemberAccessInfo;
	@BindView(R.id.fab) public CustomFloatingButton fab;
	/**
	 * The switch states onClick copies into the contact; in edit mode both start from the stored
	 * contact.
	 */
	public boolean memberAccess = true;
	public boolean emergency = false;
	public boolean editMode = false;
	/**
	 * Stays null when the fragment has no arguments or no id argument.
	 */
	public String contactId = null;
	/**
	 * Records which target openCountrySearch was called with, written just before the search
	 * screen is launched.
	 */
	public int pendingCountryTarget;
	
	/**
	 * Registered in a field initializer, which runs while the fragment is constructed; AndroidX
	 * requires launchers to be registered before the fragment is created.
	 */
	public final ActivityResultLauncher<Intent> genericSearchLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), 
			new LiveDataCallback(this, 0x1C)
	);
	
	/**
	 * Rebuilt on each buildImagePart call, either from PhotoFragment or from the locally saved
	 * image.
	 */
	public HashMap<String, String> requestParts;
	/**
	 * Created in onCreateView; onPause and onResume call it, so they rely on the view having been
	 * created first.
	 */
	public ContactsView.ContactsListener presenter;
	
	@Override
	public void showResult(ContactsEntity contact, String message, int userId) {
		// A null contact means no saved result, so the message is offered in the edit-name dialog
		// instead of the bottom sheet.
		if (contact == null) {
			showEditNameDialog(message);
		} else {
			FullSnackbarBottomSheetFragment bottom = new FullSnackbarBottomSheetFragment();
			Bundle args = new Bundle();
			args.putString("message", message);
			bottom.setArguments(args);
			bottom.show(getChildFragmentManager(), bottom.getTag());
			// The dismiss listener is attached to the sheet after show() has been called.
			bottom.dismissListener = new GenderSelectionListener(this);
		}
	}
	
	@Override
    public void showSuccess(String nameSuggestion) { showEditNameDialog(nameSuggestion); }
	
	/**
	 * Opens GenericSearchActivity with the full country list and country-specific title and hint;
	 * the raw ArrayList cast lets the list go in as a parcelable extra.
	 */
	public final void openCountrySearch(int target) {
		pendingCountryTarget = target;
		Intent intent = new Intent(requireContext(), GenericSearchActivity.class);
		intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCountries(false));
		intent.putExtra("title", getString(R.string.country));
		intent.putExtra("searchText", getString(R.string.search_country_name));
		genericSearchLauncher.launch(intent, null);
	}
	
	@Override
	public void showError(String message) { ViewUtils.showSnackbar(message, getView()); }
	
	@Override
	public void onNotAllToggled() { fab.applyButtonState(false); }
	
	@Override
	public void onAllToggled() { fab.applyButtonState(true); }
	
	@Override
	public void showProgress(boolean visible, String message) { showProgressBar(visible, message); }
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The presenter's pause and resume follow the fragment's own, once the superclass has
		// handled each.
		presenter.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		View root = inflater.inflate(R.layout.fragment_nearest_contact_setup, container, false);
		// Must run before any @BindView field is used below.
		ButterKnife.bind(this, root);
		// Without arguments the form opens in create mode with a null contactId.
		if (getArguments() != null) {
			editMode = getArguments().getBoolean("isEdit", false);
			contactId = getArguments().getString("id");
		}
		contactModel = new ContactsEntity();
		// Scoped to the activity, so other fragments of the same activity get the same
		// ContactRepository instance.
		viewModel = new ViewModelProvider(requireActivity()).get(ContactRepository.class);
		presenter = new ContactsPresenterImpl(this, viewModel);
		validator = new ToggleGroup(this);
		validator.addToggle(R.id.input_user_name);
		validator.addToggle(R.id.input_full_name);
		// The user name starts valid, matching the watcher's rule that an empty user name passes;
		// the full name gets its state only from its watcher.
		validator.setToggleState(R.id.input_user_name, true);
		inputFullName.logEvent(context.getString(R.string.full_name_helper), context.getString(R.string.full_name));
		inputFullName.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_NEXT, false);
		inputFullName.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
		inputFullName.getControlInputLayout().setEndIconOnClickListener(new ContactFieldClickListener(this, 1));
		inputAddress.logEvent(context.getString(R.string.address_helper), context.getString(R.string.address));
		inputAddress.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);
		inputCountryCode.logEvent(" ", context.getString(R.string.code));
		inputCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
		inputCountryCode.getEditText().setOnClickListener(new ContactOptionClickListener(this, 1));
		inputAltCountryCode.logEvent(" ", context.getString(R.string.alt_code));
		inputAltCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
		inputAltCountryCode.getEditText().setOnClickListener(new ContactFieldClickListener(this, 2));
		inputPhoneNumber.logEvent(context.getString(R.string.phone_number_helper), context.getString(R.string.phone_number));
		inputPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
		inputPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
		inputPhoneNumber.getControlInputLayout().setEndIconOnClickListener(new ContactOptionClickListener(this, 2));
		inputAltPhoneNumber.logEvent(context.getString(R.string.alt_phone_number_helper), context.getString(R.string.phone_number));
		inputAltPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
		inputAltPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
		inputAltPhoneNumber.getControlInputLayout().setEndIconOnClickListener(new ContactFieldClickListener(this, 3));
		inputGender.logEvent(context.getString(R.string.select_gender), context.getString(R.string.gender));
		inputGender.setEndIconAndFocus(R.drawable.ic_gender, false, true);
		inputGender.getEditText().setOnClickListener(new ContactOptionClickListener(this, 3));
		inputDateOfBirth.logEvent(context.getString(R.string.select_date_of_birth), context.getString(R.string.date_of_birth));
		inputDateOfBirth.setEndIconAndFocus(R.drawable.ic_date, false, true);
		inputDateOfBirth.getEditText().setOnClickListener(new ContactFieldClickListener(this, 4));
		inputEmail.logEvent(context.getString(R.string.email_helper), context.getString(R.string.email));
		inputEmail.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);
		inputRelation.logEvent(context.getString(R.string.relationship_helper), context.getString(R.string.relationship));
		inputRelation.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_DONE, false);
		inputRelation.setEndIconAndFocus(R.drawable.ic_relationship, true, true);
		inputRelation.getControlInputLayout().setEndIconOnClickListener(new ContactOptionClickListener(this, 4));
		inputUserName.logEvent(context.getString(R.string.username_helper), context.getString(R.string.username));
		inputUserName.configureEditText(InputType.TYPE_CLASS_NUMBER, 8, EditorInfo.IME_ACTION_NEXT, true);
		// The "ICE" prefix is only shown in the layout; buildRequestParams prepends it to the
		// typed digits when sending.
		inputUserName.getControlInputLayout().setPrefixText("ICE");
		// Watchers are attached before the edit-mode setText calls below, so the loaded full name
		// and user name pass through validation like typed text.
		addValidationWatcher(inputFullName, R.id.input_full_name);
		addValidationWatcher(inputCountryCode, R.id.input_country_code);
		addValidationWatcher(inputPhoneNumber, R.id.input_phone_number);
		addValidationWatcher(inputUserName, R.id.input_user_name);
		// The button starts enabled; the validator disables it only once a watched field reports
		// invalid.
		fab.applyButtonState(true);
		if (editMode) {
			// Reads the stored contact by row id; contactId may be null if the arguments held
			// isEdit without an id.
			contactModel = viewModel.fetchContact(ContactQuery.fetchDataWithRowIdQuery(contactId));
			memberAccess = contactModel.isMemberAccess();
			emergency = contactModel.isEmergency();
			sbIsMemberAccess.setChecked(memberAccess);
			sbIsEmergency.setChecked(emergency);
			inputFullName.getEditText().setText(contactModel.getFullName());
			inputUserName.getEditText().setText(contactModel.getUsername());
			inputAddress.getEditText().setText(contactModel.getAddress());
			inputCountryCode.runDelayed(inputCountryCode, contactModel.getCountryCode());
			inputAltCountryCode.runDelayed(inputAltCountryCode, contactModel.getAltCountryCode());
			inputPhoneNumber.getEditText().setText(contactModel.getMobileNumber());
			inputAltPhoneNumber.getEditText().setText(contactModel.getAltPhone());
			if (contactModel.getGender() != null) {
				// Upper-cases the first letter only, so a stored "female" is shown as "Female"; a
				// stored gender must be non-empty here.
				String gender = contactModel.getGender().substring(0, 1).toUpperCase() + contactModel.getGender().substring(1);
				inputGender.runDelayed(inputGender, gender);
			}
			inputDateOfBirth.runDelayed(inputDateOfBirth, contactModel.getDateOfBirth());
			inputEmail.getEditText().setText(contactModel.getEmail());
			inputRelation.getEditText().setText(contactModel.getRelationType());
			imagePath = ImageSaver.saveImageOrDefault(contactModel.getImage(), contactModel.getContactsImage(), context);
		}
		// The placeholder drawable comes from the gender text at this moment; empty text gives the
		// male drawable.
		fragment = new PhotoFragment();
		Bundle args = new Bundle();
		args.putInt("placeHolder", getGenderPlaceholder());
		args.putString("actualImage", imagePath);
		fragment.setArguments(args);
		replaceChildFragment(R.id.photo_frame_layout, fragment, false, false);
		// new Handler() uses the current thread's looper, so ContactRetryRunnable runs on that
		// thread about 300 ms later.
		new Handler().postDelayed(new ContactRetryRunnable(this), 300);
		sbIsMemberAccess.setOnCheckedChangeListener(new CheckedChangeListener(this, 0x0C));
		sbIsEmergency.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0x0B));
		ViewUtils.showTooltipOnce(ivPublicInfo, requireContext().getString(R.string.visible_to_public), requireContext().getString(R.string.visible_to_public_desc), "reports_public_view", Gravity.BOTTOM, requireContext());
		ivPublicInfo.setOnClickListener(new ContactFieldClickListener(this, 0));
		ivMemberAccessInfo.setOnClickListener(new ContactOptionClickListener(this, 0));
		return root;
	}
	
	/**
	 * Only onTextChanged acts; it switches on the R.id the watcher was created with, not on which
	 * input fired.
	 */
	public final void addValidationWatcher(CustomMaterialInput input, int validationTarget) {
		input.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
			
			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {
				switch (validationTarget) {
					case R.id.input_full_name:
						// The full-name toggle follows InputValidator.validate on every edit.
						validator.setToggleState(R.id.input_full_name, InputValidator.validate(inputFullName, context.getString(R.string.full_name_helper)));
						break;
					case R.id.input_user_name: {
						CustomMaterialInput field = inputUserName;
						TextInputLayout layout = field.getControlInputLayout();
						// Trimmed length decides: "" clears the error and stays valid, "1234567"
						// (7 characters) sets the helper as error and reports invalid, "12345678"
						// is valid.
						String value = field.getEditText().getText().toString().trim();
						String helper = context.getString(R.string.username_helper);
						// the username is valid when empty or at least 8 characters long
						boolean isValid = true;
						if (value.isEmpty()) {
							layout.setError(null);
						} else if (value.length() >= 8) {
							layout.setError(null);
						} else {
							layout.setError(helper);
							isValid = false;
						}
						validator.setToggleState(R.id.input_user_name, isValid);
						break;
					}
					case R.id.input_country_code:
						// Country code and phone are not validated while typing; editing them only
						// clears the error onClick may have set.
						inputCountryCode.getControlInputLayout().setError(null);
						break;
					case R.id.input_phone_number:
						inputPhoneNumber.getControlInputLayout().setError(null);
						break;
				}
			}
			
			@Override
			public void afterTextChanged(Editable editable) {}
			
		});
	}
	
	@OnClick({R.id.fab})
	public void onClick() {
		ViewUtils.hideKeyboard(requireActivity());
		String countryCode = inputCountryCode.getEditText().getText().toString().trim();
		String mobileNumber = inputPhoneNumber.getEditText().getText().toString().trim();
		String gender = inputGender.getEditText().getText().toString().trim();
		// The full name is not trimmed for this check, unlike the other required fields.
		if (inputFullName.getEditText().getText().toString().isEmpty()) {
			inputFullName.getControlInputLayout().setError(context.getString(R.string.enter_valid_fullname));
		} else if (countryCode.isEmpty()) {
			inputCountryCode.getControlInputLayout().setError(context.getString(R.string.enter_phone_code));
		} else if (mobileNumber.isEmpty()) {
			inputPhoneNumber.getControlInputLayout().setError(context.getString(R.string.phone_number_helper));
		} else if (gender.isEmpty()) {
			inputGender.getControlInputLayout().setError(context.getString(R.string.select_gender));
		} else {
			String email = inputEmail.getEditText().getText().toString().trim();
			// The email is optional: an empty value skips the pattern check entirely.
			if (!email.isEmpty() && !email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
				inputEmail.getControlInputLayout().setError(context.getString(R.string.enter_email));
			} else {
				contactModel.setUserId(SessionUtils.getUserId());
				// Values are stored untrimmed even though the checks above used trimmed copies, so
				// " 0123 " is saved with its spaces.
				contactModel.setFullName(inputFullName.getEditText().getText().toString());
				contactModel.setUsername(inputUserName.getEditText().getText().toString());
				contactModel.setAddress(inputAddress.getEditText().getText().toString());
				contactModel.setCountryCode(inputCountryCode.getEditText().getText().toString());
				contactModel.setMobileNumber(inputPhoneNumber.getEditText().getText().toString());
				contactModel.setAltCountryCode(inputAltCountryCode.getEditText().getText().toString());
				contactModel.setAltPhone(inputAltPhoneNumber.getEditText().getText().toString());
				contactModel.setGender(inputGender.getEditText().getText().toString());
				contactModel.setDateOfBirth(inputDateOfBirth.getEditText().getText().toString());
				contactModel.setEmail(inputEmail.getEditText().getText().toString());
				contactModel.setRelationType(inputRelation.getEditText().getText().toString());
				contactModel.setMemberAccess(memberAccess);
				contactModel.setEmergency(emergency);
				// Turning emergency on also marks the contact as an SOS contact; with emergency
				// off the SOS flag keeps whatever value the entity already had.
				if (emergency) {
					contactModel.setSosContact(true);
				}
				// Image bytes are replaced only when PhotoFragment has new ones, so an edit
				// without a new photo keeps the stored image.
				byte[] imageBytes = fragment.imageBytes;
				if (imageBytes != null) {
					contactModel.setImage(imageBytes);
				}
				// New contacts go to sendCreate; edits go to sendUpdate, with an empty string as
				// its last argument.
				if (!editMode) {
					presenter.sendCreate(contactModel, this.buildRequestParams(), this.buildImagePart(), false);
				} else {
					presenter.sendUpdate(contactModel, this.buildRequestParams(), this.buildImagePart(), false, ("" ));
				}
			}
		}
	}
	
	/**
	 * Reads from contactModel rather than the inputs, so it must run after onClick has filled the
	 * model; every value goes through CountryCodeMap.safeValue.
	 */
	public Map buildRequestParams() {
		HashMap params = new HashMap<>();
		params.put("_id", CountryCodeMap.safeValue(contactModel.getId()));
		params.put("user_id", CountryCodeMap.safeValue(SessionUtils.getUserId()));
		String username = contactModel.getUsername();
		// a non-empty username is sent with the input's prefix
		params.put("username", CountryCodeMap.safeValue(username != null && !username.isEmpty()
				? inputUserName.getControlInputLayout().getPrefixText() + contactModel.getUsername() : username));
		params.put("full_name", CountryCodeMap.safeValue(contactModel.getFullName()));
		params.put("email", CountryCodeMap.safeValue(contactModel.getEmail()));
		params.put("address", CountryCodeMap.safeValue(contactModel.getAddress()));
		params.put("country_code", CountryCodeMap.safeValue(contactModel.getCountryCode()));
		params.put("alt_country_code", CountryCodeMap.safeValue(contactModel.getAltCountryCode()));
		params.put("mobile_number", CountryCodeMap.safeValue(contactModel.getMobileNumber()));
		params.put("alt_phone", CountryCodeMap.safeValue(contactModel.getAltPhone()));
		params.put("date_of_birth", CountryCodeMap.safeValue(contactModel.getDateOfBirth()));
		// Lower-cased so the displayed "Female" is sent as "female", the reverse of the edit-mode
		// capitalisation; onClick has already ensured the gender is not empty.
		params.put("gender", CountryCodeMap.safeValue(contactModel.getGender().toLowerCase()));
		params.put("relation_type", CountryCodeMap.safeValue(contactModel.getRelationType()));
		// Boolean flags are sent as the strings "true" or "false".
		params.put("is_member_access", CountryCodeMap.safeValue(String.valueOf(contactModel.isMemberAccess())));
		params.put("is_emergency", CountryCodeMap.safeValue(String.valueOf(contactModel.isEmergency())));
		params.put("is_sos_contact", CountryCodeMap.safeValue(String.valueOf(contactModel.isSosContact())));
		return params;
	}
	
	/**
	 * Builds the optional image upload: a null return means no image is sent.
	 */
	public MultipartBody.Part buildImagePart() {
		requestParts = fragment.buildImageParams();
		// For a local contact being edited, PhotoFragment's params are discarded and the model's
		// bytes, which onClick may just have replaced, are written to a file instead.
		if (editMode && (contactModel != null) && contactModel.isLocal()) {
			
			byte[] imageBytes = contactModel.getImage();
			HashMap<String, String> localParams = new HashMap<>();
			String filePath = ImageSaver.saveImage(imageBytes, context);
			// If saving fails the map stays empty, so no image part is built.
			if (filePath != null) {
				localParams.put("image", filePath);
			}
			requestParts = localParams;
		}
		// This local imagePath shadows the field of the same name; the field is left unchanged.
		String imagePath = requestParts.get("image");
		MultipartBody.Part imagePart = null;
		
		if (imagePath != null) {
			File imageFile = new File(imagePath);
			RequestBody imageBody = RequestBody.create(imageFile, MediaType.parse("image/jpg"));
			// Sent as form field "file", using the saved file's own name as the filename.
			imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), imageBody);
		}
		
		return imagePart;
	}
	
	/**
	 * Maps the gender input to a placeholder drawable, case-insensitively: "female" and "other"
	 * get their own drawables, while "male", empty or any other text gets the male one.
	 */
	public final int getGenderPlaceholder() {
		try {
			String gender = inputGender.getEditText().getText().toString().toLowerCase();
			byte selector = -1;
			int hash = gender.hashCode();
			// String-switch form: the hash is compared first and equals() then confirms the exact
			// word, so a hash collision with another string still falls back to male.
			if (hash != -1278174388) {
				if (hash != 3343885) {
					if (hash == 106069776 && gender.equals("other")) selector = (byte) 2;
				} else if (gender.equals("male")) selector = (byte) 0;
			} else if (gender.equals("female")) selector = (byte) 1;
			if (selector == 1) return R.drawable.gender_female_active;
			if (selector == 2) return R.drawable.gender_others_active;
			return R.drawable.gender_male_active;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return R.drawable.gender_male_active;
	}
}
