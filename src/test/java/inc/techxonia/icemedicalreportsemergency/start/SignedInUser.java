/*
 * Creates an account on a local HealthServer over HTTP, signs it in by OTP and registers its
 * free-trial payment. It then writes the resulting ids and tokens into the app session.
 * startServer must run first: it clears preferences, sets "api.base.url" and returns the server
 * that signUp talks to and reads the OTP from. post builds flat JSON bodies from name/value pairs,
 * encrypt seals sensitive fields with the server's RSA key read from a properties file, and
 * runUntil pumps the main looper while replies arrive.
 */
package inc.techxonia.icemedicalreportsemergency.start;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import app.fragments.AppStart;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import server.HealthServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * An account on the server stand-in with its free trial, signed in on this device the way login
 * leaves it (session ids and tokens), with "isProfileSetup" set as profile setup leaves it.
 */
final class SignedInUser {

    final HealthServer server;
    final String userId;
    final String username;
    /**
     * Sent as the bearer token by the instance post, so requests made through a SignedInUser are
     * authenticated.
     */
    final String accessToken;

    /**
     * Clears this device's preferences, starts the server stand-in on a free port and points the
     * app at it.
     */
    static HealthServer startServer() throws Exception {
        AppStart.freshInstall();
        // Port 0 lets the server pick any free port; baseUrl then reports the chosen one.
        HealthServer server = HealthServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    static SignedInUser signUp(HealthServer server, String email) throws Exception {
        // Only email, password and country are encrypted; the account id comes back inside the
        // response's "data" object.
        JsonObject account = post(server, "auth/register", null,
                "email", encrypt(email), "password", encrypt("Secret-123"), "country", encrypt("India")).getAsJsonObject("data");
        String userId = account.get("user_id").getAsString();
        // No token exists yet, so this call passes null; the OTP is read from the server and then
        // encrypted like the other secret fields.
        JsonObject login = post(server, "otp/validateAuthOTP", null,
                "user_id", userId, "generated_otp", encrypt(server.latestOtp(email))).getAsJsonObject("data");
        SignedInUser user = new SignedInUser(server, userId, login.get("username").getAsString(),
                login.get("access_token").getAsString());
        // Goes through the instance post, so it carries the new access token; only the product
        // identifier is encrypted.
        user.post("payment/registerPayment", "product_identifier", encrypt("ice_medical_reports_free_trial"),
                "subscription_type", "FREE", "package_type", "SINGLE");

        SessionUtils.setUserId(userId);
        SessionUtils.setAuthUserId(userId);
        SessionUtils.setUserName(user.username);
        SessionUtils.setAccessToken(user.accessToken);
        SessionUtils.setRefreshToken(login.get("refresh_token").getAsString());
        SessionUtils.setIsProfileSetupComplete(true);
        // Profile setup is recorded twice, through SessionUtils and as a separate session-manager
        // boolean.
        MainApplication.getSessionManager().setBoolean("isProfileSetup", true);
        return user;
    }

    private SignedInUser(HealthServer server, String userId, String username, String accessToken) {
        this.server = server;
        this.userId = userId;
        this.username = username;
        this.accessToken = accessToken;
    }

    /**
     * A request as this user; fields alternate name, value.
     */
    JsonObject post(String path, String... fields) throws Exception {
        return post(server, path, accessToken, fields);
    }

    /**
     * Fields pair up as name, value: ("a","1","b","2") gives {"a":"1","b":"2"}, no fields give {},
     * and an odd count throws ArrayIndexOutOfBoundsException. The HTTP status is never checked; a
     * body that is not a JSON object makes parsing throw.
     */
    static JsonObject post(HealthServer server, String path, String token, String... fields) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        // The path is appended with no separator, so callers pass paths without a leading slash.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // A new client is built per call and send blocks until the whole body is read.
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    /**
     * Fields the client sends encrypted with the server's public key (RSA-OAEP, SHA-256).
     */
    static String encrypt(String plain) throws Exception {
        Properties keys = new Properties();
        // The key directory defaults to target/keys unless the "keys.dir" system property
        // overrides it; the file is reopened on every call.
        try (FileInputStream in = new FileInputStream(Path.of(System.getProperty("keys.dir", "target/keys"), "server.properties").toFile())) {
            keys.load(in);
        }
        // The property holds a Base64 X.509 SubjectPublicKeyInfo encoding of the RSA key.
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(keys.getProperty("serve.public"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
        // Without this explicit spec, "OAEPPadding" defaults to SHA-1 for both the digest and
        // MGF1; here both are SHA-256.
        cipher.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Runs the main looper until the condition holds; answers of the server arrive from other
     * threads and are posted to it.
     */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The 15-second deadline is measured on the wall clock, not on the looper's simulated
        // clock.
        long end = System.currentTimeMillis() + 15000;
        // The condition is tested first, so one that already holds returns at once without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idleFor advances the main looper clock by 100 ms and runs tasks due by then; the
            // short real sleep gives other threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
