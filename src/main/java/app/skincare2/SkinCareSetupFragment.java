/*
 * Builds the screen for creating or editing one skin care record. onCreateView inflates the layout
 * and looks up each required child view. It fails with the resource name of the first view it
 * cannot find. onViewCreated reads the fragment arguments, shows either the details or the
 * treatment section, sets up every input and, in edit mode, fills the fields from the stored
 * record. A ToggleGroup tracks the title input and calls back into onAllToggled/onNotAllToggled to
 * enable or disable the save button. A SkinCarePresenter receives the pause and resume events and
 * reports back through the SkinCareView methods.
 */
package app.skincare2;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.applock.FragmentCallback;
import app.base.BaseFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SkinCareQueries;
import app.medical.ui.ClickDispatcher;
import skincare.SkinCarePresenter;
import skincare.SkinCareView;
import app.skincare.SkinCareEntity;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import app.viewmodel.ContactViewModel;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentSkinCareSetupBinding;

/**
 * Implements ToggleGroup.AllToggledListener so the ToggleGroup created in onViewCreated can switch
 * the save button. Implements SkinCareView so the SkinCarePresenter can show messages, progress
 * and errors here.
 */
public final class SkinCareSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, SkinCareView {

    public static final int INITIAL_INDEX = 0;
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView sets it back to null, so
     * any use outside that window throws a NullPointerException.
     */
    public FragmentSkinCareSetupBinding binding;
    /**
     * Holds the SkinCarePresenter and stays null until onViewCreated, which is why onPause and
     * onResume check it first.
     */
    public SkinCareView.SkinCareCallback listener;
    /**
     * Despite its name, this holds the ToggleGroup that tracks the title input, not the
     * SkinCarePresenter kept in listener.
     */
    public ToggleGroup presenter;
    public boolean isEdit;
    public boolean isEmergency;
    /**
     * Starts true for a new record; in edit mode it is replaced by the stored record's value
     * before the switch is set.
     */
    public boolean isMemberAccess = true;
    /**
     * Read from the "_id" argument; it only has to be present when isEdit is true, because only
     * the edit branch queries by it.
     */
    public String recordId;
    /**
     * Starts as a fresh entity that gets the category id from the arguments; in edit mode it is
     * replaced by the entity the query returns.
     */
    public SkinCareEntity skinCareModel;
    /**
     * Read from the "view_type" argument; after upper-casing it must exactly match a
     * SkinCareViewType constant name.
     */
    public String viewType;
    public ContactViewModel viewModel;

