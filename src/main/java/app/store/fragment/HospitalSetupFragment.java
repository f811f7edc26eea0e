/*
 * Drives a form for adding or editing a hospital entry. onCreateView binds every view of the
 * layout and configures each input. When the arguments mark an edit, it loads the stored
 * HospitalEntity through the activity-scoped HospitalRepository and copies its values into the
 * inputs and switches. Country codes come from a GenericSearchActivity started through a launcher
 * registered at construction, and times from a MaterialTimePicker seeded with the millisecond
 * fields. A HospitalPresenter is built with this fragment as its ReportView and receives onPause
 * and onResume. buildImagePart and buildRequestFields read state that onCreateView creates, so
 * they work only after it has run.
 */
package app.store.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kyleduo.switchbutton.SwitchButton;

import app.base.ContactImportFragment;
import ui.binding.AllergyFormBinding;
import app.ui.callback.CurrencyResultCallback;
import app.medicalrecords.ReportFieldBinder;
import app.search.SharedHelpers;
import app.search.UiHelpers;
import hospital.HospitalPresenter;
import hospital.ReportView;
import util.image.ImageSaver;
import base.LifecycleAware;
import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import model.hospital.HospitalEntity;
import app.data.queries.HospitalQueries;
import request.RequestBodyUtils;
import observers.LiveDataCallback;
import data.session.SessionUtils;
import kotlin.text.StringsKt;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import app.viewmodel.HospitalRepository;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.PhotoFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import com.google.android.material.timepicker.MaterialTimePicker;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Implements ToggleGroup.AllToggledListener so the floating action button follows the toggle
 * group, and ReportView so messages, progress and warnings are shown through this fragment's own
 * views.
 */
public final class HospitalSetupFragment extends ContactImportFragment implements ToggleGroup.AllToggledListener, ReportView
{
    public static final int $stable;
    /**
     * Starts as true; in edit mode it is replaced by the entity's value and pushed into
     * sbIsMemberAccess before that switch gets its listener.
     */
    public boolean isMemberAccess = true;
    /**
     * Opening time as epoch milliseconds, parsed from the entity's string in edit mode and 0
     * otherwise. showTimePicker reads it when its first argument equals "open", ignoring case.
     */
    public long openingTimeMillis;
    /**
     * Closing time as epoch milliseconds, filled the same way as openingTimeMillis; showTimePicker
     * reads it for any first argument other than "open".
     */
    public long closingTimeMillis;
    /**
     * Starts as false and is copied from the entity only in edit mode, before the emergency switch
     * is checked.
     */
    public boolean isEmergency;
    /**
     * Child fragment placed in photo_frame_layout. It is assigned only in onCreateView, and
     * buildImagePart reads its image parameters, so that method needs the view to exist.
     */
    public PhotoFragment photoFragment;
    /**
     * Created with this fragment as its listener, so its all-on and not-all-on reports arrive in
     * onAllToggled and onNotAllToggled.
     */
    public ToggleGroup focusHelper;
    /**
     * Holds the HospitalPresenter through its callback interface. It stays null until onCreateView
     * assigns it, which is why onPause and onResume check it first.
     */
    public ReportView.RecordCallbacks presenterListener;
    /**
     * Built in onCreateView and cleared in onDestroyView, so it is valid only between those two
     * calls.
     */
    public AllergyFormBinding binding;
    /**
     * Obtained with the host activity as the ViewModelProvider owner, so it is scoped to the
     * activity rather than to this fragment's view.
     */
    public HospitalRepository viewModel;
    /**
     * Image path from ImageSaver.saveImageOrDefault in edit mode, passed to PhotoFragment as
     * "actualImage". It stays null in create mode, and the delayed block then always sets the
     * placeholder.
     */
    public String imagePath;
    /**
     * Holds the viewId given to the last openCountrySearch call. It is written before the launch,
     * so it already holds that id when the result comes back.
     */
    public int countryPickerIndex;
    /**
     * Parameters read by buildImagePart. Only the "image" key is used there, and its value is
     * treated as a file path.
     */
    public HashMap<String, String> imageMap;
    /**
     * Row id taken from the "id" argument. It builds the lookup query in edit mode and is null
     * when the fragment has no arguments.
     */
    public String hospitalId;
    /**
     * Taken from the "isEdit" argument, defaulting to false. It decides whether the form is filled
     * from storage and whether buildImagePart may swap in a local image.
     */
    public boolean isEdit;
    /**
     * Set to a fresh entity in each onCreateView and replaced by the result of findHospital in
     * edit mode. buildRequestFields takes every field except user_id from it.
     */
    public HospitalEntity hospitalData;
    public final ActivityResultLauncher<Intent> countryPickerLauncher;

