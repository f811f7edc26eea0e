/*
 * Hosts the password-change screen: onCreateView embeds a child form fragment and creates a
 * SettingsPresenter. The form reports new passwords back through onPasswordChanged, and the
 * presenter answers through the SettingsView callbacks below. A request error with a non-null
 * response and status 200 shows a full-screen snackbar sheet whose timeout finishes the activity.
 * Every other error, and showError, goes to showEditNameDialog.
 */
package app.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import app.base.BaseFragment;
import app.model.delete.ApiResponse;
import app.settings2.SettingsPresenter;
import app.settings2.SettingsView;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordFragment extends BaseFragment implements SettingsView, app.account.ui.ChangePasswordFragment.ChangePasswordListener {
	/**
	 * Constant 0, assigned in the static block; FragmentCallback reads it in its kind-0 branch.
	 */
	public static final int MODE_DEFAULT;
	/**
	 * Only assigned in onCreateView, so onPause, onResume and onPasswordChanged read it into a
	 * local and null-check it before calling it.
	 */
	public SettingsView.SettingsActions presenter;

	static {
		MODE_DEFAULT = 0;
	}

	@Override
	public void showProgress(boolean isLoading, String message) {
		Intrinsics.checkNotNullParameter(message, "message");
		showProgressBar(isLoading, message);
	}

	@Override
	public void onRequestError(ApiResponse<?> errorCode, String message, int statusCode) {
		// Both conditions must hold. A null response, or any status other than 200, falls to the
		// dialog branch: for example, status 401 with a non-null response still shows the dialog.
		if (errorCode != null && statusCode == 200) {
			FullSnackbarBottomSheetFragment snackbarFragment = new FullSnackbarBottomSheetFragment();
			Bundle arguments = new Bundle();
			arguments.putString("message", message);
			snackbarFragment.setArguments(arguments);
			snackbarFragment.show(this.requireActivity().getSupportFragmentManager(), snackbarFragment.getTag());
			// Kind 0 makes FragmentCallback.onTimeout cast its target back to this fragment and
			// finish the hosting activity.
			snackbarFragment.dismissListener = new FragmentCallback(this,0);
		} else {
			this.showEditNameDialog(message);
		}
	}

	@Override
	public void showError(String message) {
		showEditNameDialog(message);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.fragment_change_password,container,false);
		ButterKnife.bind(this,view);
		this.presenter = new SettingsPresenter(this);
		app.account.ui.ChangePasswordFragment formFragment = new app.account.ui.ChangePasswordFragment();
		replaceChildFragment(R.id.fl_change_password, formFragment, true, true);
		// Assigned after replaceChildFragment so that the form's submissions reach
		// onPasswordChanged and from there presenter.changePassword.
		formFragment.listener = this;
		return view;
	}

	@Override
	public void onRequestResult(ApiResponse<?> result, String message, int progress) {}

	@Override
	public void onPause() {
		super.onPause();
		SettingsView.SettingsActions presenter = this.presenter;
		if (presenter != null) {
			presenter.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		SettingsView.SettingsActions presenter = this.presenter;
		if (presenter != null) {
			presenter.onResume();
		}
	}

	@Override
	public void onPasswordChanged(String currentPassword, String newPassword) {
		SettingsView.SettingsActions presenter = this.presenter;
		if (presenter != null) {
			presenter.changePassword(currentPassword, newPassword);
		}
	}
}
