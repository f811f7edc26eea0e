/*
 * Shows the form for creating or editing one RenleZa record: a multi-line conditions field plus
 * switches for member access and emergency. onViewCreated reads isEdit and id from the arguments,
 * builds the presenter and a ToggleGroup that tracks the conditions field, loads the stored record
 * in edit mode, and attaches the listeners. ActionClickListener copies the form into entity and
 * calls the presenter, which reports back through showResult, showError, showMessage and
 * showProgress. The save button's state follows the ToggleGroup through onAllToggled and
 * onNotAllToggled.
 */
package app.renleza;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.applock.FragmentCallback;
import app.base.BaseFragment;
import app.data.queries.RenleZaQuery;
import base.LifecycleAware;
import app.medical.RenleZaEntity;
import app.medical.ui.ClickDispatcher;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import app.viewmodel.UserViewModel;
import app.vitals.VitalPresenter;
import app.vitals.VitalView;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import ui.binding.FragmentVitalMedicalSetupBinding;
import com.google.gson.JsonObject;

/**
 * Acts as the ToggleGroup's listener for the save button state and as the VitalView the presenter
 * reports to.
 */
public final class RenleZaSetupFragment
extends BaseFragment
implements ToggleGroup.AllToggledListener,
VitalView {
   /**
    * Constant that ActionClickListener reads on both of its paths.
    */
   public static final int DEFAULT_INDEX = 0;
   public UserViewModel viewModel;
   public VitalView.VitalActions presenter;
   /**
    * Set in onCreateView; the other methods dereference it, so they must run only after the view
    * exists.
    */
   public FragmentVitalMedicalSetupBinding binding;
   /**
    * The record being created or edited; it is replaced by the loaded row in edit mode and filled
    * from the form just before saving.
    */
   public RenleZaEntity entity;
   /**
    * Starts true for a new record; edit mode overwrites it with the stored value.
    */
   public boolean memberAccess = true;
   public boolean isEmergency;
   public boolean isEdit;
   /**
    * Row id from the arguments, used only to load the record in edit mode.
    */
   public String recordId;
   /**
    * Created in onViewCreated, with only the conditions input registered on it.
    */
   public ToggleGroup helper;

   /**
    * With a null entity the message goes to a dialog; otherwise a bottom sheet shows the message,
    * and its dismissal is handed to FragmentCallback with code 11.
    */
   @Override
   public void showResult (RenleZaEntity entity, String message, int index){
      if (entity == null) {
         showEditNameDialog(message);
      } else {
         FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
         Bundle bundle = new Bundle();
         bundle.putString("message", message);
         fullSnackbarBottomSheetFragment.setArguments(bundle);
         fullSnackbarBottomSheetFragment.show(this.getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
         fullSnackbarBottomSheetFragment.dismissListener = new FragmentCallback(this, 11);
      }
   }

   /**
    * Called by the ToggleGroup; sets the save button's state to false.
    */
   @Override
   public void onNotAllToggled (){
      FragmentVitalMedicalSetupBinding binding = this.binding;
      ((CustomFloatingButton) binding.fab).applyButtonState(false);
   }

   /**
    * Called by the ToggleGroup; sets the save button's state back to true.
    */
   @Override
   public void onAllToggled (){
      FragmentVitalMedicalSetupBinding binding = this.binding;
      ((CustomFloatingButton) binding.fab).applyButtonState(true);
   }

   @Override
   public void showError (String message){
      showEditNameDialog(message);
   }

   /**
    * Same manual binding as the list screen: index holds the id about to be looked up, so the
    * NullPointerException names the first missing view, and the lookups stop at the first absence.
    */
   @Override
   public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
      int index = R.layout.fragment_vital_medical_setup;
      View view = inflater.inflate(index, container, false);
      index = R.id.cl_emergency_layout;
      View viewById = ViewBindings.findChildViewById(view, R.id.cl_emergency_layout);
      String resourceName;
      if (viewById != null) {
         String resourceName2;
         ConstraintLayout clAccessLayout = (ConstraintLayout) viewById;
         index = R.id.cl_member_access_layout;
         View viewById2 = ViewBindings.findChildViewById(view, R.id.cl_member_access_layout);
         if (viewById2 != null) {
            ConstraintLayout clMemberAccessLayout = (ConstraintLayout) viewById2;
            index = R.id.fab;
            View viewById3 = ViewBindings.findChildViewById(view, R.id.fab);
            if (viewById3 != null) {
               CustomFloatingButton fab = (CustomFloatingButton) viewById3;
               index = R.id.input_conditions;
               View viewById4 = ViewBindings.findChildViewById(view, R.id.input_conditions);
               if (viewById4 != null) {
                  CustomMaterialInput editProfileInput = (CustomMaterialInput) viewById4;
                  index = R.id.iv_member_access_info;
                  View viewById5 = ViewBindings.findChildViewById(view, R.id.iv_member_access_info);
                  if (viewById5 != null) {
                     ImageView ivMicInfo = (ImageView) viewById5;
                     index = R.id.iv_public_info;
                     View viewById6 = ViewBindings.findChildViewById(view, R.id.iv_public_info);
                     if (viewById6 != null) {
                        ImageView ivCameraInfo = (ImageView) viewById6;
                        index = R.id.root_layout;
                        View viewById7 = ViewBindings.findChildViewById(view, R.id.root_layout);
                        if (viewById7 != null) {
                           ConstraintLayout clRootLayout = (ConstraintLayout) viewById7;
                           index = R.id.sb_is_emergency;
                           View viewById8 = ViewBindings.findChildViewById(view, R.id.sb_is_emergency);
                           if (viewById8 != null) {
                              SwitchButton sbEmergency = (SwitchButton) viewById8;
                              index = R.id.sb_is_member_access;
                              View viewById9 = ViewBindings.findChildViewById(view, R.id.sb_is_member_access);
                              if (viewById9 != null) {
                                 SwitchButton sbAllergy = (SwitchButton) viewById9;
                                 index = R.id.semiBoldTextView1;
                                 View viewById10 = ViewBindings.findChildViewById(view, R.id.semiBoldTextView1);
                                 if (viewById10 != null) {
                                    SemiBoldTextView tvPublicallergies = (SemiBoldTextView) viewById10;
                                    index = R.id.semiBoldTextView2;
                                    View viewById11 = ViewBindings.findChildViewById(view, R.id.semiBoldTextView2);
                                    if (viewById11 != null) {
                                       SemiBoldTextView tvAllergies = (SemiBoldTextView) viewById11;
                                       CoordinatorLayout root = (CoordinatorLayout) view;
                                       // Arguments follow the binding constructor's order; the
                                       // inflated root is the CoordinatorLayout, which is
                                       // returned.
                                       this.binding = new FragmentVitalMedicalSetupBinding(root, clAccessLayout, clMemberAccessLayout, fab, editProfileInput, ivMicInfo, ivCameraInfo, clRootLayout, sbEmergency, sbAllergy, tvPublicallergies, tvAllergies);
                                       return root;
                                    } else {
                                       resourceName2 = view.getResources().getResourceName(index);
                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                    }
                                 } else {
                                    resourceName = view.getResources().getResourceName(index);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                 }
                              } else {
                                 resourceName2 = view.getResources().getResourceName(index);
                                 throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                              }
                           } else {
                              resourceName = view.getResources().getResourceName(index);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }
                        } else {
                           resourceName2 = view.getResources().getResourceName(index);
                           throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                        }
                     } else {
                        resourceName = view.getResources().getResourceName(index);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }
                  } else {
                     resourceName2 = view.getResources().getResourceName(index);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                  }
               } else {
                  resourceName = view.getResources().getResourceName(index);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }
            } else {
               resourceName2 = view.getResources().getResourceName(index);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
         } else {
            resourceName = view.getResources().getResourceName(index);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } else {
         resourceName = view.getResources().getResourceName(index);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public void onViewCreated (View view, Bundle savedInstanceState){
      super.onViewCreated(view, savedInstanceState);
      // Without arguments the fragment stays in create mode with a null recordId.
      if (this.getArguments() != null) {
         this.isEdit = requireArguments().getBoolean("isEdit", false);
         this.recordId = requireArguments().getString("id");
      }

      // A fresh entity is made even in edit mode, where it is replaced below by the loaded row.
      this.entity = new RenleZaEntity();
      FragmentActivity activity = this.requireActivity();
      // The view model is scoped to the hosting activity.
      UserViewModel userViewModel = new ViewModelProvider(activity).get(UserViewModel.class);
      this.viewModel = userViewModel;
      this.presenter = new VitalPresenter((VitalView) this, userViewModel);
      // The conditions input is registered with the ToggleGroup before its watcher is attached, so
      // the first text change has a toggle to update.
      this.helper = new ToggleGroup((ToggleGroup.AllToggledListener) this);
      int id = R.id.input_conditions;
      ToggleGroup toggleGroup = this.helper;
      toggleGroup.addToggle(id);
      FragmentVitalMedicalSetupBinding formBinding = this.binding;
      CustomMaterialInput conditionsInput = (CustomMaterialInput) formBinding.inputConditions;
      conditionsInput.getEditText().addTextChangedListener(new ConditionsTextWatcher(R.id.input_conditions, this));
      formBinding = this.binding;
      ((CustomMaterialInput) formBinding.inputConditions)
         .logEvent(this.appContext.getString(R.string.vital_conditions_helper), this.appContext.getString(R.string.vital_conditions));
      // Multi-line text with sentence capitals, and the IME is asked not to show an Enter action,
      // so Enter adds a new line.
      formBinding = this.binding;
      ((CustomMaterialInput) formBinding.inputConditions).configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
      formBinding = this.binding;
      ((CustomMaterialInput) formBinding.inputConditions).getEditText().setMinLines(5);
      formBinding = this.binding;
      ((CustomMaterialInput) formBinding.inputConditions).getEditText().setGravity(8388611);
      // Clears any error left on the field, so the form opens without an error message.
      formBinding = this.binding;
      ((CustomMaterialInput) formBinding.inputConditions).getControlInputLayout().setError((CharSequence) null);
      RenleZaEntity renleZaEntity;
      // In edit mode queryUser returns the entity directly, and its flags are copied into the
      // fields ActionClickListener later saves, then shown on the switches and in the text field.
      if (this.isEdit) {
         UserViewModel userViewModel1 = this.viewModel;
         RenleZaQuery renleZaQuery = RenleZaQuery.INSTANCE;
         String rowId = this.recordId;
         renleZaEntity = userViewModel1.queryUser(renleZaQuery.fetchDataWithRowIdQuery(rowId));
         this.entity = renleZaEntity;
         this.memberAccess = renleZaEntity.isMemberAccess();
         renleZaEntity = this.entity;
         this.isEmergency = renleZaEntity.isEmergency();
         formBinding = this.binding;
         ((SwitchButton) formBinding.sbIsMemberAccess).setChecked(this.memberAccess);
         formBinding = this.binding;
         ((SwitchButton) formBinding.sbIsEmergency).setChecked(this.isEmergency);
         formBinding = this.binding;
         EditText editText = ((CustomMaterialInput) formBinding.inputConditions).getEditText();
         RenleZaEntity current = this.entity;
         // Setting the text triggers ConditionsTextWatcher, so the toggle state reflects the
         // loaded condition.
         editText.setText((CharSequence)(current != null ? current.getCondition() : null));
      }

      formBinding = this.binding;
      ((SwitchButton) formBinding.sbIsMemberAccess).setOnCheckedChangeListener(new CheckedChangeListener(this, 18));
      formBinding = this.binding;
      ((SwitchButton) formBinding.sbIsEmergency).setOnCheckedChangeListener(new SwitchCheckedListener(this, 17));
      formBinding = this.binding;
      formBinding.ivPublicInfo.setOnClickListener(new ClickDispatcher(this, 14));
      formBinding = this.binding;
      String vitals = this.requireContext().getString(R.string.visible_to_public);
      String vitalsDesc = this.requireContext().getString(R.string.visible_to_public_desc);
      String viewStringId = "reports_public_view";
      // The public-info tooltip is shown once under the key reports_public_view; tapping the icon
      // goes to ClickDispatcher with code 14.
      ViewUtils.showTooltipOnce(formBinding.ivPublicInfo, vitals, vitalsDesc, viewStringId, 80, this.requireContext());
      formBinding = this.binding;
      // The info icon and the save button share ActionClickListener and are told apart by action
      // ids 1 and 0.
      formBinding.ivMemberAccessInfo.setOnClickListener(new ActionClickListener(this, 1));
      formBinding = this.binding;
      ((CustomFloatingButton) formBinding.fab).setOnClickListener(new ActionClickListener(this, 0));
   }

   @Override
   public void showMessage (String message){
      // The snackbar is anchored on the fragment's root view.
      ViewUtils.showSnackbar(message, getView());
   }

   @Override
   public void showProgress (boolean saving, String message){
      showProgressBar(saving, message);
   }

   /**
    * Reads from entity rather than from the form, so it must run after ActionClickListener has
    * copied the form in. The keys are _id, condition, is_member_access and is_emergency, and for a
    * new record _id is whatever the freshly created entity holds.
    */
   public final JsonObject buildRecordParams (){
      JsonObject requestParams = new JsonObject();
      RenleZaEntity entity = this.entity;
      requestParams.addProperty("_id", entity.getId());
      entity = this.entity;
      requestParams.addProperty("condition", entity.getCondition());
      entity = this.entity;
      requestParams.addProperty("is_member_access", entity.isMemberAccess());
      entity = this.entity;
      requestParams.addProperty("is_emergency", entity.isEmergency());
      return requestParams;
   }

   @Override
   public void onPause (){
      super.onPause();
      // The presenter is null until onViewCreated runs, hence the null check here and in onResume.
      LifecycleAware lifecycleAware = this.presenter;
      if (lifecycleAware != null) {
         lifecycleAware.onPause();
      }
   }

   @Override
   public void onResume (){
      super.onResume();
      LifecycleAware lifecycleAware = this.presenter;
      if (lifecycleAware != null) {
         lifecycleAware.onResume();
      }
   }
}
