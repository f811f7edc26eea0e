package category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.api.ApiClient;
import app.api.StandIn;
import app.category.MedicalCategoryEntity;
import app.model.delete.ApiResponse;
import app.viewmodel.ReportViewModel;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;

/** A record type's register / read / update / delete through the app's presenter, the server stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPresenterServerTest {

    static final class Screen extends StandIn.Screen implements CategoryView {
        @Override
        public void showMessage(MedicalCategoryEntity category, String message, int code) {
            answer(message, code);
        }
    }

    private MedicalCategoryEntity local(ReportViewModel rooms, String id) {
        return rooms.queryRecord(new SimpleSQLiteQuery("SELECT * FROM medical_category WHERE id = ?", new Object[]{id}));
    }

    @Test
    public void categoryIsStoredOnTheServerAndMirroredLocally() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("records@example.org", "device-1").getUserId();
        ReportViewModel rooms = new ReportViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        CategoryPresenter presenter = new CategoryPresenter(screen, rooms, false);

        MedicalCategoryEntity folder = new MedicalCategoryEntity();
        folder.setTitle("Cardiology");
        folder.setProfileId("profile-1");
        presenter.createCategory(folder);
        assertEquals(100, screen.next());
        List<JsonObject> stored = server.records("medical-category", userId);
        assertEquals(1, stored.size());
        String id = stored.get(0).get("id").getAsString();
        assertEquals("Cardiology", local(rooms, id).getTitle());

        JsonObject read = new JsonObject();
        read.addProperty("user_id", userId);
        ApiResponse<List<MedicalCategoryEntity>> list =
                StandIn.send(ApiClient.createService().readMedicalCategory(SessionUtils.getAccessToken(), read, StandIn.headers())).body;
        assertEquals(id, list.getData().get(0).getId());

        folder.setTitle("Heart");
        presenter.updateCategory(folder);
        assertEquals(100, screen.next());
        assertEquals("Heart", server.records("medical-category", userId).get(0).get("title").getAsString());

        presenter.deleteCategory(folder);
        screen.next();
        assertTrue(server.records("medical-category", userId).isEmpty());
        assertNull(local(rooms, id));
    }

    @Test
    public void callWithoutValidTokenIsRefusedAndEndsTheSession() throws Exception {
        StandIn.server();
        SessionUtils.setAccessToken("not-a-token");
        Screen screen = new Screen();
        new CategoryPresenter(screen, new ReportViewModel(RuntimeEnvironment.getApplication()), false)
                .createCategory(new MedicalCategoryEntity());

        assertEquals(0, screen.next());
        assertEquals("UnAuth", screen.message);
        assertEquals("", MainApplication.getSessionManager().getString("ACCESS_TOKEN", ""));
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity", splash.getComponent().getClassName());
        assertEquals(MainApplication.getAppResources().getString(R.string.logout_message_unauth), splash.getStringExtra("message"));
    }
}
