package inc.techxonia.icemedicalreportsemergency.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.api.ServerAddress;
import app.data.queries.ProfileQueries;
import app.viewmodel.TagViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.OnBoardingActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SuccessPageFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;
import profile.model.ProfileEntity;
import server.HealthServer;

/**
 * The profile jobs, each from the splash screen through the real screens against the server
 * stand-in and the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static final String PASSWORD = "Secret#123";
    private static HealthServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HealthServer.start(0);
        System.setProperty(ServerAddress.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Job 1: own profile with photo, health details and PIN; success opens the dashboard, a second start goes there too. */
    @Test
    public void setsUpOwnProfile() throws Exception {
        ProfileSetupActivity setup = signUpToProfileSetup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        ProfileDetailsFragment details = (ProfileDetailsFragment) setup.findFragment(2);
        details.inputFullName.getEditText().setText("Ann Example");
        details.inputGender.getEditText().setText("Female");
        setup.fab.performClick();
        idle();
        EmergencyDetailsFragment health = (EmergencyDetailsFragment) setup.findFragment(2);
        health.inputBloodGroup.getEditText().setText("A+");
        health.inputWeight.getEditText().setText("61");
        setup.fab.performClick();
        idle();

        DocumentDetailsFragment documents = (DocumentDetailsFragment) setup.findFragment(2);
        pickPhoto(setup, documents);
        assertNotNull("the cropped photo is kept", documents.imageType);
        setup.fab.performClick();
        idle();

        CreatePinFragment pin = (CreatePinFragment) setup.findFragment(1);
        pin.pinEdTxt.setText("1234");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pin.pinEdTxt.setText("1234");
        await(() -> setup.findFragment(1) instanceof SuccessPageFragment);

        List<JsonObject> stored = server.records("profile", SessionUtils.getUserId());
        assertEquals(1, stored.size());
        assertEquals("Ann Example", stored.get(0).get("fullName").getAsString());
        assertTrue("the photo reached the server", stored.get(0).has("profileImage"));
        ProfileEntity local = new ViewModelProvider(setup).get(TagViewModel.class)
                .queryTag(ProfileQueries.fetchDataWithUserIdQuery(SessionUtils.getUserId()));
        assertEquals(stored.get(0).get("id").getAsString(), local.getId());
        assertEquals("1234", SessionUtils.getProfilePin());

        ((SuccessPageFragment) setup.findFragment(1)).fab.performClick();
        assertEquals(DashboardActivity.class.getName(), next(setup).getComponent().getClassName());
        Activity again = start(startSplash(), LanguageSelectActivity.class);
        assertEquals(DashboardActivity.class.getName(), next(again).getComponent().getClassName());
    }

    // ------------------------------------------------------------------ steps

    /** Gallery pick, then the crop screen; the cropped copy becomes the profile photo. */
    private static void pickPhoto(ProfileSetupActivity setup, DocumentDetailsFragment documents) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        documents.requireView().findViewById(R.id.tv_selfie_upload).performClick();
        idle();
        Fragment sheet = documents.getChildFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(setup).getNextStartedActivityForResult();
        File photo = new File(setup.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(setup).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        ShadowActivity.IntentForResult crop = shadowOf(setup).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(setup).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    /** Signs up through the account screens; the OTP opens the account and the profile set-up. */
    private static ProfileSetupActivity signUpToProfileSetup() throws Exception {
        String email = "user" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        LanguageSelectActivity language = start(startSplash(), LanguageSelectActivity.class);
        language.cbPrivacyPolicy.setChecked(true);
        language.fab.performClick();
        Intent intent = next(language);
        if (intent.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
            OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
            for (int page = 0; page < 4; page++) {
                onBoarding.findViewById(R.id.iv_next_button).performClick();
            }
            intent = next(onBoarding);
        }
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class, intent).setup().get();
        idle();
        clickSpan(((LoginFragment) top(activity)).tvSignUp);
        ShadowActivity.IntentForResult gettingStarted = shadowOf(activity).getNextStartedActivityForResult();
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, gettingStarted.intent).setup().get();
        page.findViewById(R.id.cl_accept).performClick();
        shadowOf(activity).receiveResult(gettingStarted.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        SignUpFragment signUp = (SignUpFragment) top(activity);
        signUp.inputEmail.getEditText().setText(email);
        signUp.inputPassword.getEditText().setText(PASSWORD);
        signUp.inputCountry.getEditText().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("title", "Germany"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        signUp.fab.performClick();
        await(() -> top(activity) instanceof OTPFragment);
        OTPFragment otp = (OTPFragment) top(activity);
        otp.otpPinEntry.setText(server.latestOtp(email));
        otp.fab.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_continue).performClick();
        idle();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent setup = next(activity);
        assertEquals(ProfileSetupActivity.class.getName(), setup.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileSetupActivity.class, setup).setup().get();
    }

    // ------------------------------------------------------------------ helpers

    private static SplashScreenActivity startSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    private static <T extends Activity> T start(Activity from, Class<T> expected) {
        Intent intent = next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    private static Fragment top(EmailSetupActivity activity) {
        return activity.findFragment(EmailSetupActivity.INITIAL_STEP + 2);
    }

    private static void clickSpan(TextView view) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(view);
        idle();
    }

    /** Lets requests reach the server and their answers reach the screen. */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
