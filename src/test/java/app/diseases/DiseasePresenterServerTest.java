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

    static final class Screen extends StandIn.Screen implements DiseaseContract {
        @Override
        public void showResult(DiseasesEntity disease, String message, int code) {
            answer(message, code);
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
        assertEquals(100, screen.next());
        String id = server.records("diseases", userId).get(0).get("id").getAsString();
        assertEquals("Asthma", rooms.fetchDisease(DiseaseQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getDiseasesTitle());

        disease.setDiseasesTitle("Seasonal asthma");
        presenter.updateDisease(disease);
        assertEquals(100, screen.next());
        assertEquals("Seasonal asthma", rooms.fetchDisease(DiseaseQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getDiseasesTitle());

        presenter.deleteDisease(disease);
        screen.next();
        assertTrue(server.records("diseases", userId).isEmpty());
        assertNull(rooms.fetchDisease(DiseaseQuery.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
