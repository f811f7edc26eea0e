/*
 * Creates or edits one doctor record: the fragment builds the form, validates it when the floating
 * button is tapped, and hands the filled Doctor, a map of form fields and an optional image upload
 * part to the presenter for create or update. onAttach must run first, since onCreateView and
 * onClick read the stored context. In edit mode the form and switches are filled from the record
 * fetched by row id through the activity-scoped DoctorViewModel. The presenter reports back
 * through the DoctorView methods, and a ToggleGroup holding only the full name drives the floating
 * button's enabled state.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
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

import com.kyleduo.switchbutton.SwitchButton;

import app.viewmodel.DoctorViewModel;

import app.allergy.CheckedChangeListener;
import app.callback2.DoctorActionClickListener;
import app.callback2.DoctorCallback;
import app.callback2.DoctorCheckedListener;
import app.callback2.DoctorIconUpdater;
import callbacks.FieldTextWatcher;
import app.callback2.MemberAccessClickListener;
import app.data.queries.DoctorQuery;
import app.doctor.DoctorPresenter;
import app.doctor.DoctorView;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import util.CountryCodeMap;
import data.session.SessionUtils;
import doctor.Doctor;
import util.image.ImageSaver;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own ToggleGroup listener and as the DoctorView the presenter reports to.
 */
