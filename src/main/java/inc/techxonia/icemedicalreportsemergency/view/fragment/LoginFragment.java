/*
 * Shows the email and password sign-in form inside an EmailSetupActivity and passes the entered
 * credentials to that activity's presenter. A ToggleGroup keyed by the two input ids, with text
 * watchers on both fields, decides through onAllToggled and onNotAllToggled whether the submit
 * button is enabled. A submit tap trims both fields, logs an analytics event, and sends the email,
 * password and device details to the presenter. It then saves an encrypted copy of the email in
 * the session and clears the password. The forgot-password link swaps in the reset screen, and a
 * span on the sign-up text serves as the sign-up link.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import app.account.ui.ContentPageSpan;
import app.account.ui.LoginTextWatcher;

import app.clicks.ClickRouter;

import app.toggle.ToggleGroup;

import app.ui.listeners.ViewUtils;

import app.util.CoroutineUtils;

import auth.RegisteredDevice;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;

import observers.LiveDataCallback;

public class LoginFragment extends BaseFragment
        implements ToggleGroup.AllToggledListener {

    @BindView(R.id.input_email)
    public CustomMaterialInput inputEmail;
    @BindView(R.id.input_password)
    public CustomMaterialInput inputPassword;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.tv_sign_up)
    public TextView tvSignUp;

    @BindView(R.id.cl_demo)
    public ConstraintLayout clDemo;

    /**
     * Created fresh in onCreateView, so it is null until the view exists.
     */
    public ToggleGroup inputValidator;
    /**
     * Cast in onCreateView; onClick writes the email to it and calls its presenter, so it must be
     * set before any click arrives.
     */
    public EmailSetupActivity activity;
    /**
     * Set in onAttach and read for every string lookup in onCreateView, which relies on attach
     * having run first.
     */
    public Context context;
    /**
     * Kept so onDestroyView can release the bindings; it is nulled afterwards because a second
     * unbind throws.
     */
    private Unbinder unbinder;

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is started; results go to a LiveDataCallback built with this fragment and the
     * value 2.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new LiveDataCallback(this, 2));

    @OnClick({R.id.tv_forgot_password, R.id.fab})
    public void onClick(View view) {
        Bundle bundle = ViewUtils.newBundle();
        // One handler serves both views, so the view id picks the action.
        switch (view.getId()) {
            case R.id.tv_forgot_password:
                ViewUtils.logAnalyticsEvent(bundle, firebaseAnalytics, "forgot_password");
                activity.showFragment(R.layout.fragment_reset_password);
                break;
            case R.id.fab:
                // Both values are captured here, before the password field is cleared further
                // down.
                String emailText = inputEmail.getEditText().getText().toString().trim();
                String passwordText = inputPassword.getEditText().getText().toString().trim();
                // Only the analytics event name depends on this fixed address; the login call
                // below runs in both cases.
                if (emailText.equals("demo@sample.example")) {
                    ViewUtils.logAnalyticsEvent(bundle, firebaseAnalytics, "try_demo_account");
                } else {
                    ViewUtils.logAnalyticsEvent(bundle, firebaseAnalytics, "proceed_login");
                }
                // The activity keeps the same trimmed address that is sent to login and saved to
                // the session.
                activity.email = emailText;
                RegisteredDevice timeStamp = CoroutineUtils.createDeviceInfo();
                activity.presenter.login(emailText, passwordText, timeStamp);

                // The session stores only the string returned by encryptRSAToString, under the key
                // "email".
                MainApplication.getSessionManager()
                        .setString("email", SessionUtils.encryptRSAToString(emailText));

                // This runs right after the presenter call, so the user must type the password
                // again on a later attempt; the line below also removes any error shown on that
                // field.
                inputPassword.getEditText().setText("");
                inputPassword.getControlInputLayout().setError(null);
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before any use of the annotated fields below; the Unbinder it returns
        // is what onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);

        // Throws ClassCastException if any other activity hosts this fragment.
        activity = ((EmailSetupActivity) getActivity());
        // Both ids must be toggled for onAllToggled to fire. The text watchers below are
        // built with the same ids.
        inputValidator = new ToggleGroup(this);
        inputValidator.addToggle(R.id.input_email);
        inputValidator.addToggle(R.id.input_password);

        inputPassword.getEditText().addTextChangedListener(new LoginTextWatcher(this, R.id.input_password));
        inputEmail.getEditText().addTextChangedListener(new LoginTextWatcher(this, R.id.input_email));
        // Taps on the demo area go to a ClickRouter built with this fragment and the value 11.
        clDemo.setOnClickListener(new ClickRouter(this, 11));

        inputEmail.logEvent(context.getString(R.string.email_helper),
                context.getString(R.string.email));
        // Email keyboard variant; the Next action moves focus on to the password field.
        inputEmail.configureEditText(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_NULL, EditorInfo.IME_ACTION_NEXT, true);

        inputPassword.logEvent(context.getString(R.string.password_helper),
                context.getString(R.string.password));
        // The input type is plain text; masking comes from the transformation method set below,
        // and the Done action ends entry.
        inputPassword.configureEditText(InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_NULL, EditorInfo.IME_ACTION_DONE, false);
        inputPassword.showClearIcon();
        inputPassword.getEditText().setTransformationMethod(new PasswordTransformationMethod());
        inputPassword.getControlInputLayout().setError(null);

        // The trailing space keeps the prompt and the sign-up word apart once they are
        // concatenated.
        SpannableString msPrompt = new SpannableString(context.getString(R.string.dont_have_account) + " ");
        String msPage = context.getString(R.string.sign_up);
        SpannableString msPageSpan = new SpannableString(msPage);
        // The span covers the whole sign-up string, from 0 to its length; EXCLUSIVE_EXCLUSIVE
        // stops it from growing when text is inserted at its edges.
        msPageSpan.setSpan(new ContentPageSpan(this), 0, msPage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CharSequence finalMsg = TextUtils.concat(msPrompt, msPageSpan);

        tvSignUp.setText(finalMsg);
        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans, so the
        // link would not respond.
        tvSignUp.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    public void onAllToggled() {
        fab.applyButtonState(true);
    }

    @Override
    public void onNotAllToggled() {
        fab.applyButtonState(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
