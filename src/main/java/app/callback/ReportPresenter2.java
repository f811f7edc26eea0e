/*
 * Sends signed read requests for the session user to the health API and passes each reply back to
 * the list view. Each event method shows a loading text on view and takes the current time in
 * milliseconds as setId. It signs the user id joined to setId, adds language, signature and setId
 * headers, and enqueues a call whose ResponseObserver wraps a handler built on requestContext. The
 * deliver methods are the return path: each clears the loading text and sends data, message and
 * code to one show method of view. The data is null unless a reply exists and its code is 200.
 */
package app.callback;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import app.api.ApiClient;
import app.api.HealthApi;
import app.medical.RenleZaEntity;
import app.model.delete.ApiResponse;
import app.category.MedicalCategoryEntity;
import app.model2.AccessPermissions;
import app.model.recommend.RecommendEntity;
import app.medical.entity.MedicalTestEntity;
import app.pregnancy.PregnancyEntity;
import app.search.UiHelpers;
import app.skincare.SkinCareEntity;
import app.visit2.DoctorVisitEntity;
import app.allergy2.AllergyEntity;
import app.contacts.model.ContactsEntity;
import app.dental.NorleRixEntity;
import data.session.SessionUtils;
import insurance.entity.MedicalInsuranceEntity;
import documents.DocumentsEntity;
import disease.DiseasesEntity;
import medication.MedicationEntity;
import model.member.MemberRecord;
import model.hospital.HospitalEntity;
import profile.model.ProfileEntity;
import scanqr.ScanQrEntity;
import store.StoreEntity;
import surgery.SurgeryEntity;
import tracking.TrackProgressEntity;
import vaccine2.VaccineEntity;
import doctor.Doctor;
import com.google.gson.JsonObject;
import util.CountryCodeMap;
import base.BasePresenter;
import base.ResponseObserver;

import java.util.HashMap;
import java.util.List;
import okhttp3.RequestBody;

/**
 * The class plays two roles. As ReportEventView it turns screen events into requests, and as
 * ReportResultView it turns results into view calls. Both roles go through the same view field:
 * event methods put it into a loading state and deliver methods take it out again.
 */
public final class ReportPresenter2 extends BasePresenter implements ReportResultView, ReportListView.ReportEventView {
    /**
     * The constructor builds this with the presenter itself passed in. Every event method reads
     * the language header from it through getLanguage and hands it to the reply handler it
     * creates, so all calls from one instance share this one object.
     */
    public final ReportPresenter requestContext;
    /**
     * This is the screen given to the constructor. Every method here calls showProgress on it, and
     * each deliver method also passes its result to exactly one show method of it.
     */
    public final ReportListView view;

