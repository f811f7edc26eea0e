/*
 * Builds and runs the form for creating or editing a doctor-visit record. onCreateView inflates
 * the layout, looks up every required child with requireChild and packs them into a binding
 * object. onViewCreated then reads the fragment arguments, picks which layout section to show from
 * the view type, configures each input and, in edit mode, loads the saved visit from the shared
 * VisitViewModel into the fields. A ToggleGroup watching the title turns the floating button on
 * and off, and the presenter reports back through the DoctorVisitView callbacks. binding exists
 * only from onCreateView until onDestroyView, so all view work must happen between those two
 * calls.
 */
package app.doctorvisit2;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.base.BaseFragment;
import app.callback.ReportUtils;
import app.category.MedicalCategoryEntity;
import androidx.activity.result.contract.ActivityResultContracts;
import ui.binding.FragmentDoctorVisitSetupBinding;
import app.doctorvisit.DoctorVisitPresenter;
import app.doctorvisit.DoctorVisitView;
import app.data.queries.DoctorVisitQuery;
import app.model.delete.GenericModel;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import app.viewmodel.VisitViewModel;
import app.visit2.DoctorVisitEntity;
import androidx.viewbinding.ViewBindings;

/**
 * Acts as the ToggleGroup listener that gates the save button and as the view the
 * DoctorVisitPresenter reports to, so form setup, button state and result display all meet in this
 * one fragment.
 */
