/*
 * Runs a form screen for creating or editing one medical test record. onCreateView inflates the
 * layout and packs its child views into a ProfileBinding, which onViewCreated then uses to
 * configure every input, attach click and switch listeners, and build a MedicalTestPresenterImpl
 * around the activity-scoped StatsViewModel. When the arguments mark an edit, the stored row is
 * queried through the view model and its values are written back into the inputs and switches. A
 * ToggleGroup watching the title field reports back through onAllToggled and onNotAllToggled,
 * which set the floating button's state. The presenter reports through showProgress, showError,
 * showResult and showMessage. The binding exists only between onCreateView and onDestroyView, so
 * every method that reads it must run inside that window.
 */
package app.medical.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import app.base.BaseFragment;
import base.LifecycleAware;
import app.toggle.ToggleGroup;
import medicaltest.MedicalTestView;
import medicaltest.MedicalTestPresenterImpl;
import app.medical.entity.MedicalTestEntity;
import app.viewmodel.StatsViewModel;
import app.category.MedicalCategoryEntity;
import app.allergy.SwitchCheckedListener;
import app.allergy.CheckedChangeListener;
import app.ui.listeners.ViewUtils;
import app.ui.listeners.IconMapper;
import app.ui.callback.CurrencyResultCallback;
import app.callback.ReportUtils;
import app.data.queries.MedicalTestQueries;

import ui.binding.ProfileBinding;

import observers.LiveDataCallback;

public final class MedicalTestSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, MedicalTestView
{
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned at the end of onCreateView and cleared in onDestroyView; the methods below
     * dereference it without a null check, so they may only run while the view hierarchy exists.
     */
    public ProfileBinding binding;
    public StatsViewModel viewModel;
    /**
     * Created in onViewCreated with this fragment as its listener; the title input is the only
     * toggle registered here, so the floating button state follows that field.
     */
    public ToggleGroup inputValidator;
    /**
     * Null until onViewCreated builds the presenter, which is why onPause and onResume check it
     * before forwarding.
     */
    public MedicalTestView.MedicalTestActions lifecycleHelper;

    /**
     * Starts as true for a new record; in edit mode it is overwritten with the stored record's
     * flag before the switch is set.
     */
    public boolean isMemberAccess = true;
    public boolean isEmergency;
    public boolean isEdit;
    public MedicalTestEntity medicalTest;
    public String rowId;
    /**
     * Epoch-style value copied from the stored record in edit mode; 0 is treated as "no date" and
     * leaves the date input untouched.
     */
    public long medicalTestDate;
    /**
     * Same convention as the date: 0 means no time was stored, so the time input is not filled.
     */
    public long medicalTestTime;

    /**
     * Launcher for the currency picker, created once per fragment instance.
     */
    public ActivityResultLauncher<Intent> currencyPickerLauncher;

