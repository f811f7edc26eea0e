package presenter.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.viewmodel.MessageViewModel;
import com.google.gson.JsonObject;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import scanqr.ScanQrEntity;
import server.HealthServer;

/**
 * Issue 12, job 2: the QR code of the QR settings page, through its presenter and the server stand-in: generate it,
 * protect it with a PIN, delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeJobTest {

    /** What the QR settings page is shown. */
    static final class Screen extends StandIn.Screen implements QrScanView {
        ScanQrEntity qr;

        @Override
        public void showQrResult(ScanQrEntity scanQrEntity, String message, int code) {
            qr = scanQrEntity;
            answer(message, code);
        }

        @Override
        public void showSnackbar(String message) {
            answer(message, 1);
        }
    }

    @Test
    public void generatesProtectsAndDeletesQrCode() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("qr" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example", "phone-a")
                .getUserId();
        Screen screen = new Screen();
        QrCodePresenter presenter = new QrCodePresenter(screen, new MessageViewModel(RuntimeEnvironment.getApplication()));

        presenter.enableQrCode(new ScanQrEntity());
        assertEquals(100, screen.next());
        ScanQrEntity qr = screen.qr;
        assertTrue(qr.isQrcodeEnabled());
        assertEquals(1, server.records("qrcode", userId).size());

        qr.setPinEnabled(true);
        qr.setPin("4321");
        presenter.updateQrCode(qr, true);
        assertEquals(100, screen.next());
        JsonObject stored = server.records("qrcode", userId).get(0);
        assertTrue(stored.get("is_pin_enabled").getAsBoolean());
        assertEquals("4321", stored.get("pin").getAsString());

        presenter.deactivateQrCode(qr);
        assertEquals(1, screen.next());
        assertTrue(server.records("qrcode", userId).isEmpty());
    }
}
