package app.records2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.StandIn;
import app.data.queries.SkinCareQueries;
import app.data.queries.SurgeryQueries;
import app.skincare.SkinCareEntity;
import app.viewmodel.ContactViewModel;
import app.viewmodel.EventViewModel;
import android.app.Application;
import base.BaseView;
import db.SurgeryPresenter;
import db.SurgeryView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;
import skincare.SkinCarePresenter;
import skincare.SkinCareView;
import surgery.SurgeryEntity;

/**
 * The record types of issues 14 and 15 as their set-up forms hand them on: two records added,
 * one edited and one deleted through each presenter, the server stand-in and Room.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPresentersServerTest {

    /** What a screen was last told: the result code, 0 for a message or an error. */
    abstract static class Probe implements BaseView {
        int code = -1;

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            code = 0;
        }
    }

    static void call(Probe screen, Runnable action) {
        screen.code = -1;
        action.run();
        StandIn.await(() -> screen.code != -1);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void surgeries() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("surgery@example.org", "device-s").getUserId();
        EventViewModel rooms = new EventViewModel(app());
        class Screen extends Probe implements SurgeryView {
            public void showResult(SurgeryEntity e, String m, int c) {
                code = c;
            }

            public void showSnackbar(String m) {
                code = 0;
            }
        }
        Screen screen = new Screen();
        SurgeryPresenter presenter = new SurgeryPresenter(screen, rooms);
        SurgeryEntity first = new SurgeryEntity();
        SurgeryEntity second = new SurgeryEntity();
        for (SurgeryEntity s : new SurgeryEntity[] {first, second}) {
            s.setSurgeryTitle(s == first ? "Appendectomy" : "Knee");
            s.setUserId(user);
            s.setMedicalCategoryId("folder-surgery");
            call(screen, () -> presenter.createSurgery(s));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("surgery", user).size());
        second.setDoctorName("Dr Lee");
        call(screen, () -> presenter.updateSurgery(second));
        assertEquals(100, screen.code);
        assertEquals("Dr Lee", rooms.queryEvent(SurgeryQueries.INSTANCE.fetchDataWithRowIdQuery(second.getId())).getDoctorName());
        call(screen, () -> presenter.deleteSurgery(first));
        assertEquals(1, server.records("surgery", user).size());
        assertNull(rooms.queryEvent(SurgeryQueries.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
    }

    @Test
    public void skinCare() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("skin@example.org", "device-k").getUserId();
        ContactViewModel rooms = new ContactViewModel(app());
        class Screen extends Probe implements SkinCareView {
            public void showItemError(SkinCareEntity e, String m, int c) {
                code = c;
            }
        }
        Screen screen = new Screen();
        SkinCarePresenter presenter = new SkinCarePresenter(screen, rooms);
        SkinCareEntity first = new SkinCareEntity();
        SkinCareEntity second = new SkinCareEntity();
        for (SkinCareEntity s : new SkinCareEntity[] {first, second}) {
            s.setSkinCareTitle(s == first ? "Eczema" : "Acne");
            s.setUserId(user);
            s.setMedicalCategoryId("folder-skin");
            call(screen, () -> presenter.onCreated(s));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("skin-care", user).size());
        second.setSkinCareTreatmentMethod("Retinoid cream");
        call(screen, () -> presenter.onUpdated(second));
        assertEquals(100, screen.code);
        assertEquals("Retinoid cream", rooms.queryContact(SkinCareQueries.INSTANCE.fetchDataWithRowIdQuery(second.getId())).getSkinCareTreatmentMethod());
        call(screen, () -> presenter.onDeleted(first));
        assertEquals(1, server.records("skin-care", user).size());
        assertNull(rooms.queryContact(SkinCareQueries.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
    }
}
