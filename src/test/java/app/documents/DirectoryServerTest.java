package app.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.StandIn;
import app.data.queries.DoctorQuery;
import app.data.queries.HospitalQueries;
import app.doctor.DoctorPresenter;
import app.doctor.DoctorView;
import app.model.recommend.RecommendEntity;
import app.viewmodel.DoctorViewModel;
import app.viewmodel.DocumentsViewModel;
import app.viewmodel.HospitalRepository;
import app.viewmodel.NoteViewModel;
import doctor.Doctor;
import document.presenter.DocumentPresenter;
import document.presenter.DocumentView;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;
import hospital.HospitalPresenter;
import hospital.ReportView;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import model.hospital.HospitalEntity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recommend.RecommendPresenterImpl;
import recommend.RecommendView;
import server.HealthServer;
import util.CountryCodeMap;

/**
 * The directory jobs as their screens hand them to the presenters: add, edit and delete a doctor
 * and a hospital; upload, open and delete a document; add and remove a recommendation (the
 * pharmacy and last wish jobs run through their screens in DirectoryScreensTest). Each goes through the server stand-in and the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryServerTest {

    /** What a screen is told: the last record, message and code (-1 while waiting). */
    static class Screen<T> {
        T record;
        String message;
        int code = -1;

        void result(T record, String message, int code) {
            this.record = record;
            this.message = message;
            this.code = code;
        }

        void reset() {
            code = -1;
        }
    }

    HealthServer server;
    String userId;

    @Before
    public void signIn() throws Exception {
        server = StandIn.server();
        userId = StandIn.signUp("directory" + System.nanoTime() + "@example.org", "device-d").getUserId();
    }

    static Map<String, RequestBody> form(String... pairs) {
        Map<String, RequestBody> form = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.put(pairs[i], CountryCodeMap.orEmpty(pairs[i + 1]));
        }
        return form;
    }

    @Test
    public void doctorIsAddedEditedAndDeleted() {
        DoctorViewModel rooms = new DoctorViewModel(RuntimeEnvironment.getApplication());
        Screen<Doctor> screen = new Screen<>();
        DoctorPresenter presenter = new DoctorPresenter(new DoctorView() {
            public void showResult(Doctor doctor, String msg, int status) { screen.result(doctor, msg, status); }
            public void showProgress(boolean show, String message) { }
            public void showError(String message) { screen.result(null, message, 0); }
        }, rooms);
        Doctor doctor = new Doctor();
        doctor.setUserId(userId);
        doctor.setFullName("Dr. Rao");
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", "rao.jpg",
                RequestBody.create(new byte[]{1, 2, 3}, MediaType.parse("image/jpg")));
        presenter.onCreateDoctor(doctor, form("full_name", "Dr. Rao", "mobile_number", "5550100"), photo, false);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        String id = server.records("doctor", userId).get(0).get("id").getAsString();
        assertEquals("5550100", server.records("doctor", userId).get(0).get("mobile_number").getAsString());
        assertNotNull(server.records("doctor", userId).get(0).get("doctor_image"));
        assertEquals("Dr. Rao", rooms.getDoctor(DoctorQuery.fetchDataWithRowIdQuery(id)).getFullName());

        screen.reset();
        doctor.setFullName("Dr. A. Rao");
        presenter.onUpdateDoctor(doctor, form("_id", id, "full_name", "Dr. A. Rao"), null, false);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("Dr. A. Rao", server.records("doctor", userId).get(0).get("full_name").getAsString());
        assertEquals("Dr. A. Rao", rooms.getDoctor(DoctorQuery.fetchDataWithRowIdQuery(id)).getFullName());

        screen.reset();
        presenter.onDeleteDoctor(doctor);
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("doctor", userId).isEmpty());
        assertNull(rooms.getDoctor(DoctorQuery.fetchDataWithRowIdQuery(id)));
    }

    @Test
    public void hospitalIsAddedEditedAndDeleted() {
        HospitalRepository rooms = new HospitalRepository(RuntimeEnvironment.getApplication());
        Screen<HospitalEntity> screen = new Screen<>();
        HospitalPresenter presenter = new HospitalPresenter(new ReportView() {
            public void showWarning(HospitalEntity hospital, String msg, int code) { screen.result(hospital, msg, code); }
            public void showProgress(boolean show, String message) { }
            public void showError(String message) { screen.result(null, message, 0); }
        }, rooms);
        HospitalEntity hospital = new HospitalEntity();
        hospital.setUserId(userId);
        hospital.setHospitalName("City Hospital");
        presenter.onRecordsLoaded(hospital, form("hospital_name", "City Hospital", "opening_time", "08:00",
                "mobile_number", "5550111", "alt_phone", "5550112"), null, false);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        String id = server.records("hospital", userId).get(0).get("id").getAsString();
        assertEquals("5550112", server.records("hospital", userId).get(0).get("alt_phone").getAsString());
        assertEquals("City Hospital", rooms.fetchHospital(HospitalQueries.INSTANCE.fetchDataWithRowIdQuery(id)).getHospitalName());

        screen.reset();
        hospital.setClosingTime("20:00");
        presenter.onCachedRecordsLoaded(hospital, form("_id", id, "closing_time", "20:00"), null, false);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("20:00", server.records("hospital", userId).get(0).get("closing_time").getAsString());

        screen.reset();
        presenter.onNoRecords(hospital);
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("hospital", userId).isEmpty());
        assertNull(rooms.fetchHospital(HospitalQueries.INSTANCE.fetchDataWithRowIdQuery(id)));
    }

    @Test
    public void documentIsUploadedOpenedAndDeleted() throws Exception {
        DocumentsViewModel rooms = new DocumentsViewModel(RuntimeEnvironment.getApplication());
        Screen<DocumentsEntity> screen = new Screen<>();
        DocumentUrlDto[] link = new DocumentUrlDto[1];
        DocumentPresenter presenter = new DocumentPresenter(new DocumentView() {
            public void showDocumentError(DocumentsEntity document, String msg, int status) { screen.result(document, msg, status); }
            public void showSignedDocument(DocumentUrlDto url, String msg) { link[0] = url; screen.result(null, msg, 1); }
            public void showProgress(boolean show, String message) { }
            public void showError(String message) { screen.result(null, message, 0); }
        }, rooms);
        DocumentsEntity document = new DocumentsEntity();
        document.setUserId(userId);
        document.setFileType("REPORT");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "scan.pdf",
                RequestBody.create("%PDF-1.4".getBytes(), MediaType.parse("application/pdf")));
        presenter.createDocument(document, form("medical_category_id", "folder-1", "list_id", "record-1",
                "file_type", "REPORT", "tag", "ATTACHDOCUMENT"), file, "report");
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertNotNull(document.getFileName());

        screen.reset();
        presenter.generateSignedDocument("REPORT", document.getFileName());
        StandIn.await(() -> screen.code != -1);
        try (InputStream in = new URL(link[0].getGeneratedUrl()).openStream()) {
            assertEquals("%PDF-1.4", new String(in.readAllBytes()));
        }

        screen.reset();
        presenter.deleteDocument(document, "report");
        StandIn.await(() -> screen.code != -1);
        assertTrue(server.records("documents", userId).isEmpty());
    }

    @Test
    public void recommendationIsAddedAndRemoved() {
        NoteViewModel rooms = new NoteViewModel(RuntimeEnvironment.getApplication());
        Screen<RecommendEntity> screen = new Screen<>();
        RecommendPresenterImpl presenter = new RecommendPresenterImpl(new RecommendView() {
            public void showRecommendError(RecommendEntity recommend, String msg, int id) { screen.result(recommend, msg, id); }
            public void showSuccessMessage(String message) { screen.result(null, message, 200); }
            public void showProgress(boolean show, String message) { }
            public void showError(String message) { screen.result(null, message, 0); }
        }, rooms);
        RecommendEntity recommend = new RecommendEntity();
        recommend.setUserId(userId);
        recommend.setListId("allergy-1");
        recommend.setRecommendId("doctor-1");
        recommend.setRecommendTag("DOCTOR");
        recommend.setTag("ALLERGY");
        presenter.addRecommend(recommend);
        StandIn.await(() -> screen.code != -1);
        assertEquals(100, screen.code);
        assertEquals("doctor-1", server.records("recommend", userId).get(0).get("recommend_id").getAsString());

        screen.reset();
        presenter.deleteRecommend(screen.record);
        StandIn.await(() -> screen.code != -1);
        assertEquals(200, screen.code);
        assertTrue(server.records("recommend", userId).isEmpty());
    }
}
