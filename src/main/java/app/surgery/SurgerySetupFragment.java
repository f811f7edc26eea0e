/*
 * Runs a form for creating or editing a surgery record. onCreateView binds each required child
 * view into FragmentSurgerySetupBinding. onViewCreated reads the arguments, configures every input
 * and, when editing, loads the stored SurgeryEntity through EventViewModel and fills the form from
 * it. A SurgeryPresenter gets this fragment as its SurgeryView and reports back through showError,
 * showResult, showSnackbar and showProgress, while a ToggleGroup watching the title field passes
 * true or false to the floating button's applyButtonState. Clicks and switch changes go to small
 * listener objects built from this fragment and an integer code, and the presenter is paused and
 * resumed along with the fragment.
 */
package app.surgery;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.base.BaseFragment;
import app.callback.ReportUtils;
import app.category.MedicalCategoryEntity;
import app.data.queries.SurgeryQueries;
import app.toggle.ToggleGroup;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.viewmodel.EventViewModel;

import db.SurgeryPresenter;
import db.SurgeryView;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import surgery.SurgeryEntity;

import ui.binding.FragmentSurgerySetupBinding;

import java.util.Locale;
import java.util.Objects;

public final class SurgerySetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, SurgeryView {
    public static final int MAX_STEP = 0;

    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so it may only be used while
     * the fragment has a view; every configuration step in onViewCreated depends on it being set
     * first.
     */
    public FragmentSurgerySetupBinding binding;
    /**
     * Held as the SurgeryActions interface and only created in onViewCreated, which is why onPause
     * and onResume check it for null before forwarding.
     */
    public SurgeryView.SurgeryActions presenter;
    /**
     * Obtained from a ViewModelProvider scoped to the host activity, so other fragments in the
     * same activity asking for EventViewModel get this same instance; it supplies the stored row
     * in edit mode and is handed to the presenter.
     */
    public EventViewModel queryModel;

    /**
     * Starts as a fresh entity in onViewCreated and is replaced wholesale by the queried row when
     * isEdit is true.
     */
    public SurgeryEntity surgery;
    /**
     * Read from the "_id" argument and used only to build the fetch query when isEdit is true.
     */
    public String rowId;
    public boolean isEdit;
    public ToggleGroup validator;

    /**
     * Zero means no date has been stored, and the edit branch leaves the date field empty in that
     * case; surgeryTime follows the same rule.
     */
    public long surgeryDate;
    public long surgeryTime;

    /**
     * Must name a SurgeryQueries.SurgeryViewType constant, matched case-insensitively; if it is
     * null or unknown, onViewCreated throws before any input is configured.
     */
    public String viewType;

    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Defaults for a new record; the edit branch overwrites both from the stored entity before the
     * switch listeners are attached.
     */
    public boolean isEmergency = false;
    public boolean memberAccess = true;

