/*
 * Builds the email sign-up form. It sets up the email, password and country inputs, and keeps the
 * floating button enabled only while a ToggleGroup reports all three tracked input ids as toggled.
 * On a tap it logs an analytics event and passes the trimmed values to the hosting
 * EmailSetupActivity's presenter. The text watchers, the country click listener and the login span
 * each receive this fragment. onClick depends on the bound views and on the activity field, both
 * set in onCreateView, so it only works after the view has been created.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.ui.CountryPickerClickListener;
import app.account.ui.LoginLinkSpan;
import app.account.ui.SignUpFieldTextWatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import auth.RegisteredDevice;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.callback.CurrencyResultCallback;

import app.ui.listeners.ViewUtils;

import app.events.ClickListener;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;

import app.toggle.ToggleGroup;

import app.util.CoroutineUtils;

/**
 * Sign-up form. The ToggleGroup calls onAllToggled and onNotAllToggled as the tracked inputs change
 * state.
 */
public class SignUpFragment extends BaseFragment
    implements ToggleGroup.AllToggledListener {

  @BindView(R.id.input_email)
  public CustomMaterialInput inputEmail;
  @BindView(R.id.input_password)
  public CustomMaterialInput inputPassword;
  @BindView(R.id.input_country)
  public CustomMaterialInput inputCountry;
  @BindView(R.id.iv_faq)
  public ImageView tvFaq;
  @BindView(R.id.fab)
  public CustomFloatingButton fab;
  @BindView(R.id.tv_login)
  public TextView tvLogin;

  /**
   * Set in onCreateView by casting getActivity(), so the host must be an EmailSetupActivity.
   * onClick stores the email on it and calls its presenter.
   */
  public EmailSetupActivity activity;
  public ToggleGroup formHelper;
  /**
   * Captured in onAttach, which runs before onCreateView reads string resources through it.
   */
  public Context context;

  public static final int NONE = 0;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
    ButterKnife.bind(this, view);
    this.activity = (EmailSetupActivity) getActivity();

    // The three ids registered here are the same ids passed to the text watchers below. The button
    // is enabled only once the group reports every registered id toggled.
    formHelper = new ToggleGroup(this);
    formHelper.addToggle(R.id.input_email);
    formHelper.addToggle(R.id.input_password);
    formHelper.addToggle(R.id.input_country);

    // Only the password and email fields get text watchers. The country field gets a
    // CountryPickerClickListener on its edit text instead.
    inputPassword.getEditText()
        .addTextChangedListener(new SignUpFieldTextWatcher(this, R.id.input_password));
    inputEmail.getEditText()
        .addTextChangedListener(new SignUpFieldTextWatcher(this,R.id.input_email));

    tvFaq.setOnClickListener(new ClickListener(this, 9));

    inputEmail.logEvent(context.getString(R.string.email_helper), context.getString(R.string.email));
    // The email-address variation with IME action "next" sends the keyboard action on to the
    // following field.
    inputEmail.configureEditText(
        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
        InputType.TYPE_NULL,
        EditorInfo.IME_ACTION_NEXT,
        true
    );
    inputPassword.logEvent(context.getString(R.string.password_helper),
        context.getString(R.string.password));
    // The input class is plain text here. Masking comes from the PasswordTransformationMethod set
    // below, and IME action "done" marks this as the last field.
    inputPassword.configureEditText(
        InputType.TYPE_CLASS_TEXT,
        InputType.TYPE_NULL,
        EditorInfo.IME_ACTION_DONE,
        false
    );
    inputPassword.showClearIcon();
    inputPassword.getEditText().setTransformationMethod(new PasswordTransformationMethod());
    // Clears any error shown on the password's input layout.
    inputPassword.getControlInputLayout().setError(null);

    inputCountry.logEvent(context.getString(R.string.country_helper),
        context.getString(R.string.country));
    inputCountry.setEndIconAndFocus(R.drawable.ic_dropdown_arrow, false, true);
    inputCountry.getEditText().setOnClickListener(new CountryPickerClickListener(this));

    // The "have account" text carries a trailing space and is kept apart from the login word, so
    // only the login word gets the clickable span.
    SpannableString loginWord = new SpannableString(context.getString(R.string.have_account) + " ");
    String linkText = context.getString(R.string.login);
    SpannableString loginLink = new SpannableString(linkText);
    LoginLinkSpan loginLinkSpan = new LoginLinkSpan(this);
    // The span covers the whole link text, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
    // inserted at either edge outside the span.
    loginLink.setSpan(loginLinkSpan, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvLogin.setText(TextUtils.concat(loginWord, loginLink));
    // Without LinkMovementMethod the span is drawn but taps on it are never delivered.
    tvLogin.setMovementMethod(LinkMovementMethod.getInstance());

    return view;
  }

  @OnClick(R.id.fab)
  public void onClick() {
    // Values are trimmed, so surrounding spaces are neither logged nor sent. An empty field yields
    // an empty string.
    final String email = inputEmail.getEditText().getText().toString().trim();
    final String password = inputPassword.getEditText().getText().toString().trim();
    final String country = inputCountry.getEditText().getText().toString().trim();

    // Only the country goes into the analytics bundle. Email and password are not logged.
    Bundle bundle = ViewUtils.newBundle();
    bundle.putString("country", country);
    ViewUtils.logEvent(bundle, firebaseAnalytics, "proceed_signup");
    // The email is stored on the activity before the presenter is called, so anything reading
    // activity.email during sign-up already sees it.
    activity.email = email;

    final RegisteredDevice registeredDevice = CoroutineUtils.createDeviceInfo();
    // Passes the trimmed email, password and country, plus the device info just built, with an
    // empty string in the first position.
    activity.presenter.signUp("", email, password, registeredDevice, country);
  }

  @Override
  public void onNotAllToggled() {
    // Disables the button as soon as any registered input stops being toggled.
    fab.applyButtonState(false);
  }


  @Override public void onAllToggled() {
    // Enables the button once every registered input is toggled.
    fab.applyButtonState(true);
  }


  /**
   * Created as a field initializer so registration happens before the fragment is created, as
   * registerForActivityResult requires. Results go to a CurrencyResultCallback built with this
   * fragment and 3.
   */
  public final ActivityResultLauncher<Intent> resultLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
          new CurrencyResultCallback(this, 3));
}
