package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.api.StandIn;
import com.revenuecat.purchases.Purchases;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import server.HealthServer;

/**
 * Issue 12, job 3: the premium page shows the plans; buying the single-user monthly plan ends unpaid (the billing
 * stand-in answers unpaid), so no payment reaches the server and the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPageJobTest {

    @Test
    public void purchaseEndsUnpaid() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("premium" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example", "phone-a")
                .getUserId();
        Purchases.Companion.setDebugLogsEnabled(true); // as the dev flavour does: the billing answers are logged
        Bundle extras = new Bundle();
        extras.putString("dataReadType", "OWN");
        extras.putString("enter_mode", "SETTING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericPageActivity.class)
                .putExtra("fragmentLayoutId", R.layout.fragment_premium_page).putExtras(extras);
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PremiumFragment premium = (PremiumFragment) page.fragment;

        premium.binding.e.performClick();
        assertEquals(premium.packages.get(0).getProduct().getPriceCurrencyCode() + " " + premium.packages.get(0).getProduct().getPrice(),
                premium.binding.p.getText().toString());
        premium.binding.c.performClick();
        premium.binding.s.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("Purchases").stream()
                .anyMatch(log -> log.msg.contains("ice_medical_reports_single_user_monthly") && log.msg.contains("not paid")));
        assertTrue(server.records("payment", userId).isEmpty());
        assertFalse(page.isFinishing());
    }
}
