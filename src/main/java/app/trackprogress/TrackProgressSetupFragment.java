/*
 * Builds and runs the form for creating or editing a tracked progress entry. onCreateView inflates
 * the layout, checks that each required child view exists and wraps them in a
 * NotificationMainBinding. onViewCreated then reads the entity and edit flag from the arguments,
 * registers the title toggle, configures the inputs, prefills them from the entity or the current
 * time, and creates the presenter. The presenter reports back through showResult, showError and
 * showProgress, while the ToggleGroup callbacks switch the floating button on or off, and pause
 * and resume are forwarded to the presenter.
 */
package app.trackprogress;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;


import com.google.android.material.checkbox.MaterialCheckBox;

import app.viewmodel.LocationViewModel;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import app.ui.listeners.ViewUtils;

import app.medical.ui.ClickHandler;

import pregnancy.CallbackDispatcher;

import app.callback.ReportUtils;

import app.toggle.ToggleGroup;

import app.progress.ProgressPresenter;
import app.progress.ProgressView;

import tracking.TrackProgressEntity;

import ui.binding.NotificationMainBinding;

import java.util.Objects;

import kotlin.NotImplementedError;

/**
 * Serves both as the ToggleGroup listener and as the ProgressView that ProgressPresenter reports
 * to.
 */
public final class TrackProgressSetupFragment extends BaseFragment implements ToggleGroup.AllToggledListener, ProgressView {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Created in onViewCreated with this fragment as its listener; FieldTextWatcher reads it
     * directly on each title edit.
     */
    public ToggleGroup validator;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public NotificationMainBinding binding;
    public ProgressView.ProgressActions presenter;
    public TrackProgressEntity entity;
    public boolean isEdit;
    /**
     * Epoch-millisecond values for the chosen date and time, where 0 means not set; onViewCreated
     * fills them from the entity or from System.currentTimeMillis().
     */
    public long trackDate = 0L, trackTime = 0L;

    @Override
    public void onNotAllToggled() {
        // Called when not every registered toggle is on; with only the title registered, this
        // means the title failed validation, so the button is disabled.
        binding.fabScan.applyButtonState(false);
    }

