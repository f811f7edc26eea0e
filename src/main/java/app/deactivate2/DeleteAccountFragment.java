/*
 * Loads every record list of the account, or of one profile when "profile_id" is passed, on a
 * worker thread, keeps the results in fields and shows one row per record type that is not empty.
 * Row buttons export a type as JSON or, after a confirm dialog, ask for its deletion. When a
 * deletion reports success through ReportView, the same records are removed from the local
 * database and every list is read again. The many ReportView callbacks collapse onto a few
 * handlers: success-like ones purge and reload, the rest show a snackbar. One row index is shared
 * by the read array, TABLES, the list arrays and SwitchMaps, so their orders must stay in step.
 */
package app.deactivate2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import app.allergy2.AllergyEntity;
import app.base.BaseFragment;
import app.clicks.ClickRouter;
import app.contacts.model.ContactsEntity;
import app.deactivate.DeactivateAccountAdapter;
import app.dental.NorleRixEntity;
import app.dialog.DeleteConfirmListener;
import app.medical.RenleZaEntity;
import app.medical.entity.MedicalTestEntity;
import app.medicalrecords.DeleteRecordPresenter;
import app.medicalrecords.ReportView;
import app.model.recommend.RecommendEntity;
import app.pregnancy.PregnancyEntity;
import app.skincare.SkinCareEntity;
import app.ui.listeners.ViewUtils;
import app.viewmodel.AlertViewModel;
import app.viewmodel.AllergyViewModel;
import app.viewmodel.ContactRepository;
import app.viewmodel.ContactViewModel;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.DiseaseViewModel;
import app.viewmodel.DoctorViewModel;
import app.viewmodel.DocumentsViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.FeedViewModel;
import app.viewmodel.HospitalRepository;
import app.viewmodel.LocationViewModel;
import app.viewmodel.NorleRixRepository;
import app.viewmodel.NoteViewModel;
import app.viewmodel.StatsViewModel;
import app.viewmodel.SummaryViewModel;
import app.viewmodel.TagViewModel;
import app.viewmodel.TaskViewModel;
import app.viewmodel.UserViewModel;
import app.viewmodel.VisitViewModel;
import app.visit2.DoctorVisitEntity;
import disease.DiseasesEntity;
import doctor.Doctor;
import documents.DocumentsEntity;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.data.database.DigitalDatabase;
import insurance.entity.MedicalInsuranceEntity;
import medication.MedicationEntity;
import model.hospital.HospitalEntity;
import settings.model.FeatureKey;
import store.StoreEntity;
import subscription.ui.TitledActionItem;
import surgery.SurgeryEntity;
import tracking.TrackProgressEntity;
import vaccine2.VaccineEntity;
import model.member.MemberRecord;
import kotlin.Unit;

/**
 * Deactivate / delete account (fragment_deactivate_account; DeactivateFragment.kt in the fetchers' metadata):
 * reads every record list of the account (or of the profile in "profile_id") through the fetchers, lists the
 * types that hold records with their export and delete buttons, and deletes the account (ClickRouter 14 and the
 * password sheet) once they are empty.
 */
