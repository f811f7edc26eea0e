package app.diseases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.data.queries.DiseaseQuery;
import app.viewmodel.DiseaseViewModel;
import disease.DiseasesEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;

/** Job 5 as the disease screens hand it on: add, edit and delete through the presenter, the server stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class DiseasePresenterServerTest {

    static final class Screen implements DiseaseContract {
        int code = -1;

        @Override
        public void showResult(DiseasesEntity disease, String message, int code) {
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
    public void diseaseIsAddedEditedAndDeletedOnTheServerAndLocally() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("disease@example.org", "device-3").getUserId();
        DiseaseViewModel rooms = new DiseaseViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        DiseasePresenter presenter = new DiseasePresenter(screen, rooms);

        DiseasesEntity disease = new DiseasesEntity();
        disease.setDiseasesTitle("Asthma");
        disease.setMedicalCategoryId("folder-2");
        disease.setProfileId("profile-1");
        disease.setUserId(userId);
        presenter.createDisease(disease);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        String id = server.records("diseases", userId).get(0).get("id").getAsString();
        assertEquals("Asthma", rooms.fetchDisease(DiseaseQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getDiseasesTitle());

        screen.code = -1;
        disease.setDiseasesTitle("Seasonal asthma");
        presenter.updateDisease(disease);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("Seasonal asthma", rooms.fetchDisease(DiseaseQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getDiseasesTitle());

        screen.code = -1;
        presenter.deleteDisease(disease);
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("diseases", userId).isEmpty());
        assertNull(rooms.fetchDisease(DiseaseQuery.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
