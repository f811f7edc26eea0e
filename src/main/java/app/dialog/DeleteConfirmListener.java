/*
 * Carries out a deletion the user confirmed in a dialog, picking the work by an integer action
 * code fixed when the listener is built. The item and owner objects are cast to whatever types
 * that action expects, so whoever creates the listener must pair them correctly or onClick fails
 * with a ClassCastException. Actions 0 and 1 delete locally stored records through a repository,
 * or hand other records to a callback or presenter. Action 2 collects the ids of one of the
 * fragment's lists into a GenericDeleteModel for its report detail view, some branches first
 * requiring other lists to be empty. Actions 3 to 9 and the default pass a single entity to the
 * fragment's presenter.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;

import app.util.FileSizes;

import app.viewmodel.HospitalRepository;
import app.viewmodel.WishRepository;

import app.visit.NorleRixListFragment;

import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.delete.GenericDeleteModel;

import model.hospital.HospitalEntity;
import model.member.MemberRecord;
import app.medicalrecords.ReportView;
import lastwish.LastWishView;
import app.deactivate2.DeleteAccountFragment;
import settings.model.FeatureKey;
import subscription.ui.TitledActionItem;
import app.dental.NorleRixEntity;
import app.norlerix.NorleRixView;
import app.documents.GenericDocumentsFragment;
import documents.DocumentsEntity;
import document.presenter.DocumentView;
import app.insurance.form.MedicalInsuranceListFragment;
import app.insurance.InsuranceView;
import insurance.entity.MedicalInsuranceEntity;
import medication.ui.MedicationListFragment;
import app.medication.presenter.MedicationPresenterView;
import medication.MedicationEntity;
import pregnancy.PregnancyListFragment;
import app.pregnancy.PregnancyEntity;
import app.pregnancy.sync.PregnancyView;
import app.surgery.SurgeryListFragment;
import surgery.SurgeryEntity;
import db.SurgeryView;
import app.trackprogress.TrackProgressListFragment;
import tracking.TrackProgressEntity;
import app.progress.ProgressView;
import app.vaccine.VaccineListFragment;
import vaccine2.VaccineEntity;
import vaccine.VaccineView;
import app.allergy2.AllergyEntity;
import app.medical.entity.MedicalTestEntity;
import app.visit2.DoctorVisitEntity;
import disease.DiseasesEntity;
import app.skincare.SkinCareEntity;
import app.model.recommend.RecommendEntity;
import app.contacts.model.ContactsEntity;
import doctor.Doctor;
import store.StoreEntity;
import app.medical.RenleZaEntity;

/**
 * Dialog click handler that carries out a confirmed deletion; the action code selects which screen and records it applies to.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the onClick branch. 0 handles a HospitalEntity, 1 a MemberRecord, 2 a
     * FeatureKey-driven bulk request, and 3 to 9 a single entity through a fragment presenter. Any
     * other value, negative numbers included, takes the default branch, which expects a
     * VaccineListFragment and a VaccineEntity.
     */
    public final int action;
    /**
     * Its role depends on action. For actions 0 and 1 it is the record to delete. For action 2 and
     * for 3 upward it is the fragment whose fields are read. Every branch dereferences it, so it
     * must not be null.
     */
    public final Object item;
    /**
     * The counterpart of item. For actions 0 and 1 it is the owning activity. For action 2 it is
     * the selected TitledActionItem, which may be null. For 3 upward it is the entity handed to
     * the presenter, and it is passed on without a null check.
     */
    public final Object owner;
    /**
     * Stores the three values as given with no checks, so a mismatch between action and object
     * types only shows up when a dialog button is clicked and a cast inside onClick throws.
     */
    public DeleteConfirmListener(Object item, Object owner, int action) {
        this.action = action;
        this.item = item;
        this.owner = owner;
    }

    /**
     * Ignores both the dialog and the which argument, so the same work runs for whatever button
     * this listener is attached to. A click leads to at most one repository, presenter, callback
     * or message call. A missing presenter or callback makes the click do nothing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Arrow-form cases never fall through, so each action's block ends on its own. The
        // explicit returns inside action 2 only cut short the remaining steps of that inner case.
        switch (this.action) {
            case 0 -> {
                // Precondition: item is a HospitalEntity and owner is a HospitalListActivity. A
                // null item throws at the isLocal call below.
                HospitalEntity hospitalEntity = (HospitalEntity) this.item;
                HospitalListActivity activity = (HospitalListActivity) this.owner;
                // Records stored locally go straight to the activity's repository. Any other
                // record is handed to the activity's recordCallbacks through onNoRecords, which is
                // skipped silently when the activity holds no callbacks.
                if (hospitalEntity.isLocal()) {
                    // The repository is read from the activity at click time, not at construction,
                    // so it is whatever instance the activity holds when the button is pressed.
                    HospitalRepository hospitalRepository = activity.hospitalRepository;
                    hospitalRepository.delete(hospitalEntity);
                } else {
                    // The type is written with its full package path because the imported
                    // ReportView in this file comes from a different package.
                    hospital.ReportView.RecordCallbacks recordCallbacks = activity.recordCallbacks;
                    if (recordCallbacks != null) {
                        recordCallbacks.onNoRecords(hospitalEntity);
                    }
                }
            }
            // Same split as action 0, but for a MemberRecord owned by a LastWishListActivity, with
            // the remote path going through the activity's wishPresenter instead of a callback.
            case 1 -> {
                MemberRecord lastWishEntity = (MemberRecord) this.item;
                LastWishListActivity activity = (LastWishListActivity) this.owner;
                if (lastWishEntity.isLocal()) {
                    WishRepository wishRepository = activity.wishRepository;
                    wishRepository.delete(lastWishEntity);
                } else {
                    // Records that are not local need the presenter. If the activity has none, the
                    // click has no effect and no message is shown.
                    LastWishView.LastWishPresenter wishPresenter = activity.wishPresenter;
                    if (wishPresenter != null) {
                        // The request body carries only the record's id under the key "_id"; for
                        // an id of 42 it is {"_id": 42} or {"_id": "42"} depending on getId's
                        // type. The entity itself is passed alongside as the second argument.
                        JsonObject requestParams = new JsonObject();
                        requestParams.addProperty("_id", lastWishEntity.getId());
                        wishPresenter.deleteWish(requestParams, lastWishEntity);
                    }
                }
            }
            case 2 -> {
                // Action 2 swaps the usual roles: item is the DeleteAccountFragment whose lists
                // are read, and owner is the TitledActionItem the user picked.
                DeleteAccountFragment fragment = (DeleteAccountFragment) this.item;
                TitledActionItem titledActionItem = (TitledActionItem) this.owner;
                // A null owner, or an owner whose tag is null, yields tagCase -1. That matches
                // none of the inner cases, so the click does nothing.
                FeatureKey tag = titledActionItem != null ? titledActionItem.getTag() : null;
                // The FeatureKey ordinal is turned into one of the case numbers below through the
                // fragment's lookup table. Only values 1 to 20 lead anywhere; any other looked-up
                // value ends the switch with no effect.
                int tagCase = tag == null ? -1 : DeleteAccountFragment.SwitchMaps.$SwitchMap$settings$model$FeatureKey[tag.ordinal()];
                // The twenty cases all gather ids the same way. They differ in which fragment list
                // supplies the ids, which other lists must be empty first, and which
                // reportDetailView callback receives the model.
                switch (tagCase) {
                    // Documents case: no precondition on other lists. The ids of documentList go
                    // to onItemDeleted.
                    case 1 -> {
                        GenericDeleteModel build = new GenericDeleteModel();
                        // Gathers ids in list order. Null entries and entries whose getId is null
                        // are skipped. A null or empty list gives an empty id list, which is still
                        // sent. Example: entries with ids "a", null and "b" plus one null entry
                        // give ["a", "b"].
                        ArrayList<String> ids = new ArrayList<>();
                        List<DocumentsEntity> list = fragment.documentList;
                        if (list != null) {
                            for (DocumentsEntity documentsEntity : list) {
                                if (documentsEntity != null) {
                                    String id = documentsEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        // Without a reportDetailView the gathered ids are dropped, and nothing
                        // reports that the request was not sent.
                        if (reportDetailView != null) {
                            reportDetailView.onItemDeleted(build);
                        }
                    }
                    // Same gathering over trackProgressList with no precondition, delivered
                    // through onItemUnflagged.
                    case 2 -> {
                        GenericDeleteModel build = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        List<TrackProgressEntity> list = fragment.trackProgressList;
                        if (list != null) {
                            for (TrackProgressEntity trackProgressEntity : list) {
                                if (trackProgressEntity != null) {
                                    String id = trackProgressEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemUnflagged(build);
                        }
                    }
                    // Same gathering over recommendList with no precondition, delivered through
                    // onItemOpened.
                    case 3 -> {
                        GenericDeleteModel build = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        List<RecommendEntity> list = fragment.recommendList;
                        if (list != null) {
                            for (RecommendEntity recommendEntity : list) {
                                if (recommendEntity != null) {
                                    String id = recommendEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemOpened(build);
                        }
                    }
                    // Cases 4 to 14 share one guard: documentList, recommendList and
                    // trackProgressList must all be empty before the case's own list is gathered.
                    // A null list counts as size 0.
                    case 4 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        // The checks are nested in the order documents, recommends, progress. The
                        // first non-empty list stops the chain, and every failing path ends at the
                        // same message after the nesting.
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    // With all three lists empty, the ids of allergyList are
                                    // gathered and sent through onItemRenamed.
                                    List<AllergyEntity> items = fragment.allergyList;
                                    if (items != null) {
                                        for (AllergyEntity allergyEntity : items) {
                                            if (allergyEntity != null) {
                                                String id = allergyEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemRenamed(build);
                                    }
                                    // This return keeps the success path from falling through to
                                    // the warning message after the nested checks. It runs even
                                    // when reportDetailView is null.
                                    return;
                                }
                            }
                        }
                        // Reached when any guarded list has an entry. Example: documentList has 2
                        // entries and the others are empty, so no ids are gathered, no callback
                        // runs, and only this string resource is shown on the fragment's view.
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard as case 4; medicalTestList ids go to onItemExported.
                    case 5 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<MedicalTestEntity> items = fragment.medicalTestList;
                                    if (items != null) {
                                        for (MedicalTestEntity medicalTestEntity : items) {
                                            if (medicalTestEntity != null) {
                                                String id = medicalTestEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemExported(build);
                                    }
                                    // Return on success so the blocking message below only appears
                                    // when a guarded list is non-empty.
                                    return;
                                }
                            }
                        }
                        // Same message resource as the other guarded cases, shown on the
                        // fragment's current view.
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; medicationList ids go to onItemFlagged.
                    case 6 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<MedicationEntity> items = fragment.medicationList;
                                    if (items != null) {
                                        for (MedicationEntity medicationEntity : items) {
                                            if (medicationEntity != null) {
                                                String id = medicationEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemFlagged(build);
                                    }
                                    // Success path ends here; the message is reserved for the
                                    // blocked path.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; doctorVisitList ids go to onItemShared.
                    case 7 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<DoctorVisitEntity> items = fragment.doctorVisitList;
                                    if (items != null) {
                                        for (DoctorVisitEntity doctorVisitEntity : items) {
                                            if (doctorVisitEntity != null) {
                                                String id = doctorVisitEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemShared(build);
                                    }
                                    // Success path ends here so the warning is not shown after a
                                    // sent request.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; surgeryList ids go to onItemRestored.
                    case 8 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<SurgeryEntity> items = fragment.surgeryList;
                                    if (items != null) {
                                        for (SurgeryEntity surgeryEntity : items) {
                                            if (surgeryEntity != null) {
                                                String id = surgeryEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemRestored(build);
                                    }
                                    // Success path ends here; otherwise the warning would follow
                                    // every request.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; vaccineList ids go to onItemMoved.
                    case 9 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<VaccineEntity> items = fragment.vaccineList;
                                    if (items != null) {
                                        for (VaccineEntity vaccineEntity : items) {
                                            if (vaccineEntity != null) {
                                                String id = vaccineEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemMoved(build);
                                    }
                                    // Success path ends here, separating it from the blocked path
                                    // below.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; diseaseList ids go to onItemHidden.
                    case 10 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<DiseasesEntity> items = fragment.diseaseList;
                                    if (items != null) {
                                        for (DiseasesEntity diseasesEntity : items) {
                                            if (diseasesEntity != null) {
                                                String id = diseasesEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemHidden(build);
                                    }
                                    // Success path ends here; the message is only for a non-empty
                                    // guarded list.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; insuranceList ids go to onItemPinned.
                    case 11 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<MedicalInsuranceEntity> items = fragment.insuranceList;
                                    if (items != null) {
                                        for (MedicalInsuranceEntity insuranceEntity : items) {
                                            if (insuranceEntity != null) {
                                                String id = insuranceEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemPinned(build);
                                    }
                                    // Success path ends here so the blocked-path message is
                                    // skipped.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; pregnancyList ids go to onItemReset.
                    case 12 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<PregnancyEntity> items = fragment.pregnancyList;
                                    if (items != null) {
                                        for (PregnancyEntity pregnancyEntity : items) {
                                            if (pregnancyEntity != null) {
                                                String id = pregnancyEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemReset(build);
                                    }
                                    // Success path ends here, leaving the message for the blocked
                                    // path.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Same three-list guard; skinCareList ids go to onItemLocked.
                    case 13 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<SkinCareEntity> items = fragment.skinCareList;
                                    if (items != null) {
                                        for (SkinCareEntity skinCareEntity : items) {
                                            if (skinCareEntity != null) {
                                                String id = skinCareEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemLocked(build);
                                    }
                                    // Success path ends here so no warning follows a sent request.
                                    return;
                                }
                            }
                        }
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // Last case using the three-list guard; norleRixList ids go to onItemClosed.
                    case 14 -> {
                        List<DocumentsEntity> documents = fragment.documentList;
                        Integer documentCount = documents != null ? Integer.valueOf(documents.size()) : Integer.valueOf(0);
                        if (documentCount.intValue() <= 0) {
                            List<RecommendEntity> recommends = fragment.recommendList;
                            Integer recommendCount = recommends != null ? Integer.valueOf(recommends.size()) : Integer.valueOf(0);
                            if (recommendCount.intValue() <= 0) {
                                List<TrackProgressEntity> progresses = fragment.trackProgressList;
                                Integer progressCount = progresses != null ? Integer.valueOf(progresses.size()) : Integer.valueOf(0);
                                if (progressCount.intValue() <= 0) {
                                    GenericDeleteModel build = new GenericDeleteModel();
                                    ArrayList<String> ids = new ArrayList<>();
                                    List<NorleRixEntity> items = fragment.norleRixList;
                                    if (items != null) {
                                        for (NorleRixEntity norleRixEntity : items) {
                                            if (norleRixEntity != null) {
                                                String id = norleRixEntity.getId();
                                                if (id != null) {
                                                    ids.add(id);
                                                }
                                            }
                                        }
                                    }
                                    build.setIds(ids);
                                    ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                                    if (reportDetailView != null) {
                                        reportDetailView.onItemClosed(build);
                                    }
                                    // Success path ends here; the message below is reached only
                                    // when a guarded list has entries.
                                    return;
                                }
                            }
                        }
                        // Shown when documents, recommends or progress entries still exist. It
                        // uses the same string resource as cases 4 to 13.
                        String string = fragment.getSafeContext().getString(R.string.delete_document_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // No precondition; memberList ids go to onItemUnlocked even when other lists
                    // still hold entries.
                    case 15 -> {
                        GenericDeleteModel build = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        List<MemberRecord> list = fragment.memberList;
                        if (list != null) {
                            for (MemberRecord memberEntity : list) {
                                if (memberEntity != null) {
                                    String id = memberEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemUnlocked(build);
                        }
                    }
                    // No precondition; contactsList ids go to onItemSynced. The model is named
                    // data here but is built the same way as in the other cases.
                    case 16 -> {
                        GenericDeleteModel data = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        List<ContactsEntity> list = fragment.contactsList;
                        if (list != null) {
                            for (ContactsEntity contactsEntity : list) {
                                if (contactsEntity != null) {
                                    String id = contactsEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        data.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemSynced(data);
                        }
                    }
                    // Only recommendList blocks this case; documents and progress entries do not.
                    // The blocking message uses a different string resource from the three-list
                    // cases.
                    case 17 -> {
                        List<RecommendEntity> list = fragment.recommendList;
                        Integer recommendCount = list != null ? Integer.valueOf(list.size()) : Integer.valueOf(0);
                        // Checked before gathering, with an early return, so a recommendList of
                        // even 1 entry shows the message and sends nothing.
                        if (recommendCount.intValue() > 0) {
                            String string = fragment.getSafeContext().getString(R.string.delete_recommend_first);
                            View view = fragment.getView();
                            ViewUtils.showMessage(string, view);
                            return;
                        }
                        GenericDeleteModel build = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        // With no recommends, the ids of doctorList are gathered and delivered
                        // through onItemEdited.
                        List<Doctor> items = fragment.doctorList;
                        if (items != null) {
                            for (Doctor doctor : items) {
                                if (doctor != null) {
                                    String id = doctor.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemEdited(build);
                        }
                    }
                    // Same single recommendList guard as case 17; storeList ids go to
                    // onItemArchived.
                    case 18 -> {
                        List<RecommendEntity> list = fragment.recommendList;
                        Integer recommendCount = list != null ? Integer.valueOf(list.size()) : Integer.valueOf(0);
                        if (recommendCount.intValue() > 0) {
                            String string = fragment.getSafeContext().getString(R.string.delete_recommend_first);
                            View view = fragment.getView();
                            ViewUtils.showMessage(string, view);
                            // Early return keeps the store ids from being gathered or sent while
                            // recommends exist.
                            return;
                        }
                        GenericDeleteModel build = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        List<StoreEntity> items = fragment.storeList;
                        if (items != null) {
                            for (StoreEntity storeEntity : items) {
                                if (storeEntity != null) {
                                    String id = storeEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemArchived(build);
                        }
                    }
                    // The same recommendList guard as cases 17 and 18, written the other way
                    // round: the work sits inside the empty check and the message comes after it.
                    // The outcome is the same.
                    case 19 -> {
                        List<RecommendEntity> list = fragment.recommendList;
                        Integer recommendCount = list != null ? Integer.valueOf(list.size()) : Integer.valueOf(0);
                        if (recommendCount.intValue() <= 0) {
                            GenericDeleteModel build = new GenericDeleteModel();
                            ArrayList<String> ids = new ArrayList<>();
                            // hospitalList ids are gathered and delivered through onItemCopied.
                            List<HospitalEntity> items = fragment.hospitalList;
                            if (items != null) {
                                for (HospitalEntity hospitalEntity : items) {
                                    if (hospitalEntity != null) {
                                        String id = hospitalEntity.getId();
                                        if (id != null) {
                                            ids.add(id);
                                        }
                                    }
                                }
                            }
                            build.setIds(ids);
                            ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                            if (reportDetailView != null) {
                                reportDetailView.onItemCopied(build);
                                // Both this return and the next end the case, so the message below
                                // is reached only when recommendList has at least one entry,
                                // whether or not reportDetailView exists.
                                return;
                            }
                            return;
                        }
                        // Blocked path: recommendList is non-empty. Same string resource as cases
                        // 17 and 18.
                        String string = fragment.getSafeContext().getString(R.string.delete_recommend_first);
                        View view = fragment.getView();
                        ViewUtils.showMessage(string, view);
                    }
                    // No precondition; renleZaList ids go to onItemTagged. This is the last of the
                    // twenty cases; any other looked-up value leaves action 2 without effect.
                    case 20 -> {
                        GenericDeleteModel build = new GenericDeleteModel();
                        ArrayList<String> ids = new ArrayList<>();
                        List<RenleZaEntity> list = fragment.renleZaList;
                        if (list != null) {
                            for (RenleZaEntity renleZaEntity : list) {
                                if (renleZaEntity != null) {
                                    String id = renleZaEntity.getId();
                                    if (id != null) {
                                        ids.add(id);
                                    }
                                }
                            }
                        }
                        build.setIds(ids);
                        ReportView.ReportDetailView reportDetailView = fragment.reportDetailView;
                        if (reportDetailView != null) {
                            reportDetailView.onItemTagged(build);
                        }
                    }
                }
            }
            // Single-entity delete: item is a NorleRixListFragment, and owner is the
            // NorleRixEntity passed to its actionsPresenter. With no presenter the click does
            // nothing.
            case 3 -> {
                NorleRixListFragment fragment = (NorleRixListFragment) this.item;
                NorleRixEntity model = (NorleRixEntity) this.owner;
                NorleRixView.NorleRixActions actionsPresenter = fragment.actionsPresenter;
                if (actionsPresenter != null) {
                    actionsPresenter.deleteNorleRix(model);
                }
            }
            // item is a GenericDocumentsFragment and owner is the DocumentsEntity to delete. The
            // presenter receives the entity together with a lowercased string derived from the
            // fragment's tag and fileType.
            case 4 -> {
                GenericDocumentsFragment fragment = (GenericDocumentsFragment) this.item;
                DocumentsEntity documentsEntity = (DocumentsEntity) this.owner;
                DocumentView.DocumentActions documentActions = fragment.presenter;
                if (documentActions != null) {
                    Context requireContext = fragment.getSafeContext();
                    // Computed only once a presenter exists, so a fragment with no presenter never
                    // calls FileSizes.
                    String fileName = FileSizes.getFolderName(requireContext, fragment.tag, fragment.fileType);
                    // The lowercase form uses the device's default locale, so its characters
                    // follow that locale's case rules. For example, a Turkish locale lowercases
                    // "I" to a dotless "ı".
                    Locale locale = Locale.getDefault();
                    String lowerCase = fileName.toLowerCase(locale);
                    documentActions.deleteDocument(documentsEntity, lowerCase);
                }
            }
            // item is a MedicalInsuranceListFragment and owner the MedicalInsuranceEntity passed
            // to deleteInsurance. A null presenter makes the click a no-op.
            case 5 -> {
                MedicalInsuranceListFragment fragment = (MedicalInsuranceListFragment) this.item;
                MedicalInsuranceEntity model = (MedicalInsuranceEntity) this.owner;
                InsuranceView.InsurancePresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.deleteInsurance(model);
                }
            }
            // item is a MedicationListFragment and owner the MedicationEntity passed to
            // deleteMedication, provided the fragment holds a presenter.
            case 6 -> {
                MedicationListFragment fragment = (MedicationListFragment) this.item;
                MedicationEntity model = (MedicationEntity) this.owner;
                MedicationPresenterView.MedicationActions presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.deleteMedication(model);
                }
            }
            // item is a PregnancyListFragment and owner the PregnancyEntity given to the
            // presenter's delete method. There is no effect without a presenter.
            case 7 -> {
                PregnancyListFragment fragment = (PregnancyListFragment) this.item;
                PregnancyEntity model = (PregnancyEntity) this.owner;
                PregnancyView.PregnancyActions presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.delete(model);
                }
            }
            // item is a SurgeryListFragment and owner the SurgeryEntity passed to deleteSurgery
            // when a presenter is set.
            case 8 -> {
                SurgeryListFragment fragment = (SurgeryListFragment) this.item;
                SurgeryEntity model = (SurgeryEntity) this.owner;
                SurgeryView.SurgeryActions presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.deleteSurgery(model);
                }
            }
            // item is a TrackProgressListFragment and owner the TrackProgressEntity passed to
            // deleteProgress when a presenter is set.
            case 9 -> {
                TrackProgressListFragment fragment = (TrackProgressListFragment) this.item;
                TrackProgressEntity model = (TrackProgressEntity) this.owner;
                ProgressView.ProgressActions presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.deleteProgress(model);
                }
            }
            // Catches every action value not listed above, not only one code. A listener built
            // with an unexpected action therefore fails here with a ClassCastException unless it
            // really carries a VaccineListFragment and a VaccineEntity.
            default -> {
                VaccineListFragment fragment = (VaccineListFragment) this.item;
                VaccineEntity model = (VaccineEntity) this.owner;
                VaccineView.VaccinePresenter presenter = fragment.presenter;
                if (presenter != null) {
                    presenter.deleteVaccine(model);
                }
            }
        }
    }
}
