package app.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.delete.ApiResponse;
import auth.RegisteredDevice;
import auth.SignUpRequest;
import auth2.LoginData;
import base.BaseView;
import base.ResponseObserver;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import retrofit2.Call;
import server.HealthServer;
import user.ChatUser;

/** Test support: the server stand-in on a free port with the client pointed at it, and accounts made through the client. */
public final class StandIn {

    private static HealthServer server;

    private StandIn() {
    }

    public static synchronized HealthServer server() throws Exception {
        if (server == null) {
            server = HealthServer.start(0);
        }
        System.setProperty(ServerAddress.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /**
     * A presenter's screen that keeps its last answer: code -1 until one comes, the presenter's code for a result, 0 for
     * a plain message or error. A test's screen adds the one result method of its view.
     */
    public abstract static class Screen implements BaseView {
        public String message;
        public int code = -1;

        protected void answer(String message, int code) {
            this.message = message;
            this.code = code;
        }

        /** Runs the main looper until the next answer and gives its code. */
        public int next() {
            await(() -> code != -1);
            int answered = code;
            code = -1;
            return answered;
        }

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            answer(message, 0);
        }

        @Override
        public void showMessage(String message) {
            answer(message, 0);
        }
    }

    /** What a call's ResponseObserver handed to its listener. */
    public static final class Outcome<T> {
        public T body;
        public String error;
        boolean done;
    }

    /** Enqueues the call as the presenters do and runs the main looper until the listener has its answer. */
    public static <T> Outcome<T> send(Call<T> call) {
        Outcome<T> outcome = new Outcome<>();
        call.enqueue(new ResponseObserver<>(new ResponseObserver.ApiResponseListener<T>() {
            @Override
            public void onSuccess(T body) {
                outcome.body = body;
                outcome.done = true;
            }

            @Override
            public void onError(String message) {
                outcome.error = message;
                outcome.done = true;
            }

            @Override
            public void onFailure(String message) {
                outcome.error = message;
                outcome.done = true;
            }
        }));
        await(() -> outcome.done);
        return outcome;
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The query headers every call sends: language, signature and setId. */
    public static Map<String, String> headers() {
        String setId = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>();
        headers.put("language", "en");
        headers.put("signature", SessionUtils.getRequestSignature(SessionUtils.getUserId() + setId));
        headers.put("setId", setId);
        return headers;
    }

    public static SignUpRequest signUpRequest(String email, String password, String deviceId) {
        SignUpRequest request = new SignUpRequest();
        request.setEmail(SessionUtils.encryptDataFromFrontendToServer(email));
        request.setPassword(SessionUtils.encryptDataFromFrontendToServer(password));
        request.setCountry(SessionUtils.encryptDataFromFrontendToServer("India"));
        RegisteredDevice device = new RegisteredDevice();
        device.setUniqueDeviceId(SessionUtils.encryptDataFromFrontendToServer(deviceId));
        device.setDeviceModel("Pixel");
        request.setRegisteredDevice(device);
        return request;
    }

    public static JsonObject otp(String userId, String deviceId, String otp) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("device_id", deviceId);
        body.addProperty("generated_otp", SessionUtils.encryptDataFromFrontendToServer(otp));
        return body;
    }

    /** Signs up, confirms the OTP from the account's outbox and keeps the session as the app does. */
    public static LoginData signUp(String email, String deviceId) throws Exception {
        HealthApi api = ApiClient.createService();
        ApiResponse<ChatUser> created = send(api.registerAuth(signUpRequest(email, "Secret#123", deviceId), headers())).body;
        String userId = created.getData().getUserId();
        LoginData login = send(api.validateAuthOtp(otp(userId, deviceId, server().latestOtp(email)), headers())).body.getData();
        SessionUtils.setUserId(login.getUserId());
        SessionUtils.setAuthUserId(login.getUserId());
        SessionUtils.setUserName(login.getUsername());
        SessionUtils.setAccessToken(login.getAccessToken());
        SessionUtils.setRefreshToken(login.getRefreshToken());
        return login;
    }
}
