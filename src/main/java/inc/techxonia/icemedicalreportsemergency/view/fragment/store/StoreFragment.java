/*
 * Shows a form for creating or editing a store: name, address, two country-code and phone pairs,
 * opening and closing times, email, a photo and two switches. In edit mode the row named by the
 * "id" argument is loaded through TaskViewModel and copied into the inputs. Country codes come
 * either from GenericSearchActivity through countryPickerLauncher or from contact lookups, and
 * countryIndex records which input receives the result. On the fab click the inputs are checked,
 * copied into storeModel and sent to StorePresenter as a field map plus an optional image part.
 * The presenter answers through showResult, showMessage, showError and showProgress.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.store;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base.ContactImportFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.store.StorePresenter;
import app.store.StoreView;

import com.kyleduo.switchbutton.SwitchButton;

import app.viewmodel.TaskViewModel;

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

import app.data.queries.StoreQueries;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.toggle.ToggleGroup;

import store.StoreEntity;

import app.search.UiHelpers;

import app.store.fragment.TimePickerClickListener;

import store.ui.StoreIconRefreshRunnable;
import store.ui.StoreNameTextWatcher;
import app.ui.contact.PhoneLookupCallback;
import app.callback2.MultiCallback;

import util.image.ImageSaver;

import util.CountryCodeMap;

import data.session.SessionUtils;
import com.google.android.material.timepicker.MaterialTimePicker;

/**
 * This screen is responsible for collecting the inputs for a store.
 * Each input is a CustomMaterialInput.
 */

public class StoreFragment extends ContactImportFragment implements ToggleGroup.AllToggledListener, StoreView {

