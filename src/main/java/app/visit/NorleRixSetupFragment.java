/*
 * Builds the create-or-edit form for one NorleRix record. onCreateView binds every required child
 * view or throws. onViewCreated then reads the arguments, picks which section to show, creates the
 * presenter and the ToggleGroup, configures each input and, in edit mode, loads the stored record
 * into the fields. The title watcher feeds the ToggleGroup, whose all-toggled callbacks switch the
 * floating button's state. The presenter answers through showResult, showError, showMessage and
 * showProgress, and a non-null result ends in a bottom sheet that finishes the activity when
 * dismissed.
 */
package app.visit;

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
import observers.LiveDataCallback;
import app.dental.NorleRixEntity;
import app.norlerix.NorleRixPresenterImpl;
import app.norlerix.NorleRixView;
import app.data.queries.NorleRixQuery;
import app.toggle.ToggleGroup;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listeners.ViewUtils;
import app.viewmodel.NorleRixRepository;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentNorleRixSetupBinding;

/**
 * Form for creating or editing one dental care record. It receives the presenter's results through
 * NorleRixView and the title validation state through the ToggleGroup listener.
 */
public final class NorleRixSetupFragment
  extends BaseFragment
  implements ToggleGroup.AllToggledListener, NorleRixView
{
  /**
   * Set in onCreateView and cleared in onDestroyView, so code that uses it after the view is
   * destroyed throws NullPointerException.
   */
  public FragmentNorleRixSetupBinding binding;

  /**
   * Replaced with a fresh entity in onViewCreated; in edit mode the fetched record then replaces
   * it, so the category id taken from the arguments stays only on a new record.
   */
  public NorleRixEntity entity;

  /**
   * Null until onViewCreated, which is why onPause and onResume check it before forwarding.
   */
  public NorleRixView.NorleRixActions presenter;

  /**
   * Created in onViewCreated with this fragment as listener; InputFieldWatcher reads it on each
   * title edit.
   */
  public ToggleGroup validator;

  public NorleRixRepository viewModel;

  /**
   * Registered in the constructor, because AndroidX only allows registerForActivityResult before
   * the fragment reaches CREATED.
   */
  public ActivityResultLauncher<Intent> currencyLauncher;
  /**
   * Row id from the "_id" argument, used in edit mode to fetch the stored record.
   */
  public String recordId;
  public boolean editMode;
  /**
   * Raw "view_type" argument, matched case-insensitively against NorleRixQuery.ViewType in
   * onViewCreated.
   */
  public String viewType;
  /**
   * Defaults to true for a new record; in edit mode the stored value overwrites it before the
   * switch is set.
   */
  public boolean memberAccess = true;
  public boolean emergency;
  /**
   * Visit date and time as longs; they are loaded from the record only in edit mode, and a date
   * equal to UNSET_VALUE is not written to the date field.
   */
  public long visitDate;
  public long visitTime;

  /**
   * A null result counts as a failure and shows the message in the same dialog as showError.
   * Otherwise the message goes into a bottom sheet, and dismissing that sheet finishes the host
   * activity.
   */
  @Override
  public void showResult(NorleRixEntity result, String message, int rowId) {
    if (result == null) {
      showEditNameDialog(message);
    } else {
      FullSnackbarBottomSheetFragment fragment = new FullSnackbarBottomSheetFragment();
      Bundle bundle = new Bundle();
      bundle.putString("message", message);
      fragment.setArguments(bundle);
      fragment.show(getChildFragmentManager(), fragment.getTag());
      fragment.dismissListener = () -> requireActivity().finish();
    }
  }

  @Override
  public void showError(String error) {
    // Throws if the presenter passes a null error, before any dialog is shown.
    Intrinsics.checkNotNullParameter(error, "message");
    showEditNameDialog(error);
  }



  @Override
  public void onNotAllToggled() {
    // Runs whenever at least one registered toggle is off; only the title is registered, so an
    // invalid title switches the button off.
    binding.fab.applyButtonState(false);
  }

  @Override
  public void showMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    ViewUtils.showSnackbar(message, getView());
  }

  @Override
  public void onAllToggled() {
    binding.fab.applyButtonState(true);
  }

  @Override
  public void showProgress(boolean toggle, String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    showProgressBar(toggle, message);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Drops the view references so the destroyed view tree is not held; a later onCreateView
    // builds a new binding.
    binding = null;
  }

  @Override
  public void onPause() {
    super.onPause();

    if(this.presenter != null)
      this.presenter.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if(this.presenter != null)
      this.presenter.onResume();
  }

  /**
   * Visit date value treated as "no date" when loading a record.
   */
  public static final int UNSET_VALUE = 0;


  public enum DatePickerType {
    VISITDATE, PREGNANCYDATE
  }


  /**
   * Inflates the layout and looks up each required child in turn. missingId always holds the id
   * being looked up, so when a lookup fails the break leaves the block and the exception names
   * that view. For example, a layout without input_cost throws with R.id.input_cost's resource
   * name.
   */
  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_dental_care_setup, container, false);

    // Id of the view currently looked up, reported when it is missing
    int missingId;
    // Every lookup that returns null breaks out of this block, so the return below is reached only
    // when all children were found.
    bindViews:
    {
      missingId = R.id.cl_emergency_layout;
      ConstraintLayout clEmergencyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_emergency_layout);
      if (clEmergencyLayout == null) break bindViews;

      missingId = R.id.cl_member_access_layout;
      ConstraintLayout clMemberAccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_member_access_layout);
      if (clMemberAccessLayout == null) break bindViews;

      missingId = R.id.ct_details;
      ConstraintLayout ctDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_details);
      if (ctDetails == null) break bindViews;

      missingId = R.id.ct_treatment;
      ConstraintLayout ctTreatment = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_treatment);
      if (ctTreatment == null) break bindViews;

      missingId = R.id.fab;
      CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
      if (fab == null) break bindViews;

      missingId = R.id.input_cause;
      CustomMaterialInput inputCause = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_cause);
      if (inputCause == null) break bindViews;

      missingId = R.id.input_cost;
      CustomMaterialInput inputCost = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_cost);
      if (inputCost == null) break bindViews;

      missingId = R.id.input_currency;
      CustomMaterialInput inputCurrency = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_currency);
      if (inputCurrency == null) break bindViews;

      missingId = R.id.input_dentist_name;
      CustomMaterialInput inputDentistName = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_dentist_name);
      if (inputDentistName == null) break bindViews;

      missingId = R.id.input_description;
      CustomMaterialInput inputDescription = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_description);
      if (inputDescription == null) break bindViews;

      missingId = R.id.input_history;
      CustomMaterialInput inputHistory = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_history);
      if (inputHistory == null) break bindViews;

      missingId = R.id.input_treatment;
      CustomMaterialInput inputTreatment = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_treatment);
      if (inputTreatment == null) break bindViews;

      missingId = R.id.input_visit_date;
      CustomMaterialInput inputVisitDate = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_date);
      if (inputVisitDate == null) break bindViews;

      missingId = R.id.input_visit_note;
      CustomMaterialInput inputVisitNote = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_note);
      if (inputVisitNote == null) break bindViews;

      missingId = R.id.input_visit_time;
      CustomMaterialInput inputVisitTime = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_time);
      if (inputVisitTime == null) break bindViews;

      missingId = R.id.input_visit_title;
      CustomMaterialInput inputVisitTitle = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_title);
      if (inputVisitTitle == null) break bindViews;

      missingId = R.id.input_visit_type;
      CustomMaterialInput inputVisitType = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_visit_type);
      if (inputVisitType == null) break bindViews;

      missingId = R.id.iv_member_access_info;
      ImageView ivMemberAccessInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_member_access_info);
      if (ivMemberAccessInfo == null) break bindViews;

      missingId = R.id.iv_public_info;
      ImageView ivPublicInfo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_public_info);
      if (ivPublicInfo == null) break bindViews;

      missingId = R.id.priority_frame_container;
      FrameLayout priorityFrameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.priority_frame_container);
      if (priorityFrameContainer == null) break bindViews;

      missingId = R.id.sb_is_emergency;
      SwitchButton sbIsEmergency = (SwitchButton) ViewBindings.findChildViewById(view, R.id.sb_is_emergency);
      if (sbIsEmergency == null) break bindViews;

      missingId = R.id.sb_is_member_access;
      SwitchButton sbIsMemberAccess = (SwitchButton) ViewBindings.findChildViewById(view, R.id.sb_is_member_access);
      if (sbIsMemberAccess == null) break bindViews;

      missingId = R.id.semiBoldTextView1;
      SemiBoldTextView semiBoldTextView1 = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.semiBoldTextView1);
      if (semiBoldTextView1 == null) break bindViews;

      missingId = R.id.semiBoldTextView2;
      SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.semiBoldTextView2);
      if (semiBoldTextView2 == null) break bindViews;

      missingId = R.id.tv_priority;
      SemiBoldTextView tvPriority = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_priority);
      if (tvPriority == null) break bindViews;

      // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) view;
      binding = new FragmentNorleRixSetupBinding(root,
        clEmergencyLayout, clMemberAccessLayout, ctDetails, ctTreatment,
        fab, inputCause, inputCost, inputCurrency, inputDentistName,
        inputDescription, inputHistory, inputTreatment, inputVisitDate, inputVisitNote,
        inputVisitTime, inputVisitTitle, inputVisitType, ivMemberAccessInfo, ivPublicInfo,
        priorityFrameContainer, sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2,
        tvPriority);
      return root;
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }

  @Override
  public void onViewCreated(
    View view,
    Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Starts from an empty entity so a new record has a target for the category id set below.
    this.entity = new NorleRixEntity();

    // Scoped to the activity, so this fragment gets the same NorleRixRepository instance as other
    // users of that activity's ViewModelProvider.
    this.viewModel = new ViewModelProvider(requireActivity()).get(NorleRixRepository.class);

    // Check if there are any arguments provided to the fragment
    if (getArguments() != null) {
      // Retrieve the value of the "isEdit" argument from the arguments bundle,
      // defaulting to false if the argument is not found
      this.editMode = requireArguments().getBoolean("isEdit", false);

      // Retrieve the value of the "_id" argument from the arguments bundle
      this.recordId = requireArguments().getString("_id");

      // Retrieve the value of the "view_type" argument from the arguments bundle
     this. viewType = requireArguments().getString("view_type");

      // Retrieve the category passed as the "fragmentData" argument
      MedicalCategoryEntity category = requireArguments().getParcelable("fragmentData");

      // The category argument is required
      Intrinsics.checkNotNull(category);


      // Set the category ID of the entity object
      this.entity.setMedicalCategoryId(category.getId());
    }


    // Needs the "view_type" argument: without arguments viewType is null and toUpperCase throws,
    // and a name that is not a ViewType constant makes valueOf throw IllegalArgumentException. For
    // example, "basic" becomes "BASIC" and shows the details section instead of the treatment
    // section. Locale.ROOT keeps the upper-casing the same in every device locale.
    if (NorleRixQuery.ViewType.valueOf(viewType.toUpperCase(Locale.ROOT)) == NorleRixQuery.ViewType.BASIC) {
      binding.ctTreatment.setVisibility(View.GONE);
      binding.ctDetails.setVisibility(View.VISIBLE);

    } else {
      binding.ctTreatment.setVisibility(View.VISIBLE);
      binding.ctDetails.setVisibility(View.GONE);
    }

    // The validator is built before the title watcher is attached below, because the watcher
    // dereferences it on the first text change.
    this.presenter = new NorleRixPresenterImpl(this, viewModel);
    this.validator = new ToggleGroup(this);

    // The title is the only registered toggle, so only a valid title turns on the floating button.
    this.validator.addToggle(R.id.input_title);


    // Attached before edit mode fills the fields, so loading a stored title fires the watcher and
    // sets the toggle from that title.
    this.binding.inputVisitTitle.getEditText().addTextChangedListener(new InputFieldWatcher(R.id.input_title, this));


    binding.inputVisitTitle.logEvent(getString(R.string.enter_title), getString(R.string.title));
    binding.inputVisitTitle.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
      InputType.TYPE_NULL, EditorInfo.IME_ACTION_NEXT, true);

    binding.inputDentistName.logEvent(getString(R.string.enter_dentist_name),getString(R.string.dentist_name));
    binding.inputDentistName.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_WORDS,
      InputType.TYPE_NULL, EditorInfo.IME_ACTION_NEXT, true);





    binding.inputVisitType.logEvent(getString(R.string.enter_visit_type), getString(R.string.visit_type));
    binding.inputVisitType.configureEditText(InputType.TYPE_CLASS_TEXT,
      InputType.TYPE_NULL, EditorInfo.IME_ACTION_NEXT, true);

    binding.inputHistory.logEvent(getString(R.string.enter_history), getString(R.string.history));
    // The free-text fields share this setup: multi-line input with no enter action, at least four
    // lines tall, and text aligned to the start.
    binding.inputHistory.configureMultiLine(InputType.TYPE_CLASS_TEXT |
      InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
      EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    binding.inputHistory.getEditText().setMinLines(4);

    binding.inputHistory.getEditText().setGravity(Gravity.START);

    binding.inputCause.logEvent(getString(R.string.enter_dental_cause), getString(R.string.cause));
    binding.inputCause.configureMultiLine(InputType.TYPE_CLASS_TEXT |
      InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
      EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    binding.inputCause.getEditText().setMinLines(4);

    binding.inputCause.getEditText().setGravity(Gravity.START);

    binding.inputDescription.logEvent(getString(R.string.enter_dental_description), getString(R.string.description));
    binding.inputDescription.configureMultiLine(InputType.TYPE_CLASS_TEXT |
      InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
      EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    binding.inputDescription.getEditText().setMinLines(4);

    binding.inputDescription.getEditText().setGravity(Gravity.START);

    binding.inputVisitNote.logEvent(getString(R.string.enter_note), getString(R.string.note));
    binding.inputVisitNote.configureMultiLine(InputType.TYPE_CLASS_TEXT |
      InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
      EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    binding.inputVisitNote.getEditText().setMinLines(4);

    binding.inputVisitNote.getEditText().setGravity(Gravity.START);

    binding.inputTreatment.logEvent(getString(R.string.enter_treatment), getString(R.string.treatment));
    binding.inputTreatment.configureMultiLine(InputType.TYPE_CLASS_TEXT |
      InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
      EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    binding.inputTreatment.getEditText().setMinLines(4);

    binding.inputTreatment.getEditText().setGravity(Gravity.START);

    binding.inputVisitTime.logEvent(" ", getString(R.string.time));
    binding.inputVisitTime.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
      InputType.TYPE_NULL, EditorInfo.IME_ACTION_NEXT, true);
    // The picker and action listener classes are shared across views and told apart by the integer
    // code: 1 here, 2 on the date field and 0 on the public info icon.
    binding.inputVisitTime.getEditText().setOnClickListener(new VisitPickerListener(this,1));
    binding.inputVisitTime.setEndIconAndFocus(R.drawable.ic_clock, false, true);

    binding.inputCost.logEvent(getString(R.string.enter_doctor_visit_cost), getString(R.string.fee));
    // Cost accepts digits only, and its IME action is Done.
    binding.inputCost.configureEditText(InputType.TYPE_CLASS_NUMBER,
      InputType.TYPE_NULL, EditorInfo.IME_ACTION_DONE, true);

    CustomMaterialInput currencyInput = binding.inputCurrency;
    String currencyHint = getString(R.string.currency);
    currencyInput.getControlInputLayout().setHelperText(" ");
    currencyInput.getControlInputLayout().setHint(currencyHint);
    // Starts from the currency saved in the session manager, or "$" when none is stored; edit mode
    // later replaces it with the record's currency.
    String currency = MainApplication.getSessionManager().getString("currency", "$");
    ViewUtils.setInputText(currency, binding.inputCurrency);

    binding.inputCurrency.setEndIconAndFocus( R.drawable.ic_dropdown_arrow, false, true);
    // Action listener codes: 2 for the currency field, 0 for the floating button and 1 for the
    // member access info icon.
    binding.inputCurrency.getEditText().setOnClickListener(new VisitActionListener(this,2));

    binding.inputVisitDate.logEvent(getString(R.string.select_doctor_visit_date), getString(R.string.date));
    binding.inputVisitDate.setEndIconAndFocus(R.drawable.ic_date, false, true);
    binding.inputVisitDate.getEditText().setOnClickListener(new VisitPickerListener(this, 2));
    binding.fab.setOnClickListener(new VisitActionListener(this,0));

    // Shows the priority picker at position 3 by default; edit mode calls it again with the stored
    // position.
    showPriorityFragment(3);
    if (this.editMode){
      // Loads the record whose row id came from "_id"; checkNotNull throws if no record was found.
      this.entity = this.viewModel.fetchRecord(NorleRixQuery.INSTANCE.fetchDataWithRowIdQuery(
        this.recordId));
      Intrinsics.checkNotNull(this.entity);
      this.memberAccess = this.entity.isMemberAccess();
      this.emergency = this.entity.isEmergency();
      // Switch states are restored before their listeners are attached further down, so these
      // calls do not trigger those listeners.
      this.binding.sbIsMemberAccess.setChecked(this.memberAccess);
      this.binding.sbIsEmergency.setChecked(this.emergency);
      this.binding.inputVisitTitle.getEditText().setText(this.entity.getVisitTitle());
      this.binding.inputDentistName.getEditText().setText(this.entity.getDentistName());
      this.binding.inputVisitType.getEditText().setText(this.entity.getVisitType());
      this.binding.inputDescription.getEditText().setText(this.entity.getDescription());
      this.binding.inputHistory.getEditText().setText(this.entity.getHistory());
      this.binding.inputVisitNote.getEditText().setText(this.entity.getNote());
      this.binding.inputCause.getEditText().setText(this.entity.getCause());
      this.visitDate = this.entity.getVisitDate();
      this.visitTime = this.entity.getVisitTime();
      // The date field stays empty when no date was stored.
      if(visitDate != UNSET_VALUE) {
        ReportUtils.applyFormattedDate(this.visitDate, binding.inputVisitDate, binding.inputVisitDate);
      }
      this.binding.inputVisitTime.runDelayed(binding.inputVisitTime, ViewUtils.formatTime(this.visitTime));
      this.binding.inputCurrency.runDelayed(binding.inputCurrency, this.entity.getCurrency());
      // The fee is shown as its decimal text, e.g. 250 becomes "250".
      this.binding.inputCost.getEditText().setText(String.valueOf(this.entity.getFee()));
      showPriorityFragment(this.entity.getPosition());

    }

    // Attached only after any edit-mode restore, so only later user changes reach these listeners.
    binding.sbIsMemberAccess.setOnCheckedChangeListener(new CheckedChangeListener(this,1));
    binding.sbIsEmergency.setOnCheckedChangeListener(new SwitchCheckedListener(this,1));

    this.binding.ivPublicInfo.setOnClickListener(new VisitPickerListener(this,0));


    this.binding.ivMemberAccessInfo.setOnClickListener(new VisitActionListener(this,1));
  }


  /**
   * Registering the result launcher here, while the fragment is still being constructed, meets the
   * AndroidX rule that registration must happen before the fragment is created. Results from the
   * launched activity go to CurrencyResultCallback.
   */
  public NorleRixSetupFragment() {

    ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      new CurrencyResultCallback(this,8));
    // Throws if registration returned null, so currencyLauncher is never left null.
    Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026Currency)\n        }\n    }");
    this.currencyLauncher = registerForActivityResult;
  }
}
