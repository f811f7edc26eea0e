/*
 * Loads the native library "keys" once, when the class is first initialized, and exposes static
 * native getters that each return a string from that library. Calling any getter before the
 * library loads is not possible, because class initialization runs the load first.
 */
package inc.techxonia.icemedicalreportsemergency.secret;

public class KeyHelper {

    static {
        System.loadLibrary("keys");
    }

    public static native String getShA512SecretKey();

    public static native String getRSAPublicKey();

    public static native String getRSAPrivateKey();

    public static native String getServePublicKey();

    public static native String getServePrivateKey();

    public static native String getRevenueCatKey();

    public static native String getRoomPrivateKey();

    public static native String getAwsBaseURL();

    public static native String getMasterKeyAlias();

}
