/*
 * Shows a form for a medical insurance record. onCreateView binds the views by hand, and
 * onViewCreated sets up each input and, in edit mode, loads an existing record through the
 * activity-scoped SummaryViewModel and fills the fields from it. The fragment implements
 * InsuranceView, so the InsurancePresenterImpl built in onViewCreated can report results, errors,
 * messages and progress back to it, and the fragment forwards onPause and onResume to that
 * presenter. A ToggleGroup built with this fragment switches the floating action button on and off
 * through onAllToggled and onNotAllToggled. binding exists only between onCreateView and
 * onDestroyView, so any code that touches it must run in that window.
 */
package app.insurance.form;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.ContactImportFragment;
import app.toggle.ToggleGroup;
import app.insurance.InsurancePresenterImpl;
import app.insurance.InsuranceView;
import app.category.MedicalCategoryEntity;
import app.data.queries.MedicalInsuranceQueries;
import app.viewmodel.SummaryViewModel;
import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.callback.ReportUtils;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.visit.VisitDatePickerListener;
import insurance.entity.MedicalInsuranceEntity;
import ui.binding.MedicalInsuranceBinding;

/**
 * appContext, getSafeContext, showEditNameDialog, showProgressBar and showPriorityFragment are not
 * declared here and are inherited through ContactImportFragment.
 */
