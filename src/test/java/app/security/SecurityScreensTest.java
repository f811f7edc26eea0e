/*
 * Drives the app's security screens in Robolectric: each test builds real activities, taps their
 * views, advances the main looper and then checks the preference store, the session or the next
 * started activity. Setup starts the StandIn server, signs up a new user, stores a main profile
 * through TagViewModel, points the session at it and sets the profile PIN to 1357. The app-lock
 * tests enter that PIN to get past the splash screen. The questions test waits on the server both
 * before and after it fills the form. The font test reads the saved colour and size back from a
 * newly built BoldTextView.
 */
package app.security;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.api.StandIn;
import app.fragments.AppStart;
import app.applock.QuestionAnswerFragment;
import app.fontsettings.ui.FontCustomizeFragment;
import app.prefs.MedicalCardPrefs;
import app.viewmodel.TagViewModel;
import colorpicker.ColorPickerDialog;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.SquarePinField;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.security.NotificationPinSetActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import pin.dialog.PinDialogFragment;
import profile.model.ProfileEntity;

/**
 * The security jobs through their screens, signed in as login leaves the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {

    /**
     * The Robolectric application context, used to build the intents and to fetch the preference
     * store.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MedicalCardPrefs prefs;

    /** Signs in; MedicalCardPrefs is one instance for the process, so switches that a test flips start off. */
    @Before
    public void signIn() throws Exception {
        StandIn.server();
        // System.nanoTime in the address gives each test run its own account on the server.
        String userId = StandIn.signUp("screens-" + System.nanoTime() + "@example.org", "phone-s").getUserId();
        // The main profile as profile setup leaves it: the PIN pages read it (SortableListFragment.profileEntity).
        ProfileEntity profile = new ProfileEntity();
        profile.setId("main-" + userId);
        profile.setUserId(userId);
        profile.setFullName("Ada Lock");
        profile.setProfileType("main");
        new TagViewModel(RuntimeEnvironment.getApplication()).insertTag(profile);
        // The main profile id and the current profile id both point at the inserted profile, so a
        // page that reads either one finds it.
        SessionUtils.setMainProfileId(profile.getId());
        SessionUtils.setProfileId(profile.getId());
        prefs = MedicalCardPrefs.getInstance(context);
        prefs.setBoolean("isProfileSetup", true);
        prefs.setBoolean("isAppLock", false);
        prefs.setBoolean("is_font_setting_enable", false);
        // 1357 is the PIN that the app-lock tests enter as the right one; 1111 is the wrong one.
        SessionUtils.setProfilePin("1357");
    }

    /**
     * Hosts one fragment layout in GenericPageActivity with the title "t" and read type OWN, then
     * runs setup so the page is resumed; tests find the fragment in
     * R.id.activityFragmentContainer.
     */
    private GenericPageActivity page(int layout) {
        Intent intent = new Intent(context, GenericPageActivity.class)
                .putExtra("fragmentLayoutId", layout).putExtra("fragmentTitle", "t").putExtra("dataReadType", "OWN");
        return Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
    }

    /** Job 1: the app lock is turned on in settings; the next start asks for the PIN and refuses a wrong one. */
    @Test
    public void appLockAsksForThePinOnTheNextStart() {
        GenericPageActivity settings = page(R.layout.fragment_app_lock_settings);
        // One tap turns isAppLock from the false that signIn stored to true.
        settings.findViewById(R.id.on_off_app_lock).performClick();
        assertTrue(prefs.getBoolean("isAppLock", false));

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Running the posted work attaches the PIN dialog under the tag AppPinFragment before the
        // test looks it up.
        shadowOf(getMainLooper()).idle();
        PinDialogFragment pin = (PinDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppPinFragment");
        ((CirclePinField) pin.binding.pinField).setText("1111");
        // Waiting 500 ms past the splash delay shows that a wrong PIN keeps the splash in place:
        // the title turns to wrong_pin_enter and no activity is started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS + 500));
        assertEquals(context.getString(R.string.wrong_pin_enter), ((TextView) pin.binding.title).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ((CirclePinField) pin.binding.pinField).setText("1357");
        // The subscription is restored from the server, then the splash moves on after its delay.
        StandIn.await(() -> {
            // Each pass advances fake time by one splash delay; peek leaves the recorded start
            // queued, and the await repeats until one shows up.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
    }

    /** Job 1: the app lock also guards a start from a tapped push message; its link opens after the PIN. */
    @Test
    public void appLockAsksForThePinBeforeAPushLink() {
        // The lock is switched on straight in the preferences here, not through the settings page
        // as in the test above.
        prefs.setBoolean("isAppLock", true);
        Intent tap = new Intent(context, SplashScreenActivity.class)
                .setData(android.net.Uri.parse("https://ice.example/change_password?type=change_password"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        // Even after the full splash delay, nothing starts while the PIN dialog waits, so the link
        // has to wait for it too.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS + 500));
        assertNull(shadowOf(splash).getNextStartedActivity());

        PinDialogFragment pin = (PinDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppPinFragment");
        ((CirclePinField) pin.binding.pinField).setText("1357");
        StandIn.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity consumes the start that the await only peeked at; the link's type
        // change_password opens GenericPageActivity on fragment_change_password.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(GenericPageActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 would fail the check if the layout extra were missing.
        assertEquals(R.layout.fragment_change_password, opened.getIntExtra("fragmentLayoutId", 0));
    }

    /** Job 2: the lock-screen PIN is set by typing it twice. */
    @Test
    public void lockScreenPinIsSetByTypingItTwice() {
        Intent intent = new Intent(context, NotificationPinSetActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_pin_reset).putExtra("fragmentTitle", "PIN");
        NotificationPinSetActivity activity = Robolectric.buildActivity(NotificationPinSetActivity.class, intent).setup().get();
        SquarePinField field = activity.findViewById(R.id.otp_pin);
        // The trace is: 2468 is taken as the first entry; 2460 does not match it, so nothing is
        // stored; 2468 then matches, is stored and the activity finishes.
        field.setText("2468");
        // The 100 ms of fake time lets the field's posted handling run after each entry.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        field.setText("2460");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("", SessionUtils.getNotificationPin());
        field.setText("2468");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("2468", SessionUtils.getNotificationPin());
        assertTrue(activity.isFinishing());
    }

    /** Job 3: questions are picked and answered on the settings page and saved on the server. */
    @Test
    public void securityQuestionsAreSetOnTheirPage() {
        // The flag is cleared first, so the final await can only pass once the save sets it again.
        SessionUtils.setIsSecuritySet(false);
        GenericPageActivity activity = page(R.layout.fragment_question_answer);
        QuestionAnswerFragment fragment = (QuestionAnswerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activityFragmentContainer);
        // The questions arrive from the server asynchronously; tapping a label before they load
        // would open an empty sheet.
        StandIn.await(() -> fragment.questionsData != null);
        int[] labels = {R.id.tv_q_no_1, R.id.tv_q_no_2, R.id.tv_q_no_3};
        int[] inputs = {R.id.input_answer_one, R.id.input_answer_two, R.id.input_answer_three};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(labels[i]).performClick();
            shadowOf(getMainLooper()).idle();
            // The newest child fragment is the sheet that the label tap has just opened.
            OptionBottomSheetFragment sheet = (OptionBottomSheetFragment) fragment.getChildFragmentManager()
                    .getFragments().get(fragment.getChildFragmentManager().getFragments().size() - 1);
            RecyclerView rows = sheet.rvGenericList;
            // Measuring and laying out the list by hand creates its row views; without this,
            // findViewHolderForAdapterPosition(0) could return null.
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 1000);
            // Picks the first question offered in each of the three sheets.
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            shadowOf(getMainLooper()).idle();
            ((CustomMaterialInput) activity.findViewById(inputs[i])).getEditText().setText("answer " + i);
        }
        AppStart.press(activity.findViewById(R.id.proceed));
        // This passes once the server has saved the answers and the session flag has been set.
        StandIn.await(SessionUtils::isSecuritySet);
    }

    /** Job 4: custom fonts are switched on and the bold colour picked; bold text views show it. */
    @Test
    public void fontSettingsColourTheTextViews() {
        GenericPageActivity activity = page(R.layout.fragment_font_customize);
        FontCustomizeFragment fragment = (FontCustomizeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activityFragmentContainer);
        // Switching custom fonts on opens a confirmation dialog; the preference only turns true
        // after its positive button is tapped.
        activity.findViewById(R.id.on_off_font_setting).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs.getBoolean("is_font_setting_enable", false));

        activity.findViewById(R.id.bold_label_color).performClick();
        shadowOf(getMainLooper()).idle();
        // The colour picker is a child fragment of the font page, found under the tag colorPicker.
        ColorPickerDialog picker = (ColorPickerDialog) fragment.getChildFragmentManager().findFragmentByTag("colorPicker");
        picker.pick(Color.RED);
        // Slider position 1f is the top of its range; the size check below expects 24 sp for it.
        fragment.binding.boldFluidSlider.setPosition(1f);

        // The view is built after the settings are saved, so the colour and size it shows come
        // from them.
        BoldTextView bold = new BoldTextView(activity, null);
        assertEquals(Color.RED, bold.getCurrentTextColor());
        // Dividing the pixel size by scaledDensity turns it back into sp, and the result must be
        // 24 within 0.01.
        assertEquals(24f, bold.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }
}
