package allergy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.allergy2.AllergyEntity;
import app.api.StandIn;
import app.data.queries.AllergyQuery;
import app.viewmodel.AllergyViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;

/** Job 2 as the allergy screens hand it on: add, edit and delete through the presenter, the server stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class AllergyPresenterServerTest {

    static final class Screen implements MessageCallbacks {
        AllergyEntity allergy;
        String message;
        int code = -1;

        @Override
        public void onMessage(AllergyEntity allergy, String message, int code) {
            this.allergy = allergy;
            this.message = message;
            this.code = code;
        }

        @Override
        public void showMessage(String message) {
            this.message = message;
            this.code = 0;
        }

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            this.message = message;
            this.code = 0;
        }
    }

    @Test
    public void allergyIsAddedEditedAndDeletedOnTheServerAndLocally() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("allergy@example.org", "device-2").getUserId();
        AllergyViewModel rooms = new AllergyViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        AllergyPresenter presenter = new AllergyPresenter(screen, rooms);

        AllergyEntity allergy = new AllergyEntity();
        allergy.setAllergyTitle("Peanuts");
        allergy.setMedicalCategoryId("folder-1");
        allergy.setProfileId("profile-1");
        allergy.setUserId(userId);
        presenter.onFailed(allergy);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        String id = server.records("allergy", userId).get(0).get("id").getAsString();
        assertEquals("Peanuts", rooms.queryAllergy(AllergyQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getAllergyTitle());

        screen.code = -1;
        allergy.setAllergyTitle("Peanut oil");
        presenter.onConnected(allergy);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("Peanut oil", server.records("allergy", userId).get(0).get("allergy_title").getAsString());

        screen.code = -1;
        presenter.onDisconnected(allergy);
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("allergy", userId).isEmpty());
        assertNull(rooms.queryAllergy(AllergyQuery.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