public final class DoctorVisitSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, DoctorVisitView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any use after the view is destroyed
     * finds null.
     */
    public FragmentDoctorVisitSetupBinding binding;
    public ToggleGroup toggleGroup;
    /**
     * Serves two roles: the position argument passed to every configureEditText call, and the
     * index of the default unit read from each unit string array.
     */
    public static final int INITIAL_POSITION = 0;
    /**
     * Both come from the fragment arguments; both stay null when the fragment is opened without
     * arguments.
     */
    public String viewType, visitId;
    public boolean isEdit, isEmergency;
    @Nullable
    public DoctorVisitView.VisitPresenter presenter;
    /**
     * Starts true for a new visit and is overwritten from the saved entity in edit mode.
     */
    public boolean isMemberAccess = true;
    /**
     * Filled only in edit mode from the saved entity; a visitDate of 0 means no date is shown.
     */
    public long visitDate, visitTime;
    @Nullable
    public DoctorVisitEntity visit;
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance.
     */
    public VisitViewModel viewModel;

    @Override
    public void onNotAllToggled() {
        assert binding != null;
        binding.fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        assert binding != null;
        binding.fab.applyButtonState(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_doctor_visit_setup, container, false);
        // Each lookup goes through requireChild, so a layout missing any of these IDs fails at
        // once with the resource name rather than later with a bare null.
        ConstraintLayout emergencyLayout = (ConstraintLayout) requireChild(view, R.id.cl_emergency_layout);
        ConstraintLayout memberAccessLayout = (ConstraintLayout) requireChild(view, R.id.cl_member_access_layout);
        ConstraintLayout detailsLayout = (ConstraintLayout) requireChild(view, R.id.ct_details);
        ConstraintLayout symptomLayout = (ConstraintLayout) requireChild(view, R.id.ct_symptom);
        CustomFloatingButton fab = (CustomFloatingButton) requireChild(view, R.id.fab);
        CustomMaterialInput bloodPressureInput = (CustomMaterialInput) requireChild(view, R.id.input_blood_pressure);
        CustomMaterialInput bodyTemperatureInput = (CustomMaterialInput) requireChild(view, R.id.input_body_temperature);
        CustomMaterialInput bodyTemperatureTypeInput = (CustomMaterialInput) requireChild(view, R.id.input_body_temperature_type);
        CustomMaterialInput costInput = (CustomMaterialInput) requireChild(view, R.id.input_cost);
        CustomMaterialInput currencyInput = (CustomMaterialInput) requireChild(view, R.id.input_currency);
        CustomMaterialInput doctorNameInput = (CustomMaterialInput) requireChild(view, R.id.input_doctor_name);
        CustomMaterialInput oxygenLevelInput = (CustomMaterialInput) requireChild(view, R.id.input_oxygen_level);
        CustomMaterialInput sugarInput = (CustomMaterialInput) requireChild(view, R.id.input_sugar);
        CustomMaterialInput sugarTypeInput = (CustomMaterialInput) requireChild(view, R.id.input_sugar_type);
        CustomMaterialInput symptomInput = (CustomMaterialInput) requireChild(view, R.id.input_symptom);
        CustomMaterialInput titleInput = (CustomMaterialInput) requireChild(view, R.id.input_title);
        CustomMaterialInput visitDateInput = (CustomMaterialInput) requireChild(view, R.id.input_visit_date);
        CustomMaterialInput visitNoteInput = (CustomMaterialInput) requireChild(view, R.id.input_visit_note);
        CustomMaterialInput visitTimeInput = (CustomMaterialInput) requireChild(view, R.id.input_visit_time);
        CustomMaterialInput visitTypeInput = (CustomMaterialInput) requireChild(view, R.id.input_visit_type);
        CustomMaterialInput weightInput = (CustomMaterialInput) requireChild(view, R.id.input_weight);
        CustomMaterialInput weightTypeInput = (CustomMaterialInput) requireChild(view, R.id.input_weight_type);
        ImageView memberAccessInfoIcon = (ImageView) requireChild(view, R.id.iv_member_access_info);
        ImageView publicInfoIcon = (ImageView) requireChild(view, R.id.iv_public_info);
        FrameLayout priorityFrameContainer = (FrameLayout) requireChild(view, R.id.priority_frame_container);
        SwitchButton isEmergencySwitch = (SwitchButton) requireChild(view, R.id.sb_is_emergency);
        SwitchButton isMemberAccessSwitch = (SwitchButton) requireChild(view, R.id.sb_is_member_access);
        SemiBoldTextView semiBoldTextView1 = (SemiBoldTextView) requireChild(view, R.id.semiBoldTextView1);
        SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) requireChild(view, R.id.semiBoldTextView2);
        SemiBoldTextView priorityText = (SemiBoldTextView) requireChild(view, R.id.tv_priority);
        // The layout's root must be a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        CoordinatorLayout root = (CoordinatorLayout) view;
        // Arguments are positional, so their order has to match the binding constructor exactly or
        // views end up in the wrong fields.
        binding = new FragmentDoctorVisitSetupBinding(root,
                emergencyLayout, memberAccessLayout, detailsLayout, symptomLayout,
                fab, bloodPressureInput, bodyTemperatureInput, bodyTemperatureTypeInput, costInput,
                currencyInput, doctorNameInput, oxygenLevelInput, sugarInput, sugarTypeInput,
                symptomInput, titleInput, visitDateInput, visitNoteInput,
                visitTimeInput, visitTypeInput, weightInput, weightTypeInput,
                memberAccessInfoIcon, publicInfoIcon, priorityFrameContainer, isEmergencySwitch, isMemberAccessSwitch,
                semiBoldTextView1, semiBoldTextView2, priorityText);
        return root;
    }

    // Looks up a child of the inflated layout and fails when the layout lacks it
    private static View requireChild(View root, int id) {
        // Searches the descendants of the inflated root, not the whole window, so only views in
        // this layout count.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The numeric ID is turned into its resource name only so the error message identifies
            // which view is missing.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A blank entity is needed before the arguments are read so the category ID has somewhere
        // to go.
        visit = new DoctorVisitEntity();
        viewModel = new ViewModelProvider(requireActivity()).get(VisitViewModel.class);

        // Without arguments, isEdit stays false and viewType stays null, so the form opens as a
        // new visit with the non-BASIC layout.
        if(getArguments() != null){
            isEdit = requireArguments().getBoolean("isEdit", false);
            visitId = requireArguments().getString("_id");
            viewType = requireArguments().getString("view_type");
            // When arguments are present the "fragmentData" category is required; its ID is the
            // only argument copied into the entity.
            MedicalCategoryEntity category = requireArguments().getParcelable("fragmentData");
            assert category != null;
            if(visit != null) {
                visit.setMedicalCategoryId(category.getId());
            }
        }

        // Upper-casing with Locale.ROOT keeps the enum lookup independent of the device language;
        // a string that matches no constant makes valueOf throw IllegalArgumentException.
        DoctorVisitQuery.ViewType type = viewType != null
                ? DoctorVisitQuery.ViewType.valueOf(viewType.toUpperCase(Locale.ROOT)) : null;
        // BASIC shows the emergency section and hides member access; any other type, including
        // null, does the reverse.
        if(type == DoctorVisitQuery.ViewType.BASIC) {
            binding.memberAccessLayout.setVisibility(View.GONE);
            binding.emergencyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.memberAccessLayout.setVisibility(View.VISIBLE);
            binding.emergencyLayout.setVisibility(View.GONE);
        }

        // The presenter keeps a reference to this fragment as its view and works against the same
        // activity-scoped view model.
        presenter = new DoctorVisitPresenter(this, viewModel);
        // The title is the only field registered with the toggle group, so it alone decides
        // whether the save button is enabled.
        toggleGroup = new ToggleGroup(this);
        toggleGroup.addToggle(R.id.input_title);
        // The watcher is built with the same ID the toggle was registered under, so both refer to
        // the same toggle entry.
        Objects.requireNonNull(binding.titleInput.getEditText()).addTextChangedListener(new TitleTextWatcher(R.id.input_title, this));
        binding.titleInput.logEvent(getString(R.string.enter_title), getString(R.string.title));
        binding.titleInput.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        binding.doctorNameInput.logEvent(getString(R.string.enter_doctor_name), getString(R.string.doctor_name));
        binding.doctorNameInput.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_WORDS, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        binding.visitTypeInput.logEvent(getString(R.string.enter_visit_type), getString(R.string.visit_type));
        binding.visitTypeInput.configureEditText(InputType.TYPE_CLASS_TEXT, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        binding.visitNoteInput.logEvent(getString(R.string.enter_note), getString(R.string.note));
        // No enter action on the keyboard means Enter inserts a line break in the note instead of
        // moving to the next field.
        binding.visitNoteInput.configureMultiLine(
                InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                EditorInfo.IME_FLAG_NO_ENTER_ACTION
        );
        // At least five visible lines with start gravity keep the note box tall and its text
        // anchored to the start edge.
        binding.visitNoteInput.getEditText().setMinLines(5);
        binding.visitNoteInput.getEditText().setGravity(Gravity.START);

        binding.symptomInput.logEvent(getString(R.string.enter_symptom), getString(R.string.symptom));
        binding.symptomInput.configureMultiLine(
                InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                EditorInfo.IME_FLAG_NO_ENTER_ACTION
        );
        binding.symptomInput.getEditText().setMinLines(5);
        binding.symptomInput.getEditText().setGravity(Gravity.START);

        binding.visitTimeInput.logEvent(" ", getString(R.string.time));
        binding.visitTimeInput.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);
        // Picker and form click listeners are shared classes; each instance gets this fragment and
        // an integer code, and the code differs per field.
        binding.visitTimeInput.getEditText()
                .setOnClickListener(new PickerClickListener(this, 1));
        binding.visitTimeInput.setEndIconAndFocus(R.drawable.ic_clock, false, true);

        binding.costInput.logEvent(getString(R.string.enter_doctor_visit_cost), getString(R.string.fee));
        // Plain number class without the decimal flag, so the fee keyboard offers whole numbers
        // only, unlike weight and the other measurements.
        binding.costInput.configureEditText(InputType.TYPE_CLASS_NUMBER, INITIAL_POSITION,
                EditorInfo.IME_ACTION_DONE, true);

        CustomMaterialInput currencyInput = binding.currencyInput;
        String currencyHint = getString(R.string.currency);
        // The currency field gets its hint and helper text set on the input layout directly
        // instead of through logEvent like the other fields.
        currencyInput.getControlInputLayout().setHelperText(" ");
        currencyInput.getControlInputLayout().setHint(currencyHint);
        // The stored session currency is used, falling back to "$" when none has been saved.
        String currency = MainApplication.getSessionManager().getString("currency", "$");
        ViewUtils.setCurrency(currency, binding.currencyInput);
        binding.currencyInput.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        binding.currencyInput.getEditText().setOnClickListener(new VisitFormClickListener(this, 2));

        binding.visitDateInput.logEvent(getString(R.string.select_doctor_visit_date), getString(R.string.date));
        binding.visitDateInput.setEndIconAndFocus(R.drawable.ic_date, false, true);
        binding.visitDateInput.getEditText()
                .setOnClickListener(new PickerClickListener(this, 2));

        binding.weightInput.logEvent(getSafeContext().getString(R.string.enter_weight), getSafeContext().getString(R.string.weight));
        // Decimal flag allows fractional values such as 72.5, which the cost field does not.
        binding.weightInput.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, INITIAL_POSITION,
                EditorInfo.IME_ACTION_DONE, true);

        binding.weightTypeInput.logEvent("", getSafeContext().getString(R.string.type));
        binding.weightTypeInput.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        binding.weightTypeInput.getEditText()
                .setOnClickListener(new VisitFormClickListener(this, 3));

        binding.bodyTemperatureInput.logEvent(getSafeContext().getString(R.string.enter_body_temp), getSafeContext().getString(R.string.body_temp));
        binding.bodyTemperatureInput.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        binding.bodyTemperatureTypeInput.logEvent(" ", getSafeContext().getString(R.string.type));
        binding.bodyTemperatureTypeInput.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        binding.bodyTemperatureTypeInput.getEditText()
                .setOnClickListener(new PickerClickListener(this, 3));

        binding.sugarInput.logEvent(getSafeContext().getString(R.string.enter_blood_sugar_level), getSafeContext().getString(R.string.blood_sugar_level));
        binding.sugarInput.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        binding.sugarTypeInput.logEvent(" ", getSafeContext().getString(R.string.type));
        binding.sugarTypeInput.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        binding.sugarTypeInput.getEditText()
                .setOnClickListener(new VisitFormClickListener(this, 4));

        binding.oxygenLevelInput.logEvent(getSafeContext().getString(R.string.enter_oxygen_level), getSafeContext().getString(R.string.oxygen_level));
        binding.oxygenLevelInput.configureEditText(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        binding.bloodPressureInput.logEvent(getSafeContext().getString(R.string.enter_blood_pressure), getSafeContext().getString(R.string.blood_pressure));
        // Blood pressure uses the phone keypad class rather than a number class, so it is not
        // limited to a single number.
        binding.bloodPressureInput.configureEditText(InputType.TYPE_CLASS_PHONE, INITIAL_POSITION,
                EditorInfo.IME_ACTION_NEXT, true);

        // Each unit field starts on the first entry of its string array; in edit mode these
        // defaults are overwritten by the saved units. Each array must be non-empty, or indexing
        // throws.
        binding.bodyTemperatureTypeInput.getEditText().setText(getSafeContext().getResources().getStringArray(R.array.temp_template)[INITIAL_POSITION]);
        binding.sugarTypeInput.getEditText().setText(getSafeContext().getResources().getStringArray(R.array.sugar_template)[INITIAL_POSITION]);
        binding.weightTypeInput.getEditText().setText(getSafeContext().getResources().getStringArray(R.array.weight_template)[INITIAL_POSITION]);

        binding.fab.setOnClickListener(new VisitFormClickListener(this, 0));
        // Sets the initial priority view; in edit mode it is shown again with the saved position
        // further down.
        showPriorityFragment(3);

        // setup views state to show previous saved data on edit
        if(isEdit) {
            assert viewModel != null;
            // The stored entity is fetched through the view model using a row query built from
            // visitId, replacing the blank entity made earlier.
            visit = viewModel.fetchVisit(DoctorVisitQuery.INSTANCE.fetchDataWithRowIdQuery(visitId));

            assert visit != null;
            isMemberAccess = visit.isMemberAccess();
            isEmergency = visit.isEmergency();
            // The switches are set before their listeners are attached at the end of this method,
            // so restoring saved values does not trigger those listeners.
            binding.isMemberAccessSwitch.setChecked(isMemberAccess);
            binding.isEmergencySwitch.setChecked(isEmergency);
            Objects.requireNonNull(binding.titleInput.getEditText()).setText(visit.getVisitTitle());
            Objects.requireNonNull(binding.doctorNameInput.getEditText()).setText(visit.getDoctorName());
            Objects.requireNonNull(binding.visitTypeInput.getEditText()).setText(visit.getVisitType());
            Objects.requireNonNull(binding.visitNoteInput.getEditText()).setText(visit.getVisitNote());
            // The fee is turned into text with String.valueOf, so a saved fee of 0 shows as "0"
            // rather than an empty field.
            Objects.requireNonNull(binding.costInput.getEditText()).setText(String.valueOf(visit.getFee()));
            Objects.requireNonNull(binding.bodyTemperatureInput.getEditText()).setText(visit.getBodyTemperature());
            Objects.requireNonNull(binding.bodyTemperatureTypeInput.getEditText()).setText(visit.getBodyTemperatureUnit());
            Objects.requireNonNull(binding.oxygenLevelInput.getEditText()).setText(visit.getOxygenLevel());
            Objects.requireNonNull(binding.sugarInput.getEditText()).setText(visit.getBloodSugarLevel());
            Objects.requireNonNull(binding.sugarTypeInput.getEditText()).setText(visit.getBloodSugarLevelUnit());
            Objects.requireNonNull(binding.weightInput.getEditText()).setText(visit.getWeight());
            Objects.requireNonNull(binding.weightTypeInput.getEditText()).setText(visit.getWeightUnit());
            Objects.requireNonNull(binding.bloodPressureInput.getEditText()).setText(visit.getBloodPressure());
            Objects.requireNonNull(binding.symptomInput.getEditText()).setText(visit.getSymptom());
            visitDate = visit.getVisitDate();
            visitTime = visit.getVisitTime();

            // A date of 0 is treated as unset, leaving the date field empty instead of formatting
            // the zero value.
            if(visitDate != 0) {
                ReportUtils.applyFormattedDate(visitDate, binding.visitDateInput, binding.visitDateInput);
            }
            // Time and currency are filled through runDelayed rather than setText, unlike the
            // other fields.
            binding.visitTimeInput.runDelayed(binding.visitTimeInput, ViewUtils.formatTime(visitTime));
            binding.currencyInput.runDelayed(binding.currencyInput, visit.getCurrency());
            showPriorityFragment(visit != null ? visit.getPosition() : null);
        }

        // Listeners are attached last so that nothing done during setup or restore above triggers
        // them.
        binding.isMemberAccessSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 3));
        binding.isEmergencySwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
        binding.memberAccessInfoIcon.setOnClickListener(new VisitFormClickListener(this, 1));
        binding.publicInfoIcon.setOnClickListener(new PickerClickListener(this, 0));
    }

    public final void showOptionSheet(CustomMaterialInput input, String title, String[] list) {

        // The option list is handed to the sheet through its arguments bundle under
        // "genericModels", with the sheet title under "title".
        OptionBottomSheetFragment sheet = new OptionBottomSheetFragment();
        Bundle bundle = new Bundle();
        List<GenericModel> weightList = ViewUtils.toGenericModels(list);
        // The raw ArrayList cast is what lets the converted list be passed to
        // putParcelableArrayList.
        bundle.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toArrayList(weightList));
        bundle.putString("title", title);
        sheet.setArguments(bundle);
        sheet.show(getChildFragmentManager(), sheet.getTag());
        // The listener is assigned after show(); because show() commits the fragment transaction
        // asynchronously, it is in place before the sheet can report a selection back to the given
        // input.
        sheet.listener = new OptionSelectListener(input, 0);
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to run while the
     * fragment is being created, not later in its lifecycle.
     */
    public ActivityResultLauncher<Intent> currencyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new VisitResultListener(this)
    );

    @Override
    public void showResult(@Nullable DoctorVisitEntity entity, @NonNull String message, int position) {
        // A null entity sends the message to the same dialog that showError uses; a non-null
        // entity shows it in a full-width bottom sheet instead.
        if(entity == null){
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment banner = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            banner.setArguments(bundle);
            banner.show(getChildFragmentManager(), banner.getTag());
            // Dismissing the banner is handled by a VisitResultListener, the same listener class
            // used for the currency result.
            banner.dismissListener = new VisitResultListener(this);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Short, non-blocking messages go to a snackbar on this fragment's root view.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showError(@NonNull String message) {
        // Errors reuse the same dialog as a save result that comes back with no entity.
        showEditNameDialog(message);
    }

    @Override
    public void showProgress(boolean isLoading, @NonNull String message) {
        // Loading state is passed straight through to the progress handling inherited from
        // BaseFragment.
        showProgressBar(isLoading, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding after super drops every view reference once the view is destroyed,
        // while the fragment itself may live on.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause so the presenter can follow the fragment's lifecycle; onResume below
        // mirrors this.
        if(presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null) {
            presenter.onResume();
        }
    }
}
