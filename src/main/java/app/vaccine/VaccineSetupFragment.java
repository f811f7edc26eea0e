/*
 * Drives a form for creating or editing a vaccine record: it inflates the layout, builds a
 * PublicVisibilityBinding from it, sets up each input field and, in edit mode, loads the stored
 * record through the activity-scoped DeviceViewModel and fills the fields from it. A
 * VaccinePresenterImpl built in onViewCreated is given this fragment as its VaccineView, and the
 * showError, showProgress, showResult and showErrorMessage methods are how results come back to
 * the screen. A ToggleGroup watching the title input calls back onAllToggled or onNotAllToggled,
 * which switch the floating action button's state. Clicks and switch changes are handed to small
 * listener objects built with this fragment and a numeric code. The binding field is shared state
 * that is set only between onCreateView and onDestroyView, and every use of it passes through
 * Intrinsics.checkNotNull, so the lifecycle order onCreateView, onViewCreated, onResume must hold
 * and any call outside that window throws NullPointerException.
 */
package app.vaccine;

import androidx.viewbinding.ViewBindings;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.kyleduo.switchbutton.SwitchButton;

import app.allergy.CheckedChangeListener;
import app.allergy.SwitchCheckedListener;
import app.base.BaseFragment;
import app.callback.ReportUtils;
import app.category.MedicalCategoryEntity;
import app.data.queries.VaccineQueries;
import app.toggle.ToggleGroup;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.viewmodel.DeviceViewModel;
import vaccine2.VaccineEntity;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.PublicVisibilityBinding;

import vaccine.VaccinePresenterImpl;
import vaccine.VaccineView;

/**
 * Acts as its own ToggleGroup listener and as the view side of the vaccine presenter, so both the
 * toggle group and the presenter call straight back into this instance.
 */
public final class VaccineSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, VaccineView {
    public static final int initialValue = 0;

    /**
     * Created in onViewCreated once the view model exists; null before that, which is why onResume
     * and onPause check it before forwarding.
     */
    @Nullable
    public VaccineView.VaccinePresenter presenter;

    /**
     * Read from the "isEdit" argument and false when the fragment has no arguments; when true,
     * onViewCreated loads an existing record instead of starting blank.
     */
    public boolean isEdit;

    /**
     * Starts as a new empty entity in onViewCreated and is replaced by the queried record in edit
     * mode.
     */
    @Nullable
    public VaccineEntity vaccineData;

    /**
     * Taken from the "_id" argument; it may be null in create mode, but edit mode requires it and
     * fails its null check otherwise.
     */
    @Nullable
    public String recordId;

    @Nullable
    public ToggleGroup titleHelper;

    /**
     * Obtained from the hosting activity's ViewModelProvider, so it is the same instance that
     * other fragments of that activity get.
     */
    @Nullable
    public DeviceViewModel viewModel;

    /**
     * Non-null only from the end of onCreateView until onDestroyView; every method that reads it
     * asserts non-null first.
     */
    @Nullable
    public PublicVisibilityBinding binding;

    /**
     * Defaults to true in the constructor for new records and is overwritten from the loaded
     * record in edit mode, before the switch is set from it.
     */
    public boolean isMemberAccess;

    /**
     * Stays at the Java default of false for new records; edit mode copies it from the loaded
     * record.
     */
    public boolean isEmergency;

    /**
     * Holds the record's stored date; 0 is treated as unset, and onViewCreated then leaves the
     * date field untouched.
     */
    public long vaccineDate;

    /**
     * Same rule as vaccineDate: 0 means no stored time, so the time field is not filled.
     */
    public long vaccineTime;

    @NonNull
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Registration of the activity-result launcher happens here because AndroidX requires
     * registerForActivityResult to be called before the fragment is created; registering later in
     * the lifecycle throws IllegalStateException.
     */
    public VaccineSetupFragment() {
        super();
        isMemberAccess = true;
        // The result callback is constructed with this fragment, so results from launched
        // activities are delivered back into this instance.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VaccineResultCallback(this));
        // Kotlin's Intrinsics.checkNotNullExpressionValue throws NullPointerException if the
        // launcher is null, so the non-null field below is never assigned null.
        Intrinsics.checkNotNullExpressionValue(
                (Object)launcher,
                "registerForActivityResul\u2026Currency)\n        }\n    }"
        );
        this.activityResultLauncher = launcher;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the binding is dropped here to stop it
        // holding the destroyed view tree; any later binding access hits a null check and throws.
        this.binding = (PublicVisibilityBinding)null;
    }