public class DoctorFragment extends ContactImportFragment
    implements ToggleGroup.AllToggledListener, DoctorView {

    /**
     * Starting value of pendingCountryField, meaning no country picker request has been recorded
     * yet.
     */
    public static final int UNSET_FLAG = 0;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is started; results from the country picker are delivered to a DoctorCallback
     * holding this fragment.
     */
    public final ActivityResultLauncher<Intent> countryPickerLauncher;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.input_full_name)
    public CustomMaterialInput inputFullName;
    @BindView(R.id.input_designation)
    public CustomMaterialInput inputDesignation;
    @BindView(R.id.input_graduate_from)
    public CustomMaterialInput inputGraduateFrom;
    @BindView(R.id.input_specialist)
    public CustomMaterialInput inputSpecialist;
    @BindView(R.id.input_phone_number)
    public CustomMaterialInput inputPhoneNumber;
    @BindView(R.id.input_address)
    public CustomMaterialInput inputAddress;
    @BindView(R.id.input_country_code)
    public CustomMaterialInput inputCountryCode;
    @BindView(R.id.input_alt_country_code)
    public CustomMaterialInput inputAltCountryCode;
    @BindView(R.id.input_alt_phone_number)
    public CustomMaterialInput inputAltPhoneNumber;
    @BindView(R.id.input_hospital)
    public CustomMaterialInput inputHospital;
    @BindView(R.id.input_language)
    public CustomMaterialInput inputLanguage;
    @BindView(R.id.input_email)
    public CustomMaterialInput inputEmail;
    @BindView(R.id.input_work_experience)
    public CustomMaterialInput inputWorkExperience;
    @BindView(R.id.sb_is_member_access)
    public SwitchButton sbIsMemberAccess;
    @BindView(R.id.sb_family_practitioner)
    public SwitchButton sbFamilyPractitioner;
    @BindView(R.id.sb_is_emergency)
    public SwitchButton sbIsEmergency;
    @BindView(R.id.photo_frame_layout)
    public FrameLayout photoFrameLayout;
    @BindView(R.id.iv_public_info)
    public ImageView ivPublicInfo;
    @BindView(R.id.iv_member_access_info)
    public ImageView ivMemberAccessInfo;
    /**
     * Set in onAttach, so it is non-null from then on and onCreateView may use it directly.
     */
    public Context context;
    /**
     * Tracks only the full name field; its callbacks below switch the floating button.
     */
    public ToggleGroup inputFieldHelper;
    public PhotoFragment photoFragment;
    /**
     * Copied into the model on save; in edit mode they start from the stored record, and member
     * access starts as true for a new doctor.
     */
    public boolean memberAccessEnabled = true, familyPractitionerEnabled = false, editMode = false,
            emergencyEnabled = false;
    /**
     * Image form parameters, rebuilt by each buildImagePart call.
     */
    public HashMap<String, String> formFields;
    public DoctorViewModel viewModel;
    public DoctorView.DoctorActions doctorPresenter;
    /**
     * rowId comes from the id argument and selects the record in edit mode; imagePath stays null
     * for a new doctor and is passed to PhotoFragment as actualImage.
     */
    public String rowId = null, imagePath;
    /**
     * A blank Doctor for a new record, swapped for the fetched one in edit mode so an update keeps
     * its id and stored image.
     */
    public Doctor doctorModel;
    /**
     * Set by openCountryPicker to the calling field's code just before the picker launches.
     */
    public int pendingCountryField = UNSET_FLAG;

    public DoctorFragment() {
        super();
        countryPickerLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new DoctorCallback(this));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doctor_setup, container, false);
        ButterKnife.bind(this, view);
        // Without arguments the fragment stays in create mode with rowId null.
        if (getArguments() != null) {
            editMode = getArguments().getBoolean("isEdit", false);
            rowId = getArguments().getString("id");
        }
        doctorModel = new Doctor();
        // Scoped to the activity, so the same DoctorViewModel instance is shared with the activity
        // and any other fragment using that scope.
        viewModel = new ViewModelProvider(requireActivity()).get(DoctorViewModel.class);
        doctorPresenter = new DoctorPresenter(this, viewModel);
        // Registering the full name and marking it toggled at once means the group starts
        // complete, matching the enabled floating button set below.
        inputFieldHelper = new ToggleGroup(this);
        inputFieldHelper.addToggle(R.id.input_full_name);
        inputFieldHelper.setToggleState(R.id.input_full_name, true);
        inputFullName.logEvent(
                context.getString(R.string.enter_doctor_full_name),
                context.getString(R.string.full_name));
        inputFullName.configureEditText(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputFullName.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        // The listener classes are reused with different integer codes across this method; the
        // code is the only thing distinguishing instances of the same class here.
        inputFullName
                .getControlInputLayout()
                .setEndIconOnClickListener(new MemberAccessClickListener(this, 1));
        inputAddress.logEvent(
                context.getString(R.string.address_helper), context.getString(R.string.address));
        inputAddress.configureEditText(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
                0,
                EditorInfo.IME_ACTION_NEXT,
                true);
        inputDesignation.logEvent(
                getString(R.string.enter_designation), getString(R.string.designation));
        inputDesignation.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputSpecialist.logEvent(
                getString(R.string.enter_specialist), getString(R.string.specialist));
        inputSpecialist.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputPhoneNumber.logEvent(
                context.getString(R.string.phone_number_helper),
                context.getString(R.string.phone_number));
        // Phone fields use the numeric input class, so the keyboard offers digits only.
        inputPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
        inputPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        inputPhoneNumber
                .getControlInputLayout()
                .setEndIconOnClickListener(new DoctorActionClickListener(this, 1));
        // Both country code fields take a single-space helper text and react to taps on the text
        // field itself rather than on an end icon.
        inputCountryCode.logEvent(" ", context.getString(R.string.code));
        inputCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        inputCountryCode
                .getEditText()
                .setOnClickListener(new MemberAccessClickListener(this, 2));
        inputAltCountryCode.logEvent(" ", context.getString(R.string.alt_code));
        inputAltCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        inputAltCountryCode.getEditText().setOnClickListener(new DoctorActionClickListener(this, 2));
        inputAltPhoneNumber.logEvent(
                context.getString(R.string.alt_phone_number_helper),
                context.getString(R.string.phone_number));
        inputAltPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
        inputAltPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        inputAltPhoneNumber
                .getControlInputLayout()
                .setEndIconOnClickListener(new MemberAccessClickListener(this, 3));
        inputEmail.logEvent(context.getString(R.string.email_helper), context.getString(R.string.email));
        inputEmail.configureEditText(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputHospital.logEvent(
                getString(R.string.enter_hospital), getString(R.string.hospital));
        inputHospital.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputLanguage.logEvent(getString(R.string.enter_languages), getString(R.string.languages));
        inputLanguage.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputWorkExperience.logEvent(
                getString(R.string.enter_work_experiences), getString(R.string.exprience));
        inputWorkExperience.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);
        inputGraduateFrom.logEvent(
                getString(R.string.enter_medical_school), getString(R.string.medical_school));
        inputGraduateFrom.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);
        // The watcher is given this fragment and the full name field's id, the same id registered
        // in the ToggleGroup.
        inputFullName
                .getEditText()
                .addTextChangedListener(new FieldTextWatcher(this, R.id.input_full_name));
        // Starts enabled. onNotAllToggled and onAllToggled switch it off and back on.
        fab.applyButtonState(true);
        if (editMode) {
            // Replaces the blank model with the stored record before its values are copied into
            // the form and switches.
            doctorModel = viewModel.fetchDoctor(DoctorQuery.fetchDataWithRowIdQuery(rowId));
            memberAccessEnabled = doctorModel.isMemberAccess();
            emergencyEnabled = doctorModel.isEmergency();
            sbIsMemberAccess.setChecked(memberAccessEnabled);
            sbIsEmergency.setChecked(emergencyEnabled);
            inputFullName.getEditText().setText(doctorModel.getFullName());
            inputDesignation.getEditText().setText(doctorModel.getDesignation());
            inputGraduateFrom.getEditText().setText(doctorModel.getMedicalSchool());
            inputSpecialist.getEditText().setText(doctorModel.getSpeciality());
            inputAddress.getEditText().setText(doctorModel.getAddress());
            inputPhoneNumber.getEditText().setText(doctorModel.getMobileNumber());
            // Country codes go through runDelayed on their own input rather than a direct setText.
            inputCountryCode.runDelayed(inputCountryCode, doctorModel.getCountryCode());
            inputAltCountryCode.runDelayed(inputAltCountryCode, doctorModel.getAltCountryCode());
            inputAltPhoneNumber.getEditText().setText(doctorModel.getAltPhone());
            inputHospital.getEditText().setText(doctorModel.getHospitalName());
            inputLanguage.getEditText().setText(doctorModel.getLanguages());
            inputEmail.getEditText().setText(doctorModel.getEmail());
            inputWorkExperience.getEditText().setText(doctorModel.getWorkExperience());
            // Resolves a file path for the stored picture from the record's image bytes and image
            // field; the path is handed to PhotoFragment below.
            imagePath =
                    ImageSaver.saveImageOrDefault(
                            doctorModel.getImage(), doctorModel.getDoctorImage(), context);
            familyPractitionerEnabled = doctorModel.isFamilyPractitioner();
            sbFamilyPractitioner.setChecked(familyPractitionerEnabled);
        } else {
            // A new doctor's family-practitioner switch starts from the caller's
            // isGeneralPractitioner argument, false if that key is absent; this branch reads
            // getArguments() without the null check used above, so a bundle is required here.
            familyPractitionerEnabled = getArguments().getBoolean("isGeneralPractitioner", false);
            sbFamilyPractitioner.setChecked(familyPractitionerEnabled);
        }
        photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // PhotoFragment gets a placeholder icon and, in edit mode, the saved image path; in create
        // mode actualImage is null.
        bundle.putInt("placeHolder", DoctorQuery.getRespectiveIcon());
        bundle.putString("actualImage", imagePath);
        photoFragment.setArguments(bundle);
        replaceChildFragment(R.id.photo_frame_layout, photoFragment, false, false);
        // Handler() binds to the current (main) thread's looper, so DoctorIconUpdater runs on the
        // UI thread roughly 300 ms after this returns.
        new Handler().postDelayed(new DoctorIconUpdater(this), 300);
        // Member access and emergency share DoctorCheckedListener, told apart by codes 0 and 1;
        // the family-practitioner switch uses CheckedChangeListener with code 3.
        sbIsMemberAccess.setOnCheckedChangeListener(new DoctorCheckedListener(this, 0));
        sbFamilyPractitioner.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        sbIsEmergency.setOnCheckedChangeListener(new DoctorCheckedListener(this, 1));
        ivPublicInfo.setOnClickListener(new DoctorActionClickListener(this, 0));
        ViewUtils.showTooltipOnce(
                ivPublicInfo,
                requireContext().getString(R.string.visible_to_public),
                requireContext().getString(R.string.visible_to_public_desc),
                "reports_public_view",
                Gravity.BOTTOM,
                requireContext());
        ivMemberAccessInfo.setOnClickListener(new MemberAccessClickListener(this, 0));
        return view;
    }

    @OnClick(R.id.fab)
    public void onClick() {
        // Validation runs in this order and stops at the first failure, leaving the error on that
        // field and saving nothing.
        ViewUtils.hideKeyboard(requireActivity());
        // The name check uses the untrimmed text, so a name of only spaces passes.
        if (inputFullName.getEditText().getText().toString().isEmpty()) {
            inputFullName.getControlInputLayout().setError(context.getString(R.string.enter_doctor_full_name));
            return;
        }
        String email = inputEmail.getEditText().getText().toString().trim();
        if (!email.isEmpty() && !email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
            inputEmail.getControlInputLayout().setError(context.getString(R.string.enter_email));
            return;
        }
        // The user id comes from the session for both new and edited records.
        doctorModel.setUserId(SessionUtils.getUserId());
        doctorModel.setFullName(inputFullName.getEditText().getText().toString());
        doctorModel.setDesignation(inputDesignation.getEditText().getText().toString());
        doctorModel.setMedicalSchool(inputGraduateFrom.getEditText().getText().toString());
        doctorModel.setSpeciality(inputSpecialist.getEditText().getText().toString());
        doctorModel.setAddress(inputAddress.getEditText().getText().toString());
        doctorModel.setCountryCode(inputCountryCode.getEditText().getText().toString());
        doctorModel.setMobileNumber(inputPhoneNumber.getEditText().getText().toString());
        doctorModel.setAltCountryCode(inputAltCountryCode.getEditText().getText().toString());
        doctorModel.setAltPhone(inputAltPhoneNumber.getEditText().getText().toString());
        doctorModel.setHospitalName(inputHospital.getEditText().getText().toString());
        doctorModel.setLanguages(inputLanguage.getEditText().getText().toString());
        doctorModel.setEmail(inputEmail.getEditText().getText().toString());
        doctorModel.setWorkExperience(inputWorkExperience.getEditText().getText().toString());
        doctorModel.setMemberAccess(memberAccessEnabled);
        doctorModel.setEmergency(emergencyEnabled);
        doctorModel.setFamilyPractitioner(familyPractitionerEnabled);

        // Image bytes from PhotoFragment overwrite the model only when present, so an edit with no
        // new picture keeps the stored image.
        byte[] image = photoFragment.imageBytes;
        if (image != null) {
            doctorModel.setImage(image);
        }
        // editMode alone picks create or update; both receive the same field map and image part,
        // built fresh here.
        if (!editMode) {
            doctorPresenter.onCreateDoctor(
                    doctorModel, buildDoctorFields(), buildImagePart(), false);
        } else {
            doctorPresenter.onUpdateDoctor(
                    doctorModel, buildDoctorFields(), buildImagePart(), false);
        }
    }

    /**
     * Builds the text fields of the upload from doctorModel, so it must run after onClick has
     * copied the inputs into the model. Every value goes through CountryCodeMap.orEmpty, and the
     * three switches are sent as the strings true or false.
     */
    public Map buildDoctorFields() {
        Map fields = new HashMap<>();
        fields.put("_id", CountryCodeMap.orEmpty(doctorModel.getId()));
        // user_id is read from the session again rather than from the model.
        fields.put("user_id", CountryCodeMap.orEmpty(SessionUtils.getUserId()));
        fields.put("full_name", CountryCodeMap.orEmpty(doctorModel.getFullName()));
        fields.put("designation", CountryCodeMap.orEmpty(doctorModel.getDesignation()));
        fields.put("medical_school", CountryCodeMap.orEmpty(doctorModel.getMedicalSchool()));
        fields.put("speciality", CountryCodeMap.orEmpty(doctorModel.getSpeciality()));
        fields.put("address", CountryCodeMap.orEmpty(doctorModel.getAddress()));
        fields.put("country_code", CountryCodeMap.orEmpty(doctorModel.getCountryCode()));
        fields.put("alt_country_code", CountryCodeMap.orEmpty(doctorModel.getAltCountryCode()));
        fields.put("mobile_number", CountryCodeMap.orEmpty(doctorModel.getMobileNumber()));
        fields.put("alt_phone", CountryCodeMap.orEmpty(doctorModel.getAltPhone()));
        fields.put("hospital_name", CountryCodeMap.orEmpty(doctorModel.getHospitalName()));
        fields.put("languages", CountryCodeMap.orEmpty(doctorModel.getLanguages()));
        fields.put("email", CountryCodeMap.orEmpty(doctorModel.getEmail()));
        fields.put("work_experience", CountryCodeMap.orEmpty(doctorModel.getWorkExperience()));
        fields.put("is_member_access", CountryCodeMap.orEmpty(String.valueOf(doctorModel.isMemberAccess())));
        fields.put("is_family_practitioner", CountryCodeMap.orEmpty(String.valueOf(doctorModel.isFamilyPractitioner())));
        fields.put("is_emergency", CountryCodeMap.orEmpty(String.valueOf(doctorModel.isEmergency())));
        return fields;
    }

    /**
     * Returns the multipart file part for the doctor's picture, or null when no image path is
     * available. The path is taken from the image key, and the part is sent under the name file
     * with the file's own name and an image/jpg media type.
     */
    public MultipartBody.Part buildImagePart() {
        formFields = photoFragment.buildImageParams();
        // A locally saved doctor being edited uploads its stored image instead
        if (editMode && doctorModel != null && doctorModel.isLocal()) {
            byte[] existingImage = doctorModel.getImage();
            // A fresh map drops whatever PhotoFragment supplied; if saving the stored bytes yields
            // no path, the map stays empty and no image part is built.
            formFields = new HashMap<>();
            String imgPath = ImageSaver.saveImage(existingImage, context);
            if (imgPath != null) {
                formFields.put("image", imgPath);
            }
        }
        MultipartBody.Part imageFile = null;
        String path = formFields.get("image");
        if (path != null) {
            File image = new File(path);
            // RequestBody.create reads the file when the request is written, so the file at this
            // path must still exist then.
            RequestBody requestFile = RequestBody.create(image, MediaType.parse("image/jpg"));
            imageFile = MultipartBody.Part.createFormData("file", image.getName(), requestFile);
        }
        return imageFile;
    }

    @Override
    public void showMessage(String fullName) {
        // Forwards the presenter's text to the inherited showEditNameDialog.
        showEditNameDialog(fullName);
    }

    @Override
    public void showResult(Doctor data, String title, int flags) {
        // Without a returned doctor the title goes to the edit-name dialog instead of the snackbar
        // sheet.
        if (data == null) {
            showEditNameDialog(title);
            return;
        }
        FullSnackbarBottomSheetFragment fragment = new FullSnackbarBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", title);
        fragment.setArguments(bundle);
        // show only adds the sheet when the fragment transaction commits, so the dismiss listener
        // set on the next line is in place before the sheet can be dismissed.
        fragment.show(getChildFragmentManager(), fragment.getTag());
        // The same DoctorCallback class receives both picker results and this sheet's dismissal.
        fragment.dismissListener = new DoctorCallback(this);
    }

    /**
     * Records which field asked before launching GenericSearchActivity with the country list, a
     * title and a search hint; the chosen result arrives later through countryPickerLauncher.
     */
    public final void openCountryPicker(int callerField) {
        pendingCountryField = callerField;
        Intent intent = new Intent(requireContext(), GenericSearchActivity.class);
        intent.putParcelableArrayListExtra(
                "genericModels", (ArrayList) ViewUtils.loadCountries(false));
        intent.putExtra("title", getString(R.string.country));
        intent.putExtra("searchText", getString(R.string.search_country_name));
        countryPickerLauncher.launch(intent, null);
    }

    @Override
    public void showError(String message) {
        // Shows the message in a snackbar on the fragment's root view.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void onNotAllToggled() {
        // Called when the ToggleGroup has an untoggled entry, which here can only be the full
        // name.
        fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        fab.applyButtonState(true);
    }

    @Override
    public void showProgress(boolean state, String message) {
        // Delegates to the inherited progress bar.
        showProgressBar(state, message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onCreateView and onClick, which read it instead of requireContext in most
        // places.
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created in onCreateView, and onPause and onResume follow view creation,
        // so it is set by the time these run.
        doctorPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        doctorPresenter.onResume();
    }
}
