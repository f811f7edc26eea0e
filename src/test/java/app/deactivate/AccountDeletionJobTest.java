package app.deactivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.medicalrecords.DeleteRecordPresenter;
import app.medicalrecords.ReportView;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.HealthServer;

/**
 * Issue 12, job 6: the password given on the delete-account sheet goes through the presenter to the server's
 * account-delete; a wrong password keeps the account, the right one removes it with its devices.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionJobTest {

    @Test
    public void deletesTheAccountOnlyWithItsPassword() throws Exception {
        HealthServer server = StandIn.server();
        String email = "delete" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        String userId = StandIn.signUp(email, "phone-a").getUserId();
        List<String> shown = new CopyOnWriteArrayList<>();
        ReportView screen = (ReportView) Proxy.newProxyInstance(ReportView.class.getClassLoader(),
                new Class<?>[]{ReportView.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("setLoading") && !method.getName().equals("showProgress")) {
                        shown.add(method.getName() + ": " + args[args.length - 1]);
                    }
                    return null;
                });
        DeleteRecordPresenter presenter = new DeleteRecordPresenter(screen);

        presenter.onItemNamed("Wrong#000");
        StandIn.await(() -> !shown.isEmpty());
        assertEquals("showError: The password is wrong", shown.get(0));
        assertFalse(server.records("device", userId).isEmpty());

        presenter.onItemNamed("Secret#123");
        StandIn.await(() -> shown.size() == 2);
        assertEquals("showReportSaved: Account deleted", shown.get(1));
        assertTrue(server.records("device", userId).isEmpty());
    }
}
