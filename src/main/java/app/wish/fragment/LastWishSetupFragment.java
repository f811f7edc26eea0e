/*
 * Runs the screen where the user writes a last wish message and sets its member-access and
 * emergency switches, either creating a new wish or editing one loaded by id. onCreateView binds
 * the layout into a FormBinding. onViewCreated then reads the arguments, builds the MemberRecord,
 * presenter and ToggleGroup, and wires every listener. The submit button's
 * WishFragmentClickListener copies the form values into the record before calling the presenter.
 * The binding, record, flags, presenter and validator are public fields that the click listener
 * and the text watcher read and write directly, so onCreateView and onViewCreated must have run
 * before either of them fires.
 */
package app.wish.fragment;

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
import app.base.BaseFragment;
import app.data.queries.LastWishQueries;
import app.events.ClickListener;
import app.toggle.ToggleGroup;
import app.ui.listeners.ViewUtils;
import app.viewmodel.WishRepository;

import com.google.gson.JsonObject;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import lastwish.LastWishPresenterImpl;
import lastwish.LastWishView;

import model.member.MemberRecord;

import ui.binding.FormBinding;

import observers.LiveDataCallback;

import androidx.viewbinding.ViewBindings;

/**
 * Serves both as the ToggleGroup's AllToggledListener, which switches the submit button's state,
 * and as the LastWishView that receives loading, message, error and saved callbacks.
 */
public final class LastWishSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, LastWishView {
    /**
     * Null until onCreateView succeeds; every later access goes through checkNotNull, so touching
     * it earlier throws NullPointerException.
     */
    public FormBinding binding;

    /**
     * Copied into the record on submit; starts true from the constructor and is overwritten from
     * the stored record in edit mode.
     */
    public boolean isMemberAccess;

    /**
     * Obtained with the activity as owner, so any fragment of the same activity that asks for
     * WishRepository gets this same instance.
     */
    public WishRepository viewModel;

    /**
     * Copied into the record on submit; starts false and is loaded from the stored record in edit
     * mode.
     */
    public boolean isEmergency;

    /**
     * Set from the isEdit argument; it makes onViewCreated load the existing record and makes
     * submit call updateWish instead of createWish.
     */
    public boolean isEdit;

    /**
     * Taken from the id argument; it is required whenever isEdit is true, because onViewCreated
     * null-checks it before building the fetch query.
     */
    public String wishId;

    /**
     * Null until onViewCreated assigns it, which is why the lifecycle methods and the click
     * listener check it before use.
     */
    public LastWishView.LastWishPresenter navigationListener;

    /**
     * Holds the wish being created or edited; edit mode replaces it with the fetched record, and
     * the submit click fills it from the form just before each save.
     */
    public MemberRecord wishRecord;

    /**
     * Tracks whether the required message field currently passes validation; the text watcher
     * updates it on every change.
     */
    public ToggleGroup validator;

    public LastWishSetupFragment() {
        this.isMemberAccess = true;
    }

    /**
     * Serialises the record's id, message and both flags into the request body. It throws
     * NullPointerException if wishRecord is null, and it reads whatever the record holds at call
     * time, so the record's fields must be set first, as the submit click does.
     */
    public final JsonObject buildRequestParams() {
        JsonObject requestParams = new JsonObject();
        MemberRecord record = this.wishRecord;
        Intrinsics.checkNotNull(record);
        requestParams.addProperty("_id", record.getId());
        record = this.wishRecord;
        Intrinsics.checkNotNull(record);
        requestParams.addProperty("wish_messages", record.getWishMessage());
        record = this.wishRecord;
        Intrinsics.checkNotNull(record);
        requestParams.addProperty("is_member_access", record.isMemberAccess());
        record = this.wishRecord;
        Intrinsics.checkNotNull(record);
        requestParams.addProperty("is_emergency", record.isEmergency());
        return requestParams;
    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ViewUtils.showSnackbar(message, this.getView());
    }

