/*
 * Describes every HTTP call the app makes to its backend as a Retrofit service interface, which
 * Retrofit implements at runtime; each method only builds an unsent Call that the caller runs with
 * execute() or enqueue(). Every call is a POST whose path is resolved against the base URL of the
 * Retrofit instance that creates the service, and every one adds the caller's query map to that
 * URL. Most record types follow one register, read, update and delete pattern: reads usually
 * return a list inside ApiResponse, writes return the single stored record, and deletes return
 * ApiResponse with no type argument. Requests travel either as a converter-serialized body or,
 * where a file may go along, as multipart form parts, and most calls carry the caller's
 * Authorization header.
 */
package app.api;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

import app.questions.SecurityAnswerEntity;
import app.questions.SecurityQuestionEntity;
import app.questions.SecurityQuestionUnlockEntity;

import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;

import model.hospital.HospitalEntity;
import app.category.MedicalCategoryEntity;
import com.google.gson.JsonObject;
import insurance.entity.MedicalInsuranceEntity;
import app.medical.entity.MedicalTestEntity;
import medication.MedicationEntity;
import notification.NotificationEntity;
import payment.PaymentEntity;
import payment.ChannelInfo;
import app.pregnancy.PregnancyEntity;
import profile.model.ProfileEntity;
import app.security.answer.SecurityAnswerRequest;
import app.model.recommend.RecommendEntity;
import app.allergy2.AllergyEntity;
import device.RegisteredDeviceEntity;
import app.contacts.model.ContactsEntity;
import app.model2.RelationEntity;
import app.model2.AccessPermissions;
import app.dental.NorleRixEntity;
import scanqr.ScanQrEntity;
import disease.DiseasesEntity;
import doctor.Doctor;
import app.skincare.SkinCareEntity;
import app.visit2.DoctorVisitEntity;
import store.StoreEntity;
import documents.DocumentsEntity;
import documents.DocumentUrlDto;
import surgery.SurgeryEntity;
import auth.LoginRequest;
import auth.SignUpRequest;
import tracking.TrackProgressEntity;
import auth2.LoginData;
import vaccine2.VaccineEntity;
import user.ChatUser;
import app.medical.RenleZaEntity;
import model.profile.MessageRecipients;
import model.member.MemberRecord;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface HealthApi {

    /* ---------- ACCOUNT / SETTINGS ---------- */

    @POST("account-delete/deleteAccount")
    Call<ApiResponse> deleteAccount(@Header("Authorization") String authorization,
                                    @Body JsonObject body,
                                    @QueryMap Map<String, String> query);

    /* ---------- ALLERGY ---------- */

    @POST("allergy/readAllergy")
    Call<ApiResponse<List<AllergyEntity>>> readAllergy(@Header("Authorization") String authorization,
                                                       @Body JsonObject body,
                                                       @QueryMap Map<String, String> query);

    /**
     * Registration sends the whole AllergyEntity as the JSON body. The update call below sends
     * JsonObject instead, so the two calls do not share a body type and a change to one does
     * not carry over to the other.
     */
    @POST("allergy/registerAllergy")
    Call<ApiResponse<AllergyEntity>> registerAllergy(@Header("Authorization") String authorization,
                                                     @Body AllergyEntity entity,
                                                     @QueryMap Map<String, String> query);

    /**
     * Updates across this interface take JsonObject but return the typed entity, so the
     * response type and the request type differ.
     */
    @POST("allergy/updateAllergy")
    Call<ApiResponse<AllergyEntity>> updateAllergy(@Header("Authorization") String authorization,
                                                   @Body JsonObject body,
                                                   @QueryMap Map<String, String> query);

    /**
     * Sends GenericDeleteModel, the body type shared by most delete calls in this interface. The
     * declared result is ApiResponse with no type argument, so callers get no typed payload back
     * and read only the envelope.
     */
    @POST("allergy/deleteAllergy")
    Call<ApiResponse> deleteAllergy(@Header("Authorization") String authorization,
                                    @Body GenericDeleteModel deleteModel,
                                    @QueryMap Map<String, String> query);

    /* ---------- CONTACTS ---------- */

    @Multipart
    @POST("contacts/readContacts")
    Call<ApiResponse<List<ContactsEntity>>> readContacts(@Header("Authorization") String authorization,
                                                         @PartMap Map<String, RequestBody> multipartParams,
                                                         @QueryMap Map<String, String> query);

    /**
     * Declares no Authorization parameter, unlike the other device calls, so it can be made before
     * any token exists; everything it needs travels in the JsonObject body and the query map.
     */
    @POST("device/resetDevice")
    Call<ApiResponse> resetDevice(@Body JsonObject body,
                                  @QueryMap Map<String, String> query);

    @Multipart
    @POST("contacts/updateContacts")
    Call<ApiResponse<ContactsEntity>> updateContactsWithFile(@Header("Authorization") String authorization,
                                                             @PartMap Map<String, RequestBody> multipartParams,
                                                             @Part MultipartBody.Part file,
                                                             @QueryMap Map<String, String> query);

    /**
     * Each map entry becomes one form part named by its key, with the RequestBody giving content
     * type and bytes. With an empty map and no other part, OkHttp's multipart builder throws
     * IllegalStateException while the request is built, because a multipart body needs at least
     * one part.
     */
    @Multipart
    @POST("contacts/updateContacts")
    Call<ApiResponse<ContactsEntity>> updateContactsForm(@Header("Authorization") String authorization,
                                                         @PartMap Map<String, RequestBody> multipartParams,
                                                         @QueryMap Map<String, String> query);

    /**
     * Text-only register; registerContactsWithFile posts to the same path when an attachment goes
     * along. The caller must wrap every value, text included, as a RequestBody before putting it
     * in the map.
     */
    @Multipart
    @POST("contacts/registerContacts")
    Call<ApiResponse<ContactsEntity>> registerContactsForm(@Header("Authorization") String authorization,
                                                           @PartMap Map<String, RequestBody> multipartParams,
                                                           @QueryMap Map<String, String> query);

    /**
     * Parts are written in parameter order, so all map entries come first and the file part
     * follows them in the request body. A null file is skipped, leaving a request equal to
     * registerContactsForm.
     */
    @Multipart
    @POST("contacts/registerContacts")
    Call<ApiResponse<ContactsEntity>> registerContactsWithFile(@Header("Authorization") String authorization,
                                                               @PartMap Map<String, RequestBody> multipartParams,
                                                               @Part MultipartBody.Part file,
                                                               @QueryMap Map<String, String> query);

    /**
     * Contact reads and writes are multipart, but delete is a plain body POST, so it sends
     * GenericDeleteModel through the converter instead of form parts.
     */
    @POST("contacts/deleteContacts")
    Call<ApiResponse> deleteContacts(@Header("Authorization") String authorization,
                                     @Body GenericDeleteModel deleteModel,
                                     @QueryMap Map<String, String> query);

    /* ---------- RELATIONS / ACCESS ---------- */

    @POST("relations/showAccessRelations")
    Call<ApiResponse<AccessPermissions>> showAccessRelations(@Header("Authorization") String authorization,
                                                             @Body JsonObject body,
                                                             @QueryMap Map<String, String> query);

    /**
     * Unlike most register calls here, this one takes JsonObject rather than the entity it
     * returns.
     */
    @POST("relations/registerRelations")
    Call<ApiResponse<RelationEntity>> registerRelations(@Header("Authorization") String authorization,
                                                        @Body JsonObject body,
                                                        @QueryMap Map<String, String> query);

    // Same endpoint and signature as readProfile.
    @POST("profile/readProfile")
    Call<ApiResponse<List<ProfileEntity>>> readProfileSummary(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Returns the updated RelationEntity. The request still travels as JsonObject.
     */
    @POST("relations/updateRelations")
    Call<ApiResponse<RelationEntity>> updateRelations(@Header("Authorization") String authorization,
                                                      @Body JsonObject body,
                                                      @QueryMap Map<String, String> query);

    /**
     * Relations are deleted with JsonObject rather than GenericDeleteModel, so the record key
     * travels in the generic parameters.
     */
    @POST("relations/deleteRelations")
    Call<ApiResponse> deleteRelations(@Header("Authorization") String authorization,
                                      @Body JsonObject body,
                                      @QueryMap Map<String, String> query);

    /**
     * The result comes back only as the untyped ApiResponse envelope, so callers must decide pass
     * or fail from that envelope; no typed payload is declared.
     */
    @POST("relations/checkRelationsPassword")
    Call<ApiResponse> checkRelationsPassword(@Header("Authorization") String authorization,
                                             @Body JsonObject body,
                                             @QueryMap Map<String, String> query);

    /* ---------- VITAL MEDICAL INFO ---------- */

    @POST("vital-medicalinfo/registerRenleZaInfo")
    Call<ApiResponse<RenleZaEntity>> registerRenleZaInfo(
            @Header("Authorization") String authorization,
            @Body RenleZaEntity entity,
            @QueryMap Map<String, String> query);

    /**
     * Reads are POSTs as well, with the filter in the JsonObject body. OkHttp's cache stores
     * only GET responses, so every read here goes to the server.
     */
    @POST("vital-medicalinfo/readRenleZaInfo")
    Call<ApiResponse<List<RenleZaEntity>>> readRenleZaInfo(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject; register above takes the full RenleZaEntity.
     */
    @POST("vital-medicalinfo/updateRenleZaInfo")
    Call<ApiResponse<RenleZaEntity>> updateRenleZaInfo(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Uses GenericDeleteModel, like the allergy and doctor-visit deletes, while relation,
     * category, QR code and profile deletes send a JsonObject.
     */
    @POST("vital-medicalinfo/deleteRenleZaInfo")
    Call<ApiResponse> deleteRenleZaInfo(
            @Header("Authorization") String authorization,
            @Body GenericDeleteModel deleteModel,
            @QueryMap Map<String, String> query);

    /* ---------- DOCTOR VISIT / MEDICAL TEST ---------- */

    @POST("doctor-visit/registerDoctorVisit")
    Call<ApiResponse<DoctorVisitEntity>> registerDoctorVisit(
            @Header("Authorization") String authorization,
            @Body DoctorVisitEntity entity,
            @QueryMap Map<String, String> query);

    /**
     * The payload is List<DoctorVisitEntity>, so one call may yield zero, one or many visits; the
     * filter goes in the JsonObject body while the query map adds URL parameters.
     */
    @POST("doctor-visit/readDoctorVisit")
    Call<ApiResponse<List<DoctorVisitEntity>>> readDoctorVisit(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject, while registerDoctorVisit takes the DoctorVisitEntity itself.
     */
    @POST("doctor-visit/updateDoctorVisit")
    Call<ApiResponse<DoctorVisitEntity>> updateDoctorVisit(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Same delete pattern as the other record types: a GenericDeleteModel body and an ApiResponse
     * with no typed payload.
     */
    @POST("doctor-visit/deleteDoctorVisit")
    Call<ApiResponse> deleteDoctorVisit(
            @Header("Authorization") String authorization,
            @Body GenericDeleteModel deleteModel,
            @QueryMap Map<String, String> query);

    /**
     * The whole MedicalTestEntity is serialized as the body, so a field added to that class is
     * sent on register, but not on update, where only keys the caller puts in a JsonObject travel.
     */
    @POST("medical-test/registerMedicalTest")
    Call<ApiResponse<MedicalTestEntity>> registerMedicalTest(
            @Header("Authorization") String authorization,
            @Body MedicalTestEntity entity,
            @QueryMap Map<String, String> query);

    /**
     * Reads are POSTs with the filter in the body, and the result is a list of tests wrapped in
     * ApiResponse.
     */
    @POST("medical-test/readMedicalTest")
    Call<ApiResponse<List<MedicalTestEntity>>> readMedicalTest(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Only the keys placed in the JsonObject are sent, so any field the caller leaves out is
     * simply absent from the request; the returned MedicalTestEntity is the typed result.
     */
    @POST("medical-test/updateMedicalTest")
    Call<ApiResponse<MedicalTestEntity>> updateMedicalTest(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Deletes a test with the shared GenericDeleteModel body; no record comes back.
     */
    @POST("medical-test/deleteMedicalTest")
    Call<ApiResponse> deleteMedicalTest(
            @Header("Authorization") String authorization,
            @Body GenericDeleteModel deleteModel,
            @QueryMap Map<String, String> query);

    /* ---------- PREGNANCY / CONDITIONS / FACILITIES ---------- */

    @POST("pregnancy/registerPregnancy")
    Call<ApiResponse<PregnancyEntity>> registerPregnancy(@Header("Authorization") String authorization,
                                                         @Body PregnancyEntity entity,
                                                         @QueryMap Map<String, String> query);

    /**
     * Returns List<PregnancyEntity>; the JsonObject filter is built by the caller, since no typed
     * request class exists for this read.
     */
    @POST("pregnancy/readPregnancy")
    Call<ApiResponse<List<PregnancyEntity>>> readPregnancy(@Header("Authorization") String authorization,
                                                           @Body JsonObject body,
                                                           @QueryMap Map<String, String> query);

    /**
     * The JsonObject body carries only the fields to send, while the answer is parsed into a full
     * PregnancyEntity.
     */
    @POST("pregnancy/updatePregnancy")
    Call<ApiResponse<PregnancyEntity>> updatePregnancy(@Header("Authorization") String authorization,
                                                       @Body JsonObject body,
                                                       @QueryMap Map<String, String> query);

    /**
     * Pregnancy records are removed with the shared GenericDeleteModel body rather than a
     * JsonObject.
     */
    @POST("pregnancy/deletePregnancy")
    Call<ApiResponse> deletePregnancy(@Header("Authorization") String authorization,
                                      @Body GenericDeleteModel deleteModel,
                                      @QueryMap Map<String, String> query);

    /**
     * Registers a disease by serializing the DiseasesEntity itself; the stored record comes back
     * typed.
     */
    @POST("diseases/registerDiseases")
    Call<ApiResponse<DiseasesEntity>> registerDiseases(@Header("Authorization") String authorization,
                                                       @Body DiseasesEntity entity,
                                                       @QueryMap Map<String, String> query);

    /**
     * Returns a list of DiseasesEntity for the filter in the body.
     */
    @POST("diseases/readDiseases")
    Call<ApiResponse<List<DiseasesEntity>>> readDiseases(@Header("Authorization") String authorization,
                                                         @Body JsonObject body,
                                                         @QueryMap Map<String, String> query);

    /**
     * Update sends a caller-built JsonObject and gets the typed DiseasesEntity back, so request
     * and response types differ.
     */
    @POST("diseases/updateDiseases")
    Call<ApiResponse<DiseasesEntity>> updateDiseases(@Header("Authorization") String authorization,
                                                     @Body JsonObject body,
                                                     @QueryMap Map<String, String> query);

    /**
     * Same GenericDeleteModel delete as the other medical records.
     */
    @POST("diseases/deleteDiseases")
    Call<ApiResponse> deleteDiseases(@Header("Authorization") String authorization,
                                     @Body GenericDeleteModel deleteModel,
                                     @QueryMap Map<String, String> query);

    /**
     * Form-only register on the registerHospital path; the WithFile variant below adds one file
     * part to the same request shape.
     */
    @Multipart
    @POST("hospital/registerHospital")
    Call<ApiResponse<HospitalEntity>> registerHospitalForm(@Header("Authorization") String authorization,
                                                           @PartMap Map<String, RequestBody> multipartParams,
                                                           @QueryMap Map<String, String> query);

    /**
     * The file part follows the map parts in the body; a null file is skipped, so this then
     * behaves like registerHospitalForm.
     */
    @Multipart
    @POST("hospital/registerHospital")
    Call<ApiResponse<HospitalEntity>> registerHospitalWithFile(@Header("Authorization") String authorization,
                                                               @PartMap Map<String, RequestBody> multipartParams,
                                                               @Part MultipartBody.Part file,
                                                               @QueryMap Map<String, String> query);

    /**
     * Although hospital writes are multipart, the read is a plain JSON POST and returns a list of
     * HospitalEntity.
     */
    @POST("hospital/readHospital")
    Call<ApiResponse<List<HospitalEntity>>> readHospital(@Header("Authorization") String authorization,
                                                         @Body JsonObject body,
                                                         @QueryMap Map<String, String> query);

    /**
     * Sends only form parts to updateHospital; all values must already be RequestBody objects.
     */
    @Multipart
    @POST("hospital/updateHospital")
    Call<ApiResponse<HospitalEntity>> updateHospitalForm(@Header("Authorization") String authorization,
                                                         @PartMap Map<String, RequestBody> multipartParams,
                                                         @QueryMap Map<String, String> query);

    /**
     * Same path as updateHospitalForm with one extra part carrying the file, whose name comes from
     * the MultipartBody.Part itself.
     */
    @Multipart
    @POST("hospital/updateHospital")
    Call<ApiResponse<HospitalEntity>> updateHospitalWithFile(@Header("Authorization") String authorization,
                                                             @PartMap Map<String, RequestBody> multipartParams,
                                                             @Part MultipartBody.Part file,
                                                             @QueryMap Map<String, String> query);

    /**
     * Deletes a hospital with the shared GenericDeleteModel body, not multipart.
     */
    @POST("hospital/deleteHospital")
    Call<ApiResponse> deleteHospital(@Header("Authorization") String authorization,
                                     @Body GenericDeleteModel deleteModel,
                                     @QueryMap Map<String, String> query);

    /**
     * Registers a doctor from form parts; the response payload type is Doctor, not an Entity
     * class.
     */
    @Multipart
    @POST("doctor/registerDoctor")
    Call<ApiResponse<Doctor>> registerDoctorForm(@Header("Authorization") String authorization,
                                                 @PartMap Map<String, RequestBody> multipartParams,
                                                 @QueryMap Map<String, String> query);

    /**
     * Adds one file part after the map parts; passing null for it makes this identical to
     * registerDoctorForm.
     */
    @Multipart
    @POST("doctor/registerDoctor")
    Call<ApiResponse<Doctor>> registerDoctorWithFile(@Header("Authorization") String authorization,
                                                     @PartMap Map<String, RequestBody> multipartParams,
                                                     @Part MultipartBody.Part file,
                                                     @QueryMap Map<String, String> query);

    /**
     * Returns List<Doctor> for the JSON filter; note writes for doctors are multipart while this
     * read is not.
     */
    @POST("doctor/readDoctor")
    Call<ApiResponse<List<Doctor>>> readDoctor(@Header("Authorization") String authorization,
                                               @Body JsonObject body,
                                               @QueryMap Map<String, String> query);

    /**
     * Form-only update on the updateDoctor path shared with updateDoctorWithFile.
     */
    @Multipart
    @POST("doctor/updateDoctor")
    Call<ApiResponse<Doctor>> updateDoctorForm(@Header("Authorization") String authorization,
                                               @PartMap Map<String, RequestBody> multipartParams,
                                               @QueryMap Map<String, String> query);

    /**
     * The MultipartBody.Part carries its own name and content type, so changing how the file is
     * named is done where that part is built, not here.
     */
    @Multipart
    @POST("doctor/updateDoctor")
    Call<ApiResponse<Doctor>> updateDoctorWithFile(@Header("Authorization") String authorization,
                                                   @PartMap Map<String, RequestBody> multipartParams,
                                                   @Part MultipartBody.Part file,
                                                   @QueryMap Map<String, String> query);

    /**
     * Uses GenericDeleteModel, unlike deleteMedicalCategory just below, which takes a JsonObject.
     */
    @POST("doctor/deleteDoctor")
    Call<ApiResponse> deleteDoctor(@Header("Authorization") String authorization,
                                   @Body GenericDeleteModel deleteModel,
                                   @QueryMap Map<String, String> query);

    /**
     * Returns the full category list matching the JsonObject filter.
     */
    @POST("medical-category/readMedicalCategory")
    Call<ApiResponse<List<MedicalCategoryEntity>>> readMedicalCategory(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Categories are deleted with JsonObject rather than GenericDeleteModel.
     */
    @POST("medical-category/deleteMedicalCategory")
    Call<ApiResponse> deleteMedicalCategory(@Header("Authorization") String authorization,
                                            @Body JsonObject body,
                                            @QueryMap Map<String, String> query);

    /**
     * Register serializes the full MedicalCategoryEntity; read, update and delete for categories
     * all take a JsonObject.
     */
    @POST("medical-category/registerMedicalCategory")
    Call<ApiResponse<MedicalCategoryEntity>> registerMedicalCategory(
            @Header("Authorization") String authorization,
            @Body MedicalCategoryEntity entity,
            @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject but returns the typed category.
     */
    @POST("medical-category/updateMedicalCategory")
    Call<ApiResponse<MedicalCategoryEntity>> updateMedicalCategory(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Register sends the entity; update and read below send JsonObject.
     */
    @POST("medication/registerMedication")
    Call<ApiResponse<MedicationEntity>> registerMedication(@Header("Authorization") String authorization,
                                                           @Body MedicationEntity entity,
                                                           @QueryMap Map<String, String> query);

    /**
     * Returns a list of MedicationEntity for the JSON filter.
     */
    @POST("medication/readMedication")
    Call<ApiResponse<List<MedicationEntity>>> readMedication(@Header("Authorization") String authorization,
                                                             @Body JsonObject body,
                                                             @QueryMap Map<String, String> query);

    /**
     * Returns the typed MedicationEntity after an update sent as a JsonObject.
     */
    @POST("medication/updateMedication")
    Call<ApiResponse<MedicationEntity>> updateMedication(@Header("Authorization") String authorization,
                                                         @Body JsonObject body,
                                                         @QueryMap Map<String, String> query);

    /**
     * Medication is deleted with GenericDeleteModel, the common delete body.
     */
    @POST("medication/deleteMedication")
    Call<ApiResponse> deleteMedication(@Header("Authorization") String authorization,
                                       @Body GenericDeleteModel deleteModel,
                                       @QueryMap Map<String, String> query);

    /**
     * The request body is ChannelInfo while the payload is PaymentEntity, so what is sent and what
     * comes back are different types.
     */
    @POST("payment/registerPayment")
    Call<ApiResponse<PaymentEntity>> registerPayment(@Header("Authorization") String authorization,
                                                     @Body ChannelInfo payment,
                                                     @QueryMap Map<String, String> query);

    /**
     * Returns a single PaymentEntity, not a list, unlike most reads here, so a caller expecting
     * many payments gets only one object.
     */
    @POST("payment/readPayment")
    Call<ApiResponse<PaymentEntity>> readPayment(@Header("Authorization") String authorization,
                                                 @Body JsonObject body,
                                                 @QueryMap Map<String, String> query);

    @POST("notification/showNotification")
    @Multipart
    Call<ApiResponse<List<NotificationEntity>>> showNotification(
            @Header("Authorization") String authorization,
            @PartMap Map<String, RequestBody> multipartParams,
            @QueryMap Map<String, String> query);

    /**
     * Register sends the SurgeryEntity; update sends JsonObject.
     */
    @POST("surgery/registerSurgery")
    Call<ApiResponse<SurgeryEntity>> registerSurgery(@Header("Authorization") String authorization,
                                                     @Body SurgeryEntity entity,
                                                     @QueryMap Map<String, String> query);

    /**
     * Returns List<SurgeryEntity> for the filter in the JsonObject body.
     */
    @POST("surgery/readSurgery")
    Call<ApiResponse<List<SurgeryEntity>>> readSurgery(@Header("Authorization") String authorization,
                                                       @Body JsonObject body,
                                                       @QueryMap Map<String, String> query);

    /**
     * Sends a caller-built JsonObject and parses the answer as a typed SurgeryEntity.
     */
    @POST("surgery/updateSurgery")
    Call<ApiResponse<SurgeryEntity>> updateSurgery(@Header("Authorization") String authorization,
                                                   @Body JsonObject body,
                                                   @QueryMap Map<String, String> query);

    /**
     * Deletes a surgery record with GenericDeleteModel; no typed payload is returned.
     */
    @POST("surgery/deleteSurgery")
    Call<ApiResponse> deleteSurgery(@Header("Authorization") String authorization,
                                    @Body GenericDeleteModel deleteModel,
                                    @QueryMap Map<String, String> query);

    /**
     * Store reads are JSON POSTs even though store writes are multipart; the result is a list.
     */
    @POST("store/readStore")
    Call<ApiResponse<List<StoreEntity>>> readStore(@Header("Authorization") String authorization,
                                                   @Body JsonObject body,
                                                   @QueryMap Map<String, String> query);

    /**
     * Store deletion uses the shared GenericDeleteModel body, not form parts.
     */
    @POST("store/deleteStore")
    Call<ApiResponse> deleteStore(@Header("Authorization") String authorization,
                                  @Body GenericDeleteModel deleteModel,
                                  @QueryMap Map<String, String> query);

    /**
     * Form-only register; each map key names one part of the multipart body.
     */
    @Multipart
    @POST("store/registerStore")
    Call<ApiResponse<StoreEntity>> registerStoreForm(@Header("Authorization") String authorization,
                                                     @PartMap Map<String, RequestBody> multipartParams,
                                                     @QueryMap Map<String, String> query);

    /**
     * Adds one file part after the map parts; a null part is skipped, giving the same request as
     * registerStoreForm.
     */
    @Multipart
    @POST("store/registerStore")
    Call<ApiResponse<StoreEntity>> registerStoreWithFile(@Header("Authorization") String authorization,
                                                         @PartMap Map<String, RequestBody> multipartParams,
                                                         @Part MultipartBody.Part file,
                                                         @QueryMap Map<String, String> query);

    /**
     * Form-only update on the updateStore path, shared with updateStoreWithFile.
     */
    @Multipart
    @POST("store/updateStore")
    Call<ApiResponse<StoreEntity>> updateStoreForm(@Header("Authorization") String authorization,
                                                   @PartMap Map<String, RequestBody> multipartParams,
                                                   @QueryMap Map<String, String> query);

    /**
     * Same path as updateStoreForm plus one file part; with an empty map and a null file there
     * would be no parts at all, and building the request fails.
     */
    @Multipart
    @POST("store/updateStore")
    Call<ApiResponse<StoreEntity>> updateStoreWithFile(@Header("Authorization") String authorization,
                                                       @PartMap Map<String, RequestBody> multipartParams,
                                                       @Part MultipartBody.Part file,
                                                       @QueryMap Map<String, String> query);

    /* ---------- TRACK PROGRESS ---------- */

    @POST("track-progress/registerTrackProgress")
    Call<ApiResponse<TrackProgressEntity>> registerTrackProgress(
            @Header("Authorization") String authorization,
            @Body TrackProgressEntity entity,
            @QueryMap Map<String, String> query);

    /**
     * Returns a list of TrackProgressEntity for the filter in JsonObject.
     */
    @POST("track-progress/readTrackProgress")
    Call<ApiResponse<List<TrackProgressEntity>>> readTrackProgress(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject; registerTrackProgress takes the entity.
     */
    @POST("track-progress/updateTrackProgress")
    Call<ApiResponse<TrackProgressEntity>> updateTrackProgress(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Deletes a progress record with GenericDeleteModel; the answer carries no typed record.
     */
    @POST("track-progress/deleteTrackProgress")
    Call<ApiResponse> deleteTrackProgress(
            @Header("Authorization") String authorization,
            @Body GenericDeleteModel deleteModel,
            @QueryMap Map<String, String> query);

    /* ---------- SKIN CARE ---------- */

    @POST("skin-care/updateSkinCare")
    Call<ApiResponse<SkinCareEntity>> updateSkinCare(@Header("Authorization") String authorization,
                                                     @Body JsonObject body,
                                                     @QueryMap Map<String, String> query);

    /**
     * Returns a list of SkinCareEntity for the JsonObject filter.
     */
    @POST("skin-care/readSkinCare")
    Call<ApiResponse<List<SkinCareEntity>>> readSkinCare(@Header("Authorization") String authorization,
                                                         @Body JsonObject body,
                                                         @QueryMap Map<String, String> query);

    /**
     * Register serializes the SkinCareEntity itself, while updateSkinCare above sends a
     * JsonObject.
     */
    @POST("skin-care/registerSkinCare")
    Call<ApiResponse<SkinCareEntity>> registerSkinCare(@Header("Authorization") String authorization,
                                                       @Body SkinCareEntity entity,
                                                       @QueryMap Map<String, String> query);

    /**
     * Same GenericDeleteModel delete pattern as the other record types.
     */
    @POST("skin-care/deleteSkinCare")
    Call<ApiResponse> deleteSkinCare(@Header("Authorization") String authorization,
                                     @Body GenericDeleteModel deleteModel,
                                     @QueryMap Map<String, String> query);

    /**
     * Returns ApiResponse with no typed payload, so the caller gets no updated record back, only
     * the envelope.
     */
    @POST("language/updateLanguage")
    Call<ApiResponse> updateLanguage(@Header("Authorization") String authorization,
                                     @Body JsonObject body,
                                     @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject and returns the typed NorleRixEntity.
     */
    @POST("dental-care/updateNorleRix")
    Call<ApiResponse<NorleRixEntity>> updateNorleRix(@Header("Authorization") String authorization,
                                                         @Body JsonObject body,
                                                         @QueryMap Map<String, String> query);

    /**
     * Registration sends the NorleRixEntity itself.
     */
    @POST("dental-care/registerNorleRix")
    Call<ApiResponse<NorleRixEntity>> registerNorleRix(@Header("Authorization") String authorization,
                                                           @Body NorleRixEntity entity,
                                                           @QueryMap Map<String, String> query);

    /**
     * Returns List<NorleRixEntity> for the JSON filter in the body.
     */
    @POST("dental-care/readNorleRix")
    Call<ApiResponse<List<NorleRixEntity>>> readNorleRix(@Header("Authorization") String authorization,
                                                             @Body JsonObject body,
                                                             @QueryMap Map<String, String> query);

    /**
     * Uses the shared GenericDeleteModel body for deletion.
     */
    @POST("dental-care/deleteNorleRix")
    Call<ApiResponse> deleteNorleRix(@Header("Authorization") String authorization,
                                       @Body GenericDeleteModel deleteModel,
                                       @QueryMap Map<String, String> query);

    /* ---------- VACCINE / DOCUMENTS / DEVICE ---------- */

    @POST("vaccine/registerVaccine")
    Call<ApiResponse<VaccineEntity>> registerVaccine(@Header("Authorization") String authorization,
                                                     @Body VaccineEntity entity,
                                                     @QueryMap Map<String, String> query);

    /**
     * Returns a list of vaccines for the filter sent as a JsonObject.
     */
    @POST("vaccine/readVaccine")
    Call<ApiResponse<List<VaccineEntity>>> readVaccine(@Header("Authorization") String authorization,
                                                       @Body JsonObject body,
                                                       @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject; registerVaccine takes the entity.
     */
    @POST("vaccine/updateVaccine")
    Call<ApiResponse<VaccineEntity>> updateVaccine(@Header("Authorization") String authorization,
                                                   @Body JsonObject body,
                                                   @QueryMap Map<String, String> query);

    /**
     * Deletes a vaccine record with GenericDeleteModel and returns the untyped envelope.
     */
    @POST("vaccine/deleteVaccine")
    Call<ApiResponse> deleteVaccine(@Header("Authorization") String authorization,
                                    @Body GenericDeleteModel deleteModel,
                                    @QueryMap Map<String, String> query);

    /**
     * The only documents register call in this interface is multipart with a file part; a null
     * file is skipped, leaving just the map parts.
     */
    @Multipart
    @POST("documents/registerDocuments")
    Call<ApiResponse<DocumentsEntity>> registerDocumentsWithFile(@Header("Authorization") String authorization,
                                                                 @PartMap Map<String, RequestBody> multipartParams,
                                                                 @Part MultipartBody.Part file,
                                                                 @QueryMap Map<String, String> query);

    /**
     * Document reads are JSON POSTs returning a list, even though registration is multipart.
     */
    @POST("documents/readDocuments")
    Call<ApiResponse<List<DocumentsEntity>>> readDocuments(@Header("Authorization") String authorization,
                                                           @Body JsonObject body,
                                                           @QueryMap Map<String, String> query);

    /**
     * Returns one DocumentUrlDto rather than a document or a list, so the payload here is a URL
     * holder.
     */
    @POST("documents/generateDocumentsURL")
    Call<ApiResponse<DocumentUrlDto>> generateDocumentsUrl(@Header("Authorization") String authorization,
                                                           @Body JsonObject body,
                                                           @QueryMap Map<String, String> query);

    /**
     * Deletes a document with GenericDeleteModel, the shared delete body.
     */
    @POST("documents/deleteDocuments")
    Call<ApiResponse> deleteDocuments(@Header("Authorization") String authorization,
                                      @Body GenericDeleteModel deleteModel,
                                      @QueryMap Map<String, String> query);

    /**
     * A read that sends multipart form parts instead of JSON, returning a list of
     * RegisteredDeviceEntity; as with any multipart call, an empty map leaves no parts and the
     * request cannot be built.
     */
    @Multipart
    @POST("device/allDevices")
    Call<ApiResponse<List<RegisteredDeviceEntity>>> listDevices(@Header("Authorization") String authorization,
                                                                @PartMap Map<String, RequestBody> multipartParams,
                                                                @QueryMap Map<String, String> query);

    /* ---------- QR CODE / PROFILE / AUTH / MISC ---------- */

    @POST("qrcode/generate")
    Call<ApiResponse<ScanQrEntity>> generateQrCode(@Header("Authorization") String authorization,
                                                   @Body JsonObject body,
                                                   @QueryMap Map<String, String> query);

    /**
     * Returns one ScanQrEntity after an update sent as a JsonObject.
     */
    @POST("qrcode/updateQRCode")
    Call<ApiResponse<ScanQrEntity>> updateQrCode(@Header("Authorization") String authorization,
                                                 @Body JsonObject body,
                                                 @QueryMap Map<String, String> query);

    /**
     * Returns a single ScanQrEntity, not a list, unlike most reads here.
     */
    @POST("qrcode/readQRCode")
    Call<ApiResponse<ScanQrEntity>> readQrCode(@Header("Authorization") String authorization,
                                               @Body JsonObject body,
                                               @QueryMap Map<String, String> query);

    /**
     * QR codes are deleted with JsonObject rather than GenericDeleteModel.
     */
    @POST("qrcode/deleteQRCode")
    Call<ApiResponse> deleteQrCode(@Header("Authorization") String authorization,
                                   @Body JsonObject body,
                                   @QueryMap Map<String, String> query);

    /**
     * Posts to the same path with the same parameters and return type as readProfileSummary, so
     * both send identical requests; a path change must be made in both.
     */
    @POST("profile/readProfile")
    Call<ApiResponse<List<ProfileEntity>>> readProfile(@Header("Authorization") String authorization,
                                                       @Body JsonObject body,
                                                       @QueryMap Map<String, String> query);

    /**
     * Form-only update on the updateProfile path shared with updateProfileWithFiles.
     */
    @Multipart
    @POST("profile/updateProfile")
    Call<ApiResponse<ProfileEntity>> updateProfileForm(@Header("Authorization") String authorization,
                                                       @PartMap Map<String, RequestBody> multipartParams,
                                                       @QueryMap Map<String, String> query);

    /**
     * Takes a List of parts, so several files go in one request, each keeping its own part name.
     * Retrofit skips a null list, and an empty list adds no parts, so either way only the map
     * parts are sent.
     */
    @Multipart
    @POST("profile/updateProfile")
    Call<ApiResponse<ProfileEntity>> updateProfileWithFiles(@Header("Authorization") String authorization,
                                                            @PartMap Map<String, RequestBody> multipartParams,
                                                            @Part List<MultipartBody.Part> files,
                                                            @QueryMap Map<String, String> query);

    /**
     * Form-only register on the registerProfile path shared with registerProfileWithFiles.
     */
    @Multipart
    @POST("profile/registerProfile")
    Call<ApiResponse<ProfileEntity>> registerProfileForm(@Header("Authorization") String authorization,
                                                         @PartMap Map<String, RequestBody> multipartParams,
                                                         @QueryMap Map<String, String> query);

    /**
     * Each element of the list becomes its own part after the map parts; null or empty lists leave
     * only the form parts.
     */
    @Multipart
    @POST("profile/registerProfile")
    Call<ApiResponse<ProfileEntity>> registerProfileWithFiles(@Header("Authorization") String authorization,
                                                              @PartMap Map<String, RequestBody> multipartParams,
                                                              @Part List<MultipartBody.Part> files,
                                                              @QueryMap Map<String, String> query);

    /**
     * Profiles are deleted with JsonObject, not GenericDeleteModel.
     */
    @POST("profile/deleteProfile")
    Call<ApiResponse> deleteProfile(@Header("Authorization") String authorization,
                                    @Body JsonObject body,
                                    @QueryMap Map<String, String> query);

    /**
     * Returns only the untyped envelope; the outcome must be read from it, as no typed result is
     * declared.
     */
    @POST("profile/changeProfilePin")
    Call<ApiResponse> changeProfilePin(@Header("Authorization") String authorization,
                                       @Body JsonObject body,
                                       @QueryMap Map<String, String> query);

    /**
     * Declares no Authorization parameter, so it can be called before login.
     */
    @POST("otp/generate")
    Call<ApiResponse> generateOtp(@Body JsonObject body,
                                  @QueryMap Map<String, String> query);

    /**
     * No Authorization parameter; the payload is LoginData, the same type that login and
     * refreshAuth return, so one handler can process all three.
     */
    @POST("otp/validateAuthOTP")
    Call<ApiResponse<LoginData>> validateAuthOtp(@Body JsonObject body,
                                                 @QueryMap Map<String, String> query);

    /**
     * The body is a typed LoginRequest, not a JsonObject, and no Authorization header is declared,
     * so this works before any token exists.
     */
    @POST("auth/login")
    Call<ApiResponse<LoginData>> login(@Body LoginRequest body,
                                       @QueryMap Map<String, String> query);

    /**
     * Sends a typed SignUpRequest with no header and returns ChatUser, not the LoginData that
     * login returns.
     */
    @POST("auth/register")
    Call<ApiResponse<ChatUser>> registerAuth(@Body SignUpRequest body,
                                             @QueryMap Map<String, String> query);

    /**
     * Refresh is multipart, not JSON, and carries the current Authorization header; it returns
     * LoginData like login.
     */
    @Multipart
    @POST("auth/refresh")
    Call<ApiResponse<LoginData>> refreshAuth(@Header("Authorization") String authorization,
                                             @PartMap Map<String, RequestBody> multipartParams,
                                             @QueryMap Map<String, String> query);

    /**
     * Needs the Authorization header, unlike resetPassword below, which declares none.
     */
    @POST("auth/passwordchange")
    Call<ApiResponse> changePassword(@Header("Authorization") String authorization,
                                     @Body JsonObject body,
                                     @QueryMap Map<String, String> query);

    /**
     * No Authorization parameter, so it can be used by a caller without a token.
     */
    @POST("auth/resetpassword")
    Call<ApiResponse> resetPassword(@Body JsonObject body,
                                    @QueryMap Map<String, String> query);

    /**
     * Sends the current token in the header along with the JsonObject body.
     */
    @POST("logout/deleteTokenLogOut")
    Call<ApiResponse> logout(@Header("Authorization") String authorization,
                             @Body JsonObject body,
                             @QueryMap Map<String, String> query);

    @POST("device/deleteChildDevice")
    @Multipart
    Call<ApiResponse> deleteChildDevice(@Header("Authorization") String authorization,
                                        @PartMap Map<String, RequestBody> multipartParams,
                                        @QueryMap Map<String, String> query);

    /**
     * Multipart like deleteChildDevice; returns ApiResponse with no typed payload, so no updated
     * device is returned.
     */
    @POST("device/updateChildDevice")
    @Multipart
    Call<ApiResponse> updateChildDevice(@Header("Authorization") String authorization,
                                        @PartMap Map<String, RequestBody> multipartParams,
                                        @QueryMap Map<String, String> query);

    /**
     * Register serializes the whole RecommendEntity and returns the stored one.
     */
    @POST("recommend/registerRecommend")
    Call<ApiResponse<RecommendEntity>> registerRecommend(@Header("Authorization") String authorization,
                                                         @Body RecommendEntity entity,
                                                         @QueryMap Map<String, String> query);

    /**
     * Returns a list of RecommendEntity for the filter in JsonObject.
     */
    @POST("recommend/readRecommend")
    Call<ApiResponse<List<RecommendEntity>>> readRecommend(@Header("Authorization") String authorization,
                                                           @Body JsonObject body,
                                                           @QueryMap Map<String, String> query);

    /**
     * Deletes a recommendation with GenericDeleteModel and returns the untyped envelope.
     */
    @POST("recommend/deleteRecommend")
    Call<ApiResponse> deleteRecommend(@Header("Authorization") String authorization,
                                      @Body GenericDeleteModel deleteModel,
                                      @QueryMap Map<String, String> query);

    /**
     * Takes JsonObject but returns a MemberRecord.
     */
    @POST("wishmessages/registerWishMessages")
    Call<ApiResponse<MemberRecord>> registerWishMessages(@Header("Authorization") String authorization,
                                                         @Body JsonObject body,
                                                         @QueryMap Map<String, String> query);

    /**
     * Update also takes a JsonObject and returns a MemberRecord, matching registerWishMessages.
     */
    @POST("wishmessages/updateWishMessages")
    Call<ApiResponse<MemberRecord>> updateWishMessages(@Header("Authorization") String authorization,
                                                       @Body JsonObject body,
                                                       @QueryMap Map<String, String> query);

    /**
     * Register and update use JsonObject, but delete uses GenericDeleteModel, so the three write
     * calls do not share one body type.
     */
    @POST("wishmessages/deleteWishMessages")
    Call<ApiResponse> deleteWishMessages(@Header("Authorization") String authorization,
                                         @Body GenericDeleteModel deleteModel,
                                         @QueryMap Map<String, String> query);

    /**
     * The read is multipart rather than JSON and returns a list of MemberRecord.
     */
    @Multipart
    @POST("wishmessages/readWishMessages")
    Call<ApiResponse<List<MemberRecord>>> readWishMessages(@Header("Authorization") String authorization,
                                                           @PartMap Map<String, RequestBody> multipartParams,
                                                           @QueryMap Map<String, String> query);

    /**
     * Register serializes the full MedicalInsuranceEntity and returns the stored one.
     */
    @POST("medical-insurance/registerMedicalInsurance")
    Call<ApiResponse<MedicalInsuranceEntity>> registerMedicalInsurance(
            @Header("Authorization") String authorization,
            @Body MedicalInsuranceEntity entity,
            @QueryMap Map<String, String> query);

    /**
     * Returns a list of MedicalInsuranceEntity for the JSON filter.
     */
    @POST("medical-insurance/readMedicalInsurance")
    Call<ApiResponse<List<MedicalInsuranceEntity>>> readMedicalInsurance(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Update takes JsonObject and returns the typed entity.
     */
    @POST("medical-insurance/updateMedicalInsurance")
    Call<ApiResponse<MedicalInsuranceEntity>> updateMedicalInsurance(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Deletes an insurance record with GenericDeleteModel.
     */
    @POST("medical-insurance/deleteMedicalInsurance")
    Call<ApiResponse> deleteMedicalInsurance(
            @Header("Authorization") String authorization,
            @Body GenericDeleteModel deleteModel,
            @QueryMap Map<String, String> query);

    /**
     * Returns one SecurityQuestionEntity, not a list, and requires the Authorization header.
     */
    @POST("security-questions/readSecurityQuestions")
    Call<ApiResponse<SecurityQuestionEntity>> readSecurityQuestions(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Declares no Authorization parameter and returns SecurityQuestionUnlockEntity, a different
     * type from readSecurityQuestions, so it can be called without a token.
     */
    @POST("security-questions/readSecurityQuestionsAccLock")
    Call<ApiResponse<SecurityQuestionUnlockEntity>> readSecurityQuestionsAccLock(
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Returns a single SecurityAnswerEntity for the JSON filter and requires the Authorization
     * header.
     */
    @POST("security-questions/readSecurityAnswers")
    Call<ApiResponse<SecurityAnswerEntity>> readSecurityAnswers(
            @Header("Authorization") String authorization,
            @Body JsonObject body,
            @QueryMap Map<String, String> query);

    /**
     * Uses the same SecurityAnswerRequest body as regUpdSecurityAnswers but declares no
     * Authorization header; the result is only the untyped envelope.
     */
    @POST("security-questions/checkSecurityQnAns")
    Call<ApiResponse> checkSecurityQnAns(@Body SecurityAnswerRequest request,
                                         @QueryMap Map<String, String> query);

    /**
     * Register and update share this one path and body type; the Authorization header is required
     * here, unlike in checkSecurityQnAns.
     */
    @POST("security-questions/regUpdSecurityAnswers")
    Call<ApiResponse> regUpdSecurityAnswers(@Header("Authorization") String authorization,
                                            @Body SecurityAnswerRequest request,
                                            @QueryMap Map<String, String> query);

    /**
     * The body is a typed MessageRecipients object and only the untyped envelope comes back, so
     * callers learn nothing beyond its status.
     */
    @POST("alert/sendAlert")
    Call<ApiResponse> sendAlert(@Header("Authorization") String authorization,
                                @Body MessageRecipients messageRecipients,
                                @QueryMap Map<String, String> query);
}
