/*
 * Builds the form for creating or editing a pregnancy record and connects it to a presenter that
 * saves it. onCreateView inflates the layout and resolves every required child view into a
 * binding, or fails naming the first one it cannot find. onViewCreated then reads the arguments,
 * chooses which of two sections to show, and configures each input. In edit mode it also loads the
 * stored record through the activity-scoped AlertViewModel and copies its values into the fields.
 * A ToggleGroup enables or disables the floating button as required inputs fill. The
 * PregnancyPresenter receives onPause and onResume and answers through the PregnancyView callbacks
 * such as showResult, showError and showProgress.
 */
package pregnancy;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.kyleduo.switchbutton.SwitchButton;

import app.base.BaseFragment;
import app.category.MedicalCategoryEntity;
import ui.binding.FragmentPregnancySetupBinding;
import kotlin.jvm.internal.Intrinsics;
import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.pregnancy.PregnancyEntity;
import medication.ui.DateSelectionListener;
import app.pregnancy.sync.PregnancyPresenter;
import app.pregnancy.sync.PregnancyView;
import app.data.queries.PregnancyQueries;
import app.callback.ReportUtils;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import app.viewmodel.AlertViewModel;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.Locale;

/**
 * Acts as its own ToggleGroup listener and as the view of the presenter. The binding must be set
 * by onCreateView before onViewCreated reads it, and it is null again after onDestroyView.
 */
public final class PregnancySetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, PregnancyView {
    public static final int NO_POSITION = 0;

    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. Its results are handled by a VisitFormResultListener
     * that holds this fragment.
     */
    public ActivityResultLauncher<Intent> currencyLauncher;

    /**
     * Tells the date-selection listener which field a picked date is for. showDatePicker passes it
     * through to DateSelectionListener unchanged.
     */
    public enum DatePickerTarget {
        VISITDATE,
        PREGNANCYDATE
    }

    /**
     * Holds non-null view references only between onCreateView and onDestroyView. Any use outside
     * that window throws a NullPointerException.
     */
    public FragmentPregnancySetupBinding binding;

    /**
     * Only memberAccess starts as true; editMode and emergency start as false. In edit mode,
     * memberAccess and emergency are both overwritten from the stored record before the switches
     * are set.
     */
    public boolean editMode, emergency, memberAccess = true;
    public AlertViewModel viewModel;
    /**
     * A fresh entity is created in every onViewCreated and given the category id from the
     * arguments. In edit mode it is replaced wholesale by the record queried from the database.
     */
    public PregnancyEntity pregnancyRecord;
    public PregnancyView.PregnancyActions lifecycleListener;
    /**
     * Both are read from the arguments. viewType must be non-null and must match a
     * PregnancyViewType constant name once upper-cased, or onViewCreated throws: a
     * NullPointerException for null, or an IllegalArgumentException from valueOf for an unknown
     * name.
     */
    public String recordId, viewType;
    /**
     * Epoch-style long values copied from the stored record in edit mode. For the two dates, zero
     * is treated as "not set" and leaves the field blank.
     */
    public long visitTime, visitDate, pregnancyDueDate;
    /**
     * Created in onViewCreated with this fragment as listener. It reports whether every registered
     * toggle is on, which drives the button state.
     */
    public ToggleGroup inputTracker;

