/*
 * Declares the sink that the report callbacks and tasks deliver into: one method per data set,
 * each taking a typed ApiResponse and a message string. Callers pass either a null response with
 * an error text, or a response with an empty string. isViewActive and runOnMainThread, which
 * callers also use, are not declared here, so they come from BaseCallback or its supertypes.
 */
package app.callback;

import app.allergy2.AllergyEntity;
import app.model.delete.ApiResponse;
import base.BaseCallback;
import app.category.MedicalCategoryEntity;
import app.contacts.model.ContactsEntity;
import app.dental.NorleRixEntity;
import disease.DiseasesEntity;
import doctor.Doctor;
import documents.DocumentsEntity;
import model.hospital.HospitalEntity;
import insurance.entity.MedicalInsuranceEntity;
import app.medical.entity.MedicalTestEntity;
import medication.MedicationEntity;
import model.member.MemberRecord;
import app.model2.AccessPermissions;
import app.pregnancy.PregnancyEntity;
import profile.model.ProfileEntity;
import app.model.recommend.RecommendEntity;
import scanqr.ScanQrEntity;
import app.skincare.SkinCareEntity;
import store.StoreEntity;
import surgery.SurgeryEntity;
import tracking.TrackProgressEntity;
import vaccine2.VaccineEntity;
import app.visit2.DoctorVisitEntity;
import app.medical.RenleZaEntity;

import java.util.List;

public interface ReportResultView extends BaseCallback {
    /**
     * Each method's element type is set only by its declaration; this one receives a list of
     * ProfileEntity.
     */
    void deliverAllergies(ApiResponse<List<ProfileEntity>> apiResponse, String str);

    void deliverConditions(ApiResponse<List<DocumentsEntity>> apiResponse, String str);

    void deliverContacts(ApiResponse<List<NorleRixEntity>> apiResponse, String str);

    /**
     * ReportDeleteCallback's target, and also the default case of ReportResultTask.
     */
    void deliverDiagnoses(ApiResponse<List<VaccineEntity>> apiResponse, String str);

    void deliverDoctors(ApiResponse<List<AllergyEntity>> apiResponse, String str);

    void deliverDocuments(ApiResponse<List<SurgeryEntity>> apiResponse, String str);

    void deliverForms(ApiResponse<List<MedicalInsuranceEntity>> apiResponse, String str);

    void deliverHospitals(ApiResponse<List<TrackProgressEntity>> apiResponse, String str);

    void deliverImages(ApiResponse<List<StoreEntity>> apiResponse, String str);

    void deliverInsurance(ApiResponse<List<RecommendEntity>> apiResponse, String str);

    void deliverLabs(ApiResponse<List<PregnancyEntity>> apiResponse, String str);

    void deliverMedications(ApiResponse<List<MemberRecord>> apiResponse, String str);

    void deliverNotes(ApiResponse<List<MedicalCategoryEntity>> apiResponse, String str);

    void deliverPhotos(ApiResponse<List<Doctor>> apiResponse, String str);

    void deliverProcedures(ApiResponse<List<MedicalTestEntity>> apiResponse, String str);

    /**
     * One of two methods whose response wraps a single object, here a ScanQrEntity, instead of a
     * list.
     */
    void deliverProfile(ApiResponse<ScanQrEntity> apiResponse, String str);

    /**
     * Called directly by every ReportExportCallback method and reached by the default case of both
     * message task classes.
     */
    void deliverRecords(ApiResponse<List<RenleZaEntity>> apiResponse, String str);

    void deliverReminders(ApiResponse<List<ContactsEntity>> apiResponse, String str);

    /**
     * The other single-object method, wrapping AccessPermissions.
     */
    void deliverReport(ApiResponse<AccessPermissions> apiResponse, String str);

    void deliverScans(ApiResponse<List<HospitalEntity>> apiResponse, String str);

    void deliverSymptoms(ApiResponse<List<SkinCareEntity>> apiResponse, String str);

    void deliverTests(ApiResponse<List<MedicationEntity>> apiResponse, String str);

    void deliverVaccines(ApiResponse<List<DoctorVisitEntity>> apiResponse, String str);

    void deliverVisits(ApiResponse<List<DiseasesEntity>> apiResponse, String str);
}
