/*
 * Runs the account flows end to end in Robolectric against one HealthServer shared by the whole
 * class, and every test starts from a fresh install. Each flow goes from the splash screen through
 * language selection and, on a first run, the onboarding pages into EmailSetupActivity. Its top
 * fragment at INITIAL_STEP + 2 is the login, sign-up, OTP or reset screen. Robolectric records
 * started activities instead of launching them, so each step builds the next activity from the
 * recorded intent. Helpers consume or drain these records so that later checks see only new
 * starts. OTPs come from the server's latestOtp, and mailed passwords come from its outbox files.
 */
package inc.techxonia.icemedicalreportsemergency.account;

import static app.fragments.AppStart.awaitAnswer;
import static app.fragments.AppStart.start;
import static app.fragments.AppStart.waitForServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.time.Duration;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.account.ui.EmailPasswordFragment;
import app.fragments.AppStart;
import app.api.ServerAddress;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.OnBoardingActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.ResetPasswordFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.NewDeviceDetectBottomSheet;
import server.HealthServer;

/**
 * The account jobs, each from the splash screen through the real screens against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String PASSWORD = "Secret#123";
    private static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl reports the address that was actually
        // bound.
        server = HealthServer.start(0);
        // Set before any test runs, so the app's requests go to this server.
        System.setProperty(ServerAddress.BASE_URL_PROPERTY, server.baseUrl());
    }

    /**
     * The preference store is a singleton that outlives each test's application: a fresh install,
     * before each test and again after it for the test classes that follow.
     */
    @Before
    @After
    public void freshInstall() throws Exception {
        app.fragments.AppStart.freshInstall();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Job 1: the language chosen on first run is kept; from settings it goes to the server. */
    @Test
    public void choosesLanguageOnFirstRunAndFromSettings() throws Exception {
        LanguageSelectActivity language = start(startSplash(), LanguageSelectActivity.class);
        // Position 3 in the list selects German, stored as "de"; position 1 later gives "it".
        clickLanguage(language, 3);
        assertEquals("de", MainApplication.getSessionManager().getLanguage());
        // Pressing on before the privacy box is checked starts nothing.
        language.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the terms must be accepted first", shadowOf(language).getNextStartedActivity());
        language.cbPrivacyPolicy.setChecked(true);
        AppStart.press(language.fab);
        // On a first run, the accepted terms lead to onboarding.
        assertEquals(OnBoardingActivity.class.getName(), next(language).getComponent().getClassName());

        // A signed-up session makes the settings screen send the language to the server and go on
        // to the dashboard.
        signUp(uniqueEmail());
        Intent settings = new Intent(MainApplication.getAppContext(), LanguageSelectActivity.class)
                .putExtra("isFromSetting", true);
        LanguageSelectActivity fromSettings = Robolectric.buildActivity(LanguageSelectActivity.class, settings).setup().get();
        clickLanguage(fromSettings, 1);
        AppStart.press(fromSettings.fab);
        awaitStart(fromSettings, DashboardActivity.class);
        assertEquals("it", MainApplication.getSessionManager().getLanguage());
    }

    /** Job 2: onboarding pages lead to the login screen; a second start skips them. */
    @Test
    public void onboardingOnceThenLogin() {
        EmailSetupActivity first = openLogin();
        // openLogin walks through onboarding on a first run and ends on the login fragment.
        assertTrue(first.findFragment(EmailSetupActivity.INITIAL_STEP + 2) instanceof LoginFragment);
        // On a second start, with onboarding already seen, the language screen goes straight to
        // EmailSetupActivity.
        LanguageSelectActivity again = start(startSplash(), LanguageSelectActivity.class);
        again.cbPrivacyPolicy.setChecked(true);
        AppStart.press(again.fab);
        assertEquals(EmailSetupActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /** Job 3: sign-up; the OTP is sent again, the superseded one is refused, the new one opens the account. */
    @Test
    public void signsUpWithOtp() throws Exception {
        String email = uniqueEmail();
        EmailSetupActivity activity = openSignUp(email);
        // The first OTP is captured before it is resent, so the test can try it once it has been
        // superseded.
        String firstOtp = server.latestOtp(email);
        // 301 seconds of fake time run the resend countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301)); // the link shows once the countdown ends
        assertEquals(android.view.View.VISIBLE, otp(activity).tvResend.getVisibility());
        otp(activity).tvResend.performClick();
        waitForServer();
        // Waits until the server's latest OTP for this address is no longer the first one.
        awaitAnswer(() -> !firstOtp.equals(otpOrNull(email)));
        enterOtp(activity, firstOtp);
        // The superseded code opens no session, so the access token stays empty.
        assertTrue(MainApplication.getSessionManager().getString("ACCESS_TOKEN", "").isEmpty());
        SignUpFragment signUp = (SignUpFragment) top(activity);
        // Back on the login screen, logging in with the unverified account leads to the OTP screen
        // again.
        clickSpan(signUp.tvLogin);
        login(activity, email, PASSWORD);
        awaitAnswer(() -> top(activity) instanceof OTPFragment);
        // The newest OTP opens the account; the trial dialog then routes on to profile setup.
        enterOtp(activity, server.latestOtp(email));
        finishTrialDialog(activity);
        assertNotNull(SessionUtils.getAccessToken());
        awaitStart(activity, ProfileSetupActivity.class);
    }

    /** Job 4: login; on a new device the server asks for the main-device reset, done with an OTP. */
    @Test
    public void logsInAndResetsMainDevice() throws Exception {
        String email = uniqueEmail();
        signUp(email);
        // A new random PREF_UNIQUE_ID makes this login come from a device id other than the one
        // that signed up.
        MainApplication.getSessionManager().setString("PREF_UNIQUE_ID", UUID.randomUUID().toString());
        EmailSetupActivity activity = login(openLogin(), email, PASSWORD);
        awaitAnswer(() -> activity.getSupportFragmentManager().findFragmentByTag("device_detected_fragment") != null);
        NewDeviceDetectBottomSheet sheet = (NewDeviceDetectBottomSheet)
                activity.getSupportFragmentManager().findFragmentByTag("device_detected_fragment");
        // The change-main-device link sends an OTP; after it is verified, the same login goes
        // through to profile setup.
        clickSpan(sheet.tvChangeMainDevice);
        awaitAnswer(() -> top(activity) instanceof OTPFragment);
        enterOtp(activity, server.latestOtp(email));
        login(activity, email, PASSWORD);
        awaitAnswer(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ProfileSetupActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Job 5: forgot password: OTP, then the mailed new password logs in and the old one no longer. */
    @Test
    public void resetsForgottenPassword() throws Exception {
        String email = uniqueEmail();
        signUp(email);
        String newPassword = resetPassword(email);
        // The old password is refused after the reset, so no activity is started.
        EmailSetupActivity activity = login(openLogin(), email, PASSWORD);
        waitForServer();
        assertNull(shadowOf(activity).getNextStartedActivity());
        login(activity, email, newPassword);
        awaitAnswer(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Job 6: a default password must be changed at login; the new one then logs in. */
    @Test
    public void changesDefaultPasswordAtLogin() throws Exception {
        String email = uniqueEmail();
        signUp(email);
        String defaultPassword = resetPassword(email);
        EmailSetupActivity start = openLogin();
        // Empties every recorded for-result start, so the next one found comes from this login.
        while (shadowOf(start).getNextStartedActivityForResult() != null) {
        }
        EmailSetupActivity activity = login(start, email, defaultPassword);
        // A login with the mailed default password starts GenericPageActivity for a result;
        // answering RESULT_OK moves the flow on to the change-password form.
        awaitAnswer(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GenericPageActivity.class.getName(), payment.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(payment.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        EmailPasswordFragment host = (EmailPasswordFragment) top(activity);
        app.account.ui.ChangePasswordFragment form = (app.account.ui.ChangePasswordFragment)
                host.getChildFragmentManager().findFragmentById(R.id.fl_change_password);
        // The fields are used as the form's binding names them: cacheByRegion takes the current
        // default password, and shortNumbersPath and cacheByCode take the new one twice.
        type((CustomMaterialInput) form.binding.cacheByRegion, defaultPassword);
        type((CustomMaterialInput) form.binding.shortNumbersPath, "Renewed#456");
        type((CustomMaterialInput) form.binding.cacheByCode, "Renewed#456");
        AppStart.press((android.view.View) form.binding.metadataSource);
        waitForServer();
        // The new password now logs in from a fresh start.
        EmailSetupActivity again = login(openLogin(), email, "Renewed#456");
        awaitAnswer(() -> shadowOf(again).peekNextStartedActivity() != null);
    }

    /** Job 7: logout drops the server's token and the local session, back to the splash with the message. */
    @Test
    public void logsOut() throws Exception {
        signUp(uniqueEmail());
        // The token is kept so that the server can be asked about it after logout.
        String token = SessionUtils.getAccessToken();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.iv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout dialog's positive button is tapped just above; this waits for the resulting
        // start of the splash screen.
        awaitAnswer(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent splash = next(dashboard);
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(dashboard.getString(R.string.logout_success), splash.getStringExtra("message"));
        assertTrue(MainApplication.getSessionManager().getString("ACCESS_TOKEN", "").isEmpty());
        // A direct POST with the old token gets 401, showing that the server dropped it as well as
        // the app.
        java.net.HttpURLConnection call = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "device/allDevices").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", token);
        assertEquals(401, call.getResponseCode());
    }

    // ------------------------------------------------------------------ steps

    private static EmailSetupActivity openLogin() {
        // On a first run, the language screen leads to onboarding; on later runs it goes straight
        // to EmailSetupActivity.
        LanguageSelectActivity language = start(startSplash(), LanguageSelectActivity.class);
        language.cbPrivacyPolicy.setChecked(true);
        AppStart.press(language.fab);
        Intent intent = next(language);
        // Only a first run goes through onboarding: four presses of the next button pass its
        // pages, and the last one starts EmailSetupActivity.
        if (intent.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
            OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
            for (int page = 0; page < 4; page++) {
                AppStart.press(onBoarding.findViewById(R.id.iv_next_button));
                shadowOf(Looper.getMainLooper()).idle();
            }
            intent = next(onBoarding);
        }
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Signs up through the screens and verifies the OTP; the session is then stored. */
    private static void signUp(String email) throws Exception {
        EmailSetupActivity activity = openSignUp(email);
        enterOtp(activity, server.latestOtp(email));
        finishTrialDialog(activity);
        assertNotNull(SessionUtils.getAccessToken());
        awaitStart(activity, ProfileSetupActivity.class);
    }

    private static EmailSetupActivity openSignUp(String email) {
        // The sign-up link starts a getting-started page for a result; the test builds that page,
        // accepts it and feeds its result code and intent back to the activity.
        EmailSetupActivity activity = openLogin();
        LoginFragment login = (LoginFragment) top(activity);
        clickSpan(login.tvSignUp);
        ShadowActivity.IntentForResult gettingStarted = shadowOf(activity).getNextStartedActivityForResult();
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, gettingStarted.intent).setup().get();
        AppStart.press(page.findViewById(R.id.cl_accept));
        shadowOf(activity).receiveResult(gettingStarted.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        SignUpFragment signUp = (SignUpFragment) top(activity);
        type(signUp.inputEmail, email);
        type(signUp.inputPassword, PASSWORD);
        // Tapping the country field starts a picker for a result, which is answered with the title
        // "Germany".
        signUp.inputCountry.getEditText().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("title", "Germany"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Started screens are recorded once for all activities: the two pages answered above are
        // passed over.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // Submitting the form sends the sign-up and leads to the OTP screen.
        AppStart.press(signUp.fab);
        awaitAnswer(() -> top(activity) instanceof OTPFragment);
        return activity;
    }

    /** Forgot password from the login screen; returns the new password that the server mailed. */
    private static String resetPassword(String email) throws Exception {
        EmailSetupActivity activity = openLogin();
        activity.findViewById(R.id.tv_forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ResetPasswordFragment reset = (ResetPasswordFragment) top(activity);
        type(reset.inputEmail, email);
        AppStart.press(reset.fab);
        awaitAnswer(() -> top(activity) instanceof OTPFragment);
        enterOtp(activity, server.latestOtp(email));
        waitForServer();
        // The server writes the mail to outbox/<email>.txt; \S+ takes the password up to the first
        // whitespace.
        Matcher m = Pattern.compile("Your new password: (\\S+)")
                .matcher(Files.readString(server.dataDir().resolve("outbox").resolve(email + ".txt")));
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Only fills the form and presses the button, without waiting; the activity is returned so
     * that calls can chain.
     */
    private static EmailSetupActivity login(EmailSetupActivity activity, String email, String password) {
        LoginFragment login = (LoginFragment) top(activity);
        type(login.inputEmail, email);
        type(login.inputPassword, password);
        AppStart.press(login.fab);
        return activity;
    }

    /**
     * waitForServer follows the press, so callers see the effect of the verification.
     */
    private static void enterOtp(EmailSetupActivity activity, String code) {
        OTPFragment otp = otp(activity);
        otp.otpPinEntry.setText(code);
        AppStart.press(otp.fab);
        waitForServer();
    }

    /** The trial dialog that follows a sign-up: its button routes on. */
    private static void finishTrialDialog(EmailSetupActivity activity) {
        // Waits until the newest dialog exists and is showing before its continue button is
        // pressed.
        awaitAnswer(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        AppStart.press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_continue));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ helpers

    private static SplashScreenActivity startSplash() {
        // Two seconds of fake time let the splash screen's timed work run before start() reads
        // what it started.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Consumes the recorded start, so a later call sees the one after it; this fails if nothing
     * was started.
     */
    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /**
     * peek waits without consuming the start, then next() consumes it and checks its class.
     */
    private static void awaitStart(Activity from, Class<? extends Activity> expected) {
        awaitAnswer(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(expected.getName(), next(from).getComponent().getClassName());
    }

    private static void clickLanguage(LanguageSelectActivity activity, int position) {
        // Measuring and laying out at 1080x1920 creates the row views, so the holder at the given
        // position can be found.
        activity.rvLanguageList.measure(1080, 1920);
        activity.rvLanguageList.layout(0, 0, 1080, 1920);
        activity.rvLanguageList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void clickSpan(TextView view) {
        // The last clickable span in the text is the one that gets clicked; idling then runs what
        // the click posted.
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(CustomMaterialInput input, String text) {
        input.getEditText().setText(text);
    }

    private static Fragment top(EmailSetupActivity activity) {
        // Every flow screen sits at step INITIAL_STEP + 2 of EmailSetupActivity.
        return activity.findFragment(EmailSetupActivity.INITIAL_STEP + 2);
    }

    private static OTPFragment otp(EmailSetupActivity activity) {
        return (OTPFragment) top(activity);
    }

    private static String otpOrNull(String email) {
        try {
            return server.latestOtp(email);
        } catch (Exception e) {
            return null;
        }
    }

    private static String uniqueEmail() {
        // Eight characters of a random UUID give each test a new address, since all tests share
        // the one server.
        return "user" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
    }
}