    public PregnancySetupFragment() {
        ActivityResultLauncher<Intent> requestCurrency = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new VisitFormResultListener(this));
        // Throws if the launcher came back null. The second argument is only the text used in that
        // exception.
        Intrinsics.checkNotNullExpressionValue(requestCurrency, "registerForActivityResul…Currency)\n        }\n    }");
        currencyLauncher = requestCurrency;
    }

    @Override
    public void showResult(final PregnancyEntity pregnancyRecord, String message, int fileRequestCode) {
        if (pregnancyRecord == null) {
            showMessage(message);
        } else {
            FullSnackbarBottomSheetFragment fragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            fragment.setArguments(bundle);
            fragment.show(getChildFragmentManager(), fragment.getTag());
            // Assigned after show(), but the sheet can only be dismissed later by the user, so the
            // listener is in place when that happens. The dismissal is then handled by the same
            // listener type that handles the activity result.
            fragment.dismissListener = new VisitFormResultListener(this);
        }
    }

    @Override
    public void showError(String message) {
        // Anchors the snackbar to the fragment's root view. getView() is null once the view has
        // been destroyed.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void onNotAllToggled() {
        // Called by inputTracker when at least one required input is empty. The save button is
        // switched to its inactive state.
        binding.fab.applyButtonState(false);
    }

    @Override
    public void showErrorMessage(final String message) {
        showMessage(message);
    }

    @Override
    public void showProgress(boolean isSuccess, String message) {
        showProgressBar(isSuccess, message);
    }

    @Override
    public void onAllToggled() {
        // Called by inputTracker once every registered toggle is on. The save button is switched
        // back to its active state.
        binding.fab.applyButtonState(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        pregnancyRecord = new PregnancyEntity();
        // Scoped to the activity, so this fragment shares the same AlertViewModel instance with
        // other fragments of that activity. The presenter and the edit-mode query both use it.
        this.viewModel = new ViewModelProvider(requireActivity()).get(AlertViewModel.class);
        if (getArguments() != null) {
            editMode = requireArguments().getBoolean("isEdit", false);
            recordId = requireArguments().getString("_id");
            viewType = requireArguments().getString("view_type");
            // The "fragmentData" parcelable is mandatory whenever arguments exist. If it is
            // absent, checkNotNull throws before the category id is copied.
            MedicalCategoryEntity category = requireArguments().getParcelable("fragmentData");
            Intrinsics.checkNotNull(category);
            pregnancyRecord.setMedicalCategoryId(category.getId());
        }
        // Upper-casing with Locale.ROOT keeps the conversion independent of the device language,
        // so letters such as "i" map the same way everywhere. For example, "basic" becomes "BASIC"
        // and selects BASIC, which shows ct_details and hides ct_symptom. Every other constant
        // shows ct_symptom and hides ct_details.
        PregnancyQueries.PregnancyViewType type = PregnancyQueries.PregnancyViewType.valueOf(viewType.toUpperCase(Locale.ROOT));
        if (type == PregnancyQueries.PregnancyViewType.BASIC) {
            binding.ctSymptom.setVisibility(View.GONE);
            binding.ctDetails.setVisibility(View.VISIBLE);
        } else {
            binding.ctSymptom.setVisibility(View.VISIBLE);
            binding.ctDetails.setVisibility(View.GONE);
        }
        // Built after viewModel is obtained because the presenter takes it. From here on the
        // lifecycle forwarding in onPause and onResume becomes active.
        lifecycleListener = new PregnancyPresenter(this, viewModel);
        // Only the title is registered, so the title is the one input that gates the button.
        // TitleTextWatcher receives the same id that was added here, and the two ids must match
        // for the watcher to flip the right toggle.
        inputTracker = new ToggleGroup(this);
        inputTracker.addToggle(R.id.input_title);
        binding.inputVisitTitle.getEditText().addTextChangedListener(new TitleTextWatcher(R.id.input_title, this));
        binding.inputVisitTitle.logEvent(getString(R.string.enter_title),
                getString(R.string.title));
        binding.inputVisitTitle.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                0,
                EditorInfo.IME_ACTION_NEXT, true);
        binding.inputObstetricianName.logEvent(getString(R.string.enter_obstetrician_name),
                getString(R.string.obstetrician_name));
        binding.inputObstetricianName.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                0,
                EditorInfo.IME_ACTION_NEXT, true);
        binding.inputVisitType.logEvent(getString(R.string.enter_visit_type),
                getString(R.string.visit_type));
        binding.inputVisitType.configureEditText(InputType.TYPE_CLASS_TEXT,
                0,
                EditorInfo.IME_ACTION_NEXT, true);
        binding.inputHistory.logEvent(getString(R.string.enter_history),
                getString(R.string.history));
        binding.inputHistory.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // The multi-line inputs get a five-line minimum height and start-edge gravity, so short
        // text stays aligned to the leading side. The same settings are repeated for treatment and
        // complications.
        binding.inputHistory.getEditText().setMinLines(5);
        binding.inputHistory.getEditText().setGravity(Gravity.START);
        binding.inputTreatment.logEvent(getString(R.string.enter_treatment),
                getString(R.string.treatment));
        binding.inputTreatment.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.inputTreatment.getEditText().setMinLines(5);
        binding.inputTreatment.getEditText().setGravity(Gravity.START);
        binding.inputVisitTime.logEvent(" ", getString(R.string.time));
        binding.inputVisitTime.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                0,
                EditorInfo.IME_ACTION_NEXT, true);
        // FieldClickListener and VisitFormClickListener are each reused for several views. The
        // integer passed with this fragment tells the listener which view was clicked, so each
        // number must stay unique within its listener class.
        binding.inputVisitTime.getEditText().setOnClickListener(new FieldClickListener(this, 1));
        binding.inputVisitTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);
        binding.inputCost.logEvent(getString(R.string.enter_doctor_visit_cost),
                getString(R.string.fee));
        binding.inputCost.configureEditText(InputType.TYPE_CLASS_NUMBER,
                0, EditorInfo.IME_ACTION_DONE, true);
        CustomMaterialInput currencyInput = binding.inputCurrency;
        String currencyHint = getString(R.string.currency);
        currencyInput.getControlInputLayout().setHelperText(" ");
        currencyInput.getControlInputLayout().setHint(currencyHint);
        // Takes the currency stored in the session, falling back to "$" when none is saved. In
        // edit mode the record's own currency is applied afterwards.
        String currencySymbol = MainApplication.getSessionManager().getString("currency",
                "$");
        ViewUtils.setCurrencyText(currencySymbol, binding.inputCurrency);
        binding.inputCurrency.setEndIconAndFocus(R.drawable.ic_dropdown_arrow,
                false, true);
        binding.inputCurrency.getEditText().setOnClickListener(new VisitFormClickListener(this, 2));
        binding.inputVisitDate.logEvent(getString(R.string.select_doctor_visit_date),
                getString(R.string.date));
        binding.inputVisitDate.setEndIconAndFocus(R.drawable.ic_date, false, true);
        binding.inputVisitDate.getEditText().setOnClickListener(new FieldClickListener(this, 2));
        binding.inputWeight.logEvent(getSafeContext().getString(R.string.enter_weight), getSafeContext().getString(R.string.weight));
        binding.inputWeight.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 0,
                EditorInfo.IME_ACTION_DONE, true);
        binding.inputWeightType.logEvent("", getSafeContext().getString(R.string.type));
        binding.inputWeightType.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        binding.inputWeightType.getEditText().setOnClickListener(new VisitFormClickListener(this, 3));
        binding.inputComplications.logEvent(getSafeContext().getString(R.string.enter_complications), getSafeContext().getString(R.string.complications));
        binding.inputComplications.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.inputComplications.getEditText().setMinLines(5);
        binding.inputComplications.getEditText().setGravity(Gravity.START);
        binding.inputBloodPressure.logEvent(getSafeContext().getString(R.string.enter_blood_pressure), getSafeContext().getString(R.string.blood_pressure));
        binding.inputBloodPressure.configureEditText(InputType.TYPE_CLASS_PHONE, 0,
                EditorInfo.IME_ACTION_NEXT, true);
        // Defaults the unit to the first entry of weight_template, so that array must not be
        // empty. In edit mode this default is overwritten with the stored unit.
        binding.inputWeightType.getEditText().setText(getSafeContext().getResources().getStringArray(R.array.weight_template)[0]);
        binding.inputFirstDayLastPeriod.logEvent(getSafeContext().getString(R.string.enter_first_day_last_period), getSafeContext().getString(R.string.first_day_last_period));
        binding.inputFirstDayLastPeriod.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, true);
        binding.inputPregnancyDueDate.logEvent(getSafeContext().getString(R.string.select_pregnancy_due_date), getSafeContext().getString(R.string.pregnancy_due_date));
        binding.inputPregnancyDueDate.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_NEXT, true);
        binding.inputPregnancyDueDate.setEndIconAndFocus(R.drawable.ic_date, false, true);
        binding.inputPregnancyDueDate.getEditText().setOnClickListener(new FieldClickListener(this, 3));
        binding.inputPregnancyTimes.logEvent(getSafeContext().getString(R.string.enter_pregnancy_times), getSafeContext().getString(R.string.pregnancy_times));
        binding.inputPregnancyTimes.configureEditText(InputType.TYPE_CLASS_NUMBER, 2, EditorInfo.IME_ACTION_NEXT, true);
        // The button's click handling is separate from its appearance, which inputTracker sets
        // through onAllToggled and onNotAllToggled.
        binding.fab.setOnClickListener(new VisitFormClickListener(this, 1));
        // Shows a default priority. In edit mode it is shown again with the stored position, which
        // then replaces this default.
        showPriorityFragment(3);
        if (editMode) {
            // Loads the stored row for recordId through the shared view model. checkNotNull throws
            // if no row is returned, so edit mode requires a valid id.
            pregnancyRecord = viewModel.queryAlert(PregnancyQueries.INSTANCE.fetchDataWithRowIdQuery(recordId));
            Intrinsics.checkNotNull(pregnancyRecord);
            memberAccess = pregnancyRecord.isMemberAccess();
            emergency = pregnancyRecord.isEmergency();
            // The switches are set here, before their change listeners are attached further down.
            // Restoring the stored values therefore does not trigger those listeners.
            binding.sbIsMemberAccess.setChecked(memberAccess);
            binding.sbIsEmergency.setChecked(emergency);
            binding.inputVisitTitle.getEditText().setText(pregnancyRecord.getVisitTitle());
            binding.inputObstetricianName.getEditText().setText(pregnancyRecord.getObstetricianName());
            binding.inputVisitType.getEditText().setText(pregnancyRecord.getVisitType());
            visitDate = pregnancyRecord.getVisitDate();
            visitTime = pregnancyRecord.getVisitTime();
            pregnancyDueDate = pregnancyRecord.getPregnancyDueDate();
            // A zero date was never chosen, so the field is left blank instead of showing a
            // formatted zero.
            if (visitDate != 0) {
                ReportUtils.applyFormattedDate(visitDate, binding.inputVisitDate, binding.inputVisitDate);
            }
            if (pregnancyDueDate != 0) {
                ReportUtils.applyFormattedDate(pregnancyDueDate, binding.inputPregnancyDueDate, binding.inputPregnancyDueDate);
            }
            // Time and currency are written through runDelayed, while the other text fields are
            // set directly on their EditText.
            binding.inputVisitTime.runDelayed(binding.inputVisitTime, ViewUtils.formatTime(visitTime));
            binding.inputCurrency.runDelayed(binding.inputCurrency, pregnancyRecord.getCurrency());
            binding.inputFirstDayLastPeriod.getEditText().setText(pregnancyRecord.getFirstDayLastPeriod());
            binding.inputPregnancyTimes.getEditText().setText(pregnancyRecord.getPregnancyTimes());
            binding.inputComplications.getEditText().setText(pregnancyRecord.getComplications());
            binding.inputTreatment.getEditText().setText(pregnancyRecord.getTreatment());
            binding.inputHistory.getEditText().setText(pregnancyRecord.getHistory());
            binding.inputWeight.getEditText().setText(pregnancyRecord.getWeight());
            binding.inputWeightType.getEditText().setText(pregnancyRecord.getWeightUnit());
            binding.inputBloodPressure.getEditText().setText(pregnancyRecord.getBloodPressure());
            // checkNotNull throws if the stored position is null. Otherwise the Integer is unboxed
            // for showPriorityFragment, which replaces the default shown earlier.
            Integer position = pregnancyRecord != null ? pregnancyRecord.getPosition() : null;
            Intrinsics.checkNotNull(position);
            showPriorityFragment(position);
        }
        // Attached only after any edit-mode values are in place. The integers play the same role
        // as in the click listeners, telling the shared listener classes which switch changed.
        binding.sbIsMemberAccess.setOnCheckedChangeListener(new CheckedChangeListener(this, 13));
        binding.sbIsEmergency.setOnCheckedChangeListener(new SwitchCheckedListener(this, 12));
        // Each of the two info icons gets its own listener class and integer, so their actions
        // stay separate.
        binding.ivPublicInfo.setOnClickListener(new FieldClickListener(this, 0));
        binding.ivMemberAccessInfo.setOnClickListener(new VisitFormClickListener(this, 0));
    }

    /**
     * Hides the keyboard first so it does not cover the picker, then shows a single-date Material
     * picker titled as requested. On confirmation, DateSelectionListener receives the selection,
     * which MaterialDatePicker reports as UTC milliseconds, along with the target view and the
     * from value that says which date field it belongs to. The listener is added after show(), but
     * the user must press the positive button first, so no selection is missed.
     */
    public final void showDatePicker(CustomMaterialInput view, CharSequence title, DatePickerTarget from) {
        ViewUtils.hideKeyboard(requireActivity());
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(title);
        MaterialDatePicker<Long> datePicker = builder.build();
        datePicker.show(getChildFragmentManager(), "MATERIAL_DATE_PICKER");
        DateSelectionListener calendarListener = new DateSelectionListener(from, this, view, 1);
        datePicker.addOnPositiveButtonClickListener(calendarListener);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_pregnancy_setup, container, false);
        int id = R.id.cl_emergency_layout;
        // The nested checks stop at the first missing view. For example, if input_cost is absent,
        // the chain exits with id set to R.id.input_cost and nothing after it is looked up.
        ConstraintLayout clEmergencyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_emergency_layout);
        if (clEmergencyLayout != null) {
            id = R.id.cl_member_access_layout;
            ConstraintLayout clMemberAccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_member_access_layout);
            if (clMemberAccessLayout != null) {
                id = R.id.ct_details;
                ConstraintLayout ctDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_details);
                if (ctDetails != null) {
                    id = R.id.ct_symptom;
                    ConstraintLayout ctSymptom = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_symptom);
                    if (ctSymptom != null) {
                        id = R.id.fab;
                        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
                        if (fab != null) {
                            id = R.id.input_blood_pressure;
                            CustomMaterialInput inputBloodPressure = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_blood_pressure);
                            if (inputBloodPressure != null) {
                                id = R.id.input_complications;
                                CustomMaterialInput inputComplications = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_complications);
                                if (inputComplications != null) {
                                    id = R.id.input_cost;
                                    CustomMaterialInput inputCost = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_cost);
                                    if (inputCost != null) {
                                        id = R.id.input_currency;
                                        CustomMaterialInput inputCurrency = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_currency);
                                        if (inputCurrency != null) {
                                            id = R.id.input_first_day_last_period;
                                            CustomMaterialInput inputFirstDayLastPeriod = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_first_day_last_period);
                                            if (inputFirstDayLastPeriod != null) {
                                                id = R.id.input_history;
                                                CustomMaterialInput inputHistory = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_history);
                                                if (inputHistory != null) {
                                                    id = R.id.input_obstetrician_name;
                                                    CustomMaterialInput inputObstetricianName = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_obstetrician_name);
                                                    if (inputObstetricianName != null) {
                                                        id = R.id.input_pregnancy_due_date;
                                                        CustomMaterialInput inputPregnancyDueDate = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_pregnancy_due_date);
                                                        if (inputPregnancyDueDate != null) {
                                                            id = R.id.input_pregnancy_times;
                                                            CustomMaterialInput inputPregnancyTimes = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_pregnancy_times);
                                                            if (inputPregnancyTimes != null) {
                                                                id = R.id.input_treatment;
                                                                CustomMaterialInput inputTreatment = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_treatment);
                                                                if (inputTreatment != null) {
                                                                    id = R.id.input_visit_date;
                                                                    CustomMaterialInput inputVisitDate = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_date);
                                                                    if (inputVisitDate != null) {
                                                                        id = R.id.input_visit_time;
                                                                        CustomMaterialInput inputVisitTime = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_time);
                                                                        if (inputVisitTime != null) {
                                                                            id = R.id.input_visit_title;
                                                                            CustomMaterialInput inputVisitTitle = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_title);
                                                                            if (inputVisitTitle != null) {
                                                                                id = R.id.input_visit_type;
                                                                                CustomMaterialInput inputVisitType = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_type);
                                                                                if (inputVisitType != null) {
                                                                                    id = R.id.input_weight;
                                                                                    CustomMaterialInput inputWeight = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_weight);
                                                                                    if (inputWeight != null) {
                                                                                        id = R.id.input_weight_type;
                                                                                        CustomMaterialInput inputWeightType = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_weight_type);
                                                                                        if (inputWeightType != null) {
                                                                                            id = R.id.iv_member_access_info;
                                                                                        ImageView ivMemberAccessInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_member_access_info);
                                                                                            if (ivMemberAccessInfo != null) {
                                                                                                id = R.id.iv_public_info;
                                                                                        ImageView ivPublicInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_public_info);
                                                                                                if (ivPublicInfo != null) {
                                                                                                    id = R.id.priority_frame_container;
                                                                                                    FrameLayout priorityFrameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.priority_frame_container);
                                                                                                    if (priorityFrameContainer != null) {
                                                                                                        id = R.id.sb_is_emergency;
                                                                                                SwitchButton sbIsEmergency = (SwitchButton) ViewBindings.findChildViewById(view, R.id.sb_is_emergency);
                                                                                                        if (sbIsEmergency != null) {
                                                                                                            id = R.id.sb_is_member_access;
                                                                                                    SwitchButton sbIsMemberAccess = (SwitchButton) ViewBindings.findChildViewById(view, R.id.sb_is_member_access);
                                                                                                            if (sbIsMemberAccess != null) {
                                                                                                                id = R.id.semiBoldTextView1;
                                                                                                        SemiBoldTextView semiBoldTextView1 = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.semiBoldTextView1);
                                                                                                                if (semiBoldTextView1 != null) {
                                                                                                                    id = R.id.semiBoldTextView2;
                                                                                                            SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.semiBoldTextView2);
                                                                                                                    if (semiBoldTextView2 != null) {
                                                                                                                        id = R.id.tv_priority;
                                                                                                                SemiBoldTextView tvPriority = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_priority);
                                                                                                                        if (tvPriority != null) {
                                                                                                                            // The layout's root is cast to CoordinatorLayout, so
                                                                                                                            // a different root type throws a ClassCastException
                                                                                                                            // here. Only after every lookup succeeds is binding
                                                                                                                            // assigned and the root returned.
                                                                                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                                                            binding = new FragmentPregnancySetupBinding(root, clEmergencyLayout, clMemberAccessLayout, ctDetails,
                                                                                                                                    ctSymptom, fab, inputBloodPressure, inputComplications, inputCost, inputCurrency, inputFirstDayLastPeriod,
                                                                                                                                    inputHistory, inputObstetricianName, inputPregnancyDueDate, inputPregnancyTimes, inputTreatment, inputVisitDate,
                                                                                                                                    inputVisitTime, inputVisitTitle, inputVisitType, inputWeight, inputWeightType, ivMemberAccessInfo, ivPublicInfo,
                                                                                                                                    priorityFrameContainer, sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2, tvPriority);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name, giving a message such as "Missing required view with ID:
        // <package>:id/input_cost".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so clearing binding stops this fragment from holding
        // destroyed views. Any callback that reaches binding after this point throws.
        this.binding = null;
    }

    @Override
    public void onPause() {
        // Forwards the pause to the presenter. The null check covers the presenter not having been
        // created yet, since it is only built in onViewCreated.
        super.onPause();
        if (lifecycleListener != null) {
            lifecycleListener.onPause();
        }
    }

    @Override
    public void onResume() {
        // Forwards the resume to the presenter under the same null guard as onPause.
        super.onResume();
        if (lifecycleListener != null) {
            lifecycleListener.onResume();
        }
    }
}
