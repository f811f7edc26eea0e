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

    static final class Screen implements MedicationPresenterView {
        int code = -1;

        @Override
        public void showResult(MedicationEntity medication, String message, int code) {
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
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        String id = server.records("medication", userId).get(0).get("id").getAsString();
        assertEquals("Ibuprofen", rooms.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getMedicineName());

        screen.code = -1;
        medication.setDosage("400");
        presenter.updateMedication(medication);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("400", rooms.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getDosage());

        screen.code = -1;
        presenter.deleteMedication(medication);
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("medication", userId).isEmpty());
        assertNull(rooms.queryFeed(MedicationQueries.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
