/*
 * Asks for the password of the relation passed in the "relationEntity" argument and submits it to
 * a RelationManager presenter. A ToggleGroup with a single password toggle, updated by
 * PasswordTextWatcher, drives the submit button through onAllToggled and onNotAllToggled. On a
 * successful result the session user id switches to the relation. If no local profile exists for
 * that user, the screen hands off to a server sync activity and finishes. Otherwise it offers a
 * choice between continuing and syncing. The presenter receives this fragment's pause and resume
 * calls.
 */
package app.password.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import app.viewmodel.TagViewModel;
import app.viewmodel.ImageViewModel;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;

import java.util.Locale;

import app.ui.listeners.ViewUtils;

import app.data.queries.ProfileQueries;

import app.model2.RelationEntity;

import profile.model.ProfileEntity;

import ui.binding.FragmentRelationPasswordBinding;

import app.model.delete.ApiResponse;

import app.toggle.ToggleGroup;

import relation.RelationView;
import relation.RelationManager;

import app.listeners2.DialogActionListener;

import app.dialogs.DialogClickListener;

import data.session.SessionUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.viewbinding.ViewBindings;

public final class RelationPasswordFragment extends BaseFragment implements ToggleGroup.AllToggledListener, RelationView {

    public static final int DEFAULT_VALUE = 0;
    public ToggleGroup inputValidator;

    public FragmentRelationPasswordBinding binding;

    public RelationView.RelationPresenter presenter;

    public RelationEntity relationEntity = null;

    public RelationPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_relation_password, container, false);
        // missingId tracks the view being looked up, so the exception names the first required
        // view that was not found.
        int missingId = R.id.fab;
        final CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
        if (fab != null) {
            missingId = R.id.input_password;
            final CustomMaterialInput inputPassword = (CustomMaterialInput) ViewBindings.findChildViewById(inflate, R.id.input_password);
            if (inputPassword != null) {
                missingId = R.id.root_layout;
                final ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.root_layout);
                if (rootLayout != null) {
                    missingId = R.id.tv_helper_text;
                    final MediumTextView tvHelper = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_helper_text);
                    if (tvHelper != null) {
                        missingId = R.id.tv_title;
                        final BoldTextView tvTitle = (BoldTextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (tvTitle != null) {
                            final CoordinatorLayout root = (CoordinatorLayout) inflate;
                            binding = new FragmentRelationPasswordBinding(root, fab, inputPassword, rootLayout, tvHelper, tvTitle);
                            return root;
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = requireActivity();
        final ImageViewModel imageModel = new ViewModelProvider(activity).get(ImageViewModel.class);
        presenter = new RelationManager(this, imageModel);
        final Bundle arguments = getArguments();
        // relationEntity stays null when the fragment has no arguments.
        relationEntity = arguments != null ? (RelationEntity) arguments.getParcelable("relationEntity") : null;
        final String helperText = getSafeContext().getString(R.string.relation_password_desc);
        // Fills the relation's full name into the relation_password_desc format string.
        binding.tvHelper.setText(String.format(helperText, relationEntity != null ? relationEntity.getRelationFullName() : null));
        binding.inputPassword.logEvent(appContext.getString(R.string.password_helper), appContext.getString(R.string.password));
        binding.inputPassword.configureEditText(InputType.TYPE_CLASS_TEXT, 0, EditorInfo.IME_ACTION_DONE, false);
        binding.inputPassword.showClearIcon();
        // Masks typed characters; the input is configured as plain text with a Done action.
        binding.inputPassword.getEditText().setTransformationMethod(new PasswordTransformationMethod());
        binding.inputPassword.getControlInputLayout().setError(null);

        // The single password toggle is the only thing the group tracks, so its value alone
        // decides the button state.
        inputValidator = new ToggleGroup(this);
        inputValidator.addToggle(R.id.input_password);
        binding.inputPassword.getEditText().addTextChangedListener(new PasswordTextWatcher(R.id.input_password, this));
        binding.fab.setOnClickListener(view1 -> {
            // Submits only when no toggle in the group is false.
            if (!inputValidator.toggles.containsValue(false)) {
                if (presenter != null) {
                    final String password = binding.inputPassword.getEditText().getText().toString();
                    presenter.validatePassword(relationEntity.getRelationUsername(), password);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is gone means later calls that touch binding must
        // come while the view exists.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void showProgress(final boolean isLoading, @NonNull final String message) {
        showProgressBar(isLoading, message);
    }

    @Override
    public void showError(@NonNull final String message) {
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showRelationResult(final RelationEntity relation, @NonNull final String message, int resultCode) {

    }

    @Override
    public void showPasswordResult(ApiResponse<RelationEntity> response, @NonNull final String message,int resultCode) {
        // The field and its error are cleared for every result, whether it succeeds or fails.
        binding.inputPassword.getEditText().setText("");
        binding.inputPassword.getControlInputLayout().setError(null);
        ProfileEntity profileEntity = null;
        if (response != null) {
            // The session user id is switched first because the profile query below is built from
            // SessionUtils.getUserId().
            SessionUtils.setUserId(relationEntity.getRelationUserId());
            final FragmentActivity activity = requireActivity();
            final TagViewModel tagViewModel = new ViewModelProvider(activity).get(TagViewModel.class);
            if (tagViewModel != null) {
                profileEntity = tagViewModel.queryTag(ProfileQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId()));
            }
            if (profileEntity == null) {
                // No local profile for the relation: the app opens the sync activity in DASHBOARD
                // mode as a member profile and closes the current activity.
                final Intent profileSync = new Intent(requireActivity(), FetchDataFromServerActivity.class);
                profileSync.putExtra("enter_mode", "DASHBOARD");
                profileSync.putExtra("isMemberProfile", true);
                startActivity(profileSync);
                requireActivity().finish();
            } else {
                final Context context = getSafeContext();
                // A local profile exists: the dialog names it and offers continue or sync, and
                // each button is handled by a listener built with this fragment and 5.
                final AlertDialog.Builder materialDialog = new MaterialAlertDialogBuilder(context, R.style.CustomMaterialDialog)
                        .setTitle(getResources().getString(R.string.member_profile))
                        .setMessage(String.format(getString(R.string.already_data_available), profileEntity.getFullName()))
                        .setPositiveButton(getString(R.string.continue_ok).toUpperCase(Locale.ROOT), new DialogClickListener(this, 5))
                        .setNegativeButton(getString(R.string.syncs_data).toUpperCase(Locale.ROOT), new DialogActionListener(this, 5));
                materialDialog.show();
            }
        } else {
            // A null response shows the presenter's message and leaves the screen open.
            ViewUtils.showSnackbar(message, getView());
        }
    }

    /**
     * The password toggle group calls these to switch the submit button's state.
     */
    @Override
    public void onAllToggled() {
        binding.fab.applyButtonState(true);
    }

    @Override
    public void onNotAllToggled() {
        binding.fab.applyButtonState(false);
    }

}
