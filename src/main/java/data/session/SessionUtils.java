/*
 * Keeps the signed-in session in the app's session store and wraps the RSA and HMAC helpers that
 * protect it. Identifiers and PINs pass through encryptRSAToString on the way in and
 * decryptRSAToString on the way out, so each setter and its getter must use the same KeyHelper key
 * pair. Tokens and flags are stored as they are. Request payloads use a separate key pair with
 * OAEP padding, and requests are signed with an HMAC-SHA512 key that is itself stored
 * RSA-encrypted. Logout wipes the store at once, clears the local database and messaging token on
 * a background thread, and then opens the splash screen.
 */
package data.session;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import androidx.room.RoomDatabase;

import com.google.firebase.messaging.FirebaseMessaging;

import app.api.ServerAddress;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import inc.techxonia.icemedicalreportsemergency.secret.KeyHelper;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SessionUtils {

    /**
     * The screen that logout returns to, named by class name so that the session code builds
     * before the screens do.
     */
    private static final String SPLASH_SCREEN = "inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity";


    /**
     * Does blocking work: it clears every Room table and deletes the messaging token. Room's
     * clearAllTables must not run on the main thread, which is why logout calls this on a new
     * thread.
     */
    private static void clearLocalData() {
        MainApplication.getSessionManager().setString("fcmToken", null);
        RoomDatabase room = DigitalDatabase.getInstance(MainApplication.getAppContext());
        room.clearAllTables();
        FirebaseMessaging.getInstance().deleteToken();
        MainApplication.getPurchases().logOut();
    }

    public static void clearSession() {
        clearLocalData();
    }

    /**
     * The HMAC secret is kept RSA-encrypted under the app key pair, so it is decrypted on every
     * call. A failed decryption yields an empty string.
     */
    public static String getActualSHA512SecretKey() {
        return decryptRSAToString(KeyHelper.getShA512SecretKey());
    }


    /**
     * Decrypts Base64 ciphertext from the server with the server private key and OAEP SHA-256
     * padding; it is the counterpart of encryptDataFromFrontendToServer. Null or empty input comes
     * back unchanged. Any failure, such as a bad key, bad Base64 or a padding mismatch, is logged
     * and yields an empty string.
     */
    public static String decryptDataOfServerToFrontend(String data) {
        String decryptedString = "";
        if (data != null && !data.isEmpty()) {
            String servePrivateKey = KeyHelper.getServePrivateKey();
            try {

                KeyFactory kf = KeyFactory.getInstance("RSA");
                // The key text is Base64 of a PKCS#8 DER encoding, and trim strips surrounding
                // whitespace before it is decoded.
                PrivateKey privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(servePrivateKey.trim().getBytes(), Base64.DEFAULT)));

                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] decryptBytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
                // The bytes become a String in the platform default charset, which on Android is
                // UTF-8 and matches the UTF-8 used when encrypting.
                decryptedString = new String(decryptBytes);
                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
                return decryptedString;
            }
        } else {
            return data;
        }

    }

    /**
     * Decrypts values written by encryptRSAToString, using the app key pair and PKCS#1 v1.5
     * padding. It follows the same null, empty and failure rules as the server variant, so a
     * getter cannot tell a missing value from one that failed to decrypt.
     */
    public static String decryptRSAToString(String data) {
        String decryptedString = "";
        if (data != null && !data.isEmpty()) {
            String rsaPrivateKey = KeyHelper.getRSAPrivateKey();
            try {
                KeyFactory kf = KeyFactory.getInstance("RSA");
                PrivateKey privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaPrivateKey.trim().getBytes(), Base64.DEFAULT)));

                // The transformation must match encryptRSAToString exactly, or doFinal throws and
                // the stored value reads as empty.
                Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] decryptBytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
                decryptedString = new String(decryptBytes);
                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
                return decryptedString;
            }
        } else {
            return data;
        }

    }

    /**
     * Encrypts a UTF-8 string for the server with its public key. RSA handles one block, so input
     * size is bounded by the key. For example, a 2048-bit key with OAEP SHA-256 allows 256 - 2*32
     * - 2 = 190 bytes, and longer input throws and yields an empty string.
     */
    public static String encryptDataFromFrontendToServer(String data) {

        String encryptedString = "";
        if (data != null && !data.isEmpty()) {
            String servePublicKey = KeyHelper.getServePublicKey();
            try {
                KeyFactory kf = KeyFactory.getInstance("RSA");
                PublicKey privateKey = kf.generatePublic(new X509EncodedKeySpec(Base64.decode(servePublicKey.trim().getBytes(), Base64.DEFAULT)));

                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, privateKey);
                byte[] decryptBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
                encryptedString = new String(Base64.encode(decryptBytes, Base64.DEFAULT));
                // Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline, so
                // CR and LF are removed to give a single-line value. For example, a 256-byte
                // ciphertext is 344 characters, which DEFAULT would split over five lines.
                return encryptedString.replaceAll("(\\r|\\n)", "");
            } catch (Exception e) {
                e.printStackTrace();
                return encryptedString;
            }
        } else {
            return data;
        }

    }

    /**
     * Encrypts with the app public key and PKCS#1 v1.5 padding for values kept in the session
     * store. With a 2048-bit key, input may be up to 256 - 11 = 245 bytes. Null or empty input is
     * returned as is, so setters store it unencrypted.
     */
    public static String encryptRSAToString(String data) {

        String encryptedString = "";
        if (data != null && !data.isEmpty()) {
            String rsaPublicKey = KeyHelper.getRSAPublicKey();
            try {
                KeyFactory kf = KeyFactory.getInstance("RSA");
                PublicKey privateKey = kf.generatePublic(new X509EncodedKeySpec(Base64.decode(rsaPublicKey.trim().getBytes(), Base64.DEFAULT)));

                Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, privateKey);
                byte[] decryptBytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
                encryptedString = new String(Base64.encode(decryptBytes, Base64.DEFAULT));
                return encryptedString.replaceAll("(\\r|\\n)", "");
            } catch (Exception e) {
                e.printStackTrace();
                return encryptedString;
            }
        } else {
            return data;
        }
    }

    /**
     * The root of the stored files on the app's server (a setting, see ServerAddress).
     */
    public static String getAWSFullBaseURL() {
        return ServerAddress.filesUrl();
    }


    /**
     * Builds the Authorization header value. With no stored token it still returns the "Bearer "
     * prefix followed by nothing.
     */
    public static String getAccessToken() {
        StringBuilder builder = new StringBuilder();
        builder.append("Bearer ");
        builder.append(MainApplication.getSessionManager().getString("ACCESS_TOKEN", ""));
        return builder.toString();
    }

    public static String getAuthUserId() {
        // A missing key reads as an empty string, which decryptRSAToString returns unchanged
        // rather than attempting to decrypt.
        return decryptRSAToString(MainApplication.getSessionManager().getString("AUTH_USER_ID", ""));
    }

    public static String getDatabaseKey() {
        return KeyHelper.getRoomPrivateKey();
    }

    public static String getMainProfileId() {
        return decryptRSAToString(MainApplication.getSessionManager().getString("MAIN_PROFILE_ID", ""));
    }

    public static String getNotificationPin() {
        return decryptRSAToString(MainApplication.getSessionManager().getString("NOTIFICATION_PIN", ""));
    }

    public static String getProfileId() {
        return decryptRSAToString(MainApplication.getSessionManager().getString("PROFILE_ID", ""));
    }

    public static String getProfilePin() {
        return decryptRSAToString(MainApplication.getSessionManager().getString("PROFILE_PIN", ""));
    }

    public static String getRefreshToken() {
        StringBuilder builder = new StringBuilder();
        builder.append("Bearer ");
        builder.append(MainApplication.getSessionManager().getString("REFRESH_TOKEN", ""));
        return builder.toString();
    }

    /**
     * Signs the payload with HMAC-SHA512 under the decrypted secret. The 64-byte digest is
     * returned as single-line Base64 of 88 characters.
     */
    public static String getRequestSignature(String data) {
        try {
            String secret = getActualSHA512SecretKey();
            Mac sha512_HMAC = Mac.getInstance("HmacSHA512");
            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(), "HmacSHA512");
            sha512_HMAC.init(secretKey);
            return Base64.encodeToString(sha512_HMAC.doFinal(data.getBytes()), Base64.DEFAULT).replaceAll("(\\r|\\n)", "");
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    public static String getRevenuePublicApiKey() {
        return KeyHelper.getRevenueCatKey();
    }

    public static String getUserId() {
        return decryptRSAToString(MainApplication.getSessionManager().getString("USER_ID", ""));
    }

    public static String getUserName() {
        return decryptRSAToString(MainApplication.getSessionManager().getString("USER_NAME", ""));
    }

    public static boolean isMainDevice() {
        return MainApplication.getSessionManager().getBoolean("is_main_device", false);
    }

    public static boolean isPayableAccount() {
        return MainApplication.getSessionManager().getBoolean("is_payable_account", false);
    }

    public static boolean isProfileSetupComplete() {
        return MainApplication.getSessionManager().getBoolean("isProfileSetup", false);
    }

    public static boolean isSecuritySet() {
        return MainApplication.getSessionManager().getBoolean("is_security_Set", false);
    }

    /**
     * The preference store is cleared synchronously first, so no screen started afterwards can
     * read the old session. The database and messaging cleanup runs on a new thread because it
     * blocks. The literal message "UnAuth" is replaced by the localised string.
     */
    public static void logout(String message, Activity activity) {

        try {
            MainApplication.getSessionManager().clearAllData();
            new Thread(SessionUtils::clearSession).start();
            if (message != null && message.equalsIgnoreCase("UnAuth")) {
                message = MainApplication.getAppResources().getString(R.string.logout_message_unauth);
            }
            // With an activity, finishAffinity closes its task stack after the splash screen
            // starts. Without one, starting from the application context needs
            // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK drops every existing activity in that task.
            if (activity != null) {
                Intent intent = new Intent().setClassName(MainApplication.getAppContext(), SPLASH_SCREEN);
                intent.putExtra("message", message);
                activity.startActivity(intent);
                activity.finishAffinity();
            } else {
                Intent intent = new Intent().setClassName(MainApplication.getAppContext(), SPLASH_SCREEN);
                intent.putExtra("message", message);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.getAppContext().startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored raw, because getAccessToken adds the Bearer prefix; callers pass the bare token.
     */
    public static void setAccessToken(String data) {
        MainApplication.getSessionManager().setString("ACCESS_TOKEN", data);
    }

    public static void setAuthUserId(String data) {

        // Encrypted before storing, and getAuthUserId reverses it. If encryption fails, an empty
        // string is stored.
        MainApplication.getSessionManager().setString("AUTH_USER_ID", encryptRSAToString(data));
    }

    public static void setIsMainDevice(boolean data) {
        MainApplication.getSessionManager().setBoolean("is_main_device", data);
    }

    public static void setIsPayableAccount(boolean data) {
        MainApplication.getSessionManager().setBoolean("is_payable_account", data);
    }

    public static void setIsProfileSetupComplete(boolean data) {
        MainApplication.getSessionManager().setBoolean("isProfileSetup", data);
    }

    public static void setIsSecuritySet(boolean data) {
        MainApplication.getSessionManager().setBoolean("is_security_Set", data);
    }

    public static void setMainProfileId(String data) {
        MainApplication.getSessionManager().setString("MAIN_PROFILE_ID", encryptRSAToString(data));
    }

    public static void setNotificationPin(String data) {
        MainApplication.getSessionManager().setString("NOTIFICATION_PIN", encryptRSAToString(data));
    }

    public static void setProfileId(String data) {
        MainApplication.getSessionManager().setString("PROFILE_ID", encryptRSAToString(data));
    }

    public static void setProfilePin(String data) {
        MainApplication.getSessionManager().setString("PROFILE_PIN", encryptRSAToString(data));
    }

    public static void setRefreshToken(String data) {
        MainApplication.getSessionManager().setString("REFRESH_TOKEN", data);
    }

    public static void setUserId(String data) {
        MainApplication.getSessionManager().setString("USER_ID", encryptRSAToString(data));
    }

    public static void setUserName(String data) {
        MainApplication.getSessionManager().setString("USER_NAME", encryptRSAToString(data));
    }

}
