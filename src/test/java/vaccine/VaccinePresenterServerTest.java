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

    static final class Screen extends StandIn.Screen implements VaccineView {
        @Override
        public void showResult(VaccineEntity vaccine, String message, int code) {
            answer(message, code);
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
        assertEquals(100, screen.next());
        String id = server.records("vaccine", userId).get(0).get("id").getAsString();
        assertEquals("Tetanus", rooms.queryDevice(VaccineQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getVaccineTitle());

        vaccine.setVaccineTitle("Tetanus booster");
        presenter.updateVaccine(vaccine);
        assertEquals(100, screen.next());
        assertEquals("Tetanus booster", rooms.queryDevice(VaccineQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getVaccineTitle());

        presenter.deleteVaccine(vaccine);
        screen.next();
        assertTrue(server.records("vaccine", userId).isEmpty());
        assertNull(rooms.queryDevice(VaccineQueries.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