    @Override
    public void showError(
            @NonNull String message
    ) {
        // Throws NullPointerException on a null message before anything is shown.
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // getView() is read at call time, so the snackbar is anchored to whatever view the
        // fragment has when the presenter reports the error.
        ViewUtils.showSnackbar(message, this.getView());
    }

    @Override
    public void showProgress(
            boolean show,
            @NonNull String message
    ) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Delegates to the inherited showProgressBar with the same flag and text.
        this.showProgressBar(show, message);
    }

    @Override
    public void showResult(
            @Nullable VaccineEntity vaccine,
            @NonNull String message,
            int code
    ) {
        // A null vaccine routes the message to showEditNameDialog; a non-null one shows the
        // message in a bottom sheet instead.
        if (vaccine == null) {
            this.showEditNameDialog(message);
        } else {
            // The sheet receives the message through its arguments bundle under the key "message"
            // rather than through a setter.
            final FullSnackbarBottomSheetFragment fragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            fragment.setArguments(bundle);
            fragment.show(this.getChildFragmentManager(), fragment.getTag());
            // show() commits the fragment transaction asynchronously, so assigning dismissListener
            // right after show still happens before the sheet can be dismissed; the listener is
            // built with this fragment like the result launcher's callback.
            fragment.dismissListener = new VaccineResultCallback(this);
        }
    }

    @Override
    public void showErrorMessage(
            @NonNull String message
    ) {
        Intrinsics.checkNotNullParameter((Object)message, "message");
        // Takes the same path as a null vaccine in showResult.
        this.showEditNameDialog(message);
    }

    @Override
    public void onNotAllToggled() {
        final PublicVisibilityBinding currentBinding = this.binding;
        // Throws if the toggle group reports after the view is destroyed, since the binding is
        // null then.
        Intrinsics.checkNotNull((Object)currentBinding);
        // Passes false to the button when the toggle group reports that not every tracked field is
        // satisfied; onAllToggled passes true.
        currentBinding.fab.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        final PublicVisibilityBinding currentBinding = this.binding;
        Intrinsics.checkNotNull((Object)currentBinding);
        currentBinding.fab.applyButtonState(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(
                (Object)inflater,
                "inflater"
        );
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final View inflatedView = inflater.inflate(R.layout.fragment_vaccine_setup, container, false);
        final View view = (View) inflatedView;
        // viewId always holds the ID of the child currently being looked up, so when a lookup
        // returns null the throw at the end names exactly that view.
        int viewId = R.id.cl_emergency_layout;
        final ConstraintLayout clEmergencyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                        R.id.cl_emergency_layout);
        // Each nested check runs only if every earlier view was found; the first missing child
        // ends the chain and falls through to the exception.
        if (clEmergencyLayout != null) {
            viewId = R.id.cl_member_access_layout;
            final ConstraintLayout clMemberAccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            R.id.cl_member_access_layout);
            if (clMemberAccessLayout != null) {
                viewId = R.id.ct_details;
                final ConstraintLayout ctDetails = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                R.id.ct_details);
                if (ctDetails != null) {
                    viewId = R.id.fab;
                    final CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view,
                                    R.id.fab);
                    // Example: if the layout has cl_emergency_layout, cl_member_access_layout and
                    // ct_details but no fab, viewId is R.id.fab when this check fails, and the
                    // thrown message is "Missing required view with ID: " followed by fab's full
                    // resource name.
                    if (fab != null) {
                        viewId = R.id.input_body_part;
                        final CustomMaterialInput inputBodyPart = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                        R.id.input_body_part);
                        if (inputBodyPart != null) {
                            viewId = R.id.input_cost;
                            final CustomMaterialInput inputCost = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                            R.id.input_cost);
                            if (inputCost != null) {
                                viewId = R.id.input_currency;
                                final CustomMaterialInput inputCurrency = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                R.id.input_currency);
                                if (inputCurrency != null) {
                                    viewId = R.id.input_note;
                                    final CustomMaterialInput inputNote = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                    R.id.input_note);
                                    if (inputNote != null) {
                                        viewId = R.id.input_title;
                                        final CustomMaterialInput inputTitle = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                        R.id.input_title);
                                        if (inputTitle != null) {
                                            viewId = R.id.input_vaccine_details;
                                            final CustomMaterialInput inputVaccineDetails = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                            R.id.input_vaccine_details);
                                            if (inputVaccineDetails != null) {
                                                viewId = R.id.input_vaccine_purpose;
                                                final CustomMaterialInput inputVaccinePurpose = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                                R.id.input_vaccine_purpose);
                                                if (inputVaccinePurpose != null) {
                                                    viewId = R.id.input_vaccine_taken_date;
                                                    final CustomMaterialInput inputVaccineTakenDate = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                                    R.id.input_vaccine_taken_date);
                                                    if (inputVaccineTakenDate != null) {
                                                        viewId = R.id.input_vaccine_taken_time;
                                                        final CustomMaterialInput inputVaccineTakenTime = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                                        R.id.input_vaccine_taken_time);
                                                        if (inputVaccineTakenTime != null) {
                                                            viewId = R.id.input_vaccine_type;
                                                            final CustomMaterialInput inputVaccineType = (CustomMaterialInput) ViewBindings.findChildViewById(view,
                                                                            R.id.input_vaccine_type);
                                                            if (inputVaccineType != null) {
                                                                viewId = R.id.iv_member_access_info;
                                                                final ImageView ivMemberAccessInfo = (ImageView) ViewBindings.findChildViewById(view,
                                                                                R.id.iv_member_access_info);
                                                                if (ivMemberAccessInfo != null) {
                                                                    viewId = R.id.iv_public_info;
                                                                    final ImageView ivPublicInfo = (ImageView) ViewBindings.findChildViewById(view,
                                                                                    R.id.iv_public_info);
                                                                    if (ivPublicInfo != null) {
                                                                        viewId = R.id.priority_frame_container;
                                                                        final FrameLayout priorityFrameContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                        R.id.priority_frame_container);
                                                                        if (priorityFrameContainer != null) {
                                                                            viewId = R.id.sb_is_emergency;
                                                                            final SwitchButton sbIsEmergency = (SwitchButton) ViewBindings.findChildViewById(view,
                                                                                            R.id.sb_is_emergency);
                                                                            if (sbIsEmergency != null) {
                                                                                viewId = R.id.sb_is_member_access;
                                                                                final SwitchButton sbIsMemberAccess = (SwitchButton) ViewBindings.findChildViewById(view,
                                                                                                R.id.sb_is_member_access);
                                                                                if (sbIsMemberAccess != null) {
                                                                                    viewId = R.id.semiBoldTextView1;
                                                                                    final SemiBoldTextView semiBoldTextView1 = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.semiBoldTextView1);
                                                                                    if (semiBoldTextView1 != null) {
                                                                                        viewId = R.id.semiBoldTextView2;
                                                                                        final SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.semiBoldTextView2);
                                                                                        if (semiBoldTextView2 != null) {
                                                                                            viewId = R.id.tv_priority;
                                                                                            final SemiBoldTextView tvPriority =
                                                                                                    (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                                                                            R.id.tv_priority);
                                                                                            if (tvPriority != null) {
                                                                                                // The layout's root must be a CoordinatorLayout; any
                                                                                                // other root type fails this cast with
                                                                                                // ClassCastException.
                                                                                                final CoordinatorLayout root = (CoordinatorLayout) inflatedView;
                                                                                                // Every child found above is passed in the binding
                                                                                                // constructor's parameter order, so adding a view to
                                                                                                // the layout means adding a lookup here and a
                                                                                                // matching argument.
                                                                                                this.binding = new PublicVisibilityBinding(
                                                                                                        root,
                                                                                                        clEmergencyLayout,
                                                                                                        clMemberAccessLayout,
                                                                                                        ctDetails,
                                                                                                        fab,
                                                                                                        inputBodyPart,
                                                                                                        inputCost,
                                                                                                        inputCurrency,
                                                                                                        inputNote,
                                                                                                        inputTitle,
                                                                                                        inputVaccineDetails,
                                                                                                        inputVaccinePurpose,
                                                                                                        inputVaccineTakenDate,
                                                                                                        inputVaccineTakenTime,
                                                                                                        inputVaccineType,
                                                                                                        ivMemberAccessInfo,
                                                                                                        ivPublicInfo,
                                                                                                        priorityFrameContainer,
                                                                                                        sbIsEmergency,
                                                                                                        sbIsMemberAccess,
                                                                                                        semiBoldTextView1,
                                                                                                        semiBoldTextView2,
                                                                                                        tvPriority
                                                                                                );
                                                                                                Intrinsics.checkNotNullExpressionValue(
                                                                                                        (Object) root,
                                                                                                        "binding.root"
                                                                                                );
                                                                                                // Returns the same inflated view, now typed through
                                                                                                // the binding's root.
                                                                                                return (View) root;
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
        // Reached only when some lookup above returned null; getResourceName turns the recorded
        // viewId into a readable name for the error.
        final String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The bit mask marks every constructor parameter as defaulted
        this.vaccineData = new VaccineEntity();
        // requireActivity throws IllegalStateException if the fragment is not attached; the
        // activity, not this fragment, scopes the view model so its state survives this fragment's
        // view.
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(
                (Object)activity,
                "requireActivity()"
        );
        this.viewModel = (DeviceViewModel)(new ViewModelProvider(activity)).get(
                DeviceViewModel.class
        );
        VaccineEntity vaccine;
        // Without an arguments bundle the fragment stays in create mode with recordId null and no
        // category id on the new entity.
        if (this.getArguments() != null) {
            this.isEdit = this.requireArguments().getBoolean(
                    "isEdit",
                    false
            );
            // The value is not checked here; it only matters when isEdit is true.
            this.recordId = this.requireArguments().getString("_id");
            this.requireArguments().getString("view_type");
            final Parcelable parcelable = this.requireArguments().getParcelable("fragmentData");
            // Whenever an arguments bundle is supplied it must carry a parcelable under
            // "fragmentData", or this check throws NullPointerException.
            Intrinsics.checkNotNull(parcelable);
            // The parcelable must be a MedicalCategoryEntity; its id becomes the category of the
            // new vaccine entity created above.
            final MedicalCategoryEntity category = (MedicalCategoryEntity)parcelable;
            vaccine = this.vaccineData;
            if (vaccine != null) {
                vaccine.setMedicalCategoryId(category.getId());
            }
        }

        PublicVisibilityBinding viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        // The details section is made visible unconditionally in both create and edit mode.
        viewBinding.ctDetails.setVisibility(View.VISIBLE);
        DeviceViewModel model = this.viewModel;
        Intrinsics.checkNotNull((Object)model);
        // The presenter needs the non-null view model checked just above, so it cannot be created
        // earlier than this point.
        this.presenter = (VaccineView.VaccinePresenter)(new VaccinePresenterImpl(
                (VaccineView)this,
                model
        ));
        // The group reports back through onAllToggled and onNotAllToggled on this fragment; the
        // title input is the one toggle registered here.
        this.titleHelper = new ToggleGroup((ToggleGroup.AllToggledListener)this);
        this.titleHelper.addToggle(R.id.input_title);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        final CustomMaterialInput titleInput = (CustomMaterialInput)viewBinding.inputTitle;
        Intrinsics.checkNotNull((Object)titleInput);
        // The watcher carries the same ID as the toggle registered above, tying edits of the title
        // text to that toggle in the group.
        titleInput.getEditText().addTextChangedListener(new TitleTextWatcher(R.id.input_title, this));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputTitle).logEvent(
                this.getString(R.string.enter_title),
                this.getString(R.string.title)
        );
        viewBinding = this.binding;
        // IME_ACTION_NEXT makes the keyboard action move focus to the next field; the date, time
        // and currency fields below instead open pickers or options on click.
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputTitle)
                .configureEditText(
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                        0,
                        EditorInfo.IME_ACTION_NEXT,
                        true
                );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineType).logEvent(
                this.getString(R.string.enter_vaccine_type),
                this.getString(R.string.vaccine_type)
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineType)
                .configureEditText(
                        InputType.TYPE_CLASS_TEXT,
                        0,
                        EditorInfo.IME_ACTION_NEXT,
                        true
                );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputBodyPart).logEvent(
                this.getString(R.string.enter_body_part),
                this.getString(R.string.body_part)
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputBodyPart)
                .configureEditText(
                        InputType.TYPE_CLASS_TEXT,
                        0,
                        EditorInfo.IME_ACTION_NEXT,
                        true
                );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineDetails).logEvent(
                this.getString(R.string.enter_vaccine_details),
                this.getString(R.string.vaccine_details)
        );
        viewBinding = this.binding;
        // IME_FLAG_NO_ENTER_ACTION lets the Enter key insert a new line instead of triggering an
        // editor action, which the multi-line flags need.
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineDetails)
                .configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        viewBinding = this.binding;
        // Gives the details box at least five lines of height even when empty; the purpose and
        // note fields get the same setup below.
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineDetails)
                .getEditText().setMinLines(5);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineDetails)
                .getEditText().setGravity(8388611);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccinePurpose).logEvent(
                this.getString(R.string.enter_vaccine_purpose),
                this.getString(R.string.vaccine_purpose)
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccinePurpose)
                .configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccinePurpose)
                .getEditText().setMinLines(5);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccinePurpose)
                .getEditText().setGravity(8388611);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        // Unlike the other fields, the time input gets a single space as its first string and only
        // the time label as its second.
        viewBinding.inputVaccineTakenTime.logEvent(" ", this.getString(R.string.time));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        viewBinding.inputVaccineTakenTime.configureEditText(
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                0,
                EditorInfo.IME_ACTION_NEXT, true
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineTakenTime).getEditText().setOnClickListener(new VaccineFormClickListener(this, 2));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineTakenTime).setEndIconAndFocus(
                R.drawable.ic_clock,
                false, true
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputCost).logEvent(
                this.getString(R.string.enter_cost),
                this.getString(R.string.fee)
        );

        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputCost)
                .configureEditText(
                        InputType.TYPE_CLASS_NUMBER,
                        0,
                        EditorInfo.IME_ACTION_DONE,
                        true
                );

        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        CustomMaterialInput input = (CustomMaterialInput)viewBinding.inputCurrency;
        input.getControlInputLayout().setHelperText(" ");
        input.getControlInputLayout().setHint(this.getString(R.string.currency));
        // The currency comes from the session store under "currency" and falls back to "$" when
        // none is saved; edit mode later replaces it with the record's own currency.
        String cuS = MainApplication.getSessionManager().getString("currency", "$");
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ViewUtils.setCurrencySymbol(cuS, viewBinding.inputCurrency);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputCurrency)
                .setEndIconAndFocus(R.drawable.ic_dropdown_arrow,
                        false,
                        true
                );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputCurrency).getEditText().setOnClickListener(
                new VaccineOptionClickListener(this, 1));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineTakenDate).logEvent(
                this.getString(R.string.select_vaccine_date),
                this.getString(R.string.date)
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineTakenDate).setEndIconAndFocus(
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(43),
                false, true
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputVaccineTakenDate).getEditText().setOnClickListener(
                new VaccineFormClickListener(this, 3));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputNote).logEvent(
                this.getString(R.string.enter_note),
                this.getString(R.string.note)
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputNote).configureMultiLine(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE,
                EditorInfo.IME_FLAG_NO_ENTER_ACTION
        );
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputNote).getEditText().setMinLines(5);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        ((CustomMaterialInput)viewBinding.inputNote).getEditText().setGravity(8388611);
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        // The floating button's enabled look is driven by the toggle callbacks above, and its
        // click goes to the form click listener with code 1.
        viewBinding.fab.setOnClickListener(
                new VaccineFormClickListener(this, 1)
        );
        // New records start with priority 3; in edit mode this is called again below with the
        // stored position, so the last call wins.
        showPriorityFragment(3);
        // Edit mode requires the view model, a non-null recordId and a record found by the query;
        // any of these being null throws NullPointerException.
        if (this.isEdit) {
            model = this.viewModel;
            Intrinsics.checkNotNull((Object)model);
            final VaccineQueries queries = VaccineQueries.INSTANCE;
            final String rowId = this.recordId;
            Intrinsics.checkNotNull((Object)rowId);
            // The query returns the entity directly, so the fields below are filled within this
            // same call; the loaded entity replaces the one created at the top of this method,
            // including the category id set from the arguments.
            this.vaccineData = (VaccineEntity)model.queryDevice(queries.fetchDataWithRowIdQuery(rowId));
            vaccine = this.vaccineData;
            Intrinsics.checkNotNull((Object)vaccine);
            // The flags are copied into fields before the switches are set, and the switch
            // listeners are attached only after this block, so loading a record does not fire
            // them.
            this.isMemberAccess = vaccine.isMemberAccess();
            final VaccineEntity loadedVaccine = this.vaccineData;
            Intrinsics.checkNotNull((Object)loadedVaccine);
            this.isEmergency = loadedVaccine.isEmergency();
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            viewBinding.sbIsMemberAccess.setChecked(this.isMemberAccess);
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            viewBinding.sbIsEmergency.setChecked(this.isEmergency);
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputTitle)
                    .getEditText().setText(vaccine.getVaccineTitle());
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputVaccineType).getEditText().setText(vaccine.getVaccineType());
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputBodyPart)
                    .getEditText().setText(vaccine.getBodyPart());
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputVaccineDetails)
                    .getEditText().setText(vaccine.getVaccineDetails());
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputVaccinePurpose)
                    .getEditText().setText(vaccine.getVaccinePurpose());
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputNote).getEditText().setText(vaccine.getNote());
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            ((CustomMaterialInput)viewBinding.inputCost).getEditText().setText(String.valueOf(vaccine.getFee()));
            vaccine = this.vaccineData;
            Intrinsics.checkNotNull((Object)vaccine);
            this.vaccineDate = vaccine.getVaccineDate();
            vaccine = this.vaccineData;
            Intrinsics.checkNotNull((Object)vaccine);
            this.vaccineTime = vaccine.getVaccineTime();
            // A stored date of 0 is taken as unset and the date field is left empty.
            if (this.vaccineDate != 0L) {
                viewBinding = this.binding;
                Intrinsics.checkNotNull((Object)viewBinding);
                CustomMaterialInput dateInput = (CustomMaterialInput)viewBinding.inputVaccineTakenDate;
                final PublicVisibilityBinding dateBinding = this.binding;
                Intrinsics.checkNotNull((Object)dateBinding);
                final CustomMaterialInput dateTarget = (CustomMaterialInput)dateBinding.inputVaccineTakenDate;
                final long date = this.vaccineDate;
                // dateInput and dateTarget are the same view read from the binding twice; the
                // formatted stored date is applied to it.
                ReportUtils.applyFormattedDate(date, dateInput, dateTarget);
            }
            if (this.vaccineTime != 0L) {
                viewBinding = this.binding;
                Intrinsics.checkNotNull((Object)viewBinding);
                CustomMaterialInput timeInput = (CustomMaterialInput)viewBinding.inputVaccineTakenTime;
                final PublicVisibilityBinding timeBinding = this.binding;
                Intrinsics.checkNotNull((Object)timeBinding);
                final CustomMaterialInput timeTarget = (CustomMaterialInput)timeBinding.inputVaccineTakenTime;
                // The stored time is formatted by ViewUtils.formatTime and handed to the time
                // field through runDelayed, the same way the currency is set below.
                timeInput.runDelayed(timeTarget, ViewUtils.formatTime(
                        this.vaccineTime
                ));
            }
            viewBinding = this.binding;
            Intrinsics.checkNotNull((Object)viewBinding);
            CustomMaterialInput currencyInput = (CustomMaterialInput)viewBinding.inputCurrency;
            PublicVisibilityBinding currencyBinding = this.binding;
            Intrinsics.checkNotNull((Object)currencyBinding);
            CustomMaterialInput currencyTarget = currencyBinding.inputCurrency;
            VaccineEntity currentVaccine = this.vaccineData;
            Intrinsics.checkNotNull((Object)currentVaccine);
            // The record's own currency overrides the session default placed in the field earlier
            // in this method.
            currencyInput.runDelayed(currencyTarget, currentVaccine.getCurrency());
            currentVaccine = this.vaccineData;
            Intrinsics.checkNotNull((Object)currentVaccine);
            // Replaces the default priority 3 shown above with the record's stored position.
            this.showPriorityFragment(currentVaccine.getPosition());
        }

        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        // The switch listeners are attached last so that the setChecked calls in edit mode do not
        // trigger them; each listener gets this fragment and its own numeric code.
        viewBinding.sbIsMemberAccess.setOnCheckedChangeListener(
                new CheckedChangeListener(this, 17));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        viewBinding.sbIsEmergency.setOnCheckedChangeListener(
                new SwitchCheckedListener(this, 16));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        // The public info icon goes to the form click listener with code 0, and the member-access
        // info icon to the option click listener with code 0.
        viewBinding.ivPublicInfo.setOnClickListener(
                new VaccineFormClickListener(this, 0));
        viewBinding = this.binding;
        Intrinsics.checkNotNull((Object)viewBinding);
        viewBinding.ivMemberAccessInfo.setOnClickListener(
                new VaccineOptionClickListener(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only after onViewCreated has run, so resuming without a created
        // view skips the forward.
        final VaccineView.VaccinePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null guard as onResume, so pausing before the presenter exists is a no-op beyond
        // the base class.
        final VaccineView.VaccinePresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onPause();
        }
    }

}