    @Override
    public void onAllToggled() {
        // The opposite case: the title passed validation, so the button is enabled.
        binding.fabScan.applyButtonState(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_progress_setup, container, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that exact view; for example, if input_notes is absent, id is
        // R.id.input_notes when control falls out of the nested ifs.
        int id = R.id.cl_member_access_layout;
        ConstraintLayout clMemberAccessLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_member_access_layout);
        if (clMemberAccessLayout != null) {
            id = R.id.ct_details;
            ConstraintLayout ctDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ct_details);
            if (ctDetails != null) {
                id = R.id.fab;
                CustomFloatingButton customFloatingButton = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
                if (customFloatingButton != null) {
                    id = R.id.input_notes;
                    CustomMaterialInput inputNotes = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_notes);
                    if (inputNotes != null) {
                        id = R.id.input_progress_date;
                        CustomMaterialInput inputProgressDate = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_progress_date);
                        if (inputProgressDate != null) {
                            id = R.id.input_progress_details;
                            CustomMaterialInput inputProgressDetails = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_progress_details);
                            if (inputProgressDetails != null) {
                                id = R.id.input_progress_time;
                                CustomMaterialInput inputProgressTime = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_progress_time);
                                if (inputProgressTime != null) {
                                    id = R.id.input_title;
                                    CustomMaterialInput inputTitle = (CustomMaterialInput) ViewBindings.findChildViewById(view, R.id.input_title);
                                    if (inputTitle != null) {
                                        id = R.id.sb_track_status;
                                        MaterialCheckBox sbTrackStatus = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.sb_track_status);
                                        if (sbTrackStatus != null) {
                                            id = R.id.semiBoldTextView1;
                                            SemiBoldTextView semiBoldTextView1 = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.semiBoldTextView1);
                                            if (semiBoldTextView1 != null) {
                                                // The root is cast to CoordinatorLayout, so the
                                                // layout's top element must be one.
                                                CoordinatorLayout rootView = (CoordinatorLayout) view;
                                                binding = new NotificationMainBinding(rootView, clMemberAccessLayout, ctDetails, customFloatingButton,
                                                        inputNotes, inputProgressDate, inputProgressDetails,
                                                        inputProgressTime, inputTitle, sbTrackStatus, semiBoldTextView1);
                                                // Reached only after all ten lookups return non-null
                                                // views.
                                                return rootView;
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
        String missingId = view.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle entityArguments = this.getArguments();
        // Both values come from the same fragment arguments; with no arguments the entity is null
        // and isEdit is false.
        entity = entityArguments != null ? (TrackProgressEntity) entityArguments.getParcelable("trackProgressEntity") : null;
        Bundle arguments = this.getArguments();
        Boolean isEdit = arguments != null ? arguments.getBoolean("isEdit", false) : false;
        this.isEdit = isEdit;

        // The validator must exist before the watcher is added and before the setText prefill
        // below, because setting the title text fires FieldTextWatcher, which reads validator.
        validator = new ToggleGroup(this);
        validator.addToggle(R.id.input_title);

        CustomMaterialInput inputTitle = (CustomMaterialInput) binding.toolbarBinding;
        // Only the title gets a watcher, so it is the only field whose validity controls the
        // button.
        inputTitle.getEditText().addTextChangedListener(new FieldTextWatcher(R.id.input_title, this));

        ((CustomMaterialInput) binding.toolbarBinding).logEvent(getString(R.string.enter_title), getString(R.string.title));

        ((CustomMaterialInput) binding.toolbarBinding).configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        ((CustomMaterialInput) binding.bottomAppBar).logEvent(getString(R.string.enter_note), getString(R.string.note));
        ((CustomMaterialInput) binding.bottomAppBar).configureMultiLine(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        ((CustomMaterialInput) binding.bottomAppBar).getEditText().setMinLines(5);
        ((CustomMaterialInput) binding.bottomAppBar).getEditText().setGravity(Gravity.START);

        ((CustomMaterialInput) binding.fullView).logEvent(getString(R.string.enter_details), getString(R.string.details));
        ((CustomMaterialInput) binding.fullView).configureMultiLine(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        ((CustomMaterialInput) binding.fullView).getEditText().setMinLines(5);
        ((CustomMaterialInput) binding.fullView).getEditText().setGravity(Gravity.START);

        ((CustomMaterialInput) binding.tabBar).logEvent(getString(R.string.select_date), getString(R.string.date));
        ((CustomMaterialInput) binding.tabBar).getEditText().setOnClickListener(new ClickHandler(this, 8));
        ((CustomMaterialInput) binding.tabBar).setEndIconAndFocus(R.drawable.ic_date, false, true);

        ((CustomMaterialInput) binding.separatorView).logEvent(" ", getString(R.string.time));
        ((CustomMaterialInput) binding.separatorView).configureEditText(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0, EditorInfo.IME_ACTION_NEXT, true);
        ((CustomMaterialInput) binding.separatorView).getEditText().setOnClickListener(new SetupClickListener(this, 1));
        ((CustomMaterialInput) binding.separatorView).setEndIconAndFocus(R.drawable.ic_clock, false, true);

        binding.fabScan.setOnClickListener(new SetupClickListener(this, 0));

        // Without an entity that has a title, the form starts at the current date and time
        boolean shouldSaveCurrentDateTime = false;
        // Counts as stored data only when the entity's title is non-null and non-empty, so an
        // entity with an empty title is set up like a new entry. In this branch, the status
        // checkbox is checked only when getTrackStatus() equals "COMPLETED" exactly, and a null
        // status leaves it unchecked.
        if (entity != null && entity.getTitle() != null && !entity.getTitle().isEmpty()) {
            ((CustomMaterialInput) binding.toolbarBinding).getEditText().setText(entity != null ? entity.getTitle() : null);
            ((CustomMaterialInput) binding.bottomAppBar).getEditText().setText(entity != null ? entity.getNotes() : null);
            ((CustomMaterialInput) binding.fullView).getEditText().setText(entity != null ? entity.getProgressDetails() : null);

            long dateTime = entity.getTrackDate();
            long timeVal = entity.getTrackTime();
            trackDate = dateTime;
            trackTime = timeVal;
            // Zero means no stored date, so the date field stays blank instead of showing the
            // epoch start.
            if (trackDate != 0) {
                ReportUtils.applyFormattedDate(trackDate, (CustomMaterialInput) binding.tabBar, (CustomMaterialInput) binding.tabBar);
            }
            // Same rule for the time, whose formatted text is set through runDelayed on the time
            // input itself.
            if (trackTime != 0) {
                ((CustomMaterialInput) binding.separatorView).runDelayed((CustomMaterialInput) binding.separatorView, ViewUtils.formatTime(trackTime));
            }

            ((MaterialCheckBox) binding.toolbarContainer).setChecked(Objects.equals(entity != null ? entity.getTrackStatus() : null, "COMPLETED"));
        } else {
            // Reached when the entity is null or its title is null or empty.
            shouldSaveCurrentDateTime = true;
        }

        if (shouldSaveCurrentDateTime) {
            // Both fields take the same instant, and the date and time inputs are each formatted
            // from it, so a new entry shows the current date and time.
            trackDate = System.currentTimeMillis();
            trackTime = System.currentTimeMillis();

            ReportUtils.applyFormattedDate(trackDate, (CustomMaterialInput) binding.tabBar, (CustomMaterialInput) binding.tabBar);
            ((CustomMaterialInput) binding.separatorView).runDelayed((CustomMaterialInput) binding.separatorView, ViewUtils.formatTime(trackTime));
        }
        // The view model is scoped to the activity, so the same LocationViewModel instance is
        // shared with other fragments of that activity.
        FragmentActivity requireActivity = requireActivity();
        LocationViewModel locationViewModel = new ViewModelProvider(requireActivity).get(LocationViewModel.class);
        // The presenter is created last, after every input is configured and prefilled.
        presenter = new ProgressPresenter(this, locationViewModel);
    }

    @Override
    public void showResult(TrackProgressEntity trackProgressEntity, String message, int result) {
        // A null entity marks failure, and its message goes to showEditNameDialog just as in
        // showError. Otherwise the bottom sheet shows the message, passed under the "message"
        // argument.
        if (trackProgressEntity == null) {
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            fullSnackbarBottomSheetFragment.setArguments(bundle);
            fullSnackbarBottomSheetFragment.show(getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
            // The dismiss listener is attached after show() and routes the sheet's dismissal back
            // to this fragment through CallbackDispatcher.
            fullSnackbarBottomSheetFragment.dismissListener = new CallbackDispatcher(this, 12);
        }
    }

    @Override
    public void showMessage(String message) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void showProgress(boolean show, String message) {
        // Delegates to the inherited showProgressBar with the same flag and message.
        showProgressBar(show, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep the destroyed hierarchy; the
        // next onCreateView builds a new binding.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is assigned only in onViewCreated, so this check covers a fragment whose view
        // was never created.
        if (presenter != null)
            presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same guard as in onPause.
        if (presenter != null)
            presenter.onResume();
    }

    @Override
    public void showError(String message) {
        // Errors use the same dialog as a failed showResult.
        showEditNameDialog(message);
    }
}