    /**
     * ToggleGroup listener callback; it pairs with onAllToggled, which passes true to the same
     * button method instead of false.
     */
    @Override
    public void onNotAllToggled() {
        FormBinding formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomFloatingButton)formBinding.fab).applyButtonState(false);
    }

    /**
     * A null record sends the message to the dialog instead of the bottom sheet. Otherwise the
     * sheet shows the message, and closing the screen waits until the user dismisses the sheet.
     */
    @Override
    public void onWishSaved(MemberRecord memberRecord, String message, int workerType) {
        Intrinsics.checkNotNullParameter(message, "message");
        if(memberRecord == null) {
            this.showEditNameDialog(message);
            return;
        }
        FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        fullSnackbarBottomSheetFragment.setArguments(bundle);
        fullSnackbarBottomSheetFragment.show(this.getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
        // Assigned after show(); dismissing the sheet finishes the host activity and so leaves the
        // setup screen.
        fullSnackbarBottomSheetFragment.dismissListener = () -> requireActivity().finish();
    }

    @Override
    public void onAllToggled() {
        FormBinding formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomFloatingButton)formBinding.fab).applyButtonState(true);
    }

    /**
     * The null check covers a pause that arrives before onViewCreated has created the presenter.
     */
    @Override
    public void onPause() {
        super.onPause();
        LastWishView.LastWishPresenter presenter = this.navigationListener;
        if(presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LastWishView.LastWishPresenter presenter = this.navigationListener;
        if(presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order. A root view that is not a CoordinatorLayout would fail the cast further down.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_last_wish_setup, viewGroup, false);
        // missingId always holds the id currently being looked up, so a null result reports
        // exactly that view. For example, if fab is absent, the lookups stop there and the
        // exception names R.id.fab.
        int missingId = R.id.cl_emergency_layout;
        ConstraintLayout emergencyLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_emergency_layout);
        if(emergencyLayout != null) {
            missingId = R.id.cl_member_access_layout;
            ConstraintLayout memberAccessLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_member_access_layout);
            if(memberAccessLayout != null) {
                missingId = R.id.fab;
                CustomFloatingButton fab = (CustomFloatingButton)ViewBindings.findChildViewById(view, R.id.fab);
                if(fab != null) {
                    missingId = R.id.input_wish_message;
                    CustomMaterialInput wishMessageInput = (CustomMaterialInput)ViewBindings.findChildViewById(view, R.id.input_wish_message);
                    if(wishMessageInput != null) {
                        missingId = R.id.iv_member_access_info;
                        ImageView memberAccessInfo = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_member_access_info);
                        if(memberAccessInfo != null) {
                            missingId = R.id.iv_public_info;
                            ImageView publicInfo = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_public_info);
                            if(publicInfo != null) {
                                missingId = R.id.root_layout;
                                ConstraintLayout rootLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.root_layout);
                                if(rootLayout != null) {
                                    missingId = R.id.sb_is_emergency;
                                    SwitchButton emergencySwitch = (SwitchButton)ViewBindings.findChildViewById(view, R.id.sb_is_emergency);
                                    if(emergencySwitch != null) {
                                        missingId = R.id.sb_is_member_access;
                                        SwitchButton memberAccessSwitch = (SwitchButton)ViewBindings.findChildViewById(view, R.id.sb_is_member_access);
                                        if(memberAccessSwitch != null) {
                                            missingId = R.id.semiBoldTextView1;
                                            SemiBoldTextView firstLabel = (SemiBoldTextView)ViewBindings.findChildViewById(view, R.id.semiBoldTextView1);
                                            if(firstLabel != null) {
                                                missingId = R.id.semiBoldTextView2;
                                                SemiBoldTextView secondLabel = (SemiBoldTextView)ViewBindings.findChildViewById(view, R.id.semiBoldTextView2);
                                                if(secondLabel != null) {
                                                    // All eleven children were found, so the root is
                                                    // cast and the binding is stored for onViewCreated
                                                    // and the listeners.
                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout)view;
                                                    this.binding = new FormBinding(coordinatorLayout, emergencyLayout, memberAccessLayout, fab, wishMessageInput, memberAccessInfo, publicInfo, rootLayout, emergencySwitch, memberAccessSwitch, firstLabel, secondLabel, 0);
                                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                                    return coordinatorLayout;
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
        // Reached only when some lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the screen stays in create mode and wishId stays null.
        if(this.getArguments() != null) {
            this.isEdit = this.requireArguments().getBoolean("isEdit", false);
            this.wishId = this.requireArguments().getString("id");
        }
        // A fresh record is made first so that create mode has one to fill; edit mode replaces it
        // below.
        this.wishRecord = new MemberRecord();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.viewModel = new ViewModelProvider(activity).get(WishRepository.class);
        this.navigationListener = new LastWishPresenterImpl(this, this.viewModel);
        // The validator must exist before the watcher is attached, because the watcher
        // dereferences fragment.validator on every change.
        this.validator = new ToggleGroup(this);
        ToggleGroup toggleGroup = this.validator;
        Intrinsics.checkNotNull(toggleGroup);
        toggleGroup.addToggle(R.id.input_wish_message);
        FormBinding formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        CustomMaterialInput customMaterialInput = (CustomMaterialInput)formBinding.input;
        Intrinsics.checkNotNull(customMaterialInput);
        // The watcher is attached before edit mode calls setText, so loading an existing message
        // runs validation and sets the toggle state just as typing would.
        customMaterialInput.getEditText().addTextChangedListener(new WishMessageTextWatcher(R.id.input_wish_message, this));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).logEvent(this.appContext.getString(R.string.last_wish_message_helper), this.appContext.getString(R.string.last_wish_message));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).configureMultiLine(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).getEditText().setMinLines(5);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).getEditText().setGravity(0x800003);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).getControlInputLayout().setError(null);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).getControlInputLayout().setCounterEnabled(true);
        // Shows a running character count against a limit of 160.
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomMaterialInput)formBinding.input).getControlInputLayout().setCounterMaxLength(160);
        // Edit mode loads the stored wish by row id and pushes its flags and message into the
        // form; a missing id throws at the null check.
        if(this.isEdit) {
            WishRepository wishRepository = this.viewModel;
            Intrinsics.checkNotNull(wishRepository);
            LastWishQueries lastWishQueries = LastWishQueries.INSTANCE;
            String id = this.wishId;
            Intrinsics.checkNotNull(id);
            // The fetched record must be non-null, because its flags are read through checkNotNull
            // right after.
            this.wishRecord = wishRepository.fetchWish(lastWishQueries.fetchDataWithRowIdQuery(id));
            MemberRecord record = this.wishRecord;
            Intrinsics.checkNotNull(record);
            this.isMemberAccess = record.isMemberAccess();
            record = this.wishRecord;
            Intrinsics.checkNotNull(record);
            this.isEmergency = record.isEmergency();
            formBinding = this.binding;
            // The switches are set before their change listeners are attached below, so this
            // initial state does not reach those listeners.
            Intrinsics.checkNotNull(formBinding);
            ((SwitchButton)formBinding.sbIsMemberAccess).setChecked(this.isMemberAccess);
            formBinding = this.binding;
            Intrinsics.checkNotNull(formBinding);
            ((SwitchButton)formBinding.sbIsEmergency).setChecked(this.isEmergency);
            formBinding = this.binding;
            Intrinsics.checkNotNull(formBinding);
            EditText editText = ((CustomMaterialInput)formBinding.input).getEditText();
            record = this.wishRecord;
            editText.setText((record == null ? null : record.getWishMessage()));
        }
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((SwitchButton)formBinding.sbIsMemberAccess).setOnCheckedChangeListener(new CheckedChangeListener(this, 7));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((SwitchButton)formBinding.sbIsEmergency).setOnCheckedChangeListener(new SwitchCheckedListener(this, 6));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        // Action 1 shows the public-visibility tooltip whenever the icon is tapped.
        formBinding.ivPublicInfo.setOnClickListener(new WishFragmentClickListener(this, 1));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        // Offers the same public-visibility tooltip without a tap, tied to the key
        // reports_public_view, alongside the tap handler above.
        ViewUtils.showTooltipOnce(formBinding.ivPublicInfo, this.requireContext().getString(R.string.visible_to_public), this.requireContext().getString(R.string.visible_to_public_desc), "reports_public_view", 80, this.requireContext());
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        formBinding.ivMemberAccessInfo.setOnClickListener(new ClickListener(this, 29));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((CustomFloatingButton)formBinding.fab).setOnClickListener(new WishFragmentClickListener(this, 0));
    }

    @Override
    public void showLoading(boolean z, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.showProgressBar(z, message);
    }

    /**
     * Errors go through the same showEditNameDialog path that onWishSaved uses for a null record.
     */
    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.showEditNameDialog(message);
    }
}
