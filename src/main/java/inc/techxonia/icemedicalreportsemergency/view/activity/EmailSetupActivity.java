/*
 * Drives the sign-in, sign-up and password-reset screens and decides where a user goes once the
 * server accepts them. Each screen is a fragment in one container, placed by showFragment. Each
 * request goes to an AuthPresenter, which answers through the AuthView callbacks below. Those
 * callbacks set flowType and userId, which later decide how onOtpSubmitted sends the entered code.
 * A code-200 login stores pendingUser and sends a free-trial channel request; onFrame, on a
 * payment result, either shows a trial dialog or passes pendingUser to routeAfterLogin, which
 * picks payment, profile setup, data fetch or the dashboard.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.ui.EmailPasswordFragment;
import app.auth.presenter.AuthPresenter;
import app.auth.presenter.AuthView;
import app.clicks.EmailSetupListener;
import app.session.UniqueIdStore;
import auth2.LoginData;
import app.model.delete.ApiResponse;
import factory.FragmentFactory;
import util.CountryCodeMap;
import payment.ChannelInfo;
import payment.PaymentEntity;
import app.data.queries.ProfileQueries;
import data.session.SessionUtils;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import user.ChatUser;
import app.viewmodel.CacheLookupViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel.TagViewModel;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.NewDeviceDetectBottomSheet;

public class EmailSetupActivity extends GenericBaseActivity
        implements AuthView, NewDeviceDetectBottomSheet.ResetListener,
        EmailPasswordFragment.ChangePasswordHost, OTPFragment.OtpCallbacks {

    /**
     * Base for the step and fragment indices used below, for example INITIAL_STEP + 2 for the
     * fragment that hosts error snackbars.
     */
    public static final int INITIAL_STEP = 0;

    public CacheLookupViewModel authViewModel;
    public TagViewModel dataViewModel;
    /**
     * Created in onCreate; the resend, OTP, status, pause and resume paths all call it without a
     * null check, so it must exist before any of them runs.
     */
    public AuthView.AuthPresenterCallback presenter;

    /**
     * userId comes from the latest server callback and goes out with the OTP or a resend; email
     * goes into the OTP fragment's arguments and into resend and password-reset calls.
     */
    public String userId, email;
    /**
     * Compared in onOtpSubmitted and onNickChange; the String switch in onOtpSubmitted throws
     * NullPointerException if it is still null.
     */
    public String flowType;
    /**
     * True from a resend until the next showFragment call clears it; while it is true,
     * onNickChange shows the message instead of opening another OTP screen.
     */
    public boolean isRetryRequested;
    /**
     * The user from a code-200 login; routeAfterLogin calls methods on it, so it must be set
     * before onFrame routes.
     */
    public LoginData pendingUser;

    /**
     * Overwritten on every onStatus call; onFrame uses it to choose between the trial dialog and
     * direct routing.
     */
    public boolean isTrialFlow = false;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; EmailSetupListener receives the result of the payment page opened in
     * navigateToPayment.
     */
    public final ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EmailSetupListener(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        authViewModel = new ViewModelProvider(this).get(CacheLookupViewModel.class);
        dataViewModel = new ViewModelProvider(this).get(TagViewModel.class);
        SessionViewModel sessionViewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        // Built after the view models it receives; the login fragment shown next replaces the
        // container content, so it is the first screen.
        presenter = new AuthPresenter(this, authViewModel, sessionViewModel);
        showFragment(R.layout.fragment_login);
        setToolbarVisible(false);
    }

    @Override
    public void onResendRequested() {
        // Marks the coming response as a resend so it does not push a second OTP fragment.
        isRetryRequested = true;
        presenter.sendPrivateMessage(userId, email);
    }

    @Override
    public void onOtpSubmitted(String otp) {
        // The OTP screen is dismissed first. Login and signup then verify the code with the stored
        // unique id, reset sends it through onNickRename, and resetPassword sends it with the
        // email; a value matching no case only dismisses the screen.
        popBackStackIfPossible();
        switch (flowType) {
            case "signup":
            case "login":
                String uniqueId = UniqueIdStore.getUniqueId();
                presenter.onTopicUpdate(uniqueId, userId, otp);
                break;
            case "reset":
                String resetId = UniqueIdStore.getUniqueId();
                presenter.onNickRename(resetId, userId, otp);
                break;
            case "resetPassword":
                presenter.sendJoin(email, otp);
                break;
        }
    }

    @Override
    public void showError(String message) {
        // The fragment at INITIAL_STEP + 2 must be present when an error arrives, since its view
        // is read without a null check.
        ViewUtils.showSnackbar(message, findFragment(INITIAL_STEP + 2).getView());
    }

    @Override
    public void onStatus(LoginData loginData, String message, int code, boolean isTrialFlow) {
        this.isTrialFlow = isTrialFlow;
        // With a user: 200 starts the free-trial channel request, 108 asks about the new device,
        // 109 falls through to the OTP screen, and every other code returns with no feedback.
        // Without a user: 105 offers an unlock action, 102 shows an alert and then also opens the
        // OTP screen, 111 shows a snackbar, and anything else goes to showError.
        if (loginData != null) {
            flowType = "login";
            userId = loginData.getUserId();
            if (code == 200) {
                pendingUser = loginData;
                // Describes a free single-package subscription for the signed-in user; after
                // sending it, this branch returns without changing the screen.
                ChannelInfo channelInfo = new ChannelInfo();
                channelInfo.setUserId(SessionUtils.getUserId());
                channelInfo.setProductIdentifier("ice_medical_reports_free_trial");
                channelInfo.setSubscriptionType("FREE");
                channelInfo.setPackageType("SINGLE");
                presenter.onChannelInfo(channelInfo);
                return;
            } else if (code == 108) {
                Bundle arguments = new Bundle();
                arguments.putString("title", getString(R.string.new_device_detected));
                arguments.putString("warningMessage", message);
                NewDeviceDetectBottomSheet bottomSheet = new NewDeviceDetectBottomSheet();
                bottomSheet.setArguments(arguments);
                bottomSheet.show(getSupportFragmentManager(), "device_detected_fragment");
                // Routes the sheet's reset callback to this activity.
                bottomSheet.listener = this;
                return;
            } else if (code != 109) {
                return;
            }
        } else {
            switch (code) {
                case 105:
                    String unlockLabel = MainApplication.getAppResources().getString(R.string.unlock);
                    ViewUtils.showActionSnackbar(unlockLabel, message, findFragment(INITIAL_STEP + 2).getView(), new EmailSetupListener(this));
                    return;
                case 102:
                    ViewUtils.showAlert(message, this, INITIAL_STEP + 2);
                    break;
                case 111:
                    ViewUtils.showSnackbar(message, findFragment(INITIAL_STEP + 2).getView());
                    return;
                default:
                    showError(message);
                    return;
            }
        }
        // Reached only for a logged-in user with code 109, or for code 102 without a user.
        showFragment(R.layout.fragment_otp);
    }

    @Override
    public void onJoin(ApiResponse response, String message, int code) {
    }

    @Override
    public void onUserUpdate(ChatUser user, String message, int code) {
        // A created user switches to the signup flow and goes to OTP entry; a null user means the
        // request failed.
        if (user != null) {
            flowType = "signup";
            userId = user.getUserId();
            showFragment(R.layout.fragment_otp);
        } else {
            showError(message);
        }
    }

    @Override
    public void onNickChange(ApiResponse response, String message, int code) {
        // A code-200 answer in a reset flow opens the OTP screen; resends, null responses and
        // every other case show the message. Example: flowType "reset", code 200, no resend → OTP
        // fragment; the same answer after a resend → snackbar only.
        if (!isRetryRequested && response != null) {
            if (code == 200 && (flowType.equals("resetPassword") || flowType.equals("reset"))) {
                showFragment(R.layout.fragment_otp);
                return;
            }
        }
        showError(message);
    }

    @Override
    public void onMessage(ApiResponse response, String message, int code) {
        showError(message);
    }

    @Override
    public void onKick(ApiResponse response, String message, int code) {
        showError(message);
    }

    @Override
    public void onTopicChange(ApiResponse response, String message, int code) {
        showError(message);
    }

    @Override
    public void onModeChange(ApiResponse response, String message, int code) {
        // Code 102 with a response shows the server's own message in an alert and still continues
        // to OTP entry; otherwise the callback's message is shown.
        if (response != null && code == 102) {
            ViewUtils.showAlert(response.getMessage(), this, INITIAL_STEP + 2);
            showFragment(R.layout.fragment_otp);
            return;
        }
        showError(message);
    }

    @Override
    public void onFrame(PaymentEntity payment, String message, int code) {
        // A payment in trial mode shows a non-cancelable congratulation dialog whose continue
        // button goes to ViewClickListener with step INITIAL_STEP + 1. Outside trial mode the user
        // is routed with the payable check off; a null payment routes with it on, so a payable
        // account still lands on the payment page.
        if (payment != null) {
            if (isTrialFlow) {
                Button continueButton;
                Dialog dialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.congratulation_layout, null);
                builder.setView(dialogView);
                continueButton = dialogView.findViewById(R.id.bt_continue);
                TextView messageView = dialogView.findViewById(R.id.tv_message);
                // The trial length comes from the session store, defaulting to "15" when unset,
                // and fills the placeholder in trial_enroll_success.
                String freeTrialDay = MainApplication.getSessionManager().getString("FREE_TRIAL_DAY", "15");
                String s = String.format(getString(R.string.trial_enroll_success), freeTrialDay);
                messageView.setText(s);
                dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
                continueButton.setOnClickListener(new ViewClickListener(this, dialog, INITIAL_STEP + 1));
            } else {
                routeAfterLogin(pendingUser, false);
            }
        } else {
            routeAfterLogin(pendingUser, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * An inactive account always returns to OTP entry before any other check. For an active one, a
     * default password, or a payable account when checkPayable is true, leads to payment.
     * Otherwise an incomplete profile leads to profile setup, a missing local record to
     * FetchDataFromServerActivity in DASHBOARD mode, and anything else to the dashboard. Example:
     * active, non-default password, payable, checkPayable false → payment is skipped.
     */
    public final void routeAfterLogin(LoginData loginData, boolean checkPayable) {
        if (!loginData.isActive()) {
            showFragment(R.layout.fragment_otp);
        } else {
            if (loginData.isPasswordDefault() || (SessionUtils.isPayableAccount() && checkPayable)) {
                navigateToPayment(loginData);
            } else {
                Intent intent;
                if (!loginData.isProfileComplete()) {
                    intent = new Intent(this, ProfileSetupActivity.class);
                } else if (dataViewModel.queryTag(ProfileQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId())) == null) {
                    intent = new Intent(this, FetchDataFromServerActivity.class);
                    intent.putExtra("enter_mode", "DASHBOARD");
                } else {
                    intent = new Intent(this, DashboardActivity.class);
                }
                startActivity(intent);
                // Clears the whole task so Back cannot return to the sign-in screens.
                finishAffinity();
            }
        }
    }

    /**
     * Creates the fragment through FragmentFactory and clears isRetryRequested. Login and sign-up
     * screens replace the container content; the other layouts, including OTP and change-password,
     * are added with an empty tag. The casts require the factory to return EmailPasswordFragment
     * and OTPFragment for those layouts, or a ClassCastException follows.
     */
    public void showFragment(int layoutId) {
        Fragment fragment;
        Bundle arguments = new Bundle();
        String tag = "";
        fragment = FragmentFactory.createFragment(layoutId);
        isRetryRequested = false;
        switch (layoutId) {
            case R.layout.fragment_login_change_password:
                ((EmailPasswordFragment) fragment).listener = this;
                break;
            case R.layout.fragment_sign_up:
                tag = "SignUp";
                break;
            case R.layout.fragment_otp:
                // The OTP fragment gets the current email and reports back to this activity.
                arguments.putString("email", email);
                ((OTPFragment) fragment).listener = this;
                break;
            case R.layout.fragment_login:
                tag = "Login";
                break;
        }
        if (fragment != null) {
            fragment.setArguments(arguments);
        }
        if (tag.equalsIgnoreCase("Login") || tag.equalsIgnoreCase("SignUp")) {
            replaceFragment(R.id.activityFragmentContainer, fragment, false, false);
        } else {
            addFragment(R.id.activityFragmentContainer, fragment, tag, true);
        }
    }

    /**
     * Opens the premium page in GenericPageActivity, with the user's profile and password state as
     * extras.
     */
    public void navigateToPayment(LoginData loginData) {
        Intent intent = new Intent(this, GenericPageActivity.class);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_premium_page);
        Bundle bundle = com.revenuecat.purchases.a_2.a(intent, "fragmentTitle", getString(R.string.payment), "isShowToolbar", true);
        bundle.putString("dataReadType", "OWN");
        bundle.putString("enter_mode", "LOGIN");
        bundle.putBoolean("is_profile_complete", loginData.isProfileComplete());
        bundle.putBoolean("is_password_default", loginData.isPasswordDefault());
        intent.putExtras(bundle);
        // With a default password the page is launched for a result and this activity stays, so
        // paymentLauncher's listener can continue; otherwise the page starts and the task behind
        // it is cleared.
        if (loginData.isPasswordDefault()) {
            paymentLauncher.launch(intent, null);
        } else {
            startActivity(intent);
            finishAffinity();
        }
    }

}
