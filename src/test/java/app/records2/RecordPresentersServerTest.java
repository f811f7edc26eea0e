package app.records2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.api.StandIn;
import app.data.queries.MedicalInsuranceQueries;
import app.data.queries.MedicalTestQueries;
import app.data.queries.NorleRixQuery;
import app.data.queries.PregnancyQueries;
import app.data.queries.RenleZaQuery;
import app.data.queries.SkinCareQueries;
import app.data.queries.SurgeryQueries;
import app.data.queries.TrackProgressQueries;
import app.dental.NorleRixEntity;
import app.insurance.InsurancePresenterImpl;
import app.insurance.InsuranceView;
import app.medical.RenleZaEntity;
import app.medical.entity.MedicalTestEntity;
import app.norlerix.NorleRixPresenterImpl;
import app.norlerix.NorleRixView;
import app.pregnancy.PregnancyEntity;
import app.pregnancy.sync.PregnancyPresenter;
import app.pregnancy.sync.PregnancyView;
import app.progress.ProgressPresenter;
import app.progress.ProgressView;
import app.skincare.SkinCareEntity;
import app.viewmodel.AlertViewModel;
import app.viewmodel.ContactViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.LocationViewModel;
import app.viewmodel.NorleRixRepository;
import app.viewmodel.StatsViewModel;
import app.viewmodel.SummaryViewModel;
import app.viewmodel.UserViewModel;
import app.vitals.VitalPresenter;
import app.vitals.VitalView;
import android.app.Application;
import base.BaseView;
import com.google.gson.JsonObject;
import db.SurgeryPresenter;
import db.SurgeryView;
import insurance.entity.MedicalInsuranceEntity;
import medicaltest.MedicalTestPresenterImpl;
import medicaltest.MedicalTestView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.HealthServer;
import skincare.SkinCarePresenter;
import skincare.SkinCareView;
import surgery.SurgeryEntity;
import tracking.TrackProgressEntity;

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
    public void medicalTests() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("tests@example.org", "device-t").getUserId();
        StatsViewModel rooms = new StatsViewModel(app());
        class Screen extends Probe implements MedicalTestView {
            public void showResult(MedicalTestEntity e, String m, int c) {
                code = c;
            }
        }
        Screen screen = new Screen();
        MedicalTestPresenterImpl presenter = new MedicalTestPresenterImpl(screen, rooms);
        MedicalTestEntity first = new MedicalTestEntity();
        MedicalTestEntity second = new MedicalTestEntity();
        for (MedicalTestEntity t : new MedicalTestEntity[] {first, second}) {
            t.setMedicalTestTitle(t == first ? "Blood count" : "X-ray");
            t.setUserId(user);
            t.setMedicalCategoryId("folder-tests");
            call(screen, () -> presenter.create(t));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("medical-test", user).size());
        second.setMedicalTestPurpose("Wrist pain");
        call(screen, () -> presenter.update(second));
        assertEquals(100, screen.code);
        assertEquals("Wrist pain", rooms.queryStats(MedicalTestQueries.INSTANCE.fetchDataWithRowIdQuery(second.getId())).getMedicalTestPurpose());
        call(screen, () -> presenter.delete(first));
        assertEquals(1, server.records("medical-test", user).size());
        assertNull(rooms.queryStats(MedicalTestQueries.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
    }

    @Test
    public void pregnancies() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("pregnancy@example.org", "device-p").getUserId();
        AlertViewModel rooms = new AlertViewModel(app());
        class Screen extends Probe implements PregnancyView {
            public void showResult(PregnancyEntity e, String m, int c) {
                code = c;
            }
        }
        Screen screen = new Screen();
        PregnancyPresenter presenter = new PregnancyPresenter(screen, rooms);
        PregnancyEntity first = new PregnancyEntity();
        PregnancyEntity second = new PregnancyEntity();
        for (PregnancyEntity p : new PregnancyEntity[] {first, second}) {
            p.setVisitTitle(p == first ? "First" : "Second");
            p.setUserId(user);
            p.setMedicalCategoryId("folder-pregnancy");
            call(screen, () -> presenter.create(p));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("pregnancy", user).size());
        second.setObstetricianName("Dr Roy");
        call(screen, () -> presenter.update(second));
        assertEquals(100, screen.code);
        assertEquals("Dr Roy", rooms.queryAlert(PregnancyQueries.INSTANCE.fetchDataWithRowIdQuery(second.getId())).getObstetricianName());
        call(screen, () -> presenter.delete(first));
        assertEquals(1, server.records("pregnancy", user).size());
        assertNull(rooms.queryAlert(PregnancyQueries.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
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

    @Test
    public void dentalCare() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("dental@example.org", "device-d").getUserId();
        NorleRixRepository rooms = new NorleRixRepository(app());
        class Screen extends Probe implements NorleRixView {
            public void showResult(NorleRixEntity e, String m, int c) {
                code = c;
            }
        }
        Screen screen = new Screen();
        NorleRixPresenterImpl presenter = new NorleRixPresenterImpl(screen, rooms);
        NorleRixEntity first = new NorleRixEntity();
        NorleRixEntity second = new NorleRixEntity();
        for (NorleRixEntity n : new NorleRixEntity[] {first, second}) {
            n.setVisitTitle(n == first ? "Filling" : "Cleaning");
            n.setUserId(user);
            n.setMedicalCategoryId("folder-dental");
            call(screen, () -> presenter.createNorleRix(n));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("dental-care", user).size());
        second.setDentistName("Dr Moss");
        call(screen, () -> presenter.updateNorleRix(second));
        assertEquals(100, screen.code);
        assertEquals("Dr Moss", rooms.fetchRecord(NorleRixQuery.INSTANCE.fetchDataWithRowIdQuery(second.getId())).getDentistName());
        call(screen, () -> presenter.deleteNorleRix(first));
        assertEquals(1, server.records("dental-care", user).size());
        assertNull(rooms.fetchRecord(NorleRixQuery.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
    }

    @Test
    public void vitalInformation() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("vital@example.org", "device-v").getUserId();
        UserViewModel rooms = new UserViewModel(app());
        class Screen extends Probe implements VitalView {
            public void showResult(RenleZaEntity e, String m, int c) {
                code = c;
            }
        }
        Screen screen = new Screen();
        VitalPresenter presenter = new VitalPresenter(screen, rooms);
        RenleZaEntity first = new RenleZaEntity();
        RenleZaEntity second = new RenleZaEntity();
        for (RenleZaEntity v : new RenleZaEntity[] {first, second}) {
            v.setCondition(v == first ? "Diabetes" : "Asthma");
            v.setUserId(user);
            call(screen, () -> presenter.createVital(v, new JsonObject(), false));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("vital-medicalinfo", user).size());
        second.setCondition("Severe asthma");
        JsonObject params = new JsonObject();
        params.addProperty("_id", second.getId());
        params.addProperty("condition", second.getCondition());
        call(screen, () -> presenter.updateVital(second, params, false));
        assertEquals(100, screen.code);
        assertEquals("Severe asthma", rooms.queryUser(RenleZaQuery.INSTANCE.fetchDataWithRowIdQuery(second.getId())).getCondition());
        call(screen, () -> presenter.deleteVital(new JsonObject(), first));
        assertEquals(1, server.records("vital-medicalinfo", user).size());
        assertNull(rooms.queryUser(RenleZaQuery.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
    }

    @Test
    public void medicalInsurance() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("insurance@example.org", "device-i").getUserId();
        SummaryViewModel rooms = new SummaryViewModel(app());
        class Screen extends Probe implements InsuranceView {
            public void onResult(MedicalInsuranceEntity e, String m, int c) {
                code = c;
            }
        }
        Screen screen = new Screen();
        InsurancePresenterImpl presenter = new InsurancePresenterImpl(screen, rooms);
        MedicalInsuranceEntity first = new MedicalInsuranceEntity();
        MedicalInsuranceEntity second = new MedicalInsuranceEntity();
        for (MedicalInsuranceEntity i : new MedicalInsuranceEntity[] {first, second}) {
            i.setMedicalInsuranceTitle(i == first ? "Health" : "Dental");
            i.setEffectiveDate(1_700_000_000_000L);
            i.setExpiryDate(1_800_000_000_000L);
            i.setUserId(user);
            i.setMedicalCategoryId("folder-insurance");
            call(screen, () -> presenter.createInsurance(i));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("medical-insurance", user).size());
        second.setPolicyNumber("P-77");
        call(screen, () -> presenter.updateInsurance(second));
        assertEquals(100, screen.code);
        MedicalInsuranceEntity stored = rooms.querySummary(MedicalInsuranceQueries.INSTANCE.fetchDataWithRowIdQuery(second.getId()));
        assertEquals("P-77", stored.getPolicyNumber());
        assertEquals(1_800_000_000_000L, stored.getExpiryDate());
        call(screen, () -> presenter.deleteInsurance(first));
        assertEquals(1, server.records("medical-insurance", user).size());
        assertNull(rooms.querySummary(MedicalInsuranceQueries.INSTANCE.fetchDataWithRowIdQuery(first.getId())));
    }

    @Test
    public void trackProgress() throws Exception {
        HealthServer server = StandIn.server();
        String user = StandIn.signUp("progress@example.org", "device-g").getUserId();
        LocationViewModel rooms = new LocationViewModel(app());
        class Screen extends Probe implements ProgressView {
            public void showResult(TrackProgressEntity e, String m, int c) {
                code = c;
            }

            public void showMessage(String m) {
                code = 0;
            }
        }
        Screen screen = new Screen();
        ProgressPresenter presenter = new ProgressPresenter(screen, rooms);
        TrackProgressEntity first = new TrackProgressEntity();
        TrackProgressEntity second = new TrackProgressEntity();
        for (TrackProgressEntity t : new TrackProgressEntity[] {first, second}) {
            t.setTitle(t == first ? "Week 1" : "Week 2");
            t.setListId(t == first ? "record-1" : "record-2");
            t.setMedicalCategoryId("folder-skin");
            t.setUserId(user);
            call(screen, () -> presenter.addProgress(t));
            assertEquals(100, screen.code);
        }
        assertEquals(2, server.records("track-progress", user).size());
        second.setTrackStatus("COMPLETED");
        call(screen, () -> presenter.editProgress(second));
        assertEquals(100, screen.code);
        assertEquals("COMPLETED", rooms.queryLocation(TrackProgressQueries.INSTANCE
                .fetchDataWithUserIDAndMedicalCategoryIDQuery(user, "record-2", "folder-skin")).getTrackStatus());
        call(screen, () -> presenter.deleteProgress(first));
        assertEquals(1, server.records("track-progress", user).size());
        assertNull(rooms.queryLocation(TrackProgressQueries.INSTANCE
                .fetchDataWithUserIDAndMedicalCategoryIDQuery(user, "record-1", "folder-skin")));
    }
}
