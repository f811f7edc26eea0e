/*
 * Declares view hooks as a BaseView: a nested listener for user actions, and one show method per
 * data set that takes data, a message string and an int code. Unlike ReportResultView's deliver
 * methods, the show methods receive plain lists or objects rather than ApiResponse wrappers, plus
 * the int code.
 */
package app.callback;

import app.allergy2.AllergyEntity;
import base.BaseView;
import base.LifecycleAware;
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

public interface ReportListView extends BaseView {

    /**
     * Argument-free event hooks plus showMessage. It extends LifecycleAware rather than BaseView,
     * so implementers of it need not implement ReportListView.
     */
    interface ReportEventView extends LifecycleAware {
        void onAddClicked();

        void onCancelClicked();

        void onCloseClicked();

        void onCopyClicked();

        void onDeleteClicked();

        void onEditClicked();

        void onEmptyState();

        void onExportClicked();

        void onFilterClicked();

        void onHelpClicked();

        void onLoadComplete();

        void onNextClicked();

        void onOpenClicked();

        void onPreviousClicked();

        void onPrintClicked();

        void onRefreshClicked();

        void onRefreshComplete();

        void onRetryClicked();

        void onSaveClicked();

        void onSearchClicked();

        void onSelectClicked();

        void onShareClicked();

        void onSortClicked();

        /**
         * The only event hook with a parameter, a message string.
         */
        void showMessage(String str);
    }

    /**
     * Wildcard list: it accepts a List of any MemberRecord subtype, but an implementation can only
     * read elements from it, not add them.
     */
    void showAllergies(List<? extends MemberRecord> list, String str, int code);

    void showConditions(List<? extends Doctor> list, String str, int code);

    void showContacts(List<AllergyEntity> list, String str, int code);

    void showDiagnoses(List<MedicalCategoryEntity> list, String str, int code);

    void showDoctors(List<TrackProgressEntity> list, String str, int code);

    void showDocuments(List<SurgeryEntity> list, String str, int code);

    void showForms(List<MedicationEntity> list, String str, int code);

    void showHospitals(List<PregnancyEntity> list, String str, int code);

    void showImages(List<DiseasesEntity> list, String str, int code);

    void showInsurance(List<NorleRixEntity> list, String str, int code);

    void showLabs(List<MedicalTestEntity> list, String str, int code);

    void showMedications(List<DoctorVisitEntity> list, String str, int code);

    void showNotes(List<ContactsEntity> list, String str, int code);

    void showPhotos(List<DocumentsEntity> list, String str, int code);

    void showProcedures(List<VaccineEntity> list, String str, int code);

    /**
     * One of two show methods that take a single object instead of a list, here AccessPermissions.
     */
    void showProfile(AccessPermissions accessPermissions, String str, int code);

    void showRecords(List<MedicalInsuranceEntity> list, String str, int code);

    void showReminders(List<SkinCareEntity> list, String str, int code);

    /**
     * Wildcard, as for showAllergies, showConditions and showVisits, so lists of subtypes are
     * accepted read-only.
     */
    void showScans(List<? extends ProfileEntity> list, String str, int code);

    /**
     * The other single-object method, taking a ScanQrEntity.
     */
    void showSummary(ScanQrEntity scanQrEntity, String str, int code);

    void showSymptoms(List<RecommendEntity> list, String str, int code);

    void showTests(List<HospitalEntity> list, String str, int code);

    void showVaccines(List<RenleZaEntity> list, String str, int code);

    void showVisits(List<? extends StoreEntity> list, String str, int code);
}
