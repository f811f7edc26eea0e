package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.delete.ApiResponse;
import auth.LoginRequest;
import auth.RegisteredDevice;
import auth2.LoginData;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import device.RegisteredDeviceEntity;
import java.util.List;
import java.util.Map;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import request.RequestBodyUtils;
import server.HealthServer;
import user.ChatUser;

/** Accounts on the server stand-in: sign-up with an OTP, login, main-device reset, devices, password change, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountsServerTest {

    private static LoginRequest login(String email, String password, String deviceId) {
        LoginRequest request = new LoginRequest();
        request.setEmail(SessionUtils.encryptDataFromFrontendToServer(email));
        request.setPassword(SessionUtils.encryptDataFromFrontendToServer(password));
        RegisteredDevice device = new RegisteredDevice();
        device.setUniqueDeviceId(SessionUtils.encryptDataFromFrontendToServer(deviceId));
        request.setRegisteredDevice(device);
        return request;
    }

    @Test
    public void signUpIsConfirmedOnlyWithTheMailedOtp() throws Exception {
        HealthServer server = StandIn.server();
        HealthApi api = ApiClient.createService();
        ApiResponse<ChatUser> created = StandIn.send(api.registerAuth(
                StandIn.signUpRequest("anna@example.org", "Secret#123", "phone-1"), StandIn.headers())).body;
        assertEquals(201, created.getCode());
        String userId = created.getData().getUserId();
        assertEquals(109, StandIn.send(api.login(login("anna@example.org", "Secret#123", "phone-1"), StandIn.headers())).body.getCode());

        String otp = server.latestOtp("anna@example.org");
        String wrongOtp = otp.equals("000000") ? "111111" : "000000";
        ApiResponse<LoginData> refused = StandIn.send(api.validateAuthOtp(StandIn.otp(userId, "phone-1", wrongOtp), StandIn.headers())).body;
        assertEquals(400, refused.getCode());
        assertNull(refused.getData());

        ApiResponse<LoginData> confirmed = StandIn.send(api.validateAuthOtp(StandIn.otp(userId, "phone-1", otp), StandIn.headers())).body;
        assertEquals(200, confirmed.getCode());
        assertNotNull(confirmed.getData().getAccessToken());
        assertTrue(confirmed.getData().isMainDevice());
        assertEquals(200, StandIn.send(api.login(login("anna@example.org", "Secret#123", "phone-1"), StandIn.headers())).body.getCode());
        assertEquals(101, StandIn.send(api.login(login("anna@example.org", "wrong", "phone-1"), StandIn.headers())).body.getCode());
    }

    @Test
    public void newDeviceNeedsAMainDeviceResetAndLogoutEndsTheToken() throws Exception {
        HealthServer server = StandIn.server();
        HealthApi api = ApiClient.createService();
        String userId = StandIn.signUp("ben@example.org", "phone-1").getUserId();
        assertEquals(108, StandIn.send(api.login(login("ben@example.org", "Secret#123", "phone-2"), StandIn.headers())).body.getCode());

        JsonObject ask = new JsonObject();
        ask.addProperty("user_id", userId);
        ask.addProperty("email", SessionUtils.encryptDataFromFrontendToServer("ben@example.org"));
        assertEquals(200, StandIn.send(api.generateOtp(ask, StandIn.headers())).body.getCode());
        JsonObject reset = new JsonObject();
        reset.addProperty("user_id", userId);
        reset.addProperty("unique_device_id", "phone-2");
        reset.addProperty("otp", SessionUtils.encryptDataFromFrontendToServer(server.latestOtp("ben@example.org")));
        assertEquals(200, StandIn.send(api.resetDevice(reset, StandIn.headers())).body.getCode());

        LoginData second = StandIn.send(api.login(login("ben@example.org", "Secret#123", "phone-2"), StandIn.headers())).body.getData();
        assertTrue(second.isMainDevice());
        String token = "Bearer " + second.getAccessToken();
        Map<String, RequestBody> parts = Map.of("user_id", RequestBodyUtils.toTextBody(userId));
        List<RegisteredDeviceEntity> devices = StandIn.send(api.listDevices(token, parts, StandIn.headers())).body.getData();
        assertEquals(2, devices.size());
        assertFalse(devices.get(0).isMainDevice());

        JsonObject change = new JsonObject();
        change.addProperty("user_id", userId);
        change.addProperty("old_password", SessionUtils.encryptDataFromFrontendToServer("Secret#123"));
        change.addProperty("new_password", SessionUtils.encryptDataFromFrontendToServer("Better#456"));
        assertEquals(200, StandIn.send(api.changePassword(token, change, StandIn.headers())).body.getCode());
        assertEquals(200, StandIn.send(api.logout(token, new JsonObject(), StandIn.headers())).body.getCode());
        assertEquals("UnAuth", StandIn.send(api.listDevices(token, parts, StandIn.headers())).error);
        assertEquals(200, StandIn.send(api.login(login("ben@example.org", "Better#456", "phone-2"), StandIn.headers())).body.getCode());
    }
}