public final class MedicalInsuranceFragment extends ContactImportFragment implements ToggleGroup.AllToggledListener, InsuranceView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Obtained from a ViewModelProvider scoped to the host activity, so other fragments of the
     * same activity share this instance and it outlives this fragment's view.
     */
    public SummaryViewModel viewModel;

    /**
     * Stays null until onViewCreated builds the presenter, which is why onPause and onResume check
     * it before forwarding.
     */
    @Nullable
    public InsuranceView.InsurancePresenter lifecycleObserver;

    /**
     * Set at the end of onCreateView and cleared in onDestroyView; every use in this class assumes
     * the view currently exists.
     */
    @Nullable
    public MedicalInsuranceBinding binding;

    /**
     * Replaced by a fresh entity in each onViewCreated; in edit mode it is replaced again by the
     * record loaded from the view model.
     */
    @Nullable
    public MedicalInsuranceEntity medicalInsurance;

    /**
     * Read from the "isEdit" argument with a default of false; when it is true, rowId must be
     * non-null or onViewCreated throws.
     */
    public boolean editMode;

    /**
     * Row key read from the "_id" argument and used only to build the edit-mode fetch query.
     */
    @Nullable
    public String rowId;

    /**
     * Epoch milliseconds copied from the loaded record; setDateText treats 0 as no date.
     */
    public long effectiveDate;

    /**
     * Starts true for a new record; edit mode overwrites it from the record and mirrors it onto
     * the member-access switch.
     */
    public boolean memberAccess = true;

    /**
     * Starts false for a new record; edit mode copies it from the record onto the emergency
     * switch.
     */
    public boolean emergency;

    /** Set when a country picker is launched. */
    public int countryPickerIndex;

    /**
     * Epoch milliseconds like effectiveDate, with the same meaning for 0.
     */
    public long expiryDate;

    /**
     * Created in onViewCreated and given only the title input to track.
     */
    @Nullable
    public ToggleGroup toggleGroup;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the result goes to an ActivityResultListener holding this
     * fragment.
     */
    public final ActivityResultLauncher<Intent> genericSearchLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this));

    /** Date selected via the material picker, identifying which field is being edited. */
    public enum DateType {
        EFFECTIVEDATE,
        EXPIRYDATE
    }

    /**
     * Paired with onAllToggled: one passes false and the other true to the fab's applyButtonState,
     * so the button state follows the ToggleGroup's last report.
     */
    @Override
    public void onNotAllToggled() {
        binding.fab.applyButtonState(false);
    }

    /**
     * With a null entity the message is shown through showEditNameDialog; otherwise it goes into a
     * full-width bottom sheet. The label argument is not read.
     */
    @Override
    public void onResult(MedicalInsuranceEntity entity, String message, int label) {
        if (entity == null) {
            showEditNameDialog(message);
        } else {
            final var fullSnackbarSheet = new FullSnackbarBottomSheetFragment();
            final var data = new Bundle();
            // The sheet receives its text as a Bundle argument under the "message" key.
            data.putString("message", message);
            fullSnackbarSheet.setArguments(data);
            fullSnackbarSheet.show(getChildFragmentManager(), fullSnackbarSheet.getTag());
            // Assigned after show(), which only schedules the fragment transaction, so the
            // listener is in place before the sheet can be dismissed; the same listener class also
            // receives the country-search result.
            fullSnackbarSheet.dismissListener = new ActivityResultListener(this);
        }
    }

    @Override
    public void onAllToggled() {
        // Same precondition as onNotAllToggled: binding is non-null only between onCreateView and
        // onDestroyView.
        binding.fab.applyButtonState(true);
    }

    /**
     * Launches the country picker and stores the given index.
     */
    public final void launchCountryPicker(int index) {
        // Written before the launch so that whatever reads it when the result comes back sees the
        // index of this launch; launching again overwrites it.
        countryPickerIndex = index;
        Intent intent = new Intent(requireContext(), GenericSearchActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so the returned list is cast to a raw
        // ArrayList; its elements must be Parcelable or putting the extra fails.
        intent.putParcelableArrayListExtra("genericModels", (ArrayList) ViewUtils.getGenericModels(false));
        intent.putExtra("title", getString(R.string.country));
        intent.putExtra("searchText", getString(R.string.search_country_name));
        // No launch options are passed.
        genericSearchLauncher.launch(intent, null);
    }

    /**
     * Shows a Material Design date picker with a specified title and type, and updates the
     * corresponding UI element upon date selection.
     *
     * @param title  The title to be displayed in the date picker.
     * @param date   The type of date being selected (EFFECTIVEDATE or EXPIRYDATE).
     * @param picker The CustomMaterialInput view to be updated with the selected date.
     */
    public final void showDatePicker(String title, final DateType date, CustomMaterialInput picker) {
        // The soft keyboard is dismissed before the dialog opens.
        ViewUtils.hideKeyboard(requireActivity());
        // A new picker is built on each call with no preselected date, so an earlier choice is not
        // shown again.
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(title);
        MaterialDatePicker<Long> datePicker = builder.build();
        // show() only schedules the dialog fragment, so adding the listener on the next line still
        // happens before the user can confirm.
        datePicker.show(getChildFragmentManager(), "MATERIAL_DATE_PICKER");
        // The listener gets the date type, this fragment and the target input, which ties each
        // confirmation to one field.
        datePicker.addOnPositiveButtonClickListener(new VisitDatePickerListener(date, this, picker, 1));

    }

    /**
     * Updates the provided field with a formatted date, unless the time is unset.
     *
     * @param field The CustomMaterialInput field to be updated.
     * @param time  The date in milliseconds; {@code 0} leaves the field unchanged.
     */
    public final void setDateText(CustomMaterialInput field, long time) {
        // A time of 0 counts as unset: a loaded record whose expiry date is 0 leaves the expiry
        // field as it was built, with no date text.
        if (time == 0) {
            return;
        }
        ReportUtils.applyFormattedDate(time, field, field);
    }


    /**
     * Inflates the layout for the fragment and binds its views.
     *
     * @param inflater           The LayoutInflater object used to inflate the layout.
     * @param container          The container view for the fragment.
     * @param savedInstanceState A Bundle with the previously saved state of the fragment.
     * @return The inflated view for the fragment.
     */
    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kotlin intrinsic check that throws if the inflater is null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the view that
        // this method returns.
        View view = inflater.inflate(R.layout.fragment_medical_insurance_setup, container, false);
        // Each required child view is looked up in turn; the first missing one is reported below.
        int id;
        // A labeled block: each failed lookup breaks out of it and skips the return, leaving id
        // set to the view that was missing; if the fab is absent, for example, id is R.id.fab and
        // the exception below names it.
        bindViews:
        {
            id = R.id.cl_emergency_layout;
            ConstraintLayout emergencyLayout = ViewBindings.findChildViewById(view, id);
            if (emergencyLayout == null) {
                break bindViews;
            }
            id = R.id.cl_member_access_layout;
            ConstraintLayout memberAccessLayout = ViewBindings.findChildViewById(view, id);
            if (memberAccessLayout == null) {
                break bindViews;
            }
            id = R.id.ct_details;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, id);
            if (detailsLayout == null) {
                break bindViews;
            }
            id = R.id.fab;
            CustomFloatingButton fab = ViewBindings.findChildViewById(view, id);
            if (fab == null) {
                break bindViews;
            }
            id = R.id.input_alt_country_code;
            CustomMaterialInput altCountryCodeInput = ViewBindings.findChildViewById(view, id);
            if (altCountryCodeInput == null) {
                break bindViews;
            }
            id = R.id.input_alt_phone_number;
            CustomMaterialInput altPhoneNumberInput = ViewBindings.findChildViewById(view, id);
            if (altPhoneNumberInput == null) {
                break bindViews;
            }
            id = R.id.input_country_code;
            CustomMaterialInput countryCodeInput = ViewBindings.findChildViewById(view, id);
            if (countryCodeInput == null) {
                break bindViews;
            }
            id = R.id.input_effective_date;
            CustomMaterialInput effectiveDateInput = ViewBindings.findChildViewById(view, id);
            if (effectiveDateInput == null) {
                break bindViews;
            }
            id = R.id.input_email;
            CustomMaterialInput emailInput = ViewBindings.findChildViewById(view, id);
            if (emailInput == null) {
                break bindViews;
            }
            id = R.id.input_expiry_date;
            CustomMaterialInput expiryDateInput = ViewBindings.findChildViewById(view, id);
            if (expiryDateInput == null) {
                break bindViews;
            }
            id = R.id.input_group_id;
            CustomMaterialInput groupIdInput = ViewBindings.findChildViewById(view, id);
            if (groupIdInput == null) {
                break bindViews;
            }
            id = R.id.input_insurance_provider;
            CustomMaterialInput insuranceProviderInput = ViewBindings.findChildViewById(view, id);
            if (insuranceProviderInput == null) {
                break bindViews;
            }
            id = R.id.input_note;
            CustomMaterialInput noteInput = ViewBindings.findChildViewById(view, id);
            if (noteInput == null) {
                break bindViews;
            }
            id = R.id.input_phone_number;
            CustomMaterialInput phoneNumberInput = ViewBindings.findChildViewById(view, id);
            if (phoneNumberInput == null) {
                break bindViews;
            }
            id = R.id.input_plan_code;
            CustomMaterialInput planCodeInput = ViewBindings.findChildViewById(view, id);
            if (planCodeInput == null) {
                break bindViews;
            }
            id = R.id.input_policy_number;
            CustomMaterialInput policyNumberInput = ViewBindings.findChildViewById(view, id);
            if (policyNumberInput == null) {
                break bindViews;
            }
            id = R.id.input_title;
            CustomMaterialInput titleInput = ViewBindings.findChildViewById(view, id);
            if (titleInput == null) {
                break bindViews;
            }
            id = R.id.input_website;
            CustomMaterialInput websiteInput = ViewBindings.findChildViewById(view, id);
            if (websiteInput == null) {
                break bindViews;
            }
            id = R.id.iv_member_access_info;
            ImageView memberAccessInfo = ViewBindings.findChildViewById(view, id);
            if (memberAccessInfo == null) {
                break bindViews;
            }
            id = R.id.iv_public_info;
            ImageView publicInfo = ViewBindings.findChildViewById(view, id);
            if (publicInfo == null) {
                break bindViews;
            }
            id = R.id.priority_frame_container;
            FrameLayout priorityContainer = ViewBindings.findChildViewById(view, id);
            if (priorityContainer == null) {
                break bindViews;
            }
            id = R.id.sb_is_emergency;
            SwitchButton emergencySwitch = ViewBindings.findChildViewById(view, id);
            if (emergencySwitch == null) {
                break bindViews;
            }
            id = R.id.sb_is_member_access;
            SwitchButton memberAccessSwitch = ViewBindings.findChildViewById(view, id);
            if (memberAccessSwitch == null) {
                break bindViews;
            }
            id = R.id.semiBoldTextView1;
            SemiBoldTextView semiBoldTextView1 = ViewBindings.findChildViewById(view, id);
            if (semiBoldTextView1 == null) {
                break bindViews;
            }
            id = R.id.semiBoldTextView2;
            SemiBoldTextView semiBoldTextView2 = ViewBindings.findChildViewById(view, id);
            if (semiBoldTextView2 == null) {
                break bindViews;
            }
            id = R.id.tv_priority;
            SemiBoldTextView priorityText = ViewBindings.findChildViewById(view, id);
            if (priorityText == null) {
                break bindViews;
            }
            // The layout's root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) view;
            // Arguments are positional and must follow the order of MedicalInsuranceBinding's
            // constructor parameters, since several of them share the type CustomMaterialInput.
            binding = new MedicalInsuranceBinding(root, emergencyLayout, memberAccessLayout, detailsLayout,
                    fab, altCountryCodeInput, altPhoneNumberInput, countryCodeInput, effectiveDateInput, emailInput,
                    expiryDateInput, groupIdInput, insuranceProviderInput, noteInput, phoneNumberInput, planCodeInput,
                    policyNumberInput, titleInput, websiteInput, memberAccessInfo, publicInfo, priorityContainer,
                    emergencySwitch, memberAccessSwitch, semiBoldTextView1, semiBoldTextView2, priorityText);
            // binding is set before returning, which onViewCreated relies on when it dereferences
            // it straight away.
            return root;
        }
        // The message uses the full resource name of the last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called when the fragment's view hierarchy is created, and any necessary setup is done here.
     *
     * @param view               The root view of the fragment.
     * @param savedInstanceState A Bundle with the previously saved state of the fragment.
     */

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new entity is made each time the view is created, so a new record starts with blank
        // values.
        medicalInsurance = new MedicalInsuranceEntity();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        viewModel = new ViewModelProvider(requireActivity).get(SummaryViewModel.class);
        // Arguments are optional; without them editMode stays false and rowId stays null, so the
        // form opens for a new record.
        if (getArguments() != null) {
            this.editMode = requireArguments().getBoolean("isEdit", false);
            this.rowId = requireArguments().getString("_id");
            requireArguments().getString("view_type");
            // When arguments exist, "fragmentData" must be present, or checkNotNull throws, and it
            // must be a MedicalCategoryEntity, or the cast throws.
            Parcelable fragmentData = requireArguments().getParcelable("fragmentData");
            Intrinsics.checkNotNull(fragmentData);
            MedicalCategoryEntity category = (MedicalCategoryEntity) fragmentData;
            // The category id goes onto the new entity; in edit mode that entity is later replaced
            // by the loaded record, so this id is kept only for new records.
            MedicalInsuranceEntity medicalInsuranceEntity = this.medicalInsurance;
            if (medicalInsuranceEntity != null) {
                medicalInsuranceEntity.setMedicalCategoryId(category.getId());
            }
        }

        binding.detailsLayout.setVisibility(View.VISIBLE); // Show details layout
        InsuranceView iView = this;
        SummaryViewModel summaryViewModel = viewModel;
        Intrinsics.checkNotNull(summaryViewModel);
        // Built only after viewModel is set, because the presenter takes both this view and the
        // shared view model.
        lifecycleObserver = new InsurancePresenterImpl(iView, summaryViewModel);
        // Only the title input is added to the group, so it alone decides the fab state reported
        // through the toggle callbacks.
        toggleGroup = new ToggleGroup(this);
        toggleGroup.addToggle(R.id.input_title);

        // The text watcher is keyed by the same id that was registered with the toggle group.
        binding.titleInput.getEditText().addTextChangedListener(new ContactsDeleteCallback(R.id.input_title, this));
        binding.titleInput.logEvent(getString(R.string.enter_title), getString(R.string.title));
        binding.titleInput.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.insuranceProviderInput.logEvent(getString(R.string.enter_insurance_provider), getString(R.string.insurance_provider));
        binding.insuranceProviderInput.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.groupIdInput.logEvent(getString(R.string.enter_group_id), getString(R.string.group_id));
        binding.groupIdInput.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.planCodeInput.logEvent(getString(R.string.enter_plan_code), getString(R.string.plan_code));
        binding.planCodeInput.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.policyNumberInput.logEvent(getString(R.string.enter_policy_number), getString(R.string.policy_number));
        binding.policyNumberInput.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.countryCodeInput.logEvent(" ", appContext.getString(R.string.code));
        binding.countryCodeInput.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        // The country-code field reacts to clicks on its text box rather than to typing; its
        // listener and the alternate field's listener differ only in class and integer argument.
        binding.countryCodeInput.getEditText().setOnClickListener(new FormClickListener(this, 2));

        binding.altCountryCodeInput.logEvent(" ", appContext.getString(R.string.alt_code));
        binding.altCountryCodeInput.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        binding.altCountryCodeInput.getEditText().setOnClickListener(new AccessExpiryClickListener(this, 1));

        binding.phoneNumberInput.logEvent(getSafeContext().getString(R.string.phone_number_helper), getSafeContext().getString(R.string.phone_number));
        binding.phoneNumberInput.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
        binding.phoneNumberInput.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        // The phone field's click handler is attached to the end icon of its input layout, not to
        // the text box.
        binding.phoneNumberInput.getControlInputLayout().setEndIconOnClickListener(new FormClickListener(this, 3));

        binding.altPhoneNumberInput.logEvent(getSafeContext().getString(R.string.alt_phone_number_helper), getSafeContext().getString(R.string.phone_number));
        binding.altPhoneNumberInput.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, false);
        binding.altPhoneNumberInput.setEndIconAndFocus(R.drawable.ic_emergency_card, true, true);
        binding.altPhoneNumberInput.getControlInputLayout().setEndIconOnClickListener(new AccessExpiryClickListener(this, 2));

        binding.effectiveDateInput.logEvent(getString(R.string.select_effective_date), getString(R.string.date));
        // One resolver supplies the same end icon for both date fields.
        IconMapper.IconResolver iconMapper = IconMapper.DEFAULT_RESOLVER;
        binding.effectiveDateInput.setEndIconAndFocus(iconMapper.resolveDrawable(43), false, true);
        binding.effectiveDateInput.getEditText().setOnClickListener(new FormClickListener(this, 4));

        binding.expiryDateInput.logEvent(getString(R.string.select_expiry_date), getString(R.string.date));
        binding.expiryDateInput.setEndIconAndFocus(iconMapper.resolveDrawable(43), false, true);
        binding.expiryDateInput.getEditText().setOnClickListener(new AccessExpiryClickListener(this, 3));

        binding.emailInput.logEvent(getString(R.string.enter_email), getString(R.string.email));
        binding.emailInput.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.websiteInput.logEvent(getString(R.string.enter_website), getString(R.string.website));
        binding.websiteInput.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.noteInput.logEvent(getString(R.string.enter_note), getString(R.string.note));
        // IME_FLAG_NO_ENTER_ACTION makes Enter insert a new line in the note instead of running an
        // editor action.
        binding.noteInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // The note box is at least five lines tall even when empty.
        binding.noteInput.getEditText().setMinLines(5);
        binding.noteInput.getEditText().setGravity(8388611);

        binding.fab.setOnClickListener(new FormClickListener(this, 0));
        // Every form starts with priority 3; edit mode calls this again below with the record's
        // stored position.
        showPriorityFragment(3);
        // Edit mode loads the record synchronously through the view model and then fills each
        // field from it.
        if (editMode) {
            SummaryViewModel medicalViewModel = viewModel;
            Intrinsics.checkNotNull(medicalViewModel);
            MedicalInsuranceQueries query = MedicalInsuranceQueries.INSTANCE;
            String rowId = this.rowId;
            Intrinsics.checkNotNull(rowId);
            // querySummary runs the row-id query built by the shared MedicalInsuranceQueries
            // instance and replaces the blank entity made above.
            medicalInsurance = medicalViewModel.querySummary(query.fetchDataWithRowIdQuery(rowId));
            this.memberAccess = medicalInsurance.isMemberAccess();
            Intrinsics.checkNotNull(medicalInsurance);
            emergency = medicalInsurance.isEmergency();
            // The switches are set before their change listeners are attached further down, so
            // loading these values does not trigger those listeners.
            binding.memberAccessSwitch.setChecked(memberAccess);
            binding.emergencySwitch.setChecked(emergency);

            binding.titleInput.getEditText().setText(medicalInsurance.getMedicalInsuranceTitle());
            binding.insuranceProviderInput.getEditText().setText(medicalInsurance.getMedicalInsuranceProvider());
            binding.groupIdInput.getEditText().setText(medicalInsurance.getGroupId());
            binding.policyNumberInput.getEditText().setText(medicalInsurance.getPolicyNumber());
            binding.planCodeInput.getEditText().setText(medicalInsurance.getPlanCode());
            binding.phoneNumberInput.getEditText().setText(medicalInsurance.getMobileNumber());
             // Country codes go through runDelayed on the input itself rather than through
             // setText.
             binding.countryCodeInput.runDelayed(binding.countryCodeInput, medicalInsurance.getCountryCode());
             binding.altCountryCodeInput.runDelayed(binding.altCountryCodeInput, medicalInsurance.getAltCountryCode());
            binding.altPhoneNumberInput.getEditText().setText(medicalInsurance.getAltPhone());
            binding.emailInput.getEditText().setText(medicalInsurance.getEmail());
            binding.websiteInput.getEditText().setText(medicalInsurance.getWebsite());
            // Both dates are also kept on the fragment, not only shown as text in the date fields.
            this.effectiveDate = medicalInsurance.getEffectiveDate();
            this.expiryDate = medicalInsurance.getExpiryDate();
            binding.noteInput.getEditText().setText(medicalInsurance.getNote());
            CustomMaterialInput inputEffectiveDate = binding.effectiveDateInput;
            Intrinsics.checkNotNullExpressionValue(inputEffectiveDate, "binding.inputEffectiveDate");
            // Through setDateText, a stored 0 leaves the date field empty.
            setDateText(inputEffectiveDate, effectiveDate);
            CustomMaterialInput inputExpiryDate = binding.expiryDateInput;
            Intrinsics.checkNotNullExpressionValue(inputExpiryDate, "binding.inputExpiryDate");
            setDateText(inputExpiryDate, expiryDate);
            showPriorityFragment((medicalInsurance != null ? medicalInsurance.getPosition() : null));
        }
        // Attached after the edit-mode values are loaded, so only later user changes reach this
        // listener and the emergency one below.
        binding.memberAccessSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 9));

        binding.emergencySwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 8));

        binding.ivPublicInfo.setOnClickListener(new FormClickListener(this, 1));
        binding.ivMemberAccessInfo.setOnClickListener(new AccessExpiryClickListener(this, 0));
    }

    @Override
    public void showError(@NotNull String error) {
        // Kotlin intrinsic check that throws on a null message.
        Intrinsics.checkNotNullParameter(error, "error");

        // Errors use the same dialog as onResult does for a null entity.
        showEditNameDialog(error);
    }

    @Override
    public void showMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The snackbar is anchored to getView(), which is null before onCreateView returns and
        // after onDestroyView.
        ViewUtils.showSnackbar(message, this.getView());
    }

    @Override
    public void showProgress(boolean isLoading, @NotNull String localizedMessage) {
        Intrinsics.checkNotNullParameter(localizedMessage, "localizedMessage");
        // Passes the flag and text straight to the inherited showProgressBar.
        showProgressBar(isLoading, localizedMessage);
    }

    /**
     * Cleans up any resources when the fragment's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        // After this, binding is null, so any later callback that uses binding, such as the toggle
        // callbacks, would throw NullPointerException.
        super.onDestroyView();
        binding = null;
    }

    /**
     * Notifies the lifecycleObserver when the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The presenter is read into a local and null-checked because it does not exist if
        // onViewCreated never ran.
        InsuranceView.InsurancePresenter insurancePresenter = lifecycleObserver;
        if (insurancePresenter != null) {
            insurancePresenter.onPause();
        }
    }

    /**
     * Notifies the lifecycleObserver when the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Same null check as onPause; the presenter learns of resume only after the fragment's own
        // super call.
        InsuranceView.InsurancePresenter insurancePresenter = lifecycleObserver;
        if (insurancePresenter != null) {
            insurancePresenter.onResume();
        }
    }

}