    /**
     * These mirror the two switches; they are filled from the stored entity in edit mode and
     * copied into storeModel on submit.
     */
    public boolean memberAccess = true;
    public boolean emergency = false;
    /**
     * Taken from the "isEdit" argument; it selects loading in onCreateView, and updateStore
     * instead of createStore on submit.
     */
    public boolean isEdit = false;
    public StoreView.StoreActions presenter;
    public TaskViewModel viewModel;
    /**
     * Null for a new store. In edit mode it holds the path returned by ImageSaver for the stored
     * image, which is passed to PhotoFragment as "actualImage".
     */
    public String imagePath;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.input_store_name)
    public CustomMaterialInput inputStoreName;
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
    @BindView(R.id.input_opening_time)
    public CustomMaterialInput inputOpeningTime;
    @BindView(R.id.input_closing_time)
    public CustomMaterialInput inputClosingTime;
    @BindView(R.id.input_email)
    public CustomMaterialInput inputEmail;
    @BindView(R.id.photo_frame_layout)
    public FrameLayout photoFrameLayout;
    @BindView(R.id.sb_is_member_access)
    public SwitchButton sbIsMemberAccess;
    @BindView(R.id.sb_is_emergency)
    public SwitchButton sbIsEmergency;
    @BindView(R.id.iv_public_info)
    public ImageView ivPublicInfo;
    @BindView(R.id.iv_member_access_info)
    public ImageView ivMemberAccessInfo;
    public ToggleGroup validator;
    /**
     * Holds the view id of the country-code input waiting for a result. It is set before launching
     * the picker or a contact lookup and read in handleAssetResult.
     */
    public int countryIndex;
    /**
     * Accumulates the form values. Edit mode replaces it with the queried row, so that row's id is
     * kept and sent back with the update.
     */
    public StoreEntity storeModel;
    public PhotoFragment photoFragment;
    /**
     * Image parameters from the photo fragment or, when editing a local store, a map holding only
     * the saved image path under "image".
     */
    public HashMap<String, String> uploadParams;
    public String storeId = null;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Both times stay 0 until loaded or picked. They are stored in the entity as decimal strings
     * and shown through ViewUtils.formatTime.
     */
    public long openingTime = 0L;
    public long closingTime = 0L;
    public Context context;

    public StoreFragment() {
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; a result without a data intent is ignored.
     */
    public final ActivityResultLauncher<Intent> countryPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null)
                    handleAssetResult(result.getData());
            });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_setup, container, false);
        ButterKnife.bind(this, root);

        if (getArguments() != null) {
            isEdit = getArguments().getBoolean("isEdit", false);
            storeId = getArguments().getString("id");
        }

        // Starts with a fresh entity for create mode; edit mode replaces it further down.
        storeModel = new StoreEntity();
        // Scoped to the activity, so every fragment of that activity gets the same TaskViewModel
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(TaskViewModel.class);
        presenter = new StorePresenter(this, viewModel);

        validator = new ToggleGroup(this);
        // Only one toggle is registered and it is marked valid at once, so the group starts in the
        // all-valid state; the fab is also enabled explicitly below.
        validator.addToggle(R.id.input_user_name);
        validator.setToggleState(R.id.input_user_name, true);

        inputStoreName.logEvent(context.getString(R.string.enter_store_name), context.getString(R.string.store_name));
        inputStoreName.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_NEXT, true);

        inputAddress.logEvent(context.getString(R.string.address_helper), context.getString(R.string.address));
        inputAddress.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);

        inputPhoneNumber.logEvent(context.getString(R.string.phone_number_helper), context.getString(R.string.phone_number));
        inputPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
        inputPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        // The phone number's end icon starts a contact lookup for the main number instead of
        // typing it.
        inputPhoneNumber.getControlInputLayout().setEndIconOnClickListener((v) -> getCountryCodeFromContacts());

        inputCountryCode.logEvent(" ", context.getString(R.string.code));
        inputCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        // Country codes are picked from a list rather than typed; the id passed tells
        // handleAssetResult which field to fill.
        inputCountryCode.getEditText().setOnClickListener(v -> openCountryPicker(R.id.input_country_code));

        inputAltCountryCode.logEvent(" ", context.getString(R.string.alt_code));
        inputAltCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        inputAltCountryCode.getEditText().setOnClickListener(v -> openCountryPicker(R.id.input_alt_country_code));

        inputAltPhoneNumber.logEvent(context.getString(R.string.alt_phone_number_helper), context.getString(R.string.phone_number));
        inputAltPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
        inputAltPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        inputAltPhoneNumber.getControlInputLayout().setEndIconOnClickListener((v) -> getAltCountryCodeFromContacts());

        inputOpeningTime.logEvent(context.getString(R.string.select_opening_time), context.getString(R.string.open_time));
        inputOpeningTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);

        inputClosingTime.logEvent(context.getString(R.string.select_closing_time), context.getString(R.string.closing_time));
        inputClosingTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);

        inputEmail.logEvent(context.getString(R.string.email_helper), context.getString(R.string.email));
        inputEmail.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, 0, EditorInfo.IME_ACTION_DONE, true);

        // Times are chosen with a picker; "open" or "close" tells it which stored time to start
        // from.
        inputOpeningTime.getEditText().setOnClickListener(v -> openTimePicker("open", inputOpeningTime, getString(R.string.open_time)));
        inputClosingTime.getEditText().setOnClickListener(v -> openTimePicker("close", inputClosingTime, getString(R.string.closing_time)));

        // Store name edits are handled by a separate watcher that receives this fragment and the
        // field id.
        inputStoreName.getEditText().addTextChangedListener(new StoreNameTextWatcher(this, R.id.input_store_name));

        fab.applyButtonState(true);

        if (isEdit) {
            storeModel = viewModel.queryTask(StoreQueries.fetchDataWithRowIdQuery(storeId));
            memberAccess = storeModel.isMemberAccess();
            emergency = storeModel.isEmergency();
            sbIsMemberAccess.setChecked(memberAccess);
            sbIsEmergency.setChecked(emergency);
            inputStoreName.getEditText().setText(storeModel.getStoreName());
            inputAddress.getEditText().setText(storeModel.getAddress());
            inputPhoneNumber.getEditText().setText(storeModel.getMobileNumber());
            // Country codes are filled through runDelayed rather than by a direct setText.
            inputCountryCode.runDelayed(inputCountryCode, storeModel.getCountryCode());
            inputAltCountryCode.runDelayed(inputAltCountryCode, storeModel.getAltCountryCode());
            inputAltPhoneNumber.getEditText().setText(storeModel.getAltPhone());
            inputEmail.getEditText().setText(storeModel.getEmail());
            // Stored times are decimal strings; a value that is not a valid long throws
            // NumberFormatException here.
            openingTime = Long.parseLong(storeModel.getOpeningTime());
            closingTime = Long.parseLong(storeModel.getClosingTime());
            inputOpeningTime.getEditText().setText(ViewUtils.formatTime(openingTime));
            inputClosingTime.getEditText().setText(ViewUtils.formatTime(closingTime));
            // saveImageOrDefault is given both stored image values, and the path it returns
            // becomes the existing image shown by PhotoFragment.
            imagePath = ImageSaver.saveImageOrDefault(storeModel.getImage(), storeModel.getStoreImage(), context);
        }

        photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("placeHolder", StoreQueries.getRespectiveIcon());
        bundle.putString("actualImage", imagePath);
        photoFragment.setArguments(bundle);
        // A new PhotoFragment is created on every view creation and placed in the photo frame with
        // the placeholder icon and, when editing, the existing image path.
        replaceChildFragment(R.id.photo_frame_layout, photoFragment, false, false);

        // Runs StoreIconRefreshRunnable once, 300 ms after view creation, on the handler's looper
        // thread.
        new Handler().postDelayed(new StoreIconRefreshRunnable(this), 300);

        // The switches only update the mirror fields; their values reach storeModel on submit.
        sbIsMemberAccess.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewUtils.hideKeyboard(requireActivity());
            memberAccess = isChecked;
        });

        sbIsEmergency.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewUtils.hideKeyboard(requireActivity());
            emergency = isChecked;
        });

        ivPublicInfo.setOnClickListener(v -> {
        });

        ViewUtils.showTooltipOnce(ivPublicInfo, requireContext().getString(R.string.visible_to_public),
                requireContext().getString(R.string.visible_to_public_desc),
                "reports_public_view", Gravity.BOTTOM, requireContext());

        ivMemberAccessInfo.setOnClickListener(view -> {

        });
        return root;
    }

    @Override
    public void showResult(StoreEntity store, String resultMessage, int responseCode) {
        // A null store sends the message to the same dialog that showError uses. Otherwise a full
        // snackbar sheet shows the message, and its dismissal triggers a back press that leaves
        // the form.
        if (store == null) {
            showEditNameDialog(resultMessage);
        } else {
            FullSnackbarBottomSheetFragment bottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", resultMessage);
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
            bottomSheetFragment.dismissListener = () -> requireActivity().onBackPressed();
        }
    }

    @OnClick({R.id.fab})
    public void onClick() {
        ViewUtils.hideKeyboard(requireActivity());
        // The raw, untrimmed name must be non-empty, so a name made only of spaces passes this
        // check.
        if (inputStoreName.getEditText().getText().toString().isEmpty()) {
            inputStoreName.getControlInputLayout().setError(context.getString(R.string.enter_store_name));
        } else {
            String email = inputEmail.getEditText().getText().toString().trim();
            if (email.isEmpty() ||
                    email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
                // Every form value is copied into storeModel here, because buildRequestBody reads
                // only from the entity.
                storeModel.setUserId(SessionUtils.getUserId());
                storeModel.setStoreName(inputStoreName.getEditText().getText().toString());
                storeModel.setAddress(inputAddress.getEditText().getText().toString());
                storeModel.setCountryCode(inputCountryCode.getEditText().getText().toString());
                storeModel.setMobileNumber(inputPhoneNumber.getEditText().getText().toString());
                storeModel.setAltCountryCode(inputAltCountryCode.getEditText().getText().toString());
                storeModel.setAltPhone(inputAltPhoneNumber.getEditText().getText().toString());
                storeModel.setOpeningTime(String.valueOf(openingTime));
                storeModel.setClosingTime(String.valueOf(closingTime));
                storeModel.setEmail(inputEmail.getEditText().getText().toString());
                storeModel.setMemberAccess(memberAccess);
                storeModel.setEmergency(emergency);

                // An image picked in PhotoFragment replaces the entity's bytes; when none was
                // picked, the loaded bytes stay.
                byte[] image = photoFragment.imageBytes;
                if (image != null)
                    storeModel.setImage(image);

                if (!isEdit) {
                    // Java evaluates arguments left to right, so buildRequestBody sees the filled
                    // entity before buildImagePart sets uploadParams.
                    presenter.createStore(storeModel, buildRequestBody(), buildImagePart(), false);
                } else {
                    presenter.updateStore(storeModel, buildRequestBody(), buildImagePart(), false);
                }
            } else {
                inputEmail.getControlInputLayout().setError(context.getString(R.string.enter_email));
            }
        }
    }

    /**
     * Builds the multipart file part for the image. Parameters normally come from PhotoFragment,
     * but for an edited local store the entity's bytes are saved to a file and that path is used
     * instead. Returns null when no "image" path exists, for instance when saving returned null.
     */
    public MultipartBody.Part buildImagePart() {
        uploadParams = photoFragment.buildImageParams();
        if (isEdit && storeModel != null && storeModel.isLocal()) {
            byte[] image = storeModel.getImage();
            HashMap<String, String> imageParams = new HashMap<>();
            String path = ImageSaver.saveImage(image, context);
            if (path != null)
                imageParams.put("image", path);
            uploadParams = imageParams;
        }
        MultipartBody.Part contactPatch = null;
        String actualImagePath = uploadParams.get("image");
        if (actualImagePath != null) {
            File file = new File(actualImagePath);
            // The file is sent as image/jpg under the form field "file", using its own file name.
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/jpg"));
            contactPatch = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        }
        return contactPatch;
    }

    /**
     * Passes the country list, a title and a search hint to GenericSearchActivity; the chosen code
     * comes back through countryPickerLauncher.
     */
    public final void openCountryPicker(int id) {
        countryIndex = id;
        Intent intent = new Intent(requireContext(), GenericSearchActivity.class);
        intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCountryList(false));
        intent.putExtra("title", getString(R.string.country));
        intent.putExtra("searchText", getString(R.string.search_country_name));
        countryPickerLauncher.launch(intent, null);
    }

    /**
     * Opens a time picker preset to the hour and minute of the current opening or closing time.
     * TimePickerClickListener applies the choice when the positive button is pressed.
     */
    public final void openTimePicker(String isOpeningTime, CustomMaterialInput input, String title) {
        ViewUtils.hideKeyboard(requireActivity());

        int pickerHour = 0;
        int pickerMinute = 0;

        // Any flag other than "open" (ignoring case) reads the closing time instead.
        int hour = isOpeningTime.equalsIgnoreCase("open") ? Integer.parseInt(ViewUtils.formatDate(openingTime, "H")) :
                Integer.parseInt(ViewUtils.formatDate(closingTime, "H"));
        pickerHour = hour;
        // The modulo keeps the preset minute within 0 to 59.
        pickerMinute = (isOpeningTime.equalsIgnoreCase("open") ? Integer.parseInt(ViewUtils.formatDate(openingTime, "m")) :
                Integer.parseInt(ViewUtils.formatDate(closingTime, "m"))) % 60;

        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setHour(pickerHour)
                .setMinute(pickerMinute)
                .setInputMode(0)
                .setTitleText(title)
                .build();

        materialTimePicker.show(getChildFragmentManager(), "MATERIAL_TIME_PICKER");

        TimePickerClickListener timePickerClickListener = new TimePickerClickListener(this,
                materialTimePicker, isOpeningTime, input);

        // The listener is added after show; it receives the picker, the "open" or "close" flag and
        // the input to update.
        materialTimePicker.addOnPositiveButtonClickListener(timePickerClickListener);
    }

    @Override
    public void showMessage(String resultMessage) {
        ViewUtils.showSnackbar(resultMessage, getView());
    }

    @Override
    public void onNotAllToggled() {
        fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        fab.applyButtonState(true);
    }

    @Override
    public void showProgress(boolean state, String progressMessage) {
        showProgressBar(state, progressMessage);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void handleAssetResult(Intent intent) {
        // Any countryIndex other than the alternate id, including 0 before any selection, fills
        // the main code field with the "code" extra.
        CustomMaterialInput input = countryIndex == R.id.input_alt_country_code ? inputAltCountryCode : inputCountryCode;
        input.runDelayed(input, intent.getStringExtra("code"));
    }

    /**
     * The target is set before contacts are requested, so a returned code lands in the main code
     * field.
     */
    private void getCountryCodeFromContacts() {
        countryIndex = R.id.input_country_code;
        requestContacts(new PhoneLookupCallback(this, 1));
    }

    /**
     * Same as above for the alternate number, using MultiCallback.
     */
    private void getAltCountryCodeFromContacts() {
        countryIndex = R.id.input_alt_country_code;
        requestContacts(new MultiCallback(this, 1));
    }

    @Override
    public void showError(String errorMessage) {
        showEditNameDialog(errorMessage);
    }

    /**
     * The presenter follows the fragment's pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Builds the multipart text fields from storeModel alone, one RequestBody per key. Booleans
     * are sent as "true" or "false" strings, and user_id comes from the session rather than the
     * entity.
     */
    public Map buildRequestBody() {
        HashMap fields = new HashMap<>();
        fields.put("_id", CountryCodeMap.toRequestBody(storeModel.getId()));
        fields.put("user_id", CountryCodeMap.toRequestBody(SessionUtils.getUserId()));
        fields.put("store_name", CountryCodeMap.toRequestBody(storeModel.getStoreName()));
        fields.put("address", CountryCodeMap.toRequestBody(storeModel.getAddress()));
        fields.put("country_code", CountryCodeMap.toRequestBody(storeModel.getCountryCode()));
        fields.put("alt_country_code", CountryCodeMap.toRequestBody(storeModel.getAltCountryCode()));
        fields.put("mobile_number", CountryCodeMap.toRequestBody(storeModel.getMobileNumber()));
        fields.put("alt_phone", CountryCodeMap.toRequestBody(storeModel.getAltPhone()));
        fields.put("email", CountryCodeMap.toRequestBody(storeModel.getEmail()));
        fields.put("opening_time", CountryCodeMap.toRequestBody(storeModel.getOpeningTime()));
        fields.put("closing_time", CountryCodeMap.toRequestBody(storeModel.getClosingTime()));
        fields.put("is_member_access", CountryCodeMap.toRequestBody(String.valueOf(storeModel.isMemberAccess())));
        fields.put("is_emergency", CountryCodeMap.toRequestBody(String.valueOf(storeModel.isEmergency())));
        return fields;
    }
}
