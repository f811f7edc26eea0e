package ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.api.HealthApi;
import app.api.StandIn;
import app.fragments.AppStart;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import device.RegisteredDeviceEntity;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.registeredDevice.RegisteredDeviceActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.HealthServer;
import settings.model.SettingsItemFactory.SettingKey;

/**
 * Issue 12, job 1: the registered-devices page, opened from the More tab's security page: the account's devices are
 * listed; on the main device a signed-out device is removed, and another is granted to be the main device.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisteredDevicesScreenJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void listsRemovesAndGrantsDevices() throws Exception {
        HealthServer server = StandIn.server();
        app.signIn("devices");
        // two more phones took the account over in turn; then this device reset the main device back to itself
        for (String phone : new String[] {"phone-b", "phone-c", app.deviceId}) {
            resetMainDevice(server, phone);
        }

        AppStart.clickMoreRow(app.startApp(), 1, SettingKey.REGISTER_DEVICE);
        RegisteredDeviceFragment page = ((RegisteredDeviceActivity) app.follow()).fragment;
        RecyclerView rows = page.binding.list;
        AppStart.await(() -> page.adapter.getItemCount() == 3);

        AppStart.clickRow(rows, position(page, "phone-c"), R.id.tv_delete);
        confirm();
        AppStart.await(() -> page.adapter.getItemCount() == 2);
        assertEquals(2, server.records("device", app.userId).size());

        AppStart.clickRow(rows, position(page, "phone-b"), R.id.tv_accept);
        confirm();
        AppStart.await(() -> page.adapter.devices.get(position(page, "phone-b")).isMainDevice());
        assertFalse(page.adapter.devices.get(position(page, app.deviceId)).isMainDevice());
        assertFalse(page.adapter.showActions); // this device is no longer the main one
    }

    private static int position(RegisteredDeviceFragment page, String deviceId) {
        List<RegisteredDeviceEntity> devices = page.adapter.devices;
        for (int i = 0; i < devices.size(); i++) {
            if (deviceId.equals(devices.get(i).getDeviceId())) {
                return i;
            }
        }
        throw new AssertionError("no device " + deviceId);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    /** The main-device reset with the mailed OTP, as the new-device sheet does it on that phone. */
    private void resetMainDevice(HealthServer server, String phone) throws Exception {
        HealthApi api = ApiClient.createService();
        JsonObject ask = new JsonObject();
        ask.addProperty("user_id", app.userId);
        StandIn.send(api.generateOtp(ask, StandIn.headers()));
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", app.userId);
        reset.addProperty("unique_device_id", phone);
        reset.addProperty("otp", SessionUtils.encryptDataFromFrontendToServer(server.latestOtp(app.email)));
        assertEquals(200, StandIn.send(api.resetDevice(reset, StandIn.headers())).body.getCode());
        assertTrue(server.records("device", app.userId).stream()
                .anyMatch(d -> phone.equals(d.get("unique_device_id").getAsString()) && d.get("is_main_device").getAsBoolean()));
    }
}
