/*
 * Hosts the generic change-password form as a child fragment and passes its result on.
 * onCreateView inflates this screen, places a new ChangePasswordFragment in
 * R.id.fl_change_password and registers itself as that fragment's listener. onPasswordChanged then
 * shows loading on the EmailSetupActivity stored in listener and asks its presenter to change the
 * password.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import app.base.BaseFragment;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailPasswordFragment extends BaseFragment implements ChangePasswordFragment.ChangePasswordListener {

    public ChangePasswordHost listener;

    @Override
    public void onPasswordChanged(String oldPassword, String newPassword) {

        ChangePasswordHost it = listener;
        if (it != null) {
            // The object in listener must be an EmailSetupActivity, or this cast throws
            // ClassCastException. When listener is null the call does nothing.
            EmailSetupActivity activity = (EmailSetupActivity) it;

            activity.showLoading(true, "");
            activity.presenter.changePassword(oldPassword, newPassword);
        }
    }

    /**
     * Has no members. Its only use here is as the declared type of listener, which is later cast
     * to EmailSetupActivity.
     */
    public static interface ChangePasswordHost {
    }


    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_login_change_password, container, false);
        ButterKnife.bind(this, view);
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        replaceChildFragment(R.id.fl_change_password, fragment, true, true);
        // The listener is assigned after replaceChildFragment, on the same fragment instance that
        // was placed.
        fragment.listener = this;
        return view;
    }

}