    @Override
    public void onNotAllToggled() {
        // Disables the save button while a toggled field (the title) is not valid, until
        // onAllToggled.
        binding.fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        // Called by the ToggleGroup once every registered toggle is satisfied; with only the title
        // registered, this follows the title state.
        binding.fab.applyButtonState(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view returned from this
        // method.
        View view = inflater.inflate(R.layout.fragment_skin_care_setup, container, false);
        // Binds every required child view; the first missing one is reported by its id
        int id;
        // Each lookup stores its id in id before the null check, so breaking out leaves id naming
        // the view that is missing; the block returns on success, so the code after it runs only
        // for a missing view.
        missingId:
        {
            id = R.id.cl_emergency_layout;
            ConstraintLayout emergencyLayout = ViewBindings.findChildViewById(view, id);
            if (emergencyLayout == null) {
                break missingId;
            }
            id = R.id.cl_member_access_layout;
            ConstraintLayout memberAccessLayout = ViewBindings.findChildViewById(view, id);
            if (memberAccessLayout == null) {
                break missingId;
            }
            id = R.id.ct_details;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(view, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.ct_treatment;
            ConstraintLayout treatmentLayout = ViewBindings.findChildViewById(view, id);
            if (treatmentLayout == null) {
                break missingId;
            }
            id = R.id.fab;
            CustomFloatingButton fab = ViewBindings.findChildViewById(view, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.input_complications;
            CustomMaterialInput complicationsInput = ViewBindings.findChildViewById(view, id);
            if (complicationsInput == null) {
                break missingId;
            }
            id = R.id.input_dermatologist;
            CustomMaterialInput dermatologistInput = ViewBindings.findChildViewById(view, id);
            if (dermatologistInput == null) {
                break missingId;
            }
            id = R.id.input_skin_care_cause;
            CustomMaterialInput causeInput = ViewBindings.findChildViewById(view, id);
            if (causeInput == null) {
                break missingId;
            }
            id = R.id.input_skin_care_description;
            CustomMaterialInput descriptionInput = ViewBindings.findChildViewById(view, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.input_skin_care_products;
            CustomMaterialInput productsInput = ViewBindings.findChildViewById(view, id);
            if (productsInput == null) {
                break missingId;
            }
            id = R.id.input_skin_care_title;
            CustomMaterialInput titleInput = ViewBindings.findChildViewById(view, id);
            if (titleInput == null) {
                break missingId;
            }
            id = R.id.input_skin_conditions;
            CustomMaterialInput conditionsInput = ViewBindings.findChildViewById(view, id);
            if (conditionsInput == null) {
                break missingId;
            }
            id = R.id.input_skin_history;
            CustomMaterialInput historyInput = ViewBindings.findChildViewById(view, id);
            if (historyInput == null) {
                break missingId;
            }
            id = R.id.input_treatment;
            CustomMaterialInput treatmentInput = ViewBindings.findChildViewById(view, id);
            if (treatmentInput == null) {
                break missingId;
            }
            id = R.id.iv_member_access_info;
            ImageView memberAccessInfo = ViewBindings.findChildViewById(view, id);
            if (memberAccessInfo == null) {
                break missingId;
            }
            id = R.id.iv_public_info;
            ImageView publicInfo = ViewBindings.findChildViewById(view, id);
            if (publicInfo == null) {
                break missingId;
            }
            id = R.id.priority_frame_container;
            FrameLayout priorityFrameContainer = ViewBindings.findChildViewById(view, id);
            if (priorityFrameContainer == null) {
                break missingId;
            }
            id = R.id.sb_is_emergency;
            SwitchButton isEmergencySwitch = ViewBindings.findChildViewById(view, id);
            if (isEmergencySwitch == null) {
                break missingId;
            }
            id = R.id.sb_is_member_access;
            SwitchButton memberAccessSwitch = ViewBindings.findChildViewById(view, id);
            if (memberAccessSwitch == null) {
                break missingId;
            }
            id = R.id.semiBoldTextView1;
            SemiBoldTextView semiBoldTextView1 = ViewBindings.findChildViewById(view, id);
            if (semiBoldTextView1 == null) {
                break missingId;
            }
            id = R.id.semiBoldTextView2;
            SemiBoldTextView semiBoldTextView2 = ViewBindings.findChildViewById(view, id);
            if (semiBoldTextView2 == null) {
                break missingId;
            }
            id = R.id.tv_priority;
            SemiBoldTextView priorityText = ViewBindings.findChildViewById(view, id);
            if (priorityText == null) {
                break missingId;
            }
            // The root of fragment_skin_care_setup must be a CoordinatorLayout; any other root
            // type throws ClassCastException here.
            CoordinatorLayout root = (CoordinatorLayout) view;
            binding = new FragmentSkinCareSetupBinding(root,
                    emergencyLayout, memberAccessLayout, detailsLayout, treatmentLayout,
                    fab, complicationsInput, dermatologistInput, causeInput, descriptionInput,
                    productsInput, titleInput, conditionsInput, historyInput, treatmentInput,
                    memberAccessInfo, publicInfo, priorityFrameContainer, isEmergencySwitch, memberAccessSwitch,
                    semiBoldTextView1, semiBoldTextView2, priorityText);
            return root;
        }
        // getResourceName returns the "package:type/entry" form, so a missing fab gives a message
        // ending in ":id/fab" with the app package before it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the arguments are read so the category id from fragmentData has an entity
        // to go into.
        skinCareModel = new SkinCareEntity();
        // A provider built with this fragment as owner scopes the ContactViewModel to this
        // fragment rather than to the activity.
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);

        // With no arguments, viewType stays null and the check after this block throws, so in
        // practice the arguments are required.
        if (getArguments() != null) {
            isEdit = requireArguments().getBoolean("isEdit", false);
            recordId = requireArguments().getString("_id");
            viewType = requireArguments().getString("view_type");
            // fragmentData must be present and must be a MedicalCategoryEntity: a missing value
            // fails the null check and another type fails the cast.
            Parcelable parcelable = requireArguments().getParcelable("fragmentData");
            Intrinsics.checkNotNull(parcelable);
            MedicalCategoryEntity medicalModel = (MedicalCategoryEntity) parcelable;
            SkinCareEntity skinCareModel = this.skinCareModel;
            if (skinCareModel != null) {
                skinCareModel.setMedicalCategoryId(medicalModel.getId());
            }
        }
        Intrinsics.checkNotNull(viewType);
        // Locale.ROOT keeps the upper-casing independent of the device locale, so "basic" always
        // becomes "BASIC". A name with no matching constant makes valueOf throw
        // IllegalArgumentException.
        SkinCareQueries.SkinCareViewType viewTypeEmum = SkinCareQueries.SkinCareViewType.valueOf(viewType.toUpperCase(Locale.ROOT));
        // BASIC shows only the details section and TREATMENT only the treatment section.
        // Exactly one of the two is visible.
        if (viewTypeEmum == SkinCareQueries.SkinCareViewType.BASIC) {
            binding.treatmentLayout.setVisibility(View.GONE);
            ((ConstraintLayout) binding.detailsLayout).setVisibility(View.VISIBLE);
        } else {
            // Every value other than BASIC takes this branch and shows the treatment section.
            binding.treatmentLayout.setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.detailsLayout).setVisibility(View.GONE);
        }
        ContactViewModel contactViewModel = this.viewModel;
        Intrinsics.checkNotNull(contactViewModel);
        // Built after the view model is known to be non-null; from here on, onPause and onResume
        // forward to it.
        listener = new SkinCarePresenter(this, contactViewModel);
        presenter = new ToggleGroup(this);
        // Registers the only toggle, so the save button depends on this one field. The text
        // watcher below is given the same id, which ties title edits to this entry.
        presenter.addToggle(R.id.input_title);
        binding.titleInput.getEditText().addTextChangedListener(new SkinCareTextWatcher(R.id.input_title, this));

        binding.titleInput.logEvent(getString(R.string.enter_title), getString(R.string.title));
        // The title and dermatologist inputs use IME_ACTION_NEXT, so the keyboard action moves
        // focus on instead of finishing input.
        binding.titleInput.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.dermatologistInput.logEvent(getString(R.string.enter_dermatologist), getString(R.string.dermatologist));
        binding.dermatologistInput.configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);

        binding.descriptionInput.logEvent(getString(R.string.enter_skin_description), getString(R.string.skin_description));
        // IME_FLAG_NO_ENTER_ACTION makes Enter insert a newline in these multi-line inputs; the
        // same setup is repeated for the six multi-line inputs below.
        binding.descriptionInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        // setMinLines(4) keeps the box four lines tall even when it is empty.
        binding.descriptionInput.getEditText().setMinLines(4);
        binding.descriptionInput.getEditText().setGravity(8388611);

        binding.causeInput.logEvent(getString(R.string.enter_skin_cause), getString(R.string.skin_cause));
        binding.causeInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.causeInput.getEditText().setMinLines(4);
        binding.causeInput.getEditText().setGravity(8388611);

        binding.conditionsInput.logEvent(getString(R.string.enter_conditions), getString(R.string.skin_conditions));
        binding.conditionsInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.conditionsInput.getEditText().setMinLines(4);
        binding.conditionsInput.getEditText().setGravity(8388611);

        binding.productsInput.logEvent(getString(R.string.enter_skin_products), getString(R.string.skin_products));
        binding.productsInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.productsInput.getEditText().setMinLines(4);
        binding.productsInput.getEditText().setGravity(8388611);

        binding.complicationsInput.logEvent(getString(R.string.enter_complications), getString(R.string.complications));
        binding.complicationsInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.complicationsInput.getEditText().setMinLines(4);
        binding.complicationsInput.getEditText().setGravity(8388611);

        binding.historyInput.logEvent(getString(R.string.enter_history), getString(R.string.history));
        binding.historyInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.historyInput.getEditText().setMinLines(4);
        binding.historyInput.getEditText().setGravity(8388611);

        binding.treatmentInput.logEvent(getString(R.string.enter_treatment), getString(R.string.treatment));
        binding.treatmentInput.configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        binding.treatmentInput.getEditText().setMinLines(4);
        binding.treatmentInput.getEditText().setGravity(8388611);

        // The fab and the public-info icon both use SkinCareClickListener and differ only by the
        // second argument: 0 here and 1 at the end of this method.
        binding.fab.setOnClickListener(new SkinCareClickListener(this, 0));
        // Sets the default priority for new records; in edit mode it is shown again with the
        // stored position.
        showPriorityFragment(3);

        // Edit mode loads the stored record by recordId and copies each field into its input. The
        // switches and the priority are set from the same entity.
        if (isEdit) {
            ContactViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNull(viewModel);
            String str = recordId;
            Intrinsics.checkNotNull(str);
            // Replaces the entity created at the start, so later saves work on the queried
            // instance. If the query returns null, the checkNotNull calls below throw.
            skinCareModel = viewModel.queryContact(SkinCareQueries.INSTANCE.fetchDataWithRowIdQuery(str));
            EditText editText = this.binding.titleInput.getEditText();
            SkinCareEntity skinCareModel = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel);
            // Setting the title text fires the watcher registered above, so the ToggleGroup sees
            // the loaded title as if it had been typed.
            editText.setText(skinCareModel.getSkinCareTitle());
            EditText editText2 = this.binding.descriptionInput.getEditText();
            SkinCareEntity skinCareModel2 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel2);
            editText2.setText(skinCareModel2.getSkinCareDescription());
            EditText editText3 = this.binding.causeInput.getEditText();
            SkinCareEntity skinCareModel3 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel3);
            editText3.setText(skinCareModel3.getSkinCareCause());
            EditText editText4 = this.binding.conditionsInput.getEditText();
            SkinCareEntity skinCareModel4 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel4);
            editText4.setText(skinCareModel4.getSkinConditions());
            EditText editText5 = this.binding.historyInput.getEditText();
            SkinCareEntity skinCareModel5 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel5);
            editText5.setText(skinCareModel5.getSkinHistory());
            EditText editText6 = this.binding.dermatologistInput.getEditText();
            SkinCareEntity skinCareModel6 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel6);
            editText6.setText(skinCareModel6.getDermatologist());
            EditText editText7 = this.binding.treatmentInput.getEditText();
            SkinCareEntity skinCareModel7 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel7);
            editText7.setText(skinCareModel7.getSkinCareTreatmentMethod());
            EditText editText8 = this.binding.productsInput.getEditText();
            SkinCareEntity skinCareModel8 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel8);
            editText8.setText(skinCareModel8.getSkinCareProducts());
            EditText editText9 = this.binding.complicationsInput.getEditText();
            SkinCareEntity skinCareModel9 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel9);
            editText9.setText(skinCareModel9.getSkinCareComplications());
            SkinCareEntity skinCareModel10 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel10);
            isMemberAccess = skinCareModel10.isMemberAccess();
            SkinCareEntity skinCareModel11 = this.skinCareModel;
            Intrinsics.checkNotNull(skinCareModel11);
            isEmergency = skinCareModel11.isEmergency();
            // The switches are set before their change listeners are attached further down, so
            // loading a record does not fire those listeners.
            binding.memberAccessSwitch.setChecked(isMemberAccess);
            binding.isEmergencySwitch.setChecked(isEmergency);
            SkinCareEntity skinCareModel12 = this.skinCareModel;
            // A record whose position is null fails the check that follows with a
            // NullPointerException rather than falling back to the default priority.
            Integer position = skinCareModel12 != null ? skinCareModel12.getPosition() : null;
            Intrinsics.checkNotNull(position);
            showPriorityFragment(position);
        }
        // The listeners are attached only after the edit branch, so from here on only the user's
        // toggles reach them.
        binding.memberAccessSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 14));
        binding.isEmergencySwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 13));
        binding.memberAccessInfo.setOnClickListener(new ClickDispatcher(this, 9));
        binding.publicInfo.setOnClickListener(new SkinCareClickListener(this, 1));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Anchors the snackbar to this fragment's root view.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showProgress(boolean isLoading, @NonNull String message) {
        // Passes straight through to the progress display that BaseFragment provides.
        showProgressBar(isLoading, message);
    }

    @Override
    public void showItemError(@Nullable SkinCareEntity entity, @NonNull String message, int viewId) {
        // A null entity sends the message to the same dialog that showError uses; otherwise it is
        // shown in a full bottom sheet.
        if (entity == null) {
            showEditNameDialog(message);
            return;
        }

        FullSnackbarBottomSheetFragment sheet = new FullSnackbarBottomSheetFragment();
        Bundle bundle = new Bundle();
        // The bottom sheet reads its text from the "message" argument key.
        bundle.putString("message", message);
        sheet.setArguments(bundle);
        sheet.show(getChildFragmentManager(), sheet.getTag());
        // The dismiss callback is set right after show, so dismissing the sheet runs
        // FragmentCallback with this fragment.
        sheet.dismissListener = new FragmentCallback(this, 4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, because the fragment instance can
        // outlive its view.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause event so the presenter can react to the fragment's lifecycle.
        if (listener != null) listener.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume event, matching the pause forwarding above.
        if (listener != null) listener.onResume();
    }

    @Override
    public void showError(@NonNull String message) {
        // Shares its dialog with the null-entity path of showItemError.
        showEditNameDialog(message);
    }
}