    static {
        $stable = 0;
    }

    public HospitalSetupFragment() {
        // The launcher is registered in the constructor because a result launcher must be
        // registered before the fragment is created. Calling registerForActivityResult later in
        // the lifecycle would throw.
        countryPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LiveDataCallback(this, 19));
    }

    /**
     * With a null entity the message goes through showMessage as a snackbar; otherwise it is shown
     * in a FullSnackbarBottomSheetFragment.
     */
    @Override
    public final void showWarning(HospitalEntity hospitalData, String message, int code) {
        if (hospitalData == null) {
            this.showMessage(message);
        } else {
            // The sheet reads its text from the "message" key, so the Bundle is set on it before
            // show.
            FullSnackbarBottomSheetFragment sheet = new FullSnackbarBottomSheetFragment();
            Bundle data = new Bundle();
            data.putString("message", message);
            sheet.setArguments(data);
            // Shown through the child fragment manager, which ties the sheet to this fragment's
            // lifecycle rather than to the activity's.
            sheet.show(getChildFragmentManager(), sheet.getTag());
            // show only schedules a fragment transaction, so assigning the dismiss listener right
            // after it still happens before the sheet appears.
            sheet.dismissListener = new CurrencyResultCallback(this, 21);
        }

    }

    @Override
    public final void onNotAllToggled() {
        // Counterpart of onAllToggled: switches the button state off.
        this.binding.fab.applyButtonState(false);
    }

    @Override
    public final void onAllToggled() {
        // Switches the button state back on once the group reports every tracked toggle as on.
        binding.fab.applyButtonState(true);
    }

    /**
     * Inflates the layout and fails early if any required view is absent, so no binding is ever
     * built with a null member. Then it configures the inputs, loads stored values in edit mode,
     * adds the photo fragment and attaches listeners last.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View container = layoutInflater.inflate(R.layout.fragment_hospital_setup, viewGroup, false);
        // Look up every view of the layout; id holds the first one that is missing
        int id = R.id.cl_emergency_layout;
        // Each lookup is nested inside the previous success, so id always names the first view
        // that is missing. For example, a layout lacking input_email leaves id at R.id.input_email
        // and skips every later lookup.
        ConstraintLayout clEmergencyLayout = (ConstraintLayout) ViewBindings.findChildViewById(container, R.id.cl_emergency_layout);
        if (clEmergencyLayout != null) {
            id = R.id.cl_member_access_layout;
            ConstraintLayout clMemberAccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(container, R.id.cl_member_access_layout);
            if (clMemberAccessLayout != null) {
                id = R.id.fab;
                CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(container, R.id.fab);
                if (fab != null) {
                    id = R.id.input_address;
                    CustomMaterialInput inputAddress = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_address);
                    if (inputAddress != null) {
                        id = R.id.input_alt_country_code;
                        CustomMaterialInput inputAltCountryCode = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_alt_country_code);
                        if (inputAltCountryCode != null) {
                            id = R.id.input_alt_phone_number;
                            CustomMaterialInput inputAltPhoneNumber = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_alt_phone_number);
                            if (inputAltPhoneNumber != null) {
                                id = R.id.input_closing_time;
                                CustomMaterialInput inputClosingTime = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_closing_time);
                                if (inputClosingTime != null) {
                                    id = R.id.input_country_code;
                                    CustomMaterialInput inputCountryCode = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_country_code);
                                    if (inputCountryCode != null) {
                                        id = R.id.input_email;
                                        CustomMaterialInput inputEmail = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_email);
                                        if (inputEmail != null) {
                                            id = R.id.input_hospital_name;
                                            CustomMaterialInput inputHospitalName = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_hospital_name);
                                            if (inputHospitalName != null) {
                                                id = R.id.input_opening_time;
                                                CustomMaterialInput inputOpeningTime = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_opening_time);
                                                if (inputOpeningTime != null) {
                                                    id = R.id.input_phone_number;
                                                    CustomMaterialInput inputPhoneNumber = (CustomMaterialInput) ViewBindings.findChildViewById(container, R.id.input_phone_number);
                                                    if (inputPhoneNumber != null) {
                                                        id = R.id.iv_member_access_info;
                                                        ImageView ivMemberAccessInfo = (ImageView) ViewBindings.findChildViewById(container, R.id.iv_member_access_info);
                                                        if (ivMemberAccessInfo != null) {
                                                            id = R.id.iv_public_info;
                                                            ImageView ivPublicInfo = (ImageView) ViewBindings.findChildViewById(container, R.id.iv_public_info);
                                                            if (ivPublicInfo != null) {
                                                                id = R.id.photo_frame_layout;
                                                                FrameLayout photoFrameLayout = (FrameLayout) ViewBindings.findChildViewById(container, R.id.photo_frame_layout);
                                                                if (photoFrameLayout != null) {
                                                                    id = R.id.root_layout;
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(container, R.id.root_layout);
                                                                    if (rootLayout != null) {
                                                                        id = R.id.sb_is_emergency;
                                                                        SwitchButton sbIsEmergency = (SwitchButton) ViewBindings.findChildViewById(container, R.id.sb_is_emergency);
                                                                        if (sbIsEmergency != null) {
                                                                            id = R.id.sb_is_member_access;
                                                                            SwitchButton sbIsMemberAccess = (SwitchButton) ViewBindings.findChildViewById(container, R.id.sb_is_member_access);
                                                                            if (sbIsMemberAccess != null) {
                                                                                id = R.id.semiBoldTextView1;
                                                                                SemiBoldTextView semiBoldTextView1 = (SemiBoldTextView) ViewBindings.findChildViewById(container, R.id.semiBoldTextView1);
                                                                                if (semiBoldTextView1 != null) {
                                                                                    id = R.id.semiBoldTextView2;
                                                                                    SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(container, R.id.semiBoldTextView2);
                                                                                    if (semiBoldTextView2 != null) {
                                                                                        // The inflated root is cast to CoordinatorLayout, so
                                                                                        // the layout's top element must be one; any other
                                                                                        // root type throws ClassCastException here.
                                                                                        CoordinatorLayout rootView = (CoordinatorLayout) container;
                                                                                        // The binding receives the views positionally. Many
                                                                                        // share the CustomMaterialInput type, so a swapped
                                                                                        // argument would still compile but would attach text
                                                                                        // and listeners to the wrong input.
                                                                                        this.binding = new AllergyFormBinding(rootView, clEmergencyLayout, clMemberAccessLayout, fab, inputAddress, inputAltCountryCode, inputAltPhoneNumber, inputClosingTime, inputCountryCode, inputEmail, inputHospitalName, inputOpeningTime, inputPhoneNumber, ivMemberAccessInfo, ivPublicInfo, photoFrameLayout, rootLayout, sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2);
                                                                                        CoordinatorLayout root = this.binding.getRoot();
                                                                                        // Without arguments, isEdit stays false and
                                                                                        // hospitalId stays null, so the form opens empty in
                                                                                        // create mode. With arguments but no "isEdit" key,
                                                                                        // the default of false applies as well.
                                                                                        if (getArguments() != null) {
                                                                                            this.isEdit = requireArguments().getBoolean("isEdit", false);
                                                                                            this.hospitalId = requireArguments().getString("id");
                                                                                        }

                                                                                        // A new entity is made on every view creation, so a
                                                                                        // recreated view never carries over the previous
                                                                                        // object unless edit mode reloads it.
                                                                                        this.hospitalData = new HospitalEntity();
                                                                                        FragmentActivity activity = requireActivity();
                                                                                        this.viewModel = new ViewModelProvider(activity).get(HospitalRepository.class);
                                                                                        // The presenter is given both this fragment, as the
                                                                                        // view it works with, and the activity-scoped view
                                                                                        // model.
                                                                                        this.presenterListener = new HospitalPresenter(this, this.viewModel);
                                                                                        this.focusHelper = new ToggleGroup(this);
                                                                                        // The group tracks a single id, input_user_name,
                                                                                        // which is marked as on right after being added.
                                                                                        this.focusHelper.addToggle(R.id.input_user_name);
                                                                                        this.focusHelper.setToggleState(R.id.input_user_name, true);
                                                                                        // applyInputHint sets the label and helper text.
                                                                                        // configureEditText then asks for capitalised words
                                                                                        // and the Next action, which moves focus to the
                                                                                        // following input.
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.hospital_name, (CustomMaterialInput) this.binding.inputHospitalName, getSafeContext().getString(R.string.enter_hospital_name));
                                                                                        ((CustomMaterialInput) this.binding.inputHospitalName).configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_NEXT, true);
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.address, this.binding.inputAddress, getSafeContext().getString(R.string.address_helper));
                                                                                        // Flags are combined with bitwise OR: text class,
                                                                                        // word capitalisation and the postal-address
                                                                                        // variation.
                                                                                        this.binding.inputAddress.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);
                                                                                        // The main and alternate country code inputs each
                                                                                        // get a blank first argument, their label, a
                                                                                        // dropdown arrow and their own click listener on the
                                                                                        // edit text.
                                                                                        this.binding.inputCountryCode.logEvent(" ", this.appContext.getString(R.string.code));
                                                                                        this.binding.inputCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
                                                                                        this.binding.inputCountryCode.getEditText().setOnClickListener(new FormButtonClickListener(this, 1));
                                                                                        this.binding.inputAltCountryCode.logEvent(" ", this.appContext.getString(R.string.alt_code));
                                                                                        this.binding.inputAltCountryCode.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
                                                                                        this.binding.inputAltCountryCode.getEditText().setOnClickListener(new SubmitClickListener(this, 2));
                                                                                        // Phone numbers use a numeric keyboard. The end icon
                                                                                        // has its own click listener, separate from taps on
                                                                                        // the text itself.
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.phone_number, (CustomMaterialInput) this.binding.inputPhoneNumber, getSafeContext().getString(R.string.phone_number_helper));
                                                                                        ((CustomMaterialInput) this.binding.inputPhoneNumber).configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
                                                                                        ((CustomMaterialInput) this.binding.inputPhoneNumber).setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
                                                                                        ((CustomMaterialInput) this.binding.inputPhoneNumber).getControlInputLayout().setEndIconOnClickListener(new FormButtonClickListener(this, 2));
                                                                                        // The alternate phone input reuses the phone_number
                                                                                        // label but shows the alternate helper text.
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.phone_number, this.binding.inputAltPhoneNumber, getSafeContext().getString(R.string.alt_phone_number_helper));
                                                                                        this.binding.inputAltPhoneNumber.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
                                                                                        this.binding.inputAltPhoneNumber.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
                                                                                        this.binding.inputAltPhoneNumber.getControlInputLayout().setEndIconOnClickListener(new SubmitClickListener(this, 3));
                                                                                        // Time inputs get only a label, a helper and a clock
                                                                                        // icon here; their click listeners are attached a
                                                                                        // few steps below.
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.open_time, (CustomMaterialInput) this.binding.inputOpeningTime, getSafeContext().getString(R.string.select_opening_time));
                                                                                        ((CustomMaterialInput) this.binding.inputOpeningTime).setEndIconAndFocus(R.drawable.ic_clock, false, true);
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.closing_time, this.binding.inputClosingTime, getSafeContext().getString(R.string.select_closing_time));
                                                                                        this.binding.inputClosingTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);
                                                                                        ReportFieldBinder.applyInputHint(this, R.string.email, this.binding.inputEmail, getSafeContext().getString(R.string.email_helper));
                                                                                        // Email is the last input, so it uses the Done
                                                                                        // action instead of Next.
                                                                                        this.binding.inputEmail.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, 0, EditorInfo.IME_ACTION_DONE, true);
                                                                                        ((CustomMaterialInput) this.binding.inputOpeningTime).getEditText().setOnClickListener(new FormButtonClickListener(this, 3));
                                                                                        // Like the country code inputs, both time inputs
                                                                                        // react to taps on the edit text.
                                                                                        this.binding.inputClosingTime.getEditText().setOnClickListener(new SubmitClickListener(this, 4));
                                                                                        CustomMaterialInput hospitalNameInput = (CustomMaterialInput) this.binding.inputHospitalName;
                                                                                        // The watcher is keyed with the hospital name
                                                                                        // input's own id, R.id.input_hospital_name.
                                                                                        hospitalNameInput.getEditText().addTextChangedListener(new ErrorClearingTextWatcher(R.id.input_hospital_name, this));
                                                                                        // The button starts enabled; after that, only the
                                                                                        // toggle group callbacks change its state.
                                                                                        this.binding.fab.applyButtonState(true);
                                                                                        if (this.isEdit) {
                                                                                            // Fill the form with the stored hospital
                                                                                            this.hospitalData = this.viewModel.findHospital(HospitalQueries.INSTANCE.fetchDataWithRowIdQuery(this.hospitalId));
                                                                                            // The switches are set from the entity before their
                                                                                            // listeners are attached below, so loading stored
                                                                                            // values does not trigger SwitchCheckedListener or
                                                                                            // CheckedChangeListener.
                                                                                            this.isMemberAccess = this.hospitalData.isMemberAccess();
                                                                                            this.isEmergency = this.hospitalData.isEmergency();
                                                                                            this.binding.sbIsMemberAccess.setChecked(this.isMemberAccess);
                                                                                            this.binding.sbIsEmergency.setChecked(this.isEmergency);
                                                                                            EditText editText = ((CustomMaterialInput) this.binding.inputHospitalName).getEditText();
                                                                                            editText.setText(this.hospitalData.getHospitalName());
                                                                                            editText = this.binding.inputAddress.getEditText();
                                                                                            editText.setText(this.hospitalData.getAddress());
                                                                                            // codeInput and codeTarget refer to the same input,
                                                                                            // so runDelayed receives that input as its own
                                                                                            // target along with the stored code.
                                                                                            CustomMaterialInput codeInput = this.binding.inputCountryCode;
                                                                                            CustomMaterialInput codeTarget = this.binding.inputCountryCode;
                                                                                            codeInput.runDelayed(codeTarget, this.hospitalData.getCountryCode());
                                                                                            codeInput = this.binding.inputAltCountryCode;
                                                                                            codeTarget = this.binding.inputAltCountryCode;
                                                                                            codeInput.runDelayed(codeTarget, this.hospitalData.getAltCountryCode());
                                                                                            editText = ((CustomMaterialInput) this.binding.inputPhoneNumber).getEditText();
                                                                                            editText.setText(this.hospitalData != null ? this.hospitalData.getMobileNumber() : null);
                                                                                            editText = this.binding.inputAltPhoneNumber.getEditText();
                                                                                            editText.setText(this.hospitalData.getAltPhone());
                                                                                            editText = this.binding.inputEmail.getEditText();
                                                                                            editText.setText(this.hospitalData.getEmail());
                                                                                            // Times are stored as decimal strings of epoch
                                                                                            // milliseconds. For example, "3600000" becomes
                                                                                            // 3600000L and is shown through
                                                                                            // ViewUtils.formatTime, while a non-numeric string
                                                                                            // makes Long.parseLong throw NumberFormatException.
                                                                                            // A null time leaves the field at 0 and the input
                                                                                            // empty.
                                                                                            if (this.hospitalData.getOpeningTime() != null) {
                                                                                                String openingTime = this.hospitalData.getOpeningTime();
                                                                                                this.openingTimeMillis = Long.parseLong(openingTime);
                                                                                                ((CustomMaterialInput) this.binding.inputOpeningTime).getEditText().setText(ViewUtils.formatTime(this.openingTimeMillis));
                                                                                            }

                                                                                            // Same conversion for the closing time, kept
                                                                                            // independent so that either value may be missing.
                                                                                            if (this.hospitalData.getClosingTime() != null) {
                                                                                                String closingTime = this.hospitalData.getClosingTime();
                                                                                                this.closingTimeMillis = Long.parseLong(closingTime);
                                                                                                this.binding.inputClosingTime.getEditText().setText(ViewUtils.formatTime(this.closingTimeMillis));
                                                                                            }

                                                                                            // Both the stored bytes and the entity's image value
                                                                                            // are passed in. The returned path decides below
                                                                                            // whether the placeholder is shown.
                                                                                            byte[] image = this.hospitalData.getImage();
                                                                                            this.imagePath = ImageSaver.saveImageOrDefault(image, this.hospitalData.getHospitalImage(), this.appContext);
                                                                                        }

                                                                                        // The photo fragment is created in both modes. Its
                                                                                        // arguments carry the placeholder icon and
                                                                                        // imagePath, which is null in create mode.
                                                                                        this.photoFragment = new PhotoFragment();
                                                                                        Bundle photoArgs = new Bundle();
                                                                                        photoArgs.putInt("placeHolder", HospitalQueries.INSTANCE.getRespectiveIcon());
                                                                                        photoArgs.putString("actualImage", this.imagePath);
                                                                                        this.photoFragment.setArguments(photoArgs);
                                                                                        // Placed into photo_frame_layout, the frame whose
                                                                                        // presence was checked during the lookups.
                                                                                        replaceChildFragment(R.id.photo_frame_layout, this.photoFragment, false, false);
                                                                                        // The handler runs on the looper of the calling
                                                                                        // thread, which is the main thread in onCreateView.
                                                                                        // The block therefore runs there 300 ms later, after
                                                                                        // the child fragment replacement has been requested.
                                                                                        Looper looper = Looper.myLooper();
                                                                                        new Handler(looper).postDelayed(() -> {
                                                                                            // The default icon is shown unless an edited hospital already has an image.
                                                                                            if (!this.isEdit || this.imagePath == null) {
                                                                                                this.photoFragment.setPlaceholder(HospitalQueries.INSTANCE.getRespectiveIcon());
                                                                                            }
                                                                                        }, 300L);
                                                                                        // Listeners on the button, switches and info icons
                                                                                        // are attached only now, after any stored values
                                                                                        // have been loaded.
                                                                                        this.binding.fab.setOnClickListener(new SubmitClickListener(this, 1));
                                                                                        this.binding.sbIsMemberAccess.setOnCheckedChangeListener(new SwitchCheckedListener(this, 5));
                                                                                        this.binding.sbIsEmergency.setOnCheckedChangeListener(new CheckedChangeListener(this, 6));
                                                                                        this.binding.ivPublicInfo.setOnClickListener(new FormButtonClickListener(this, 0));
                                                                                        // "reports_public_view" is the key passed to
                                                                                        // showTooltipOnce. The title, description, the value
                                                                                        // 80 and the context are passed through unchanged.
                                                                                        ViewUtils.showTooltipOnce(this.binding.ivPublicInfo, requireContext().getString(R.string.visible_to_public), requireContext().getString(R.string.visible_to_public_desc), "reports_public_view", 80, requireContext());
                                                                                        this.binding.ivMemberAccessInfo.setOnClickListener(new SubmitClickListener(this, 0));
                                                                                        // The binding's root is the same view that was
                                                                                        // inflated; it is returned for the framework to
                                                                                        // attach.
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry form of the first missing id, so the
        // message names that view exactly.
        String missingName = "Missing required view with ID: ".concat(container.getResources().getResourceName(id));
        // Throwing here stops view creation before the presenter, the toggle group or any listener
        // has been created.
        throw new NullPointerException(missingName);
    }

    /**
     * Builds the multipart file part for the hospital image, or returns null when the map has no
     * "image" value. It starts from the PhotoFragment's parameters; for an edited hospital whose
     * isLocal is true, it rebuilds them from the entity's stored bytes instead. It reads
     * photoFragment and hospitalData, so it needs onCreateView to have run.
     */
    public final MultipartBody.Part buildImagePart() {
        PhotoFragment photo = this.photoFragment;
        // The map is kept in imageMap as well as read below, so the most recent one stays on the
        // fragment.
        this.imageMap = photo.buildImageParams();
        if (this.isEdit && this.hospitalData != null) {
            if (hospitalData.isLocal()) {
                // Locally stored hospitals keep their picture as bytes
                byte[] image = this.hospitalData.getImage();
                HashMap<String, String> localMap = new HashMap<>();
                // If saveImage returns null, localMap stays empty and no part is built, even when
                // the photo fragment held an image.
                String savedPath = ImageSaver.saveImage(image, this.appContext);
                if (savedPath != null) {
                    localMap.put("image", savedPath);
                }

                this.imageMap = localMap;
            }
        }

        MultipartBody.Part part = null;
        // Only the "image" key is read; other entries in the map have no effect.
        String path = this.imageMap.get("image");
        if (path != null) {
            // Only the path is used here; OkHttp reads the file's bytes when it writes the request
            // body.
            File file = new File(path);
            MediaType.Companion mediaTypeCompanion = MediaType.Companion;
            // The media type is always the fixed string image/jpg, whatever file the path points
            // to.
            MediaType mediaType = MediaType.parse("image/jpg");
            RequestBody fileBody = RequestBody.create(file, mediaType);
            // The form field is named "file", and the filename is the path's last segment; a path
            // /data/photos/h1.jpg yields the filename h1.jpg.
            part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        }

        return part;
    }

    @Override
    public final void showError(String message) {
        // Errors are shown the same way as plain messages, as a snackbar.
        this.showMessage(message);
    }

    @Override
    public final void showMessage(String message) {
        // The snackbar is anchored on the fragment's root view, which getView returns only while
        // that view exists.
        ViewUtils.showSnackbar(message, this.getView());
    }

    @Override
    public final void showProgress(boolean show, String message) {
        // Delegates to the base class's showProgressBar with the same flag and message.
        this.showProgressBar(show, message);
    }

    /**
     * Records viewId in countryPickerIndex, then starts the search screen with the country list, a
     * title and a search hint. The result comes back through countryPickerLauncher's callback.
     */
    public final void openCountrySearch(int viewId) {
        this.countryPickerIndex = viewId;
        Intent countryIntent = new Intent(this.requireContext(), GenericSearchActivity.class);
        // The list is cast to a raw ArrayList because putParcelableArrayListExtra accepts only an
        // ArrayList.
        countryIntent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getCountryModels(false));
        countryIntent.putExtra("title", this.getString(R.string.country));
        countryIntent.putExtra("searchText", this.getString(R.string.search_country_name));
        // Passing null options launches with default activity options.
        this.countryPickerLauncher.launch(countryIntent, null);
    }

    /**
     * Shows a MaterialTimePicker seeded from a stored time. The hour comes from
     * getSpecificHourOrMinute with pattern "H" and Integer.parseInt; the minute comes from
     * SharedHelpers.computeModulo with pattern "mm" and 60. The confirm handler gets the picker,
     * the selector string, this fragment and the target input.
     */
    public final void showTimePicker(String isOpeningTime, CustomMaterialInput viewId, String title) {
        int pickerHour = 0;
        int pickerMinute = 0;
        // The comparison ignores case: "Open" and "OPEN" both read openingTimeMillis, while
        // "close" or any other string reads closingTimeMillis.
        int hour = Integer.parseInt(ViewUtils.getSpecificHourOrMinute(StringsKt.equals(isOpeningTime, "open", true) ? this.openingTimeMillis : this.closingTimeMillis, "H"));
        pickerHour = hour;
        pickerMinute = SharedHelpers.computeModulo(StringsKt.equals(isOpeningTime, "open", true) ? this.openingTimeMillis : this.closingTimeMillis, "mm",
                "getSpecificHourOrMinute(\u2026e, \"mm\"\n                )", 60);
        // Input mode 0 is MaterialTimePicker's clock-face mode; the title is the caller's text.
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setHour(pickerHour)
                .setMinute(pickerMinute)
                .setInputMode(0)
                .setTitleText(title)
                .build();
        // Shown on the child fragment manager under the tag MATERIAL_TIME_PICKER.
        picker.show(this.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
        // The positive-button listener is added after show is requested. show only schedules the
        // transaction, so the listener is in place before the user can confirm.
        TimePickerClickListener timeListener = new TimePickerClickListener(picker, isOpeningTime, this, viewId);
        picker.addOnPositiveButtonClickListener(timeListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter exists only after onCreateView, so the null check guards pause callbacks
        // that arrive without it.
        LifecycleAware listener = this.presenterListener;
        if (listener != null) {
            listener.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as onPause: the presenter is resumed only once it has been created.
        LifecycleAware listener = this.presenterListener;
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; any later use of binding
        // needs a new onCreateView first.
        this.binding = null;
    }

    /**
     * Maps each request field name to a text body made by RequestBodyUtils.toTextBody. Every value
     * except user_id comes from hospitalData; user_id comes from SessionUtils. It reads
     * hospitalData, so onCreateView must have run.
     */
    public final Map<String, RequestBody> buildRequestFields() {
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("_id", RequestBodyUtils.toTextBody(this.hospitalData.getId()));
        fields.put("user_id", RequestBodyUtils.toTextBody(SessionUtils.getUserId()));
        fields.put("hospital_name", RequestBodyUtils.toTextBody(this.hospitalData.getHospitalName()));
        fields.put("address", RequestBodyUtils.toTextBody(this.hospitalData.getAddress()));
        fields.put("country_code", RequestBodyUtils.toTextBody(this.hospitalData.getCountryCode()));
        fields.put("alt_country_code", RequestBodyUtils.toTextBody(this.hospitalData.getAltCountryCode()));
        fields.put("mobile_number", RequestBodyUtils.toTextBody(this.hospitalData.getMobileNumber()));
        fields.put("alt_phone", RequestBodyUtils.toTextBody(this.hospitalData.getAltPhone()));
        fields.put("email", RequestBodyUtils.toTextBody(this.hospitalData.getEmail()));
        fields.put("opening_time", RequestBodyUtils.toTextBody(this.hospitalData.getOpeningTime()));
        fields.put("closing_time", RequestBodyUtils.toTextBody(this.hospitalData.getClosingTime()));
        // Booleans are sent as the strings "true" or "false" through String.valueOf.
        fields.put("is_member_access", RequestBodyUtils.toTextBody(String.valueOf(this.hospitalData.isMemberAccess())));
        fields.put("is_emergency", RequestBodyUtils.toTextBody(String.valueOf(this.hospitalData.isEmergency())));
        // A new HashMap is built on each call, so callers can change it without affecting later
        // calls.
        return fields;
    }
}
