/*
 * Robolectric tests of the app's launch and shared screens, each run against a HealthServer that
 * startServer creates before the test and stopServer stops after it. A test creates an account
 * through SignedInUser and sometimes saves a main profile locally with saveMainProfile. It then
 * builds the activity a user would start from and checks which activity that screen launches, read
 * from Robolectric's started-activity queue. nextStarted waits for such a launch with
 * SignedInUser.runUntil, because some launches only follow server replies. saveMainProfile is
 * package-visible so that StartApp can reuse it.
 */
package inc.techxonia.icemedicalreportsemergency.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import app.allergy2.AllergyEntity;
import app.data.queries.AllergyQuery;
import app.data.queries.ProfileQueries;
import app.model.delete.GenericModel;
import app.prefs.MedicalCardPrefs;
import app.viewmodel.AllergyViewModel;
import app.viewmodel.TagViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericSearchActivity;
import profile.model.ProfileEntity;
import server.HealthServer;

/**
 * The start jobs, each from the screen the app starts it on, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A new server for every test, assigned in startServer and stopped in stopServer.
     */
    private HealthServer server;
    /**
     * The Robolectric application, used to build Intents and to read preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = SignedInUser.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void newUserGoesFromSplashToLanguageScreen() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advancing the clock by exactly SPLASH_DELAY_MS fires the splash's delayed launch without
        // waiting in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY_MS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), next.getComponent().getClassName());
        // The language screen is built from the splash's own Intent, so it receives any extras the
        // splash set.
        LanguageSelectActivity language = Robolectric.buildActivity(LanguageSelectActivity.class, next).setup().get();
        assertEquals(9, language.rvLanguageList.getAdapter().getItemCount());
    }

    @Test
    public void returningUserGoesFromSplashToDashboard() throws Exception {
        SignedInUser user = SignedInUser.signUp(server, "asha@example.test");
        // The profile is stored locally and marked as main, so the dashboard has a name to show
        // without a sync.
        saveMainProfile(user, "Asha Rao");

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A signed-in user still passes the language screen first; that screen forwards to the
        // dashboard.
        Intent language = nextStarted(splash);
        assertEquals(LanguageSelectActivity.class.getName(), language.getComponent().getClassName());
        // Only create() runs here, because the forward to the dashboard is already queued by the
        // end of onCreate, as the next line reads.
        Activity languageScreen = Robolectric.buildActivity(LanguageSelectActivity.class, language).create().get();
        Intent home = shadowOf(languageScreen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        // Lets posted work fill the profile name before the name is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Asha Rao", dashboard.tvProfileName.getText().toString());
    }

    @Test
    public void expiredSubscriptionLeadsFromSplashToPaymentPage() throws Exception {
        SignedInUser user = SignedInUser.signUp(server, "ravi@example.test");
        // a plan without a known package runs out at once: the newest payment decides
        user.post("payment/registerPayment", "product_identifier", SignedInUser.encrypt("old_plan"),
                "subscription_type", "MONTHLY", "package_type", "NONE");

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = nextStarted(splash);
        // The premium page is a GenericPageActivity picked by its fragmentLayoutId extra;
        // enter_mode records which screen sent it.
        assertEquals(GenericPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.layout.fragment_premium_page, next.getIntExtra("fragmentLayoutId", -1));
        assertEquals("SPLASH", next.getStringExtra("enter_mode"));
    }

    @Test
    public void dashboardSwitchesItsFiveTabs() throws Exception {
        SignedInUser user = SignedInUser.signUp(server, "mia@example.test");
        saveMainProfile(user, "Mia Berg");
        // The dashboard is built directly, without going through the splash.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        int[] tabs = {R.id.tab_one_view, R.id.tab_two_view, R.id.tab_three_view, R.id.tab_four_view, R.id.tab_five_view};
        // The tabs are clicked from the last to the first, so the first click leaves the pager's
        // starting page and each later click moves it again.
        for (int i = tabs.length - 1; i >= 0; i--) {
            dashboard.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(i, dashboard.viewPager.getCurrentItem());
            // "f" plus the position is the tag FragmentStateAdapter gives its pages, so this finds
            // page i and checks that it is the resumed one.
            assertTrue(dashboard.getSupportFragmentManager().findFragmentByTag("f" + i).isResumed());
        }
    }

    @Test
    public void syncStoresTheServersRecords() throws Exception {
        SignedInUser user = SignedInUser.signUp(server, "lena@example.test");
        // The records exist only on the server, so anything the local database holds afterwards
        // came from the sync.
        user.post("profile/registerProfile", "full_name", "Lena Vogel", "profile_type", "main");
        user.post("allergy/registerAllergy", "allergy_title", "Peanuts");

        Intent intent = new Intent(context, FetchDataFromServerActivity.class).putExtra("enter_mode", "DASHBOARD");
        FetchDataFromServerActivity sync = Robolectric.buildActivity(FetchDataFromServerActivity.class, intent).setup().get();
        // Waits until the sync starts its next screen, so the local reads below run after that
        // launch.
        Intent next = nextStarted(sync);

        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        ProfileEntity profile = new TagViewModel(RuntimeEnvironment.getApplication())
                .queryTag(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(user.userId, "main"));
        assertEquals("Lena Vogel", profile.getFullName());
        AllergyEntity allergy = new AllergyViewModel(RuntimeEnvironment.getApplication())
                .queryAllergy(AllergyQuery.INSTANCE.fetchDataWithUserIdQuery(user.userId));
        assertEquals("Peanuts", allergy.getAllergyTitle());
        // The sync writes its time to last_sync_date. The default 0 means the value was never
        // written.
        assertTrue(MedicalCardPrefs.getInstance(context).getLong("last_sync_date", 0L) > 0L);
    }

    @Test
    public void syncGoesOnOnceWhenBackOffersToContinue() throws Exception {
        SignedInUser user = SignedInUser.signUp(server, "jonas@example.test");
        user.post("profile/registerProfile", "full_name", "Jonas Ek", "profile_type", "main");

        Intent intent = new Intent(context, FetchDataFromServerActivity.class).putExtra("enter_mode", "DASHBOARD");
        FetchDataFromServerActivity sync = Robolectric.buildActivity(FetchDataFromServerActivity.class, intent).setup().get();
        // Back opens an AlertDialog. Clicking its negative button leads on to the dashboard, as
        // the next assertion checks.
        sync.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(DashboardActivity.class.getName(), nextStarted(sync).getComponent().getClassName());
        // 1500 ms of wall time is spent while the looper advances 100 ms per pass.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { // any second read chain still running ends meanwhile
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The one dashboard Intent was already taken from the queue, so an empty queue here means
        // no second launch happened.
        assertEquals(null, shadowOf(sync).getNextStartedActivity());
    }

    @Test
    public void genericPageAndSearchPickerOpen() {
        // GenericPageActivity takes the fragment layout to show from fragmentLayoutId and its
        // toolbar title from fragmentTitle.
        Intent page = new Intent(context, GenericPageActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_sms_feature)
                .putExtra("fragmentTitle", "SMS");
        GenericPageActivity pageScreen = Robolectric.buildActivity(GenericPageActivity.class, page).setup().get();
        assertEquals("SMS", pageScreen.toolbarTitle.getText().toString());
        assertNotNull(pageScreen.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer).getView());

        // The picker receives its items as a parcelable list of code and label pairs.
        ArrayList<GenericModel> countries = new ArrayList<>();
        countries.add(new GenericModel("IN", "India"));
        countries.add(new GenericModel("NL", "Netherlands"));
        Intent picker = new Intent(context, GenericSearchActivity.class)
                .putParcelableArrayListExtra("genericModels", countries)
                .putExtra("title", "Country");
        GenericSearchActivity search = Robolectric.buildActivity(GenericSearchActivity.class, picker).setup().visible().get();
        ((EditText) search.binding.searchEditText).setText("neth");
        // "neth" matches only Netherlands, so one row is left. Idling 100 ms lets any posted
        // filtering run first.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, search.searchAdapter.getItemCount());

        // The recycler creates view holders only during layout, so the window is measured and laid
        // out before row 0 is looked up.
        View root = search.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The chosen row returns its code, not its label, under the key "key".
        assertEquals("NL", shadowOf(search).getResultIntent().getStringExtra("key"));
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store the Intent, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each Intent it returns, so the one found on the last
        // check is kept in the array.
        SignedInUser.runUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Inserts a ProfileEntity straight into the local database through TagViewModel and sets its
     * id as the session's main profile. The id is "main-" plus the user id, so user 42 gets
     * main-42.
     */
    static void saveMainProfile(SignedInUser user, String name) {
        ProfileEntity profile = new ProfileEntity();
        profile.setId("main-" + user.userId);
        profile.setUserId(user.userId);
        profile.setFullName(name);
        profile.setProfileType("main");
        new TagViewModel(RuntimeEnvironment.getApplication()).insertTag(profile);
        SessionUtils.setMainProfileId(profile.getId());
    }
}
