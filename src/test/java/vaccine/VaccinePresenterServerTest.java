package vaccine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.data.queries.VaccineQueries;
import app.viewmodel.DeviceViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;
import vaccine2.VaccineEntity;

/** Job 3 as the vaccine screens hand it on: add, edit and delete through the presenter, the server stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class VaccinePresenterServerTest {

    static final class Screen implements VaccineView {
        int code = -1;

        @Override
        public void showResult(VaccineEntity vaccine, String message, int code) {
            this.code = code;
        }

        @Override
        public void showMessage(String message) {
            this.code = 0;
        }

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            this.code = 0;
        }
    }

    @Test
    public void vaccineIsAddedEditedAndDeletedOnTheServerAndLocally() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("vaccine@example.org", "device-4").getUserId();
        DeviceViewModel rooms = new DeviceViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        VaccinePresenterImpl presenter = new VaccinePresenterImpl(screen, rooms);

        VaccineEntity vaccine = new VaccineEntity();
        vaccine.setVaccineTitle("Tetanus");
        vaccine.setMedicalCategoryId("folder-3");
        vaccine.setProfileId("profile-1");
        vaccine.setUserId(userId);
        presenter.createVaccine(vaccine);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        String id = server.records("vaccine", userId).get(0).get("id").getAsString();
        assertEquals("Tetanus", rooms.queryDevice(VaccineQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getVaccineTitle());

        screen.code = -1;
        vaccine.setVaccineTitle("Tetanus booster");
        presenter.updateVaccine(vaccine);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("Tetanus booster", rooms.queryDevice(VaccineQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getVaccineTitle());

        screen.code = -1;
        presenter.deleteVaccine(vaccine);
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("vaccine", userId).isEmpty());
        assertNull(rooms.queryDevice(VaccineQueries.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