    /**
     * The result launcher is registered in the constructor because activity-result registration
     * has to happen before the fragment is created; ResultHandler receives the result.
     */
    public SurgerySetupFragment() {
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ResultHandler(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_surgery_setup, container, false);
        // Bind the required views; the first missing one is reported by its resource name
        int id = R.id.cl_emergency_layout;
        ConstraintLayout clEmergencyLayout = ViewBindings.findChildViewById(view, id);
        if (clEmergencyLayout != null) {
            id = R.id.cl_member_access_layout;
            ConstraintLayout clMemberAccessLayout = ViewBindings.findChildViewById(view, id);
            if (clMemberAccessLayout != null) {
                id = R.id.ct_details;
                ConstraintLayout ctDetails = ViewBindings.findChildViewById(view, id);
                if (ctDetails != null) {
                    id = R.id.ct_surgery_result;
                    ConstraintLayout ctSurgeryResult = ViewBindings.findChildViewById(view, id);
                    if (ctSurgeryResult != null) {
                        id = R.id.fab;
                        CustomFloatingButton fab = ViewBindings.findChildViewById(view, id);
                        if (fab != null) {
                            id = R.id.input_cost;
                            CustomMaterialInput inputCost = ViewBindings.findChildViewById(view, id);
                            if (inputCost != null) {
                                id = R.id.input_currency;
                                CustomMaterialInput inputCurrency = ViewBindings.findChildViewById(view, id);
                                if (inputCurrency != null) {
                                    id = R.id.input_doctor_name;
                                    CustomMaterialInput inputDoctorName = ViewBindings.findChildViewById(view, id);
                                    if (inputDoctorName != null) {
                                        id = R.id.input_surgery_aftercare;
                                        CustomMaterialInput inputSurgeryAftercare = ViewBindings.findChildViewById(view, id);
                                        if (inputSurgeryAftercare != null) {
                                            id = R.id.input_surgery_date;
                                            CustomMaterialInput inputSurgeryDate = ViewBindings.findChildViewById(view, id);
                                            if (inputSurgeryDate != null) {
                                                id = R.id.input_surgery_note;
                                                CustomMaterialInput inputSurgeryNote = ViewBindings.findChildViewById(view, id);
                                                if (inputSurgeryNote != null) {
                                                    id = R.id.input_surgery_reason;
                                                    CustomMaterialInput inputSurgeryReason = ViewBindings.findChildViewById(view, id);
                                                    if (inputSurgeryReason != null) {
                                                        id = R.id.input_surgery_result;
                                                        CustomMaterialInput inputSurgeryResult = ViewBindings.findChildViewById(view, id);
                                                        if (inputSurgeryResult != null) {
                                                            id = R.id.input_surgery_time;
                                                            CustomMaterialInput inputSurgeryTime = ViewBindings.findChildViewById(view, id);
                                                            if (inputSurgeryTime != null) {
                                                                id = R.id.input_title;
                                                                CustomMaterialInput inputTitle = ViewBindings.findChildViewById(view, id);
                                                                if (inputTitle != null) {
                                                                    id = R.id.iv_member_access_info;
                                                                    ImageView ivMemberAccessInfo = ViewBindings.findChildViewById(view, id);
                                                                    if (ivMemberAccessInfo != null) {
                                                                        id = R.id.iv_public_info;
                                                                        ImageView ivPublicInfo = ViewBindings.findChildViewById(view, id);
                                                                        if (ivPublicInfo != null) {
                                                                            id = R.id.priority_frame_container;
                                                                            FrameLayout priorityFrameContainer = ViewBindings.findChildViewById(view, id);
                                                                            if (priorityFrameContainer != null) {
                                                                                id = R.id.sb_is_emergency;
                                                                                SwitchButton sbIsEmergency = ViewBindings.findChildViewById(view, id);
                                                                                if (sbIsEmergency != null) {
                                                                                    id = R.id.sb_is_member_access;
                                                                                    SwitchButton sbIsMemberAccess = ViewBindings.findChildViewById(view, id);
                                                                                    if (sbIsMemberAccess != null) {
                                                                                        id = R.id.semiBoldTextView1;
                                                                                        SemiBoldTextView semiBoldTextView1 = ViewBindings.findChildViewById(view, id);
                                                                                        if (semiBoldTextView1 != null) {
                                                                                            id = R.id.semiBoldTextView2;
                                                                                            SemiBoldTextView semiBoldTextView2 = ViewBindings.findChildViewById(view, id);
                                                                                            if (semiBoldTextView2 != null) {
                                                                                                id = R.id.tv_priority;
                                                                                                SemiBoldTextView tvPriority = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvPriority != null) {
                                                                                                    // The layout root is cast to CoordinatorLayout, so a
                                                                                                    // different root type in the layout would fail here
                                                                                                    // with a ClassCastException.
                                                                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                                    // The binding is only built once every lookup has
                                                                                                    // succeeded, so a non-null binding always has all 23
                                                                                                    // child views present.
                                                                                                    binding = new FragmentSurgerySetupBinding(root,
                                                                                                            clEmergencyLayout, clMemberAccessLayout, ctDetails, ctSurgeryResult,
                                                                                                            fab, inputCost, inputCurrency, inputDoctorName, inputSurgeryAftercare,
                                                                                                            inputSurgeryDate, inputSurgeryNote, inputSurgeryReason, inputSurgeryResult, inputSurgeryTime,
                                                                                                            inputTitle, ivMemberAccessInfo, ivPublicInfo, priorityFrameContainer, sbIsEmergency,
                                                                                                            sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2, tvPriority);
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
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // "package:type/name" string for the exception text.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the arguments are read so that the medical category id can be written
        // onto it.
        surgery = new SurgeryEntity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        queryModel = viewModelProvider.get(EventViewModel.class);

        // Without arguments, isEdit stays false and viewType stays null, so the requireNonNull
        // check below throws.
        if (getArguments() != null) {

            isEdit = requireArguments().getBoolean("isEdit", false);
            rowId = requireArguments().getString("_id");
            viewType = requireArguments().getString("view_type");
            // The category entity passed under "fragmentData" supplies the medical category id for
            // the new surgery.
            MedicalCategoryEntity data = requireArguments().getParcelable("fragmentData");

            if (surgery != null) {
                surgery.setMedicalCategoryId(data.getId());
            }

        }

        // Locale.ROOT keeps the upper-casing independent of the device language, so a value like
        // "basic" still maps to BASIC on every locale.
        if (SurgeryQueries.SurgeryViewType.valueOf(
                Objects.requireNonNull(viewType).toUpperCase(Locale.ROOT)) == SurgeryQueries.SurgeryViewType.BASIC) {

            // BASIC shows the emergency switch row and hides member access; every other view type
            // shows member access and hides the emergency row.
            binding.clMemberAccessLayout.setVisibility(View.GONE);
            binding.clEmergencyLayout.setVisibility(View.VISIBLE);

        } else {
            binding.clMemberAccessLayout.setVisibility(View.VISIBLE);
            binding.clEmergencyLayout.setVisibility(View.GONE);

        }

        // Built only after queryModel is set, since the presenter receives it along with this
        // fragment as the callback view.
        presenter = new SurgeryPresenter(this, queryModel);

        // Create ToggleGroup instance
        validator = new ToggleGroup(this);
        // The title is the only field registered, so it alone decides whether onAllToggled or
        // onNotAllToggled fires and how the floating button is set.
        validator.addToggle(binding.inputTitle.getId());

        // The watcher carries the same id that was registered with the validator, which ties title
        // edits to that toggle; it is attached before the edit branch, so restoring the title
        // there also passes through it.
        binding.inputTitle.getEditText().addTextChangedListener(new FieldTextWatcher(binding.inputTitle.getId(), SurgerySetupFragment.this));

        binding.inputTitle.logEvent(getString(R.string.enter_title), getString(R.string.title));
        binding.inputTitle.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.inputDoctorName.logEvent(getString(R.string.enter_doctor_name), getString(R.string.doctor_name));
        binding.inputDoctorName.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_WORDS, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.inputSurgeryReason.logEvent(getString(R.string.enter_surgery_reason), getString(R.string.surgery_reason));
        // The four free-text fields get the same multi-line setup: IME_FLAG_NO_ENTER_ACTION lets
        // Enter insert a line break rather than trigger an editor action.
        binding.inputSurgeryReason.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // Each multi-line field is given at least five visible lines, and its text is aligned to
        // the start edge.
        binding.inputSurgeryReason.getEditText().setMinLines(5);
        binding.inputSurgeryReason.getEditText().setGravity(Gravity.START);

        binding.inputSurgeryAftercare.logEvent(getString(R.string.enter_surgery_aftercare), getString(R.string.surgery_aftercare));
        binding.inputSurgeryAftercare.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.inputSurgeryAftercare.getEditText().setMinLines(5);
        binding.inputSurgeryAftercare.getEditText().setGravity(Gravity.START);

        binding.inputSurgeryNote.logEvent(getString(R.string.enter_note), getString(R.string.note));
        binding.inputSurgeryNote.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.inputSurgeryNote.getEditText().setMinLines(5);
        binding.inputSurgeryNote.getEditText().setGravity(Gravity.START);

        binding.inputSurgeryResult.logEvent(getString(R.string.enter_surgery_result), getString(R.string.surgery_result));
        binding.inputSurgeryResult.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.inputSurgeryResult.getEditText().setMinLines(5);
        binding.inputSurgeryResult.getEditText().setGravity(Gravity.START);

        binding.inputSurgeryTime.getControlInputLayout().setHelperText(" ");
        binding.inputSurgeryTime.getControlInputLayout().setHint(getString(R.string.time));
        // Unlike the other single-line fields, the time field gets its helper text and hint set
        // directly on the input layout rather than through logEvent.
        binding.inputSurgeryTime.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);

        // Tapping the time field goes to ActionClickListener with code 2, while the date field
        // below uses code 3 on the same listener class.
        binding.inputSurgeryTime.getEditText().setOnClickListener(new ActionClickListener(this, 2));
        binding.inputSurgeryTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);

        binding.inputCost.logEvent(getString(R.string.enter_cost), getString(R.string.fee));
        // Cost accepts digits only and closes the keyboard with a Done action.
        binding.inputCost.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_DONE, true);

        binding.inputCurrency.getControlInputLayout().setHelperText(" ");
        binding.inputCurrency.getControlInputLayout().setHint(getString(R.string.currency));

        // The currency comes from the session store, falling back to "$" when none has been saved;
        // in edit mode it is later replaced by the entity's currency.
        final String unit = MainApplication.getSessionManager().getString("currency", "$");

        ViewUtils.setInputText(unit, binding.inputCurrency);

        binding.inputCurrency.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);

        // The currency field opens its choice through ButtonClickListener with code 1, a separate
        // listener class from the ActionClickListener codes.
        binding.inputCurrency.getEditText().setOnClickListener(new ButtonClickListener(this, 1));

        binding.inputSurgeryDate.logEvent(getString(R.string.select_surgery_date), getString(R.string.date));
        binding.inputSurgeryDate.setEndIconAndFocus(IconMapper.DEFAULT_RESOLVER.resolveDrawable(43), false, true);
        binding.inputSurgeryDate.getEditText().setOnClickListener(new ActionClickListener(this, 3));

        // The floating button uses ActionClickListener code 0; its enabled look follows the
        // validator callbacks.
        binding.fab.setOnClickListener(new ActionClickListener(this, 0));

        // Position 3 is the priority shown for a new record; the edit branch calls this again with
        // the stored position.
        showPriorityFragment(3);

        if (isEdit) {

            // Replaces the entity built above with the stored row, so everything after this reads
            // from the database copy.
            surgery = queryModel.queryEvent(SurgeryQueries.INSTANCE.fetchDataWithRowIdQuery(rowId));

            // The switches are set here, before their listeners are attached further down, so
            // these programmatic setChecked calls do not reach the listeners.
            memberAccess = surgery.isMemberAccess();
            isEmergency = surgery.isEmergency();
            binding.sbIsMemberAccess.setChecked(memberAccess);
            binding.sbIsEmergency.setChecked(isEmergency);
            binding.inputTitle.getEditText().setText(surgery.getSurgeryTitle());
            binding.inputDoctorName.getEditText().setText(surgery.getDoctorName());

            binding.inputSurgeryReason.getEditText().setText(surgery.getSurgeryReason());
            binding.inputSurgeryAftercare.getEditText().setText(surgery.getSurgeryAfterCare());
            binding.inputSurgeryNote.getEditText().setText(surgery.getNote());
            binding.inputSurgeryResult.getEditText().setText(surgery.getSurgeryResult());

            // The fee is shown as its plain string form, so a stored fee of 0 appears as "0"
            // rather than an empty field.
            binding.inputCost.getEditText().setText(String.valueOf(surgery.getFee()));
            surgeryDate = surgery.getSurgeryDate();
            surgeryTime = surgery.getSurgeryTime();

            // A stored date of 0 is treated as unset and leaves the date field blank; the time
            // check below follows the same rule.
            if (surgeryDate != 0) {
                ReportUtils.applyFormattedDate(surgeryDate, binding.inputSurgeryDate, binding.inputSurgeryDate);
            }

            if (surgeryTime != 0) {
                // The time is written through runDelayed with the formatted string rather than a
                // direct setText, as the currency below is too.
                binding.inputSurgeryTime.runDelayed(binding.inputSurgeryTime, ViewUtils.formatTime(surgeryTime));
            }

            binding.inputCurrency.runDelayed(binding.inputCurrency, surgery.getCurrency());

            // Overrides the default priority of 3 chosen above with the position saved on the
            // record.
            showPriorityFragment(surgery.getPosition());

        }

        // The listeners carry codes 15 and 16 and are attached only after any edit prefill, so
        // they see only changes made by the user.
        binding.sbIsMemberAccess.setOnCheckedChangeListener(new SwitchCheckedListener(this, 15));
        binding.sbIsEmergency.setOnCheckedChangeListener(new CheckedChangeListener(this, 16));

        // The two info icons use different listener classes, ButtonClickListener code 0 and
        // ActionClickListener code 1, so each code is only meaningful within its own class.
        binding.ivPublicInfo.setOnClickListener(new ButtonClickListener(this, 0));
        binding.ivMemberAccessInfo.setOnClickListener(new ActionClickListener(this, 1));

    }

    @Override
    public void showError(@NotNull String message) {
        // Errors from the presenter are shown through the same dialog that showResult uses for a
        // null entity.
        showEditNameDialog(message);
    }

    @Override
    public void showResult(@Nullable SurgeryEntity surgery, String message, int entryPoint) {

        // A null entity means the operation produced no record, so the message is shown as an
        // error; otherwise it is shown in a bottom sheet.
        if (surgery == null) {

            showEditNameDialog(message);

        } else {

            FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            // The bottom sheet reads its text from the "message" argument, so the bundle must be
            // attached before show is called.
            bundle.putString("message", message);
            fullSnackbarBottomSheetFragment.setArguments(bundle);
            fullSnackbarBottomSheetFragment.show(getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
            // The dismiss listener is the same ResultHandler type that receives the activity
            // result, so closing the sheet and returning from a launched activity both end up
            // there.
            fullSnackbarBottomSheetFragment.dismissListener = new ResultHandler(this);

        }

    }

    @Override
    public void onAllToggled() {
        // Called by the ToggleGroup once every registered toggle, here only the title, is
        // satisfied.
        binding.fab.applyButtonState(true);
    }

    @Override
    public void onNotAllToggled() {
        binding.fab.applyButtonState(false);
    }

    @Override
    public void showSnackbar(@NotNull String message) {
        // The fragment's root view is passed as the anchor for the snackbar.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showProgress(boolean b, @NotNull String message) {
        // Forwards the presenter's progress request, with its flag and message, to the base
        // fragment's progress bar.
        showProgressBar(b, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here keeps the destroyed view from being held after the fragment
        // outlives it; nothing may touch binding until onCreateView runs again.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guards against pausing before onViewCreated has created the presenter.
        if (presenter != null){
            presenter.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null){
            presenter.onResume();
        }
    }
}
