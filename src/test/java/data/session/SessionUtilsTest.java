/*
 * Checks two parts of SessionUtils. A user id is written to MedicalCardPrefs in a form that
 * differs from the plain id, and it reads back unchanged through the getter. A request signature
 * must equal a Base64 HMAC-SHA512 of the same text, keyed with the stored secret;
 * RequestUtilsKt.signRequest, given the text in three parts, must give the same value.
 */
package data.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import allergy.RequestUtilsKt;
import app.prefs.MedicalCardPrefs;
import inc.techxonia.icemedicalreportsemergency.MainApplication;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session's encryption and request signing with the keys of the "keys" library built here. */
@RunWith(RobolectricTestRunner.class)
public class SessionUtilsTest {

    @Test
    public void idsAreStoredEncrypted() {
        SessionUtils.setUserId("64f0c2a1b9e4");
        // Reads the raw preference under USER_ID, bypassing SessionUtils, to see the form in which
        // it is stored.
        String stored = MedicalCardPrefs.getInstance(MainApplication.getAppContext()).getString("USER_ID", "");
        assertNotEquals("64f0c2a1b9e4", stored);
        assertFalse(stored.isEmpty());
        assertEquals("64f0c2a1b9e4", SessionUtils.getUserId());
    }

    @Test
    public void signatureIsHmacSha512WithTheStoredSecret() throws Exception {
        String secret = SessionUtils.getActualSHA512SecretKey();
        assertFalse(secret.isEmpty());
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
        // The expected value is worked out independently with the JDK's Mac over the full string.
        String expected = Base64.getEncoder().encodeToString(mac.doFinal("u1p1Peanuts1700000000000".getBytes(StandardCharsets.UTF_8)));

        assertEquals(expected, SessionUtils.getRequestSignature("u1p1Peanuts1700000000000"));
        // "u1p1" + "Peanuts" + "1700000000000" spells the same input as above, so signRequest must
        // join its parts in that order with no separator.
        assertEquals(expected, RequestUtilsKt.signRequest(new StringBuilder("u1p1"), "Peanuts", "1700000000000"));
    }
}
