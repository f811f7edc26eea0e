package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.api.ApiClient;
import app.api.StandIn;
import app.fragments.AppStart;
import auth.LoginRequest;
import auth.RegisteredDevice;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import java.time.Duration;
import java.time.LocalDateTime;
import com.revenuecat.purchases.Purchases;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import server.HealthServer;

/**
 * Issue 12, job 3: the premium page, opened from the free trial's upgrade banner on the dashboard, shows the days of
 * the free trial that sign-up registered on the server and the plans;
 * buying the single-user monthly plan ends unpaid (the billing stand-in answers unpaid), so no payment reaches the
 * server and the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPageJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void purchaseEndsUnpaid() throws Exception {
        HealthServer server = StandIn.server();
        app.signIn("premium");
        // the free trial's days as the login screen keeps them from the server's answer
        LoginRequest login = new LoginRequest();
        login.setEmail(SessionUtils.encryptDataFromFrontendToServer(app.email));
        login.setPassword(SessionUtils.encryptDataFromFrontendToServer("Secret#123"));
        RegisteredDevice device = new RegisteredDevice();
        device.setUniqueDeviceId(SessionUtils.encryptDataFromFrontendToServer(app.deviceId));
        login.setRegisteredDevice(device);
        MainApplication.getSessionManager().setString("FREE_TRIAL_DAY",
                StandIn.send(ApiClient.createService().login(login, StandIn.headers())).body.getData().getFreeTrialDays());
        Purchases.Companion.setDebugLogsEnabled(true); // as the dev flavour does: the billing answers are logged
        DashboardActivity dashboard = app.startApp();
        assertEquals(View.VISIBLE, dashboard.clPremiumLayout.getVisibility()); // the free trial's upgrade banner
        dashboard.tvUpgrade.performClick();
        GenericPageActivity page = (GenericPageActivity) app.follow();
        PremiumFragment premium = (PremiumFragment) page.fragment;

        JsonObject trial = server.records("payment", app.userId).get(0);
        long days = Duration.between(LocalDateTime.parse(trial.get("purchase_date").getAsString()),
                LocalDateTime.parse(trial.get("expires_date").getAsString())).toDays();
        assertEquals(days + " days free", premium.binding.m.getText().toString());

        premium.binding.e.performClick();
        assertEquals(premium.packages.get(0).getProduct().getPriceCurrencyCode() + " " + premium.packages.get(0).getProduct().getPrice(),
                premium.binding.p.getText().toString());
        premium.binding.c.performClick();
        AppStart.press(premium.binding.s);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("Purchases").stream()
                .anyMatch(log -> log.msg.contains("ice_medical_reports_single_user_monthly") && log.msg.contains("not paid")));
        assertEquals(1, server.records("payment", app.userId).size()); // only the free trial
        assertFalse(page.isFinishing());
    }
}
