/*
 * One dialog click listener serves many delete confirmations. $r8$classId picks the branch, and
 * f$0 and f$1 carry the screen and the item, in an order that changes per case. Items marked local
 * are deleted through a view model. Other items go to the screen's presenter or actions object.
 * The recommendation case first looks up the stored row to obtain its id. Every branch ignores the
 * dialog and button arguments, and it does nothing when the target presenter is null.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonObject;

import app.allergy.AllergyListFragment;
import app.allergy2.AllergyEntity;
import app.category.MedicalCategoryEntity;
import app.contacts.model.ContactsEntity;
import app.contacts2.ContactsView;
import app.data.queries.RecommendQueries;
import app.diseases.DiseaseContract;
import app.diseases2.DiseaseListFragment;
import app.doctor.DoctorView;
import app.doctorvisit.DoctorVisitView;
import app.doctorvisit2.DoctorVisitListFragment;
import app.documents.DocumentsFragment;
import app.fragments.NearestContactFragment;
import app.fragments.SettingsFragment;
import app.medical.RenleZaEntity;
import app.medical.entity.MedicalTestEntity;
import app.medical.ui.MedicalTestListFragment;
import app.model.recommend.RecommendEntity;
import app.recommend.RecommendFragment;
import app.skincare.SkinCareEntity;
import skincare.SkinCareView;
import app.skincare2.SkinCareListFragment;
import app.util.FileSizes;
import app.viewmodel.ContactRepository;
import app.viewmodel.DoctorViewModel;
import app.viewmodel.NoteViewModel;
import app.viewmodel.TaskViewModel;
import app.visit2.DoctorVisitEntity;
import app.renleza.RenleZaListFragment;
import app.vitals.VitalView;
import app.store.StoreView;
import allergy.MessageCallbacks;
import data.session.SessionUtils;
import documents.DocumentsEntity;
import category.CategoryView;
import document.presenter.DocumentView;
import disease.DiseasesEntity;
import medicaltest.MedicalTestView;
import recommend.RecommendView;
import store.StoreEntity;
import doctor.Doctor;

import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; values 0 to 10 pick a named case, and any other value falls through
     * to the vital-record branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Cases 0, 1 and 6 store the item here; the other cases store the screen here.
     */
    public final Object f$0;
    /**
     * Holds the screen in cases 0, 1 and 6, and the item in the others; for case 9 it is the
     * chosen recommendation id string.
     */
    public final Object f$1;

    /**
     * The argument order must match the case layout: a wrong pairing makes the casts in onClick
     * throw ClassCastException.
     */
    public /* synthetic */ DialogClickListener(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    // Each class id stands for one delete confirmation; f$0 and f$1 hold the captured values
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Stays null unless the vital entity is present, and is then sent as the _id value.
        String vitalId = null;
        // Filled only when the note view model exists and the query returns a row.
        RecommendEntity recommendEntity = null;
        switch (this.$r8$classId) {
            case 0:
                Doctor doctor = (Doctor) this.f$0;
                DoctorListActivity doctorListActivity = (DoctorListActivity) this.f$1;
                // Throws if either captured value is null; the quoted names appear only in the
                // exception message.
                Intrinsics.checkNotNullParameter(doctor, "$doctorEntity");
                Intrinsics.checkNotNullParameter(doctorListActivity, "this$0");
                // Local doctors never reach the server and are removed through the view model
                // instead.
                if (doctor.isLocal()) {
                    DoctorViewModel doctorViewModel = doctorListActivity.viewModel;
                    // The local path requires the activity's view model to be set; otherwise this
                    // check throws.
                    Intrinsics.checkNotNull(doctorViewModel);
                    doctorViewModel.deleteDoctor(doctor);
                    return;
                }
                // Remote doctors are sent to the actions object; if it is null the click has no
                // effect.
                DoctorView.DoctorActions doctorActions = doctorListActivity.actions;
                if (doctorActions != null) {
                    doctorActions.onDeleteDoctor(doctor);
                    return;
                }
                return;
            case 1:
                StoreEntity storeEntity = (StoreEntity) this.f$0;
                StoreListActivity storeListActivity = (StoreListActivity) this.f$1;
                Intrinsics.checkNotNullParameter(storeEntity, "$storeEntity");
                Intrinsics.checkNotNullParameter(storeListActivity, "this$0");
                // Local stores go to the task view model's countTask; remote stores go to
                // deleteStore on the actions object.
                if (storeEntity.isLocal()) {
                    TaskViewModel taskViewModel = storeListActivity.viewModel;
                    Intrinsics.checkNotNull(taskViewModel);
                    taskViewModel.countTask(storeEntity);
                    return;
                }
                StoreView.StoreActions storeActions = storeListActivity.actions;
                if (storeActions != null) {
                    storeActions.deleteStore(storeEntity);
                    return;
                }
                return;
            case 2:
                AllergyListFragment allergyListFragment = (AllergyListFragment) this.f$0;
                AllergyEntity allergyEntity = (AllergyEntity) this.f$1;
                // Only the fragment is checked, so a null allergy entity is passed on to
                // onDisconnected unchanged.
                Intrinsics.checkNotNullParameter(allergyListFragment, "this$0");
                MessageCallbacks.LifecycleCallbacks lifecycleCallbacks = allergyListFragment.presenter;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onDisconnected(allergyEntity);
                    return;
                }
                return;
            case 3:
                DiseaseListFragment diseaseListFragment = (DiseaseListFragment) this.f$0;
                DiseasesEntity diseasesEntity = (DiseasesEntity) this.f$1;
                // The disease entity is not null-checked and is handed to deleteDisease as it is.
                Intrinsics.checkNotNullParameter(diseaseListFragment, "this$0");
                DiseaseContract.DiseaseActions diseaseActions = diseaseListFragment.presenter;
                if (diseaseActions != null) {
                    diseaseActions.deleteDisease(diseasesEntity);
                    return;
                }
                return;
            case 4:
                DoctorVisitListFragment doctorVisitListFragment = (DoctorVisitListFragment) this.f$0;
                DoctorVisitEntity doctorVisitEntity = (DoctorVisitEntity) this.f$1;
                Intrinsics.checkNotNullParameter(doctorVisitListFragment, "this$0");
                DoctorVisitView.VisitPresenter visitPresenter = doctorVisitListFragment.presenter;
                if (visitPresenter != null) {
                    visitPresenter.deleteVisit(doctorVisitEntity);
                    return;
                }
                return;
            case 5:
                DocumentsFragment documentsFragment = (DocumentsFragment) this.f$0;
                DocumentsEntity documentsEntity = (DocumentsEntity) this.f$1;
                Intrinsics.checkNotNullParameter(documentsFragment, "this$0");
                DocumentView.DocumentActions documentActions = documentsFragment.presenter;
                if (documentActions != null) {
                    // requireContext throws if the fragment is no longer attached, which stops the
                    // delete before the presenter is called.
                    Context requireContext = documentsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext");
                    // The folder label comes from the fragment's tag and file type, and
                    // deleteDocument receives it in lower case.
                    String fileTypeLabel = FileSizes.getFolderName(requireContext, documentsFragment.tag, documentsFragment.fileType);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // Lower-casing uses the device locale, so a label such as "Reports" becomes
                    // "reports", but under a Turkish locale "I" becomes a dotless i.
                    String lowerCase = fileTypeLabel.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    documentActions.deleteDocument(documentsEntity, lowerCase);
                    return;
                }
                return;
            case 6:
                ContactsEntity contactsEntity = (ContactsEntity) this.f$0;
                NearestContactFragment nearestContactFragment2 = (NearestContactFragment) this.f$1;
                Intrinsics.checkNotNullParameter(contactsEntity, "$contactsEntity");
                Intrinsics.checkNotNullParameter(nearestContactFragment2, "this$0");
                // Mirrors the doctor case: local contacts go to the repository, and remote ones go
                // to sendDelete on the presenter.
                if (contactsEntity.isLocal()) {
                    ContactRepository contactRepository = nearestContactFragment2.viewModel;
                    Intrinsics.checkNotNull(contactRepository);
                    contactRepository.deleteContact(contactsEntity);
                    return;
                }
                ContactsView.ContactsListener contactsListener = nearestContactFragment2.presenter;
                if (contactsListener != null) {
                    contactsListener.sendDelete(contactsEntity);
                    return;
                }
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) this.f$0;
                MedicalCategoryEntity medicalCategoryEntity = (MedicalCategoryEntity) this.f$1;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Category deletion has no local branch and always goes through the presenter when
                // one is set.
                CategoryView.CategoryActions categoryActions = settingsFragment.presenter;
                if (categoryActions != null) {
                    categoryActions.deleteCategory(medicalCategoryEntity);
                    return;
                }
                return;
            case 8:
                MedicalTestListFragment medicalTestListFragment = (MedicalTestListFragment) this.f$0;
                MedicalTestEntity medicalTestEntity = (MedicalTestEntity) this.f$1;
                Intrinsics.checkNotNullParameter(medicalTestListFragment, "this$0");
                MedicalTestView.MedicalTestActions medicalTestActions = medicalTestListFragment.presenter;
                if (medicalTestActions != null) {
                    // The test entity is passed through unchecked, so it may be null.
                    medicalTestActions.delete(medicalTestEntity);
                    return;
                }
                return;
            case 9:
                RecommendFragment recommendFragment = (RecommendFragment) this.f$0;
                String str = (String) this.f$1;
                int i12 = RecommendFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
                // Builds a lookup key from the fragment state and the chosen id, starting from
                // the entity's defaults before the setters fill the key fields.
                RecommendEntity recommendEntity2 = new RecommendEntity();
                recommendEntity2.setUserId(SessionUtils.getUserId());
                recommendEntity2.setMedicalCategoryId(recommendFragment.medicalCategoryId);
                recommendEntity2.setListId(recommendFragment.recordId);
                recommendEntity2.setTag(recommendFragment.recordTag);
                recommendEntity2.setRecommendId(str);
                recommendEntity2.setRecommendTag(recommendFragment.recommendTag);
                NoteViewModel noteViewModel = recommendFragment.noteViewModel;
                // The lookup runs only with a note view model, and each key field must be non-null
                // or its checkNotNull throws.
                if (noteViewModel != null) {
                    RecommendQueries recommendQueries = RecommendQueries.INSTANCE;
                    String userId = recommendEntity2.getUserId();
                    Intrinsics.checkNotNull(userId);
                    String listId = recommendEntity2.getListId();
                    Intrinsics.checkNotNull(listId);
                    String medicalCategoryId = recommendEntity2.getMedicalCategoryId();
                    Intrinsics.checkNotNull(medicalCategoryId);
                    String recommendTag = recommendEntity2.getRecommendTag();
                    Intrinsics.checkNotNull(recommendTag);
                    String recommendId = recommendEntity2.getRecommendId();
                    Intrinsics.checkNotNull(recommendId);
                    String tag = recommendEntity2.getTag();
                    Intrinsics.checkNotNull(tag);
                    // The query is built from the six key fields in the order user, list,
                    // category, recommend tag, recommend id, tag.
                    recommendEntity = noteViewModel.queryNote(recommendQueries.fetchDataWithRecommendEntity(userId, listId, medicalCategoryId, recommendTag, recommendId, tag));
                }
                // A missing view model or a query with no row makes this check throw, so deletion
                // requires a stored match.
                Intrinsics.checkNotNull(recommendEntity);
                // Copies the stored row's id onto the newly built entity, so the delete names that
                // existing record.
                recommendEntity2.setId(recommendEntity.getId());
                RecommendView.RecommendActions recommendActions = recommendFragment.presenter;
                if (recommendActions != null) {
                    recommendActions.deleteRecommend(recommendEntity2);
                    return;
                }
                return;
            case 10:
                SkinCareListFragment skinCareListFragment = (SkinCareListFragment) this.f$0;
                SkinCareEntity skinCareEntity = (SkinCareEntity) this.f$1;
                Intrinsics.checkNotNullParameter(skinCareListFragment, "this$0");
                // Skin-care removal is reported through onDeleted on the fragment's presenter.
                SkinCareView.SkinCareCallback skinCareCallback = skinCareListFragment.presenter;
                if (skinCareCallback != null) {
                    skinCareCallback.onDeleted(skinCareEntity);
                    return;
                }
                return;
            default:
                RenleZaListFragment renleZaListFragment = (RenleZaListFragment) this.f$0;
                RenleZaEntity renleZaEntity = (RenleZaEntity) this.f$1;
                Intrinsics.checkNotNullParameter(renleZaListFragment, "this$0");
                VitalView.VitalActions vitalActions = renleZaListFragment.presenter;
                if (vitalActions != null) {
                    // The request body has one property, for example {"_id":"v1"}; with a null
                    // entity Gson stores JSON null for _id.
                    JsonObject requestParams = new JsonObject();
                    if (renleZaEntity != null) {
                        vitalId = renleZaEntity.getId();
                    }
                    requestParams.addProperty("_id", vitalId);
                    // Both the id body and the entity itself are passed, and the entity may be
                    // null here.
                    vitalActions.deleteVital(requestParams, renleZaEntity);
                    return;
                }
                return;
        }
    }
}
