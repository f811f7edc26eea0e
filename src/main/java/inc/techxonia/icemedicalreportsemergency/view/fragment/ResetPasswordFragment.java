/*
 * Collects an email address for a password reset and hands it to the EmailSetupActivity presenter.
 * A ToggleGroup holding only the email id, updated by a ResetFieldTextWatcher, enables or disables
 * the submit button. A submit tap sets the reset flow type and email on the activity, pops the
 * back stack, and then sends the reset request.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;


import app.base.BaseFragment;

import app.account.ui.ResetFieldTextWatcher;

import app.toggle.ToggleGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;

public class ResetPasswordFragment extends BaseFragment
        implements ToggleGroup.AllToggledListener {

    @BindView(R.id.input_email)
    public CustomMaterialInput inputEmail;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    /**
     * Tracks only the email input; it is created in onCreateView.
     */
    public ToggleGroup inputValidator;
    /**
     * Cast in onCreateView; onClick changes its state and calls its presenter.
     */
    public EmailSetupActivity activity;
    public Context context;

    /**
     * Nothing happens for a blank address. Otherwise the flow type and email are set on the
     * activity before the back stack pop and the reset request, which gets an empty string as its
     * first argument.
     */
    @OnClick(R.id.fab)
    public void onClick() {
        String mEmail = inputEmail.getEditText().getText().toString().trim();
        if (!mEmail.isEmpty()) {
            activity.flowType = "resetPassword";
            activity.email = mEmail;
            activity.popBackStackIfPossible();
            activity.presenter.sendResetRequest("", mEmail);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        ButterKnife.bind(this, rootView);
        // Throws ClassCastException under any other host, and context must already be set by
        // onAttach.
        activity = ((EmailSetupActivity) getActivity());
        inputEmail.logEvent(context.getString(R.string.email_helper),
                context.getString(R.string.email));
        // Email keyboard variant with the Next action, matching the login screen's email field.
        inputEmail.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_NULL, EditorInfo.IME_ACTION_NEXT, true);

        // With one toggle, this field alone decides whether the button is enabled.
        inputValidator = new ToggleGroup(this);
        inputValidator.addToggle(R.id.input_email);

        inputEmail.getEditText().addTextChangedListener(new ResetFieldTextWatcher(this, R.id.input_email));

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAllToggled() {
        fab.applyButtonState(true);
    }

    @Override
    public void onNotAllToggled() {
        fab.applyButtonState(false);
    }
}
