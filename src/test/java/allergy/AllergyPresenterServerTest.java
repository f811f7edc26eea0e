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

    static final class Screen extends StandIn.Screen implements MessageCallbacks {
        @Override
        public void onMessage(AllergyEntity allergy, String message, int code) {
            answer(message, code);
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
        assertEquals(100, screen.next());
        String id = server.records("allergy", userId).get(0).get("id").getAsString();
        assertEquals("Peanuts", rooms.queryAllergy(AllergyQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getAllergyTitle());

        allergy.setAllergyTitle("Peanut oil");
        presenter.onConnected(allergy);
        assertEquals(100, screen.next());
        assertEquals("Peanut oil", server.records("allergy", userId).get(0).get("allergy_title").getAsString());

        presenter.onDisconnected(allergy);
        screen.next();
        assertTrue(server.records("allergy", userId).isEmpty());
        assertNull(rooms.queryAllergy(AllergyQuery.INSTANCE.fetchDataWithRowIdQuery(id)));
    }
}