public final class DeleteAccountFragment extends BaseFragment implements ReportView, DeactivateAccountAdapter.OnItemActionListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * DeleteConfirmListener's case numbers by FeatureKey ordinal, which are also the rows' order: documents 1, track
     * progress 2, recommend 3, the records 4 to 14, member profiles 15, contacts, doctors, stores, hospitals 16 to 19,
     * vital information 20.
     */
    public static final class SwitchMaps {
        /**
         * Sized for all FeatureKey values; a key missing from the list below keeps 0, which
         * matches no row number.
         */
        public static final int[] $SwitchMap$settings$model$FeatureKey = new int[FeatureKey.values().length];

        static {
            // This order is the row order and must match TABLES, the read array in loadRecords,
            // the list arrays in onDownloadItem and showNetworkError, and the
            // deactivate_record_types titles.
            FeatureKey[] keys = {FeatureKey.DOCUMENTS, FeatureKey.TRACK_PROGRESS, FeatureKey.RECOMMEND, FeatureKey.ALLERGY,
                    FeatureKey.MEDICALTEST, FeatureKey.MEDICATION, FeatureKey.DOCTORVISIT, FeatureKey.SURGERY, FeatureKey.VACCINE,
                    FeatureKey.DISEASES, FeatureKey.INSURANCE, FeatureKey.PREGNANCY, FeatureKey.SKIN, FeatureKey.DENTAL,
                    FeatureKey.PROFILE, FeatureKey.CONTACT, FeatureKey.DOCTOR, FeatureKey.STORE, FeatureKey.HOSPITAL,
                    FeatureKey.VITAL_MEDICAL};
            for (int i = 0; i < keys.length; i++) {
                // Row number is index plus one, so 0 can stand for unmapped. ALLERGY sits at index
                // 3 and maps to 4; callers subtract 1 to reach allergyList at index 3 again.
                $SwitchMap$settings$model$FeatureKey[keys[i].ordinal()] = i + 1;
            }
        }
    }

    // what the fetchers read
    public boolean isProfileMode;
    public boolean hasProfileId;
    /**
     * Null selects the signed-in account; otherwise it names the profile whose records are read
     * and deleted.
     */
    public String profileId;
    public AllergyViewModel allergyViewModel;
    public AlertViewModel alertViewModel;
    public ContactRepository contactRepository;
    public ContactViewModel contactViewModel;
    public DeviceViewModel deviceViewModel;
    public DiseaseViewModel diseaseViewModel;
    public DoctorViewModel doctorViewModel;
    public DocumentsViewModel documentsViewModel;
    public EventViewModel eventViewModel;
    public FeedViewModel feedViewModel;
    public HospitalRepository hospitalRepository;
    public LocationViewModel locationViewModel;
    public NorleRixRepository norleRixViewModel;
    public NoteViewModel noteViewModel;
    public StatsViewModel statsViewModel;
    public SummaryViewModel summaryViewModel;
    public TagViewModel tagViewModel;
    public TaskViewModel taskViewModel;
    public UserViewModel userViewModel;
    public VisitViewModel visitViewModel;

    // the records read
    public List<DocumentsEntity> documentList;
    public List<TrackProgressEntity> trackProgressList;
    public List<RecommendEntity> recommendList;
    public List<AllergyEntity> allergyList;
    public List<MedicalTestEntity> medicalTestList;
    public List<MedicationEntity> medicationList;
    public List<DoctorVisitEntity> doctorVisitList;
    public List<SurgeryEntity> surgeryList;
    public List<VaccineEntity> vaccineList;
    public List<DiseasesEntity> diseaseList;
    public List<MedicalInsuranceEntity> insuranceList;
    public List<PregnancyEntity> pregnancyList;
    public List<SkinCareEntity> skinCareList;
    public List<NorleRixEntity> norleRixList;
    /** The account's member profiles: no fetcher reads them, so the list stays empty. */
    public List<MemberRecord> memberList = new ArrayList<>();
    public List<ContactsEntity> contactsList;
    public List<Doctor> doctorList;
    public List<StoreEntity> storeList;
    public List<HospitalEntity> hospitalList;
    public List<RenleZaEntity> renleZaList;
    /** In profile mode, the profile whose records these are. */
    public Object profile;

    public ReportView.ReportDetailView reportDetailView;

    /**
     * The same state under the names the delete-account click (ClickRouter 14) reads: in profile mode (hasReport)
     * the profile recordId is deleted through reportListener once its records are gone; otherRecords,
     * additionalRecords and extraRecords are the member profiles, doctors and pharmacies.
     */
    public boolean hasReport;
    public String recordId;
    public ReportView.ReportDetailView reportListener;
    public List<DocumentsEntity> documents;
    public List<RecommendEntity> recommends;
    public List<TrackProgressEntity> trackProgress;
    public List<AllergyEntity> allergies;
    public List<MedicalTestEntity> medicalTests;
    public List<MedicationEntity> medications;
    public List<DoctorVisitEntity> doctorVisits;
    public List<SurgeryEntity> surgeries;
    public List<VaccineEntity> vaccines;
    public List<DiseasesEntity> diseases;
    public List<PregnancyEntity> pregnancies;
    public List<SkinCareEntity> skinCare;
    public List<NorleRixEntity> norleRix;
    public List<MedicalInsuranceEntity> insurances;
    public List otherRecords;
    public List<ContactsEntity> contacts;
    public List additionalRecords;
    public List extraRecords;
    public List<RenleZaEntity> vitals;
    public List<HospitalEntity> hospitals;
    public DeactivateAccountAdapter adapter;
    /**
     * The adapter holds this same list object, so showRecords changes it in place and only has to
     * notify the adapter.
     */
    public final List<TitledActionItem> items = new ArrayList<>();
    /** The record type whose deletion was asked for last. */
    public TitledActionItem deleting;
    /** The local database's table of each record type, in the rows' order. */
    private static final String[] TABLES = {"documents", "track_progress", "recommend", "allergy", "medical_test",
            "medication", "doctor_visit", "surgery", "vaccine", "diseases", "medical_insurance", "pregnancy", "skinCare",
            "norleRix", "profile_table", "contacts_table", "doctor_table", "store_table", "hospital_table",
            "vital_medical_table"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deactivate_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No arguments, or no "profile_id" in them, means account mode.
        profileId = getArguments() != null ? getArguments().getString("profile_id") : null;
        // The chained assignment sets all three flags together: true exactly when a profile id was
        // passed.
        isProfileMode = hasProfileId = hasReport = profileId != null;
        recordId = profileId;
        // Scoped to this fragment, so each get returns the same instance for as long as the
        // fragment lives.
        ViewModelProvider provider = new ViewModelProvider(this);
        allergyViewModel = provider.get(AllergyViewModel.class);
        alertViewModel = provider.get(AlertViewModel.class);
        contactRepository = provider.get(ContactRepository.class);
        contactViewModel = provider.get(ContactViewModel.class);
        deviceViewModel = provider.get(DeviceViewModel.class);
        diseaseViewModel = provider.get(DiseaseViewModel.class);
        doctorViewModel = provider.get(DoctorViewModel.class);
        documentsViewModel = provider.get(DocumentsViewModel.class);
        eventViewModel = provider.get(EventViewModel.class);
        feedViewModel = provider.get(FeedViewModel.class);
        hospitalRepository = provider.get(HospitalRepository.class);
        locationViewModel = provider.get(LocationViewModel.class);
        norleRixViewModel = provider.get(NorleRixRepository.class);
        noteViewModel = provider.get(NoteViewModel.class);
        statsViewModel = provider.get(StatsViewModel.class);
        summaryViewModel = provider.get(SummaryViewModel.class);
        tagViewModel = provider.get(TagViewModel.class);
        taskViewModel = provider.get(TaskViewModel.class);
        userViewModel = provider.get(UserViewModel.class);
        visitViewModel = provider.get(VisitViewModel.class);
        // One presenter under both names, built with this fragment as the view it reports back to.
        reportDetailView = reportListener = new DeleteRecordPresenter(this);

        adapter = new DeactivateAccountAdapter(items, getSafeContext());
        // Row export and delete buttons call back into onDownloadItem and onDeleteItem.
        adapter.listener = this;
        RecyclerView list = view.findViewById(R.id.rv_deactivate_records);
        list.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        list.setAdapter(adapter);
        // The account deletion itself goes through ClickRouter kind 14, which reads the alias
        // fields filled after each load.
        view.findViewById(R.id.bt_delete_account).setOnClickListener(new ClickRouter(this, 14));
        loadRecords();
    }

    /** Reads every list on a worker thread (the fetchers do not suspend), then shows the types that hold records. */
    @SuppressWarnings("unchecked")
    public final void loadRecords() {
        // The progress bar stays up until the block posted at the end of the load hides it.
        showProgressBar(true, getString(R.string.loading_records));
        // invokeSuspend is called directly, so each fetcher blocks until its list is read; the
        // plain thread keeps those blocking reads, run one after another, off the main thread.
        new Thread(() -> {
            // Index layout: 0 to 13 the records, 14 the member profiles, 15 to 18 contacts,
            // doctors, stores and hospitals (null in profile mode), 19 vitals, 20 the profile
            // (null in account mode). Indexes 0 to 19 equal the SwitchMaps numbers minus one.
            Object[] read = {
                    new DocumentDataListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    new TrackProgressListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new RecommendListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new AllergyListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    new MedicalTestListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new MedicationListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new DoctorVisitListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    new SurgeryListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new VaccineListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new DiseaseListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    new InsuranceListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new PregnancyListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new SkinCareListFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    new NorleRixListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    memberList,
                    isProfileMode ? null : new ContactListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    isProfileMode ? null : new DoctorListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    isProfileMode ? null : new StoreFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    isProfileMode ? null : new HospitalListFetcher(this, null).invokeSuspend(Unit.INSTANCE),
                    new RenleZaFetch(this, null).invokeSuspend(Unit.INSTANCE),
                    isProfileMode ? new SubProfileFetch(this, null).invokeSuspend(Unit.INSTANCE) : null};
            // If the view was destroyed while reading, the results are dropped and no field
            // changes.
            View root = getView();
            if (root == null) {
                return;
            }
            // Posting to the view moves the field updates and the adapter change onto the main
            // thread, the thread that also handles the row clicks reading these fields.
            root.post(() -> {
                // orEmpty makes every list non-null, so a type skipped in profile mode shows up as
                // an empty list rather than null.
                documentList = (List<DocumentsEntity>) orEmpty(read[0]);
                trackProgressList = (List<TrackProgressEntity>) orEmpty(read[1]);
                recommendList = (List<RecommendEntity>) orEmpty(read[2]);
                allergyList = (List<AllergyEntity>) orEmpty(read[3]);
                medicalTestList = (List<MedicalTestEntity>) orEmpty(read[4]);
                medicationList = (List<MedicationEntity>) orEmpty(read[5]);
                doctorVisitList = (List<DoctorVisitEntity>) orEmpty(read[6]);
                surgeryList = (List<SurgeryEntity>) orEmpty(read[7]);
                vaccineList = (List<VaccineEntity>) orEmpty(read[8]);
                diseaseList = (List<DiseasesEntity>) orEmpty(read[9]);
                insuranceList = (List<MedicalInsuranceEntity>) orEmpty(read[10]);
                pregnancyList = (List<PregnancyEntity>) orEmpty(read[11]);
                skinCareList = (List<SkinCareEntity>) orEmpty(read[12]);
                norleRixList = (List<NorleRixEntity>) orEmpty(read[13]);
                // read[14] is skipped because it is memberList itself.
                contactsList = (List<ContactsEntity>) orEmpty(read[15]);
                doctorList = (List<Doctor>) orEmpty(read[16]);
                storeList = (List<StoreEntity>) orEmpty(read[17]);
                hospitalList = (List<HospitalEntity>) orEmpty(read[18]);
                renleZaList = (List<RenleZaEntity>) orEmpty(read[19]);
                // Kept as read, so it is null in account mode.
                profile = read[20];
                // The aliases point at the same list objects and are reassigned on every load, so
                // they match the lists just read.
                documents = documentList;
                recommends = recommendList;
                trackProgress = trackProgressList;
                allergies = allergyList;
                medicalTests = medicalTestList;
                medications = medicationList;
                doctorVisits = doctorVisitList;
                surgeries = surgeryList;
                vaccines = vaccineList;
                diseases = diseaseList;
                pregnancies = pregnancyList;
                skinCare = skinCareList;
                norleRix = norleRixList;
                insurances = insuranceList;
                otherRecords = memberList;
                contacts = contactsList;
                additionalRecords = doctorList;
                extraRecords = storeList;
                vitals = renleZaList;
                hospitals = hospitalList;
                // Rows are rebuilt before the progress bar is hidden.
                showRecords(read);
                showProgressBar(false, "");
            });
        }).start();
    }

    /**
     * Anything that is not a List, null included, becomes a new empty list, so callers can iterate
     * and check isEmpty without null checks.
     */
    private static List<?> orEmpty(Object list) {
        return list instanceof List ? (List<?>) list : new ArrayList<>();
    }

    /** One row per record type that holds records, titled from deactivate_record_types (same order as read). */
    private void showRecords(Object[] read) {
        // The titles drive the loop, so they must follow the row order and have no more entries
        // than read; index 20, the profile, is no List and so never gets a row.
        String[] titles = getResources().getStringArray(R.array.deactivate_record_types);
        FeatureKey[] keys = FeatureKey.values();
        // Cleared first so a reload replaces the rows instead of appending to them.
        items.clear();
        for (int i = 0; i < titles.length; i++) {
            // Three allergies at read[3] give a row titled titles[3]; an empty medication list at
            // read[5] gives none.
            if (!orEmpty(read[i]).isEmpty()) {
                FeatureKey key = null;
                // Reverse lookup of the key whose row number is i + 1; with no match the key stays
                // null.
                for (FeatureKey k : keys) {
                    if (SwitchMaps.$SwitchMap$settings$model$FeatureKey[k.ordinal()] == i + 1) {
                        key = k;
                    }
                }
                items.add(new TitledActionItem(titles[i], key, true, true));
            }
        }
        // The whole list is redrawn, since rows may appear or vanish at any position.
        adapter.notifyDataSetChanged();
    }

    /** Writes the type's records as JSON to export/<type>.json in the app's files. */
    @Override
    public void onDownloadItem(TitledActionItem item) {
        // CONTACT maps to 16, so index 15 picks contactsList below.
        int index = SwitchMaps.$SwitchMap$settings$model$FeatureKey[item.getTag().ordinal()] - 1;
        // Same order as SwitchMaps; memberList exports as [] while it is empty.
        List<?>[] lists = {documentList, trackProgressList, recommendList, allergyList, medicalTestList, medicationList,
                doctorVisitList, surgeryList, vaccineList, diseaseList, insuranceList, pregnancyList, skinCareList,
                norleRixList, memberList, contactsList, doctorList, storeList, hospitalList, renleZaList};
        // The file is named after the lowercased key, so MEDICALTEST gives medicaltest.json, and
        // FileWriter replaces an existing file of that name.
        File file = new File(getSafeContext().getExternalFilesDir("export"), item.getTag().name().toLowerCase() + ".json");
        // Any exception while opening or writing, Gson's included, is shown by its message instead
        // of the success snackbar.
        try (Writer writer = new FileWriter(file)) {
            new Gson().toJson(lists[index], writer);
            ViewUtils.showSnackbar(getString(R.string.records_exported, file.getAbsolutePath()), getView());
        } catch (Exception e) {
            ViewUtils.showSnackbar(e.getMessage(), getView());
        }
    }

    @Override
    public void onDeleteItem(TitledActionItem item) {
        // Remembered so the success callback knows which type to purge from the local database.
        deleting = item;
        // The positive button hands the item to DeleteConfirmListener with kind 2; the negative
        // button only closes the dialog.
        new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog)
                .setTitle(item.getTitle())
                .setMessage(getString(R.string.delete_records_desc))
                .setPositiveButton(getString(R.string.delete), new DeleteConfirmListener(this, item, 2))
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    // ReportView: progress, errors and the results of the deletions
    @Override
    public void showProgress(boolean show, String message) {
        showProgressBar(show, message);
    }

    @Override
    public void showError(String message) {
        ViewUtils.showSnackbar(message, getView());
    }

    /**
     * A record type was deleted on the server: its records go from the local database too (the lists are read from
     * there), then the lists are read again.
     */
    @Override
    public void showNetworkError(String message) {
        // Also reached from showSuccess, showSubmitted and showRefresh.
        ViewUtils.showSnackbar(message, getView());
        // Taking and clearing the pending type means a second success callback only reloads
        // instead of purging again.
        TitledActionItem deleted = deleting;
        deleting = null;
        if (deleted == null) {
            loadRecords();
            return;
        }
        // Same index mapping as onDownloadItem.
        int index = SwitchMaps.$SwitchMap$settings$model$FeatureKey[deleted.getTag().ordinal()] - 1;
        // The list is picked on the main thread before the worker starts; the later reload
        // replaces the fields, not this list object.
        List<?> records = orEmpty(new List<?>[] {documentList, trackProgressList, recommendList, allergyList, medicalTestList,
                medicationList, doctorVisitList, surgeryList, vaccineList, diseaseList, insuranceList, pregnancyList,
                skinCareList, norleRixList, memberList, contactsList, doctorList, storeList, hospitalList, renleZaList}[index]);
        // Taken on the main thread, before the worker starts.
        Context context = getSafeContext();
        new Thread(() -> {
            for (Object record : records) {
                // The id is whatever the record serializes under "id" in Gson's JSON tree, so it
                // depends on each entity's field naming; ContactsEntity, for one, maps its id to
                // "id".
                JsonElement id = new Gson().toJsonTree(record).getAsJsonObject().get("id");
                // The table name comes only from the TABLES constant and the id is bound as an
                // argument rather than spliced into the SQL text.
                DigitalDatabase.getInstance(context).getOpenHelper().getWritableDatabase()
                        .execSQL("DELETE FROM `" + TABLES[index] + "` WHERE `id` = ?", new Object[] {id.getAsString()});
            }
            // The reload is posted only while the fragment still has a view.
            View root = getView();
            if (root != null) {
                root.post(this::loadRecords);
            }
        }).start();
    }

    /** The account was deleted on the server: the session ends and the app starts again. */
    @Override
    public void showReportSaved(String message) {
        data.session.SessionUtils.logout(message, requireActivity());
    }

    @Override public void showLoading(String message) { showProgressBar(true, message); }
    /**
     * Success goes through showNetworkError, which purges the deleted type locally and then
     * reloads.
     */
    @Override public void showSuccess(String message) { showNetworkError(message); }
    @Override public void showFailure(String message) { showError(message); }
    /**
     * Validation, info, hint and the other message callbacks here all end in a snackbar through
     * showError.
     */
    @Override public void showValidation(String message) { showError(message); }
    @Override public void showInfo(String message) { showError(message); }
    @Override public void showRetry(String message) { showError(message); }
    @Override public void showEmpty(String message) { showError(message); }
    @Override public void showProgress(String message) { showProgressBar(true, message); }
    @Override public void hideProgress(String message) { showProgressBar(false, message); }
    @Override public void showHint(String message) { showError(message); }
    @Override public void showLoadFailed(String message) { showError(message); }
    @Override public void showWarning(String message) { showError(message); }
    @Override public void showConnection(String message) { showError(message); }
    @Override public void showToast(String message) { showError(message); }
    @Override public void showDialog(String message) { showError(message); }
    @Override public void showMessage(String message) { showError(message); }
    @Override public void showEmptyState(String message) { showError(message); }
    /**
     * Submitted and refresh behave like success: purge, then reload.
     */
    @Override public void showSubmitted(String message) { showNetworkError(message); }
    @Override public void showCancelled(String message) { showError(message); }
    @Override public void showRefresh(String message) { showNetworkError(message); }
}
