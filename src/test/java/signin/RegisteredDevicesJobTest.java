package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.ApiClient;
import app.api.HealthApi;
import app.api.StandIn;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import device.RegisteredDeviceEntity;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.HealthServer;

/**
 * Issue 12, job 1: the registered-device list of the settings, through the screen's presenter and the server
 * stand-in: list the devices, make another device the main one, remove a device.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisteredDevicesJobTest {

    /** What the device screen is shown. */
    static final class Screen implements LoginView {
        List<RegisteredDeviceEntity> devices;
        int results;
        String message;

        @Override
        public void showResult(List<RegisteredDeviceEntity> data, String message, int code) {
            devices = data;
            results++;
        }

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            this.message = message;
        }
    }

    private static RegisteredDeviceEntity device(List<RegisteredDeviceEntity> devices, String uniqueId) {
        for (RegisteredDeviceEntity d : devices) {
            if (uniqueId.equals(d.getDeviceId())) {
                return d;
            }
        }
        throw new AssertionError("no device " + uniqueId);
    }

    private static void awaitResults(Screen screen, int results) {
        StandIn.await(() -> screen.results >= results);
    }

    @Test
    public void listsGrantsAndRemovesDevices() throws Exception {
        HealthServer server = StandIn.server();
        String email = "devices" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        String userId = StandIn.signUp(email, "phone-a").getUserId();
        // a second phone becomes the main device with the mailed OTP, as after a login there
        HealthApi api = ApiClient.createService();
        JsonObject ask = new JsonObject();
        ask.addProperty("user_id", userId);
        StandIn.send(api.generateOtp(ask, StandIn.headers()));
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", userId);
        reset.addProperty("unique_device_id", "phone-b");
        reset.addProperty("otp", SessionUtils.encryptDataFromFrontendToServer(server.latestOtp(email)));
        StandIn.send(api.resetDevice(reset, StandIn.headers()));

        Screen screen = new Screen();
        LoginPresenter presenter = new LoginPresenter(screen);
        presenter.fetchLoginData();
        awaitResults(screen, 1);
        assertEquals(2, screen.devices.size());
        assertFalse(device(screen.devices, "phone-a").isMainDevice());
        assertTrue(device(screen.devices, "phone-b").isMainDevice());

        // grant: phone-a becomes the main device again, and the list is read again
        presenter.loadDeviceStatus("phone-a", "phone-b");
        awaitResults(screen, 2);
        assertTrue(device(screen.devices, "phone-a").isMainDevice());
        assertFalse(device(screen.devices, "phone-b").isMainDevice());

        // remove phone-b from the account
        presenter.loadDeviceLink("phone-b", "phone-a");
        awaitResults(screen, 3);
        assertEquals(1, screen.devices.size());
        assertEquals("phone-a", screen.devices.get(0).getDeviceId());
        assertEquals(1, server.records("device", userId).size());
    }
}
