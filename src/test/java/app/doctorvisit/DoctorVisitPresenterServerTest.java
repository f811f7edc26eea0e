package app.doctorvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.data.queries.DoctorVisitQuery;
import app.viewmodel.VisitViewModel;
import app.visit2.DoctorVisitEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;

/** Doctor visits (issue 14, job 2) as the visit form hands them on: add, edit and delete through the presenter, the server stand-in and Room. */
@RunWith(RobolectricTestRunner.class)
public class DoctorVisitPresenterServerTest {

    static final class Screen implements DoctorVisitView {
        int code = -1;
        DoctorVisitEntity shown;

        @Override
        public void showResult(DoctorVisitEntity visitEntity, String message, int status) {
            shown = visitEntity;
            code = status;
        }

        @Override
        public void showProgress(boolean show, String message) {
        }

        @Override
        public void showError(String message) {
            code = 0;
        }
    }

    @Test
    public void visitsAreAddedEditedAndDeletedOnTheServerAndLocally() throws Exception {
        HealthServer server = StandIn.server();
        String userId = StandIn.signUp("visits@example.org", "device-14").getUserId();
        VisitViewModel rooms = new VisitViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        DoctorVisitPresenter presenter = new DoctorVisitPresenter(screen, rooms);

        DoctorVisitEntity visit = null;
        for (String title : new String[] {"Check-up", "Follow-up"}) {
            visit = new DoctorVisitEntity();
            visit.setVisitTitle(title);
            visit.setVisitDate(1_700_000_000_000L);
            visit.setFee(40);
            visit.setCurrency("EUR");
            visit.setMedicalCategoryId("folder-visits");
            visit.setProfileId("profile-1");
            visit.setUserId(userId);
            screen.code = -1;
            presenter.createVisit(visit);
            StandIn.await(() -> screen.code != -1);
            assertEquals(100, screen.code);
            assertEquals(title, screen.shown.getVisitTitle());
        }
        assertEquals(2, server.records("doctor-visit", userId).size());
        String id = visit.getId();

        screen.code = -1;
        visit.setFee(55);
        presenter.updateVisit(visit);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals(55, rooms.fetchVisit(DoctorVisitQuery.INSTANCE.fetchDataWithRowIdQuery(id)).getFee());

        screen.code = -1;
        presenter.deleteVisit(visit);
        StandIn.await(() -> screen.code != -1);
        assertEquals(1, server.records("doctor-visit", userId).size());
        assertNull(rooms.fetchVisit(DoctorVisitQuery.INSTANCE.fetchDataWithRowIdQuery(id)));
        assertTrue(server.records("doctor-visit", userId).stream().noneMatch(r -> id.equals(r.get("id").getAsString())));
    }
}