    public MedicalTestSetupFragment()
    {
        // Registration happens in the constructor because the Activity Result API requires a
        // fragment to register before it reaches the CREATED state; registering later throws
        // IllegalStateException.
        this.currencyPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CurrencyResultCallback(this, 24));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);


        // A fresh entity is made on every view creation so the category id below has something to
        // attach to; in edit mode this object is replaced by the queried row, so the category id
        // set here only survives for new records.
        this.medicalTest = new MedicalTestEntity();
        // The provider is keyed on the activity, so this fragment gets the same StatsViewModel
        // instance as any other fragment of that activity.
        viewModel = (new ViewModelProvider(this.requireActivity())).get(StatsViewModel.class);

        // Without arguments isEdit stays false and rowId stays null, so the screen always opens as
        // an empty "new" form.
        if (this.getArguments() != null) {
            this.isEdit = this.requireArguments().getBoolean("isEdit", false);
            this.rowId = this.requireArguments().getString("_id");
            this.requireArguments().getString("view_type");
            Parcelable fragmentData = this.requireArguments().getParcelable("fragmentData");
            // Precondition: when arguments exist they must carry a MedicalCategoryEntity under
            // "fragmentData"; a missing entry makes category null and the getId call below throws.
            MedicalCategoryEntity category = (MedicalCategoryEntity)fragmentData;
            
            MedicalTestEntity currentTest = this.medicalTest;
            if (currentTest != null) {
                currentTest.setMedicalCategoryId(category.getId());
            }
        }

        ProfileBinding viewBinding = this.binding;
        viewBinding.ctDetails.setVisibility(View.VISIBLE);
        

        StatsViewModel viewModel1 = viewModel;
        // The presenter receives this fragment as its view and the shared view model, and is the
        // object later driven by onPause and onResume.
        this.lifecycleHelper = new MedicalTestPresenterImpl(this, viewModel1);

        this.inputValidator = new ToggleGroup(this);
        ToggleGroup validator = this.inputValidator;
        // The ids added here must match the ids the text watchers report, or the group can never
        // report all toggled.
        validator.addToggle(R.id.input_title);

        viewBinding = this.binding;
        CustomMaterialInput input = viewBinding.inputTitle;
        EditText editText = input.getEditText();
        int titleId = R.id.input_title;
        // The watcher is given the same id that was added to the group, linking edits of the title
        // text to that toggle.
        editText.addTextChangedListener(new TitleTextWatcher(titleId, this));

        viewBinding = this.binding;
        viewBinding.inputTitle.logEvent(this.getString(R.string.enter_title), this.getString(R.string.title));
        
        viewBinding = this.binding;
        // Single-line title: sentences are capitalised and the keyboard action moves focus to the
        // next field.
        viewBinding.inputTitle.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        
        viewBinding = this.binding;
        viewBinding.inputMedicalTestPurpose.logEvent(this.getString(R.string.enter_medical_test_purpose), this.getString(R.string.medical_test_purpose));

        viewBinding = this.binding;
        // IME_FLAG_NO_ENTER_ACTION keeps the Enter key inserting a newline instead of firing an
        // editor action, which the multi-line purpose field needs.
        viewBinding.inputMedicalTestPurpose.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        viewBinding = this.binding;
        viewBinding.inputMedicalTestPurpose.getEditText().setMinLines(5);
        viewBinding = this.binding;
        viewBinding.inputMedicalTestPurpose.getEditText().setGravity(8388611);

        viewBinding = this.binding;
        viewBinding.inputMedicalTestReport.logEvent(this.getString(R.string.enter_medical_test_report), this.getString(R.string.medical_test_report));

        viewBinding = this.binding;
        viewBinding.inputMedicalTestReport.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        viewBinding = this.binding;
        viewBinding.inputMedicalTestReport.getEditText().setMinLines(5);
        viewBinding = this.binding;
        viewBinding.inputMedicalTestReport.getEditText().setGravity(8388611);
        
        viewBinding = this.binding;
        // The time field gets a single-space hint rather than a text resource, unlike the other
        // inputs.
        viewBinding.inputVisitTime.logEvent(" ", this.getString(R.string.time));
        
        viewBinding = this.binding;
        viewBinding.inputVisitTime.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);

        viewBinding = this.binding;

        input = viewBinding.inputVisitTime;
        editText = input.getEditText();

        // Tapping the time field is handled by a click listener instead of typing.
        editText.setOnClickListener(new FormClickListener(this, 2));

        viewBinding = this.binding;
        // End icon for the time field.
        viewBinding.inputVisitTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);
        
        viewBinding = this.binding;
        viewBinding.inputCost.logEvent(this.getString(R.string.enter_medical_test_cost), this.getString(R.string.fee));

        viewBinding = this.binding;
        // TYPE_CLASS_NUMBER without the decimal flag offers a digit keypad with no decimal point,
        // and the Done action ends input on this field.
        viewBinding.inputCost.configureEditText(InputType.TYPE_CLASS_NUMBER, 0, EditorInfo.IME_ACTION_DONE, true);

        viewBinding = this.binding;
        input = viewBinding.inputCurrency;

        String currencyHint = this.getString(R.string.currency);
        input.getControlInputLayout().setHelperText(" ");
        input.getControlInputLayout().setHint(currencyHint);
        // The stored session preference "currency" seeds new records; when the key is absent the
        // field shows "$".
        String currencyName = MainApplication.getSessionManager().getString("currency", "$");
        

        viewBinding = this.binding;
        // For an edit, this default is later replaced by the record's own currency.
        ViewUtils.setCurrencyValue(currencyName, viewBinding.inputCurrency);

        viewBinding = this.binding;
        viewBinding.inputCurrency.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
        viewBinding = this.binding;
        // The currency field opens its handler on tap; the result returns through
        // currencyPickerLauncher's callback.
        viewBinding.inputCurrency.getEditText().setOnClickListener(new FragmentClickListener(this, 1));
        

        viewBinding = this.binding;
        viewBinding.inputVisitDate.logEvent(this.getString(R.string.select_medical_test_date), this.getString(R.string.date));

        viewBinding = this.binding;
        viewBinding.inputVisitDate.setEndIconAndFocus(IconMapper.DEFAULT_RESOLVER.resolveDrawable(43), false, true);

        viewBinding = this.binding;
        input = viewBinding.inputVisitDate;
        editText = input.getEditText();

        // Like the time field, the date field is filled by a click handler rather than typing.
        editText.setOnClickListener(new FormClickListener(this, 3));
        
        viewBinding = this.binding;
        viewBinding.inputNote.logEvent(this.getString(R.string.enter_note), this.getString(R.string.note));
        
        viewBinding = this.binding;
        viewBinding.inputNote.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        
        viewBinding = this.binding;
        viewBinding.inputNote.getEditText().setMinLines(5);
        
        viewBinding = this.binding;
        viewBinding.inputNote.getEditText().setGravity(8388611);

        viewBinding = this.binding;
        // The floating button's click handler is attached before edit data loads; its visual state
        // is driven separately by the ToggleGroup callbacks.
        viewBinding.fab.setOnClickListener(new FormClickListener(this, 1));
        // New records show priority 3 first; in edit mode the call is repeated further down with
        // the stored position.
        this.showPriorityFragment(3);

        // Edit mode reloads the record by rowId and mirrors every stored field into the form.
        if (this.isEdit)
        {
            MedicalTestQueries query = MedicalTestQueries.INSTANCE;
            StatsViewModel viewModel2 = viewModel;
            String rowId = this.rowId;
            // Precondition: the row must exist; the result is dereferenced immediately below, so a
            // null from queryStats would throw here.
            this.medicalTest = viewModel2.queryStats(query.fetchDataWithRowIdQuery(rowId));
            MedicalTestEntity editedTest = this.medicalTest;
            this.isMemberAccess = editedTest.isMemberAccess();

            editedTest = this.medicalTest;
            this.isEmergency = editedTest.isEmergency();
            
            viewBinding = this.binding;
            SwitchButton switchButton = viewBinding.sbIsMemberAccess;
            // The switches are set before their change listeners are attached at the end of this
            // method, so restoring stored state does not fire those listeners.
            switchButton.setChecked(this.isMemberAccess);
            
            viewBinding = this.binding;
            switchButton = viewBinding.sbIsEmergency;
            switchButton.setChecked(this.isEmergency);

            viewBinding = this.binding;
            EditText textField = viewBinding.inputTitle.getEditText();
            editedTest = this.medicalTest;
            textField.setText(editedTest.getMedicalTestTitle());
            
            viewBinding = this.binding;
            textField = viewBinding.inputMedicalTestReport.getEditText();
            editedTest = this.medicalTest;
            textField.setText(editedTest.getMedicalTestReportsDetails());
            
            viewBinding = this.binding;
            textField = viewBinding.inputMedicalTestPurpose.getEditText();
            editedTest = this.medicalTest;
            textField.setText(editedTest.getMedicalTestPurpose());
            
            viewBinding = this.binding;
            textField = viewBinding.inputCost.getEditText();
            editedTest = this.medicalTest;
            // The fee is shown through String.valueOf, so a stored fee of 0 appears as the text
            // "0" rather than an empty field.
            textField.setText(String.valueOf(editedTest.getFee()));
            
            viewBinding = this.binding;
            textField = viewBinding.inputNote.getEditText();
            editedTest = this.medicalTest;
            textField.setText(editedTest.getNote());

            editedTest = this.medicalTest;
            this.medicalTestDate = editedTest.getMedicalTestDate();

            editedTest = this.medicalTest;
            this.medicalTestTime = editedTest.getMedicalTestTime();
            
            // Example: a stored date of 0 skips formatting and leaves the date input as configured
            // above; any other value is formatted into it.
            if (this.medicalTestDate != 0L) {
                viewBinding = this.binding;
                CustomMaterialInput dateInput = viewBinding.inputVisitDate;
                viewBinding = this.binding;
                // The same date input is passed as both arguments.
                ReportUtils.applyFormattedDate(this.medicalTestDate, dateInput, viewBinding.inputVisitDate);
            }

            if (this.medicalTestTime != 0L) {
                viewBinding = this.binding;
                CustomMaterialInput timeInput = viewBinding.inputVisitTime;
                viewBinding = this.binding;
                // The stored time is formatted by ViewUtils.formatTime and handed to runDelayed on
                // the time input.
                timeInput.runDelayed(viewBinding.inputVisitTime, ViewUtils.formatTime(this.medicalTestTime));
            }

            viewBinding = this.binding;
            CustomMaterialInput currencyInput = viewBinding.inputCurrency;
            viewBinding = this.binding;
            CustomMaterialInput currencyTarget = viewBinding.inputCurrency;
            editedTest = this.medicalTest;
            // The record's own currency replaces the session default written earlier in this
            // method.
            currencyInput.runDelayed(currencyTarget, editedTest.getCurrency());

            editedTest = this.medicalTest;
            // The position is kept as a nullable Integer, so an absent value is passed on as null
            // instead of a default.
            Integer position;
            if (editedTest != null) {
                position = editedTest.getPosition();
            } else {
                position = null;
            }

            // Overrides the default priority 3 shown for new records with the stored position.
            this.showPriorityFragment(position);
        }

        viewBinding = this.binding;
        // Listeners are attached only after any edit data has been restored, so they react to user
        // changes and not to the restore above.
        viewBinding.sbIsMemberAccess.setOnCheckedChangeListener(new SwitchCheckedListener(this, 9));
        viewBinding = this.binding;
        viewBinding.sbIsEmergency.setOnCheckedChangeListener(new CheckedChangeListener(this, 10));
        viewBinding = this.binding;
        // Info icons get their own click handlers.
        viewBinding.ivPublicInfo.setOnClickListener(new FormClickListener(this, 0));
        viewBinding = this.binding;
        viewBinding.ivMemberAccessInfo.setOnClickListener(new FragmentClickListener(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_medical_test_setup, container, false);

        // Each required child view is looked up in turn; the first missing one is reported by its id.
        int mId = R.id.cl_emergency_layout;
        ConstraintLayout emergencyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_emergency_layout);
        if (emergencyLayout != null) {
            mId = R.id.cl_member_access_layout;
            ConstraintLayout memberAccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_member_access_layout);
            if (memberAccessLayout != null) {
                mId = R.id.ct_details;
                ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_details);
                if (detailsLayout != null) {
                    mId = R.id.fab;
                    CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
                    if (fab != null) {
                        mId = R.id.input_cost;
                        CustomMaterialInput costInput = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_cost);
                        if (costInput != null) {
                            mId = R.id.input_currency;
                            CustomMaterialInput currencyInput = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_currency);
                            if (currencyInput != null) {
                                mId = R.id.input_medical_test_purpose;
                                CustomMaterialInput purposeInput = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                        R.id.input_medical_test_purpose);
                                if (purposeInput != null) {
                                    mId = R.id.input_medical_test_report;
                                    CustomMaterialInput reportInput = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                            R.id.input_medical_test_report);
                                    if (reportInput != null) {
                                        mId = R.id.input_note;
                                        CustomMaterialInput noteInput = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                R.id.input_note);
                                        if (noteInput != null) {
                                            mId = R.id.input_title;
                                            CustomMaterialInput titleInput = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                    R.id.input_title);
                                            if (titleInput != null) {
                                                mId = R.id.input_visit_date;
                                                CustomMaterialInput visitDateInput = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                        R.id.input_visit_date);
                                                if (visitDateInput != null) {
                                                    mId = R.id.input_visit_time;
                                                    CustomMaterialInput visitTimeInput = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                            R.id.input_visit_time);
                                                    if (visitTimeInput != null) {
                                                        mId = R.id.iv_member_access_info;
                                                        ImageView memberAccessInfo = (ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.iv_member_access_info);
                                                        if (memberAccessInfo != null) {
                                                            mId = R.id.iv_public_info;
                                                            ImageView publicInfo = (ImageView) ViewBindings.findChildViewById(view,
                                                                    R.id.iv_public_info);
                                                            if (publicInfo != null) {
                                                                mId = R.id.priority_frame_container;
                                                                FrameLayout priorityFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.priority_frame_container);
                                                                if (priorityFrame != null) {
                                                                    mId = R.id.sb_is_emergency;
                                                                    SwitchButton emergencySwitch = (SwitchButton) ViewBindings.findChildViewById(view,
                                                                            R.id.sb_is_emergency);
                                                                    if (emergencySwitch != null) {
                                                                        mId = R.id.sb_is_member_access;
                                                                        SwitchButton memberAccessSwitch = (SwitchButton) ViewBindings.findChildViewById(view,
                                                                                R.id.sb_is_member_access);
                                                                        if (memberAccessSwitch != null) {
                                                                            mId = R.id.semiBoldTextView1;
                                                                            SemiBoldTextView firstLabel = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.semiBoldTextView1);
                                                                            if (firstLabel != null) {
                                                                                mId = R.id.semiBoldTextView2;
                                                                                SemiBoldTextView secondLabel = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.semiBoldTextView2);
                                                                                if (secondLabel != null) {
                                                                                    mId = R.id.tv_priority;
                                                                                    SemiBoldTextView priorityLabel = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_priority);
                                                                                    if (priorityLabel != null) {
                                                                                        // The layout's root must be a CoordinatorLayout; any
                                                                                        // other root type makes this cast throw
                                                                                        // ClassCastException.
                                                                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                                                                        // Storing the binding here is what makes it
                                                                                        // available to onViewCreated, which runs right after
                                                                                        // this method returns.
                                                                                        this.binding = new ProfileBinding(root,
                                                                                                emergencyLayout, memberAccessLayout, detailsLayout, fab, costInput,
                                                                                                currencyInput, purposeInput, reportInput, noteInput, titleInput,
                                                                                                visitDateInput, visitTimeInput, memberAccessInfo, publicInfo, priorityFrame,
                                                                                                emergencySwitch, memberAccessSwitch, firstLabel, secondLabel, priorityLabel);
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

        // mId holds the id of the last lookup attempted, so the message names the first missing
        // view; for example, if the fab is absent, the chain stops with mId set to R.id.fab and
        // that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(mId)));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; any later binding access
        // from a callback will throw instead of touching stale views.
        this.binding = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        LifecycleAware helper = this.lifecycleHelper;
        if (helper != null)
        {
            // Forwards the pause to the presenter so it can react to the fragment leaving the
            // foreground.
            helper.onPause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LifecycleAware helper = this.lifecycleHelper;
        if (helper != null)
        {
            // Forwards the resume to the presenter; the null check covers a resume before
            // onViewCreated has created it.
            helper.onResume();
        }
    }

    @Override
    public void onAllToggled()
    {
        ProfileBinding viewBinding = this.binding;
        // Called by the ToggleGroup once every registered toggle is on; here that is only the
        // title, so the button gets state true.
        viewBinding.fab.applyButtonState(true);
    }

    @Override
    public void onNotAllToggled()
    {
        ProfileBinding viewBinding = this.binding;
        // Called when at least one registered toggle is off, giving the button state false.
        viewBinding.fab.applyButtonState(false);
    }

    @Override
    public void showProgress(boolean isSuccess, String message)
    {
        // Progress display is delegated to the base fragment's progress bar.
        this.showProgressBar(isSuccess, message);
    }

    @Override
    public void showError(String message)
    {
        // Errors reuse the same dialog as a failed result in showResult.
        this.showEditNameDialog(message);
    }

    @Override
    public void showResult(MedicalTestEntity result, String message, int priority)
    {
        // A null result is treated as failure and shows the message in the dialog; any non-null
        // result shows a full-screen bottom sheet instead.
        if (result == null) {
            this.showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment bottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            // The bottom sheet reads its text from the "message" argument.
            bundle.putString("message", message);
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(this.getChildFragmentManager(), bottomSheetFragment.getTag());
            // Dismissal closes the whole activity.
            bottomSheetFragment.dismissListener = () -> requireActivity().finish();
        }

    }

    @Override
    public void showMessage(String message)
    {
        // The message is shown against this fragment's root view as returned by getView.
        ViewUtils.showMessage(message, this.getView());
    }
}
