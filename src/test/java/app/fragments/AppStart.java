package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.api.StandIn;
import app.viewmodel.TagViewModel;
import com.google.android.material.tabs.TabLayout;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.SettingAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import payment.ChannelInfo;
import profile.model.ProfileEntity;
import settings.model.SettingsItemFactory;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support for the device, QR, notification, account and More jobs: a fresh install with an account of its own
 * on the server stand-in, kept as login and profile setup keep it on the main device, and the app's pages built as
 * the app starts them (closed again by {@link #close()}, after each test where it is the test's rule).
 */
public final class AppStart extends ExternalResource {
    private final List<ActivityController<?>> pages = new ArrayList<>();
    public String userId;
    public String email;
    /** This device's unique id, the one the account was signed up on. */
    public String deviceId;

    /**
     * A fresh install and a new verified account on the server stand-in with its free trial, signed in on this (main)
     * device with its main profile set up.
     */
    public AppStart signIn(String name) throws Exception {
        freshInstall();
        StandIn.server();
        email = name + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        deviceId = "phone-" + UUID.randomUUID().toString().substring(0, 8);
        MainApplication.getSessionManager().setString("PREF_UNIQUE_ID", deviceId);
        userId = StandIn.signUp(email, deviceId).getUserId();
        // the free trial that sign-up enrols, as the login screen does
        StandIn.send(ApiClient.createService().registerPayment(SessionUtils.getAccessToken(), new ChannelInfo(userId, "FREE",
                "SINGLE", SessionUtils.encryptDataFromFrontendToServer("ice_medical_reports_free_trial")), StandIn.headers()));
        // the main profile that profile setup left on this device
        ProfileEntity profile = new ProfileEntity();
        profile.setId(userId);
        profile.setUserId(userId);
        profile.setFullName("Asha Rao");
        profile.setProfileType("main");
        new TagViewModel(RuntimeEnvironment.getApplication()).insertTag(profile);
        SessionUtils.setProfileId(userId);
        SessionUtils.setMainProfileId(userId);
        SessionUtils.setIsMainDevice(true);
        MainApplication.getSessionManager().setBoolean("isProfileSetup", true);
        return this;
    }

    /**
     * A fresh install: the preference store is a singleton that outlives each test's application, so it is emptied and
     * the application's start runs again.
     */
    public static void freshInstall() throws Exception {
        MainApplication.getSessionManager().clearAllData();
        RuntimeEnvironment.getApplication().onCreate();
        // ButterKnife's click debounce is static; its re-enabling post dies with an earlier test's main looper.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** The launcher (which restores the subscription), the language screen it moves on to and the dashboard. */
    public DashboardActivity startApp() {
        open(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        Intent language = next();
        Intent home = shadowOf(open(language)).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        return (DashboardActivity) open(home);
    }

    /** Builds the page the intent starts, as the system would. */
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent).setup();
            pages.add(page);
            idle();
            return page.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The page started last, built. */
    public Activity follow() {
        return open(next());
    }

    /** Waits for the next started page (or link) and gives its intent. */
    public static Intent next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the dashboard's More tab at its page (0: basic and support rows, 1: preferences and security rows) and taps
     * the row of the key.
     */
    public static void clickMoreRow(DashboardActivity dashboard, int page, SettingsItemFactory.SettingKey key) {
        dashboard.findViewById(R.id.tab_five_view).performClick();
        idle();
        MoreFragment more = (MoreFragment) dashboard.getSupportFragmentManager().findFragmentByTag("f4");
        ((TabLayout) more.binding.tabLayout).getTabAt(page).select();
        await(() -> more.getChildFragmentManager().findFragmentByTag("f" + page) != null);
        Fragment list = more.getChildFragmentManager().findFragmentByTag("f" + page);
        SettingAdapter adapter = page == 0 ? ((SettingFragment) list).adapter : ((SettingFragment2) list).adapter;
        for (int i = 0; i < adapter.settings.size(); i++) {
            if (adapter.settings.get(i).getTag() == key) {
                clickRow(list.getView().findViewById(R.id.rv_setting), i, R.id.ll_container);
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    /** Clicks the row at the position of a list laid out on a tall screen. */
    public static void clickRow(RecyclerView rows, int position, int viewId) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    /** Presses a button as a user can: only an enabled one, whose icon shows. */
    public static void press(View button) {
        assertTrue("the button is disabled", button.isEnabled());
        if (button instanceof ImageView) {
            assertEquals("the button's icon is hidden", 255, ((ImageView) button).getImageAlpha());
        }
        button.performClick();
    }

    /** A page opened here goes to the background under a new screen, or shows again when that one closes. */
    public void cover(Activity page, boolean covered) {
        for (ActivityController<?> controller : pages) {
            if (controller.get() == page) {
                if (covered) {
                    controller.pause().stop();
                } else {
                    controller.restart().resume();
                }
            }
        }
        idle();
    }

    /** Closes the page opened last (back to the one before). */
    public void back() {
        pages.remove(pages.size() - 1).pause().stop().destroy();
    }

    /** As a test's rule, it closes the pages after each test. */
    @Override
    protected void after() {
        close();
    }

    public void close() {
        for (ActivityController<?> page : pages) {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
        pages.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the page the given page started last, which must be of the expected type. */
    public static <T extends Activity> T start(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets a request reach the server and its answer reach the screen, the clock standing still. */
    public static void waitForServer() {
        for (int i = 0; i < 10; i++) {
            sleepThenIdle();
        }
    }

    /** Waits 50 ms at a time, the clock standing still, until the condition holds (10 s at most). */
    public static void awaitAnswer(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            sleepThenIdle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void sleepThenIdle() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** Runs the main looper until the condition holds; the server's answers arrive from other threads. */
    public static void await(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 300 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }
}