    /**
     * Reads contacts using the fetching_contacts string. user_id goes into a map of request parts
     * built by CountryCodeMap.toRequestPart, not into JsonObject, so readContacts takes that
     * map instead.
     */
    @Override
    public void onSaveClicked() {
        // The loading text is set first. In this class, only the deliver methods set it back to an
        // empty text.
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_contacts));
        // One clock read feeds both the signed text and the setId header, so the two always match.
        // Two separate reads could differ by a millisecond. Example: a clock value of 1234 gives
        // setId "1234".
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // The signed text is the user id followed directly by setId, with no separator. User id
        // "5" and setId "1234" give "51234".
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        // The joined text itself is not put into any request field. Only its signature is, though
        // both of its parts travel separately as user_id and setId.
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        // This local copy of requestContext is used twice: for getLanguage and as the argument of
        // the reply handler.
        ReportPresenter presenter = this.requestContext;
        HashMap<String, RequestBody> parts = new HashMap<>();
        // The part map is typed to RequestBody, so the user id must go through
        // CountryCodeMap.toRequestPart rather than being put in as a plain string.
        parts.put("user_id", CountryCodeMap.toRequestPart(SessionUtils.getUserId()));
        // The language is read from requestContext at call time rather than kept in a field of
        // this class.
        String language = presenter.getLanguage();
        // mapOf supplies the language and signature entries. The raw HashMap type lets setId be
        // added next without generic checks.
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", oAuthSignature);
        headers.put("setId", setId);
        // The service is fetched from ApiClient on each call rather than held in a field.
        HealthApi api = ApiClient.getService();
        // The access token goes as its own argument, apart from the parts and the headers. A
        // ResultRelayT built on requestContext is given the reply through ResponseObserver. The
        // deliver method here that takes a ContactsEntity list is deliverReminders, which feeds
        // showNotes.
        api.readContacts(SessionUtils.getAccessToken(), parts, headers).enqueue(new ResponseObserver<>(new ResultRelayT(presenter)));
    }

    /**
     * Looks up access relations for one user name, showing the medical-category loading text.
     * Unlike its siblings, this method puts the name both into the signed text and into the body,
     * so the signature covers that exact name as well as the user and the time.
     */
    @Override
    public void showMessage(String userName) {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        JsonObject rqParams = new JsonObject();
        // Gson stores a null userName as a JSON null under the username key rather than leaving
        // the key out.
        rqParams.addProperty("username", userName);
        // timestamp does the job setId does elsewhere: it is signed and then sent as the setId
        // header.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signed text is the user id, then the name, then timestamp, with no separators.
        // Example: user id "5", name "ann" and timestamp "1234" give "5ann1234". A null name
        // becomes the four letters "null" here through Java string joining.
        String strSign = SessionUtils.getRequestSignature(SessionUtils.getUserId() + userName + timestamp);
        ReportPresenter presenter = this.requestContext;
        // user_id is added after username, and both travel in the same JsonObject.
        rqParams.addProperty("user_id", SessionUtils.getUserId());
        String language = presenter.getLanguage();
        // The header shape is the same as in every sibling: language and signature from mapOf,
        // then setId.
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", strSign);
        headers.put("setId", timestamp);
        HealthApi api = ApiClient.getService();
        // A ResultRelayX built on requestContext receives the reply. deliverReport is the method
        // here that accepts an AccessPermissions reply.
        api.showAccessRelations(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayX(presenter)));
    }

    /**
     * Reads medical tests. rqParams gets the user id under "user_id" from
     * UiHelpers.initWithUserId, and the read is made on the service that call returns.
     */
    @Override
    public void onRefreshClicked() {
        // This method shares the fetching_medical_category text with most of the read methods
        // below.
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        // setId and the signature are built exactly as in onSaveClicked, with a signature over the
        // user id followed by setId.
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        // The language is read from requestContext inline while the header map is built.
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        // rqParams is created empty and filled only by the chained initWithUserId call. Java
        // evaluates that call before the arguments of readMedicalTest, so the body already holds
        // user_id when it is sent.
        JsonObject rqParams = new JsonObject();
        // deliverProcedures is the method here that takes a MedicalTestEntity list, and it passes
        // the list on to showLabs.
        UiHelpers.initWithUserId(rqParams, "user_id").readMedicalTest(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayQ(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, but against readSkinCare, with ResultRelayZ
     * handling the response.
     */
    @Override
    public void onCancelClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        // Only the endpoint and the reply handler differ from onRefreshClicked. A change to the
        // shared signing steps has to be repeated in each copy of this block.
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverSymptoms is the method here that takes a SkinCareEntity list, and it sends the
        // list to showReminders.
        UiHelpers.initWithUserId(rqParams, "user_id").readSkinCare(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayZ(presenter)));
    }

    /**
     * Reads documents in the same flow as onRefreshClicked, with readDocuments as the endpoint and
     * ResultRelayI given the reply.
     */
    @Override
    public void onShareClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        // The body holds nothing beyond what initWithUserId adds to it, so no filter is sent with
        // the read.
        JsonObject rqParams = new JsonObject();
        // deliverConditions is the method here that accepts a DocumentsEntity list, passing it to
        // showPhotos.
        UiHelpers.initWithUserId(rqParams, "user_id").readDocuments(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayI(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readSurgery, with ReportLoadCallback
     * handling the response.
     */
    @Override
    public void onEditClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        // The headers are built the same way as in onRefreshClicked: language and signature first,
        // then setId.
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // Here the handler is ReportLoadCallback rather than a ResultRelay class, but it is still
        // built on requestContext. deliverDocuments is the method taking a SurgeryEntity list, and
        // it sends the list to showDocuments.
        UiHelpers.initWithUserId(rqParams, "user_id").readSurgery(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ReportLoadCallback(presenter)));
    }

    /**
     * Reads hospitals using the fetching_hospital string. user_id is put into JsonObject
     * directly and the read goes through ApiClient.getService(), not through UiHelpers.initWithUserId.
     */
    @Override
    public void onDeleteClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_hospital));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        // Here the body is built by hand before the header map. That order has no effect on what
        // is sent, because the two objects are independent.
        JsonObject rqParams = new JsonObject();
        rqParams.addProperty("user_id", SessionUtils.getUserId());
        String language = presenter.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", oAuthSignature);
        headers.put("setId", setId);
        HealthApi api = ApiClient.getService();
        // ResultRelayJ gets the reply. deliverScans is the method here that takes a HospitalEntity
        // list, and it forwards the list to showTests.
        api.readHospital(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayJ(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readDiseases, with ResultRelayL handling
     * the response.
     */
    @Override
    public void onNextClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        // The signature depends only on the user id and setId, not on the endpoint. Two reads in
        // the same millisecond therefore carry identical signature headers whichever method sends
        // them.
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverVisits is the method here that takes a DiseasesEntity list, and it sends the list
        // to showImages.
        UiHelpers.initWithUserId(rqParams, "user_id").readDiseases(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayL(presenter)));
    }

    /**
     * Unlike its siblings, this method takes setId straight from the clock and calls showProgress
     * only after the signature is built. The request itself matches onRefreshClicked, against
     * readMedication, with ResultRelayR handling the response.
     */
    @Override
    public void onPreviousClicked() {
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        // Moving this call back to the top would change nothing in the request, since none of the
        // request's inputs come from view.
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverTests is the method that accepts a MedicationEntity list, and it hands the list
        // to showForms.
        UiHelpers.initWithUserId(rqParams, "user_id").readMedication(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayR(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readVaccine, with ReportDeleteCallback
     * handling the response.
     */
    @Override
    public void onOpenClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        // A new empty body object is made on every call, so nothing from an earlier request is
        // reused.
        JsonObject rqParams = new JsonObject();
        // deliverDiagnoses is the method here that takes a VaccineEntity list, and it passes the
        // list to showProcedures.
        UiHelpers.initWithUserId(rqParams, "user_id").readVaccine(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ReportDeleteCallback(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readQrCode, with ResultRelayY
     * handling the response.
     */
    @Override
    public void onCloseClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        // presenter is the same requestContext object for every call this instance makes, so all
        // replies are handled against that one object.
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverProfile takes a single ScanQrEntity rather than a list and passes it to
        // showSummary.
        UiHelpers.initWithUserId(rqParams, "user_id").readQrCode(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayY(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readDoctorVisit, with ResultRelayM handling
     * the response.
     */
    @Override
    public void onAddClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        // setId is added to the map after mapOf returns, alongside the language and signature
        // entries.
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverVaccines is the method that takes a DoctorVisitEntity list, and it sends the list
        // to showMedications.
        UiHelpers.initWithUserId(rqParams, "user_id").readDoctorVisit(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayM(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readMedicalInsurance, with ResultRelayP
     * handling the response.
     */
    @Override
    public void onSearchClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverForms is the method here that takes a MedicalInsuranceEntity list, and it passes
        // the list to showRecords.
        UiHelpers.initWithUserId(rqParams, "user_id").readMedicalInsurance(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayP(presenter)));
    }

    /**
     * Reads stores using the fetching_store string. Like onDeleteClicked, it puts user_id into
     * JsonObject itself and calls ApiClient.getService() directly.
     */
    @Override
    public void onFilterClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_store));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        // As in onDeleteClicked, user_id is written straight into the body rather than through
        // initWithUserId.
        JsonObject rqParams = new JsonObject();
        rqParams.addProperty("user_id", SessionUtils.getUserId());
        String language = presenter.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", oAuthSignature);
        headers.put("setId", setId);
        HealthApi api = ApiClient.getService();
        // ResultRelayS receives the reply. deliverImages is the method here that accepts a
        // StoreEntity list and passes it to showVisits.
        api.readStore(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayS(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readPregnancy, with ResultRelayU handling
     * the response.
     */
    @Override
    public void onSortClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverLabs is the method that takes a PregnancyEntity list, and it sends the list to
        // showHospitals.
        UiHelpers.initWithUserId(rqParams, "user_id").readPregnancy(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayU(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readTrackProgress, with ReportSaveCallback
     * handling the response.
     */
    @Override
    public void onSelectClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // ReportSaveCallback handles this reply. deliverHospitals is the method that takes a
        // TrackProgressEntity list and passes it to showDoctors.
        UiHelpers.initWithUserId(rqParams, "user_id").readTrackProgress(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ReportSaveCallback(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readRecommend, with ResultRelayW handling
     * the response.
     */
    @Override
    public void onCopyClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverInsurance is the method here that takes a RecommendEntity list, and it passes the
        // list to showSymptoms.
        UiHelpers.initWithUserId(rqParams, "user_id").readRecommend(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayW(presenter)));
    }

    /**
     * Same part-map shape as onSaveClicked, but against readWishMessages, with ResultRelayV
     * handling the response.
     */
    @Override
    public void onExportClicked() {
        // This method shows the same fetching_contacts text as onSaveClicked and builds its
        // request the same way, with the user id as a part rather than a body entry.
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_contacts));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap<String, RequestBody> parts = new HashMap<>();
        // As in onSaveClicked, the user id is sent as a request part, not as a JsonObject
        // entry.
        parts.put("user_id", CountryCodeMap.toRequestPart(SessionUtils.getUserId()));
        String language = presenter.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", oAuthSignature);
        headers.put("setId", setId);
        HealthApi api = ApiClient.getService();
        // The access token, the part map and the headers are passed as three separate arguments,
        // as in readContacts.
        api.readWishMessages(SessionUtils.getAccessToken(), parts, headers).enqueue(new ResponseObserver<>(new ResultRelayV(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readRenleZaInfo, with ReportExportCallback handling
     * the response.
     */
    @Override
    public void onRetryClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // ReportExportCallback receives the reply. deliverRecords is the method that takes a
        // RenleZaEntity list, and it sends the list to showVaccines.
        UiHelpers.initWithUserId(rqParams, "user_id").readRenleZaInfo(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ReportExportCallback(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readAllergy, with ResultRelayK handling
     * the response.
     */
    @Override
    public void onPrintClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverDoctors is the method here that takes an AllergyEntity list, and it passes the
        // list to showContacts.
        UiHelpers.initWithUserId(rqParams, "user_id").readAllergy(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayK(presenter)));
    }

    /**
     * Reads the profile using the fetching_profile string. It puts user_id into JsonObject
     * itself and calls ApiClient.getService() directly, with ResultRelayN handling the
     * response.
     */
    @Override
    public void onHelpClicked() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_profile));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        // The body is filled by hand before the language is read. The order does not matter,
        // because neither step depends on the other.
        JsonObject rqParams = new JsonObject();
        rqParams.addProperty("user_id", SessionUtils.getUserId());
        String language = presenter.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", oAuthSignature);
        headers.put("setId", setId);
        HealthApi api = ApiClient.getService();
        // deliverAllergies is the method that accepts a ProfileEntity list, and it sends the list
        // to showScans.
        api.readProfile(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayN(presenter)));
    }

    /**
     * Same shape as onRefreshClicked, against readNorleRix, with
     * ResultRelayF handling the response.
     */
    @Override
    public void onLoadComplete() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverContacts is the method here that takes a NorleRixEntity list, and it passes the
        // list to showInsurance.
        UiHelpers.initWithUserId(rqParams, "user_id").readNorleRix(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayF(presenter)));
    }

    /**
     * Reads medical categories. It puts user_id into JsonObject itself and calls
     * ApiClient.getService() directly, with ResultRelayO handling the response.
     */
    @Override
    public void onRefreshComplete() {
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_medical_category));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        JsonObject rqParams = new JsonObject();
        rqParams.addProperty("user_id", SessionUtils.getUserId());
        String language = presenter.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", oAuthSignature);
        headers.put("setId", setId);
        HealthApi api = ApiClient.getService();
        // deliverNotes is the method that takes a MedicalCategoryEntity list, and it sends the
        // list to showDiagnoses.
        api.readMedicalCategory(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayO(presenter)));
    }

    /**
     * Reads doctors using the fetching_doctor string, otherwise in the same shape as
     * onRefreshClicked, with ResultRelayH handling the response.
     */
    @Override
    public void onEmptyState() {
        // This method shows the fetching_doctor text and then follows the same signing steps as
        // the other reads.
        this.view.showProgress(false, MainApplication.getAppContext().getString(R.string.fetching_doctor));
        String setId = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        builder.append(SessionUtils.getUserId());
        builder.append(setId);
        String oAuthSignature = SessionUtils.getRequestSignature(builder.toString());
        ReportPresenter presenter = this.requestContext;
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", presenter.getLanguage(),
                "signature", oAuthSignature);
        headers.put("setId", setId);
        JsonObject rqParams = new JsonObject();
        // deliverPhotos is the method here that takes a Doctor list, and it passes the list to
        // showConditions.
        UiHelpers.initWithUserId(rqParams, "user_id").readDoctor(SessionUtils.getAccessToken(), rqParams, headers).enqueue(new ResponseObserver<>(new ResultRelayH(presenter)));
    }

    /**
     * view is assigned before this instance is handed to the ReportPresenter constructor, so view
     * is already set if that constructor reads it back. requestContext itself stays null until the
     * assignment finishes.
     */
    public ReportPresenter2(ReportListView view2) {
        this.view = view2;
        this.requestContext = new ReportPresenter(this);
    }

    /**
     * The method clears the loading text and then picks one of three cases. With no reply object,
     * it passes a null list, the errors text and code 0. With code 200, it passes the reply's
     * list, message and code. With any other code, such as 404, it passes a null list, the reply's
     * message and 404. The errors text is not used in that last case.
     */
    @Override
    public void deliverRecords(ApiResponse<List<RenleZaEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showVaccines((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showVaccines(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showVaccines((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * A reply with code 200 whose data is null still reaches showScans, as a null list, because
     * the data itself is never checked.
     */
    @Override
    public void deliverAllergies(ApiResponse<List<ProfileEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showScans((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showScans(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showScans((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The test for success is an exact match on 200. Another success code such as 201 takes the
     * last branch, and showDiagnoses gets null data with that code.
     */
    @Override
    public void deliverNotes(ApiResponse<List<MedicalCategoryEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showDiagnoses((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showDiagnoses(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showDiagnoses((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showConditions receives the Doctor list under the same three-way rule as deliverRecords.
     */
    @Override
    public void deliverPhotos(ApiResponse<List<Doctor>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showConditions((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showConditions(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showConditions((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * This is one of two single-object replies, the other being deliverProfile. The cast on the
     * null argument is to AccessPermissions to match showProfile.
     */
    @Override
    public void deliverReport(ApiResponse<AccessPermissions> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showProfile((AccessPermissions) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showProfile(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showProfile((AccessPermissions) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showProgress(false, "") runs before the branch, so the loading text is cleared on all three
     * paths, including when the reply is missing.
     */
    @Override
    public void deliverSymptoms(ApiResponse<List<SkinCareEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showReminders((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showReminders(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showReminders((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The reply's message is passed on both the success and the failure branch, so showRecords
     * always gets the server's text when a reply exists.
     */
    @Override
    public void deliverForms(ApiResponse<List<MedicalInsuranceEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showRecords((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showRecords(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showRecords((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * When the reply is missing, the errors text goes to showContacts as it is, which may itself
     * be null.
     */
    @Override
    public void deliverDoctors(ApiResponse<List<AllergyEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showContacts((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showContacts(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showContacts((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * Passes the NorleRixEntity list to showInsurance under the same rule as deliverRecords.
     */
    @Override
    public void deliverContacts(ApiResponse<List<NorleRixEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        // A missing reply is reported with code 0, a value the other two branches only pass on if
        // the reply itself carries it.
        if (responseModelAllergies == null) {
            this.view.showInsurance((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showInsurance(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showInsurance((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The DoctorVisitEntity list goes to showMedications only on code 200. Otherwise a null list
     * is passed with the message and code.
     */
    @Override
    public void deliverVaccines(ApiResponse<List<DoctorVisitEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showMedications((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showMedications(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showMedications((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showDoctors receives the TrackProgressEntity list under the same rule as deliverRecords.
     */
    @Override
    public void deliverHospitals(ApiResponse<List<TrackProgressEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showDoctors((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showDoctors(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showDoctors((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * This is the second single-object reply. A ScanQrEntity, or null cast to that type, goes to
     * showSummary.
     */
    @Override
    public void deliverProfile(ApiResponse<ScanQrEntity> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showSummary((ScanQrEntity) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showSummary(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showSummary((ScanQrEntity) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The PregnancyEntity list reaches showHospitals only when the code is exactly 200.
     */
    @Override
    public void deliverLabs(ApiResponse<List<PregnancyEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showHospitals((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showHospitals(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showHospitals((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showDocuments gets the SurgeryEntity list, or null with the message and code on any other
     * result.
     */
    @Override
    public void deliverDocuments(ApiResponse<List<SurgeryEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showDocuments((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showDocuments(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showDocuments((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The DocumentsEntity list goes to showPhotos. On failure, the reply's message rather than the
     * errors text is shown.
     */
    @Override
    public void deliverConditions(ApiResponse<List<DocumentsEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showPhotos((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showPhotos(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showPhotos((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showImages receives the DiseasesEntity list under the three-way rule, with code 0 when there
     * is no reply.
     */
    @Override
    public void deliverVisits(ApiResponse<List<DiseasesEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showImages((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showImages(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showImages((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The MedicationEntity list is passed to showForms on code 200.
     */
    @Override
    public void deliverTests(ApiResponse<List<MedicationEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showForms((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showForms(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showForms((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The MemberRecord list goes to showAllergies. The reply's code is read again for each call
     * rather than stored.
     */
    @Override
    public void deliverMedications(ApiResponse<List<MemberRecord>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showAllergies((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showAllergies(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showAllergies((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showLabs gets the MedicalTestEntity list, or null with the reply's message and code.
     */
    @Override
    public void deliverProcedures(ApiResponse<List<MedicalTestEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showLabs((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showLabs(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showLabs((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The RecommendEntity list reaches showSymptoms only on an exact 200.
     */
    @Override
    public void deliverInsurance(ApiResponse<List<RecommendEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showSymptoms((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showSymptoms(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showSymptoms((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The VaccineEntity list goes to showProcedures, with the errors text used only when no reply
     * exists.
     */
    @Override
    public void deliverDiagnoses(ApiResponse<List<VaccineEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showProcedures((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showProcedures(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showProcedures((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * showNotes receives the ContactsEntity list under the same rule as the other list replies.
     */
    @Override
    public void deliverReminders(ApiResponse<List<ContactsEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showNotes((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showNotes(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showNotes((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The HospitalEntity list goes to showTests. On code 500, for example, showTests gets null,
     * the message and 500.
     */
    @Override
    public void deliverScans(ApiResponse<List<HospitalEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showTests((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showTests(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showTests((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }

    /**
     * The StoreEntity list is passed to showVisits. Like every deliver method here, this one
     * clears the loading text before choosing a branch.
     */
    @Override
    public void deliverImages(ApiResponse<List<StoreEntity>> responseModelAllergies, String errors) {
        this.view.showProgress(false, "");
        if (responseModelAllergies == null) {
            this.view.showVisits((List) null, errors, 0);
        } else if (responseModelAllergies.getCode() == 200) {
            this.view.showVisits(responseModelAllergies.getData(), responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        } else {
            this.view.showVisits((List) null, responseModelAllergies.getMessage(), responseModelAllergies.getCode());
        }
    }
}
