package app.medication.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.data.queries.MedicationQueries;
import app.viewmodel.FeedViewModel;
import medication.MedicationEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;

/** Job 4 as the medication screens hand it on: add, edit and delete through the presenter, the server stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class MedicationPresenterServerTest {

    static final class Screen extends StandIn.Screen implements MedicationPresenterView {
        @Override
        public void showResult(MedicationEntity medication, String message, int code) {
            answer(message, code);
        }
    }

    @Test
    public void medicationIsAddedEditedAndDeletedOnTheServerAndLocally() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("medication@example.org", "device-5").getUserId();
        FeedViewModel rooms = new FeedViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        MedicationPresenter presenter = new MedicationPresenter(screen, rooms);

        MedicationEntity medication = new MedicationEntity();
        medication.setMedicineName("Ibuprofen");
        medication.setDosage("200");
        medication.setMedicalCategoryId("folder-4");
        medication.setProfileId("profile-1");
        medication.setUserId(userId);
        presenter.createMedication(medication);
        assertEquals(100, screen.next());
        String id = server.records("medication", userId).get(0).get("id").getAsString();
        assertEquals("Ibuprofen", rooms.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getMedicineName());

        medication.setDosage("400");
        presenter.updateMedication(medication);
        assertEquals(100, screen.next());
        assertEquals("400", rooms.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getDosage());

        presenter.deleteMedication(medication);
        screen.next();
        assertTrue(server.records("medication", userId).isEmpty());
        assertNull(rooms.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
