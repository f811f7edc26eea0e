/*
 * Builds and runs an entry form for one allergy record, used both to create a new record and to
 * edit an existing one. onCreateView inflates the layout, looks up every required child view and
 * wraps them in a binding. onViewCreated then reads the fragment arguments, shows only the section
 * picked by the view type, wires a presenter to the activity-scoped view model and configures each
 * input. In edit mode it loads the stored record by row id and fills the switches, text fields and
 * priority from it. Presenter results come back through the MessageCallbacks methods, and the
 * ToggleGroup callbacks switch the floating button on or off.
 */
package app.allergy;

import androidx.viewbinding.ViewBindings;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseFragment;
import app.toggle.ToggleGroup;
import app.allergy2.AllergyEntity;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;
import app.data.queries.AllergyQuery;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listeners.ViewUtils;
import app.viewmodel.AllergyViewModel;
import allergy.AllergyPresenter;
import allergy.MessageCallbacks;
import ui.binding.AllergyFormBinding;

/**
 * Acts as the listener for its own ToggleGroup and as the view side of the presenter, so both call
 * back into this instance. The binding and the presenter are only usable after onCreateView and
 * onViewCreated have run.
 */
public final class AllergySetupFragment
  extends BaseFragment
  implements ToggleGroup.AllToggledListener, MessageCallbacks
{
  /**
   * Holds the inflated views; it is set in onCreateView and cleared in onDestroyView, so any
   * access outside that window hits null.
   */
  public AllergyFormBinding binding;
  public ToggleGroup toggleGroup;
  /**
   * Defaults to true for a new record; edit mode replaces it with the stored value before the
   * switch is set.
   */
  public boolean isMemberAccess = true;
  public boolean isEmergency;
  /**
   * Kept as the lifecycle interface so onPause and onResume can forward to it; it stays null until
   * onViewCreated runs.
   */
  public MessageCallbacks.LifecycleCallbacks presenter;
  /**
   * Used only in edit mode to build the lookup query, and must then be non-null.
   */
  public String rowId;
  public boolean editMode;
  /**
   * Case-insensitive name of an AllergyQuery.ViewType constant, taken from the "view_type"
   * argument; it picks which form section is shown.
   */
  public String viewType;
  public AllergyViewModel viewModel;
  public static final int NO_POSITION = 0;
  /**
   * Starts as a fresh entity and is replaced by the database row in edit mode.
   */
  public AllergyEntity allergyData;

  /**
   * Called by the ToggleGroup when at least one tracked input is not in its toggled state, which
   * disables the floating button.
   */
  @Override
  public void onNotAllToggled() {
    this.binding.fab.applyButtonState(false);
  }

  /**
   * Called by the ToggleGroup once every tracked input is toggled, which enables the floating
   * button.
   */
  @Override
  public void onAllToggled() {
    this.binding.fab.applyButtonState(true);
  }

  /**
   * Each argument goes straight to View.setVisibility, so callers pass View.VISIBLE (0) or
   * View.GONE (8). The parameter order is details, symptom, prevention, while the calls inside run
   * in the opposite order.
   */
  public final void setSectionVisibility(int detailsVisibility, int symptomVisibility, int preventionVisibility) {
    this.binding.ctPrevention.setVisibility(preventionVisibility);
    this.binding.ctSymptom.setVisibility(symptomVisibility);
    this.binding.ctDetails.setVisibility(detailsVisibility);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    // Inflates without attaching to the container, because the fragment framework attaches the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.fragment_allergy_setup, container, false);
    // Tracks the id being looked up. When a lookup fails, the nesting falls through with id still
    // naming that view, so the exception reports the first missing view.
    int id = R.id.cl_emergency_layout;

    ConstraintLayout clEmergencyLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_emergency_layout));
    if (clEmergencyLayout != null) {
      id = R.id.cl_member_access_layout;

      ConstraintLayout clMemberAccessLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_member_access_layout));
      if (clMemberAccessLayout != null) {
        id = R.id.ct_details;

        ConstraintLayout ctDetails = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ct_details));
        if (ctDetails != null) {
          id = R.id.ct_prevention;

          ConstraintLayout ctPrevention = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ct_prevention));
          if (ctPrevention != null) {
            id = R.id.ct_symptom;

            ConstraintLayout ctSymptom = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ct_symptom));
            if (ctSymptom != null) {
              id = R.id.fab;

              CustomFloatingButton fab = ((CustomFloatingButton) ViewBindings.findChildViewById(rootView, R.id.fab));
              if (fab != null) {
                id = R.id.input_allergy_causes;

                CustomMaterialInput inputAllergyCauses = ((CustomMaterialInput) ViewBindings.findChildViewById(rootView, R.id.input_allergy_causes));
                if (inputAllergyCauses != null) {
                  id = R.id.input_allergy_description;

                  CustomMaterialInput inputAllergyDescription = ((CustomMaterialInput) ViewBindings.findChildViewById(rootView, R.id.input_allergy_description));
                  if (inputAllergyDescription != null) {
                    id = R.id.input_note;

                    CustomMaterialInput inputNote = ((CustomMaterialInput) ViewBindings.findChildViewById(rootView, R.id.input_note));
                    if (inputNote != null) {
                      id = R.id.input_prevention;

                      CustomMaterialInput inputPrevention = ((CustomMaterialInput) ViewBindings.findChildViewById(rootView, R.id.input_prevention));
                      if (inputPrevention != null) {
                        id = R.id.input_symptom;

                        CustomMaterialInput inputSymptom = ((CustomMaterialInput) ViewBindings.findChildViewById(rootView, R.id.input_symptom));
                        if (inputSymptom != null) {
                          id = R.id.input_title;

                          CustomMaterialInput inputTitle = ((CustomMaterialInput) ViewBindings.findChildViewById(rootView, R.id.input_title));
                          if (inputTitle != null) {
                            id = R.id.iv_member_access_info;

                            ImageView ivMemberAccessInfo = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_member_access_info));
                            if (ivMemberAccessInfo != null) {
                              id = R.id.iv_public_info;

                              ImageView ivPublicInfo = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_public_info));
                              if (ivPublicInfo != null) {
                                id = R.id.priority_frame_container;

                                FrameLayout priorityFrameContainer = ((FrameLayout) ViewBindings.findChildViewById(rootView, R.id.priority_frame_container));
                                if (priorityFrameContainer != null) {
                                  id = R.id.sb_is_emergency;

                                  SwitchButton sbIsEmergency = ((SwitchButton) ViewBindings.findChildViewById(rootView, R.id.sb_is_emergency));
                                  if (sbIsEmergency != null) {
                                    id = R.id.sb_is_member_access;

                                    SwitchButton sbIsMemberAccess = ((SwitchButton) ViewBindings.findChildViewById(rootView, R.id.sb_is_member_access));
                                    if (sbIsMemberAccess != null) {
                                      id = R.id.semiBoldTextView1;

                                      SemiBoldTextView semiBoldTextView1 = ((SemiBoldTextView) ViewBindings.findChildViewById(rootView, R.id.semiBoldTextView1));
                                      if (semiBoldTextView1 != null) {
                                        id = R.id.semiBoldTextView2;

                                        SemiBoldTextView semiBoldTextView2 = ((SemiBoldTextView) ViewBindings.findChildViewById(rootView, R.id.semiBoldTextView2));
                                        if (semiBoldTextView2 != null) {
                                          id = R.id.tv_priority;

                                          SemiBoldTextView tvPriority = ((SemiBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_priority));
                                          if (tvPriority != null) {

                                            // Writes the new binding to the field and a local in
                                            // one statement; the root is cast to
                                            // CoordinatorLayout, so the layout's root element must
                                            // be of that type.
                                            AllergyFormBinding allergyFormBinding = this.binding = new AllergyFormBinding(((CoordinatorLayout) rootView), clEmergencyLayout, clMemberAccessLayout, ctDetails, ctPrevention, ctSymptom, fab, inputAllergyCauses, inputAllergyDescription, inputNote, inputPrevention, inputSymptom, inputTitle, ivMemberAccessInfo, ivPublicInfo, priorityFrameContainer, sbIsEmergency, sbIsMemberAccess, semiBoldTextView1, semiBoldTextView2, tvPriority, 0);
                                            CoordinatorLayout coordinatorLayout = allergyFormBinding.getRoot();
                                            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                            return  coordinatorLayout;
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
    // Only reached if some lookup returned null. For example, if ct_symptom is absent, id was last
    // set to R.id.ct_symptom, and that resource name goes into the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Created before the arguments are read so the category id has an entity to go on; edit mode
    // later swaps in the stored entity.
    this.allergyData = new AllergyEntity();

    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // Scoped to the activity rather than the fragment, so this fragment shares one
    // AllergyViewModel instance with any other fragment of the same activity.
    this.viewModel = new ViewModelProvider(activity).get(AllergyViewModel.class);
    // When there are no arguments, viewType stays null and the check below throws, so in practice
    // arguments are required.
    if (this.getArguments() != null) {

      boolean isEdit = this.requireArguments().getBoolean("isEdit", false);
      this.editMode = isEdit;
      this.rowId = this.requireArguments().getString("_id");
      this.viewType = this.requireArguments().getString("view_type");
      // The "fragmentData" argument must be present and must be a MedicalCategoryEntity; a null
      // fails the check and any other type fails the cast.
      Parcelable fragmentData = this.requireArguments().getParcelable("fragmentData");
      Intrinsics.checkNotNull(fragmentData);

      MedicalCategoryEntity category = (MedicalCategoryEntity) fragmentData;
      AllergyEntity allergy = this.allergyData;
      if (allergy != null) {
        allergy.setMedicalCategoryId(category.getId());
      }
    }

    String currentViewType = this.viewType;
    Intrinsics.checkNotNull(currentViewType);
    // Uses Locale.ROOT so the uppercasing does not depend on the device locale. The result must
    // exactly match a ViewType constant name, or valueOf throws IllegalArgumentException.
    String upperViewType = currentViewType.toUpperCase(Locale.ROOT);
    Intrinsics.checkNotNullExpressionValue(upperViewType, "this as java.lang.String).toUpperCase(Locale.ROOT)");
    if (AllergyQuery.ViewType.valueOf(upperViewType) == AllergyQuery.ViewType.BASIC) {
      // BASIC shows only the details section. SYMPTOM shows only the symptom section, and any
      // other valid constant shows only the prevention section. For example, "symptom" becomes
      // SYMPTOM, which gives (8, 0, 8).
      this.setSectionVisibility(0, 8, 8);
    } else {

      String viewTypeAgain = this.viewType;
      Intrinsics.checkNotNull(viewTypeAgain);
      upperViewType = viewTypeAgain.toUpperCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(upperViewType, "this as java.lang.String).toUpperCase(Locale.ROOT)");
      if (AllergyQuery.ViewType.valueOf(upperViewType) == AllergyQuery.ViewType.SYMPTOM) {
        this.setSectionVisibility(8, 0, 8);
      } else {
        this.setSectionVisibility(8, 8, 0);
      }
    }

    AllergyViewModel model = this.viewModel;
    Intrinsics.checkNotNull(model);
    // Created only after the view model exists, since the presenter is built around it and this
    // fragment.
    this.presenter = new AllergyPresenter(this, model);

    // Only the title input is registered, so its state alone drives onAllToggled and
    // onNotAllToggled and hence the floating button.
    this.toggleGroup = new ToggleGroup(this);
    this.toggleGroup.addToggle(R.id.input_title);
    CustomMaterialInput titleInput = this.binding.inputTitle;
    Intrinsics.checkNotNull(titleInput);
    EditText editText = titleInput.getEditText();
    // The watcher gets the same id that was registered with the toggle group, which ties title
    // edits to that toggle.
    TitleTextWatcher titleTextWatcher = new TitleTextWatcher(R.id.input_title, this);
    editText.addTextChangedListener(titleTextWatcher);

    this.binding.inputTitle.logEvent(
      getString(R.string.enter_title), getString(R.string.title));

    // Capitalises sentences and uses IME_ACTION_NEXT so the keyboard's action key moves on from
    // the title.
    this.binding.inputTitle.configureEditText(
      InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
      InputType.TYPE_NULL,
      EditorInfo.IME_ACTION_NEXT, true);

    this.binding.inputDescription.logEvent(getString(R.string.enter_allergy_description),
      getString(R.string.allergy_description));

    // The multi-line flags together with IME_FLAG_NO_ENTER_ACTION make the Enter key insert a
    // newline instead of running an editor action. The same setup is repeated for the cause,
    // symptom, prevention and note inputs.
    this.binding.inputDescription.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    // Gives the field a height of at least five lines even while it is empty.
    this.binding.inputDescription.getEditText().setMinLines(5);
    this.binding.inputDescription.getEditText().setGravity(8388611);

    this.binding.inputCauses.logEvent(getString(R.string.enter_allergy_cause),
      getString(R.string.allergy_cause));

    this.binding.inputCauses.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    this.binding.inputCauses.getEditText().setMinLines(5);
    this.binding.inputCauses.getEditText().setGravity(8388611);


    this.binding.inputSymptom.logEvent(getString(R.string.enter_symptom),
      getString(R.string.symptom));

    this.binding.inputSymptom.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    this.binding.inputSymptom.getEditText().setMinLines(5);
    this.binding.inputSymptom.getEditText().setGravity(8388611);

    this.binding.inputPrevention.logEvent(getString(R.string.enter_prevention),
      getString(R.string.prevention));

    this.binding.inputPrevention.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    this.binding.inputPrevention.getEditText().setMinLines(5);
    this.binding.inputPrevention.getEditText().setGravity(8388611);

    this.binding.inputNote.logEvent(getString(R.string.enter_note),
      getString(R.string.note));

    this.binding.inputNote.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    this.binding.inputNote.getEditText().setMinLines(5);
    this.binding.inputNote.getEditText().setGravity(8388611);


    // The button click goes to AllergyActionListener with selector 0; the member-access info icon
    // further down uses the same class with selector 1.
    this.binding.fab.setOnClickListener(new AllergyActionListener(this, 0));
    // Applies priority 3 as the starting value for a new record; edit mode calls this again with
    // the stored position.
    this.showPriorityFragment(3);

    if (this.editMode) {

      model = this.viewModel;
      Intrinsics.checkNotNull(model);
      AllergyQuery allergyQuery = AllergyQuery.INSTANCE;
      String currentRowId = this.rowId;
      Intrinsics.checkNotNull(currentRowId);
      // Builds a query for the given rowId, and the result replaces allergyData. The check right
      // after means a missing row ends in an exception here.
      SimpleSQLiteQuery query = allergyQuery.fetchDataWithRowIdQuery(currentRowId);
      this.allergyData = model.getDataByQuery(query);
      AllergyEntity allergy = this.allergyData;
      Intrinsics.checkNotNull(allergy);
      this.isMemberAccess = allergy.isMemberAccess();

      AllergyEntity loadedAllergy = this.allergyData;
      Intrinsics.checkNotNull(loadedAllergy);
      this.isEmergency = loadedAllergy.isEmergency();

      // The switches are set before their change listeners are attached at the end of this method,
      // so loading stored values does not fire those listeners.
      this.binding.sbIsMemberAccess.setChecked(this.isMemberAccess);
      this.binding.sbIsEmergency.setChecked(this.isEmergency);

      editText = this.binding.inputTitle.getEditText();
      allergy = this.allergyData;
      Intrinsics.checkNotNull(allergy);
      editText.setText(allergy.getAllergyTitle());

      editText = this.binding.inputNote.getEditText();
      allergy = this.allergyData;
      Intrinsics.checkNotNull(allergy);
      editText.setText(allergy.getNote());

      editText = this.binding.inputDescription.getEditText();
      allergy = this.allergyData;
      Intrinsics.checkNotNull(allergy);
      editText.setText(allergy.getAllergyDescription());

      editText = this.binding.inputCauses.getEditText();
      allergy = this.allergyData;
      Intrinsics.checkNotNull(allergy);
      editText.setText(allergy.getAllergyCause());

      editText = this.binding.inputSymptom.getEditText();
      AllergyEntity symptomAllergy = this.allergyData;
      Intrinsics.checkNotNull(symptomAllergy);
      editText.setText(symptomAllergy.getAllergySymptom());

      editText = this.binding.inputPrevention.getEditText();
      allergy = this.allergyData;
      Intrinsics.checkNotNull(allergy);
      editText.setText(allergy.getAllergyPreventionMethod());

      // Handle priority
      AllergyEntity priorityAllergy = this.allergyData;
      // getPosition yields a boxed Integer, which must be non-null before it is unboxed for
      // showPriorityFragment.
      Integer position = null;
      if (priorityAllergy != null) {
        position = priorityAllergy.getPosition();
      }
      Intrinsics.checkNotNull(position);

      this.showPriorityFragment(position);
    }

    // Attached last so that only user changes reach these listeners, not the values set during
    // edit-mode loading.
    this.binding.sbIsMemberAccess.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
    this.binding.sbIsEmergency.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));
    // The public info icon is routed through ClickRouter with selector 13, separate from the
    // member-access icon's handler.
    this.binding.ivPublicInfo.setOnClickListener(new ClickRouter(this, 13));
    this.binding.ivMemberAccessInfo.setOnClickListener(new AllergyActionListener(this, 1));
  }

  @Override
  public void onMessage(AllergyEntity data, String message, int code) {
    if (data == null) {
      this.showEditNameDialog(message);
    } else {
      FullSnackbarBottomSheetFragment snackbarFragment = new FullSnackbarBottomSheetFragment();
      Bundle arguments = new Bundle();
      arguments.putString("message", message);
      snackbarFragment.setArguments(arguments);
      snackbarFragment.show(this.getChildFragmentManager(), snackbarFragment.getTag());
      // The dismiss listener is set after show(); the sheet only reads it when it is dismissed.
      snackbarFragment.dismissListener = new CurrencyResultCallback(this, 4);
    }
  }

  @Override
  public void showMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    // Anchors the snackbar to the fragment's root view, which is null before onCreateView and
    // after onDestroyView.
    ViewUtils.showSnackbar(message, this.getView());
  }

  @Override
  public void showProgress(boolean status, String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    this.showProgressBar(status, message);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references so the fragment does not keep the destroyed view tree alive while
    // it outlives its view.
    this.binding = null;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Guarded because the presenter is only created in onViewCreated.
    MessageCallbacks.LifecycleCallbacks lifecycleCallbacks = this.presenter;
    if (lifecycleCallbacks != null) {
      lifecycleCallbacks.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MessageCallbacks.LifecycleCallbacks lifecycleCallbacks = this.presenter;
    if (lifecycleCallbacks != null) {
      lifecycleCallbacks.onResume();
    }
  }

  @Override
  public void showError(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    // Errors reuse the dialog that onMessage shows when it receives no entity.
    this.showEditNameDialog(message);
  }
}
