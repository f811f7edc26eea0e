/*
 * Base fragment that fills one RecyclerView with the records a recommendation list points to.
 * populateList picks a branch from the category tag's enum ordinal and builds a raw SQLite query
 * over that category's table from the ids, the user id and dataReadType. It then creates the
 * category's adapter and layout and either shows an empty state when there are no ids or observes
 * the DAO's LiveData for rows. Row actions reach the caller through ItemActionListener via one
 * small listener class per category. When rows are observed the fragment's view must exist,
 * because getViewLifecycleOwner throws before then.
 */
package app.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allergy.list.AllergyListAdapter;
import app.base.SortableListFragment;
import ui.binding.ProgressListBinding;
import app.category2.CategoryIcons;
import app.events.CirclePageIndicatorDecoration;
import app.ui.click.ListActionHost;
import doctor.Doctor;
import allergy.RequestUtilsKt;
import hospitals.HospitalListAdapter;
import medicaltest2.MedicalTestAdapter;
import medication.list.MedicationListAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import store.StoreEntity;
import app.wish.listeners.SurgeryAdapter;
import app.ui.listeners.IconMapper;
import app.ui.click3.VaccineAdapter;
import app.viewmodel.AllergyViewModel;
import app.viewmodel.DeviceViewModel;
import app.viewmodel.DiseaseViewModel;
import app.viewmodel.DoctorViewModel;
import app.viewmodel.EventViewModel;
import app.viewmodel.FeedViewModel;
import app.viewmodel.HospitalRepository;
import app.viewmodel.NoteViewModel;
import app.viewmodel.ReportViewModel;
import app.viewmodel.StatsViewModel;
import app.viewmodel.TaskViewModel;
import app.viewmodel.VisitViewModel;
import app.ui.click2.DoctorVisitAdapter;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import app.data.queries.MedicalTestListQueries;
import java.util.Objects;

/**
 * Subclasses inherit dataReadType and isPriorityMode, which populateList reads; dataReadType must
 * be non-null for any category that has a branch.
 */
public abstract class RecommendListFragment extends SortableListFragment {
    public static final int DEFAULT_TYPE2 = 0;
    /**
     * Both view models are fetched in onViewCreated and stay null before it.
     */
    public ReportViewModel reportViewModel;
    public NoteViewModel noteViewModel;

    /**
     * Callback the caller passes to populateList, into which the per-category listeners translate
     * adapter events. onItemAction carries the row and its id (null if the row is null);
     * onItemSelected carries only the row.
     */
    public interface ItemActionListener {
        <T> void onItemAction(T item, String id);

        <T> void onItemSelected(T item);
    }

    /**
     * medicalTestIds is a comma-separated list of quoted ids, as RecommendResultCallback builds
     * it, or empty for none; it must not be null because its length is read. listTag must name a
     * CategoryIcons.MedicalCategory constant or valueOf throws IllegalArgumentException, and a
     * null tag first becomes the text "null". Each call builds a fresh adapter and replaces the
     * RecyclerView's adapter.
     */
    public final void populateList(ProgressListBinding binding, String medicalTestIds, String listTag, ItemActionListener itemActionListener, String userId) {
        boolean isEmpty = false;
        // Branches by ordinal, so reordering MedicalCategory constants changes which table and
        // adapter a tag gets. Ordinals 2, 4, 9, 10 and 11, and any above 14, return without
        // touching the binding.
        switch (CategoryIcons.MedicalCategory.valueOf(String.valueOf(listTag)).ordinal()) {
            case 0:
                // The table name picks where the rows come from. requireNonNull throws
                // NullPointerException if dataReadType is unset, before the list is touched.
                SimpleSQLiteQuery rawQuery = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "doctor_visit", Objects.requireNonNull(this.dataReadType));
                // getSafeContext supplies both the adapter's context and the empty-state string
                // lookup.
                Context requireContext = getSafeContext();
                ArrayList arrayList = new ArrayList();
                // The adapter starts on an empty list and is filled only by the empty-state reset
                // or by LiveData emissions.
                final DoctorVisitAdapter doctorVisitAdapter = new DoctorVisitAdapter(requireContext, arrayList, true, isPriorityMode);
                RecyclerView recyclerView = binding.recyclerView;
                // Empty ids mean the recommendation list has no entries; the query is still built
                // but is never used in that case.
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView);
                recyclerView.setAdapter(doctorVisitAdapter);
                // ViewModelProvider scoped to this fragment returns the same VisitViewModel on
                // repeated calls, so its repository is shared across populateList calls.
                VisitViewModel visitViewModel = new ViewModelProvider(this).get(VisitViewModel.class);
                // With no ids, the empty view shows the not-added message and icon, and the
                // adapter gets an empty list instead of database rows.
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_doctor_visit_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(84), true, binding.emptyView);
                    doctorVisitAdapter.setVisits(new ArrayList());
                } else {
                    // The DAO runs the raw query and returns LiveData; when it is null no observer
                    // is added and the list stays empty.
                    LiveData allDataWithLiveData = visitViewModel.repository.dao.getAllDataWithLiveData(rawQuery);
                    if (allDataWithLiveData != null) {
                        // Bound to the view lifecycle, so updates stop when the view is destroyed;
                        // each emission hands the whole row list to setVisits.
                        allDataWithLiveData.observe(getViewLifecycleOwner(), list -> doctorVisitAdapter.setVisits((List) list));
                    }
                }
                // Set after both branches, so row actions are wired whether or not rows exist;
                // DoctorVisitAdapter calls reach itemActionListener through VisitItemListener.
                doctorVisitAdapter.listener = new VisitItemListener(itemActionListener);
                return;
            case 1:
                // Same pattern as the visit branch, but over the diseases table with a
                // ListActionHost adapter.
                SimpleSQLiteQuery rawQuery2 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "diseases", Objects.requireNonNull(this.dataReadType));
                Context requireContext2 = getSafeContext();
                ArrayList arrayList2 = new ArrayList();
                final ListActionHost listActionHost = new ListActionHost(requireContext2, arrayList2, true, isPriorityMode);
                RecyclerView recyclerView2 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView2);
                recyclerView2.setAdapter(listActionHost);
                DiseaseViewModel diseaseViewModel = new ViewModelProvider(this).get(DiseaseViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_diseases_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(97), true, binding.emptyView);
                    listActionHost.setItems(new ArrayList());
                } else {
                    // Rows come from DiseaseViewModel's DAO, and a null LiveData leaves the list
                    // empty.
                    LiveData allDataWithLiveData2 = diseaseViewModel.repository.dao.getAllDataWithLiveData(rawQuery2);
                    if (allDataWithLiveData2 != null) {
                        allDataWithLiveData2.observe(getViewLifecycleOwner(), list -> listActionHost.setItems((List) list));
                    }
                }
                // DiseaseItemListener forwards onItemAction and onItemSelected and drops info
                // taps.
                listActionHost.listener = new DiseaseItemListener(itemActionListener);
                return;
            // Categories without a recommended list here: the method returns without changing the
            // adapter or the empty view.
            case 2:
            case 4:
            case 9:
            case 10:
            case 11:
            default:
                return;
            case 3:
                // Medication rows, read through FeedViewModel's repository, go into
                // MedicationListAdapter.
                SimpleSQLiteQuery rawQuery3 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "medication", Objects.requireNonNull(this.dataReadType));
                Context requireContext3 = getSafeContext();
                ArrayList arrayList3 = new ArrayList();
                final MedicationListAdapter medicationAdapter = new MedicationListAdapter(requireContext3, arrayList3, true, isPriorityMode);
                RecyclerView recyclerView3 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView3);
                recyclerView3.setAdapter(medicationAdapter);
                FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_prescribed_drugs_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(94), true, binding.emptyView);
                    medicationAdapter.setItems(new ArrayList());
                } else {
                    LiveData allDataWithLiveData3 = feedViewModel.repository.dao.getAllDataWithLiveData(rawQuery3);
                    if (allDataWithLiveData3 != null) {
                        allDataWithLiveData3.observe(getViewLifecycleOwner(), list -> medicationAdapter.setItems((List) list));
                    }
                }
                // Row actions go through MedicationItemListener to itemActionListener.
                medicationAdapter.listener = new MedicationItemListener(itemActionListener);
                return;
            case 5:
                // Medical tests use replaceItems on MedicalTestAdapter for both the empty reset
                // and each emission.
                SimpleSQLiteQuery rawQuery4 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "medical_test", Objects.requireNonNull(this.dataReadType));
                Context requireContext4 = getSafeContext();
                ArrayList arrayList4 = new ArrayList();
                final MedicalTestAdapter medicalTestAdapter = new MedicalTestAdapter(requireContext4, arrayList4, true, isPriorityMode);
                RecyclerView recyclerView4 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView4);
                recyclerView4.setAdapter(medicalTestAdapter);
                StatsViewModel statsViewModel = new ViewModelProvider(this).get(StatsViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_medical_test_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(83), true, binding.emptyView);
                    medicalTestAdapter.replaceItems(new ArrayList());
                } else {
                    LiveData allDataWithLiveData4 = statsViewModel.repository.dao.getAllDataWithLiveData(rawQuery4);
                    // Medical test rows come from StatsViewModel's DAO, and each emission replaces
                    // the adapter's items.
                    if (allDataWithLiveData4 != null) {
                        allDataWithLiveData4.observe(getViewLifecycleOwner(), list -> medicalTestAdapter.replaceItems((List) list));
                    }
                }
                medicalTestAdapter.listener = new MedicalTestItemListener(itemActionListener);
                return;
            case 6:
                // Surgeries come from the surgery table through EventViewModel and are passed to
                // replaceSurgeries.
                SimpleSQLiteQuery rawQuery5 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "surgery", Objects.requireNonNull(this.dataReadType));
                Context requireContext5 = getSafeContext();
                ArrayList arrayList5 = new ArrayList();
                final SurgeryAdapter surgeryAdapter = new SurgeryAdapter(requireContext5, arrayList5, true, isPriorityMode);
                RecyclerView recyclerView5 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView5);
                recyclerView5.setAdapter(surgeryAdapter);
                EventViewModel eventViewModel = new ViewModelProvider(this).get(EventViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_surgery_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(99), true, binding.emptyView);
                    surgeryAdapter.replaceSurgeries(new ArrayList());
                } else {
                    LiveData allDataWithLiveData5 = eventViewModel.repository.dao.getAllDataWithLiveData(rawQuery5);
                    if (allDataWithLiveData5 != null) {
                        allDataWithLiveData5.observe(getViewLifecycleOwner(), list -> surgeryAdapter.replaceSurgeries((List) list));
                    }
                }
                surgeryAdapter.listener = new SurgeryItemListener(itemActionListener);
                return;
            case 7:
                // Vaccines are read through DeviceViewModel and handed to setVaccines.
                SimpleSQLiteQuery rawQuery6 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "vaccine", Objects.requireNonNull(this.dataReadType));
                Context requireContext6 = getSafeContext();
                ArrayList arrayList6 = new ArrayList();
                final VaccineAdapter vaccineAdapter = new VaccineAdapter(requireContext6, arrayList6, true, isPriorityMode);
                RecyclerView recyclerView6 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView6);
                recyclerView6.setAdapter(vaccineAdapter);
                DeviceViewModel deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_vaccine_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(100), true, binding.emptyView);
                    vaccineAdapter.setVaccines(new ArrayList());
                } else {
                    LiveData allDataWithLiveData6 = deviceViewModel.repository.dao.getAllDataWithLiveData(rawQuery6);
                    if (allDataWithLiveData6 != null) {
                        allDataWithLiveData6.observe(getViewLifecycleOwner(), list -> vaccineAdapter.setVaccines((List) list));
                    }
                }
                vaccineAdapter.listener = new VaccineItemListener(itemActionListener);
                return;
            case 8:
                // Allergies use updateAllergies; AllergyItemListener turns the more action into
                // onItemAction and removal into onItemSelected.
                SimpleSQLiteQuery rawQuery7 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "allergy", Objects.requireNonNull(this.dataReadType));
                Context requireContext7 = getSafeContext();
                ArrayList arrayList7 = new ArrayList();
                final AllergyListAdapter allergyListAdapter = new AllergyListAdapter(requireContext7, arrayList7, true, isPriorityMode);
                RecyclerView recyclerView7 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                RequestUtilsKt.setLinearLayout(1, false, recyclerView7);
                recyclerView7.setAdapter(allergyListAdapter);
                AllergyViewModel allergyViewModel = new ViewModelProvider(this).get(AllergyViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_allergy_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(96), true, binding.emptyView);
                    allergyListAdapter.updateAllergies(new ArrayList());
                } else {
                    LiveData allDataWithLiveData7 = allergyViewModel.repository.dao.getAllDataWithLiveData(rawQuery7);
                    if (allDataWithLiveData7 != null) {
                        allDataWithLiveData7.observe(getViewLifecycleOwner(), list -> allergyListAdapter.updateAllergies((List) list));
                    }
                }
                allergyListAdapter.listener = new AllergyItemListener(itemActionListener);
                return;
            case 12:
                // Hospitals come from hospital_table through HospitalRepository. Call and more
                // clicks go through CallOptionsListener, passed to the adapter's constructor.
                SimpleSQLiteQuery rawQuery8 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "hospital_table", Objects.requireNonNull(this.dataReadType));
                Context requireContext8 = getSafeContext();
                ArrayList arrayList8 = new ArrayList();
                // Because the listener is set at construction, the early return in the empty
                // branch below still leaves actions wired, unlike the branches above.
                final HospitalListAdapter hospitalListAdapter = new HospitalListAdapter(requireContext8, arrayList8, new CallOptionsListener(itemActionListener, this), isPriorityMode, true);
                RecyclerView recyclerView8 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                getSafeContext();
                // 0 is LinearLayoutManager.HORIZONTAL, so hospitals show as a horizontal carousel
                // that the snap helper pages one card at a time.
                recyclerView8.setLayoutManager(new LinearLayoutManager(getSafeContext(), 0, false));
                recyclerView8.setAdapter(hospitalListAdapter);
                SnapHelper pagerSnapHelper = new PagerSnapHelper();
                // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
                // RecyclerView already has an OnFlingListener, such as one left by an earlier
                // populateList call, so the old listener is cleared first.
                recyclerView8.setOnFlingListener(null);
                pagerSnapHelper.attachToRecyclerView(recyclerView8);
                // Drops any indicator decoration left by an earlier call before adding a new one,
                // so repeated calls leave exactly one CirclePageIndicatorDecoration.
                removePageIndicators(recyclerView8);
                recyclerView8.addItemDecoration(new CirclePageIndicatorDecoration());
                // HospitalRepository is obtained from ViewModelProvider and read through
                // repository.dao like the other categories.
                HospitalRepository hospitalViewModel = new ViewModelProvider(this).get(HospitalRepository.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_hospital_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(81), true, binding.emptyView);
                    // Clears the adapter's items in place, notifies and returns, so no query is
                    // observed.
                    ArrayList emptyItems8 = new ArrayList();
                    hospitalListAdapter.items.clear();
                    hospitalListAdapter.items.addAll(emptyItems8);
                    hospitalListAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached only with ids; a null LiveData leaves the carousel empty with no empty
                // state shown.
                LiveData allDataWithLiveData8 = hospitalViewModel.repository.dao.getAllDataWithLiveData(rawQuery8);
                if (allDataWithLiveData8 != null) {
                    // The view lifecycle owner is the owner here. Each emission replaces items
                    // wholesale rather than appending.
                    allDataWithLiveData8.observe(getViewLifecycleOwner(), list -> {
                        hospitalListAdapter.items.clear();
                        hospitalListAdapter.items.addAll((List) list);
                        hospitalListAdapter.notifyDataSetChanged();
                    });
                }
                return;
            case 13:
                // Doctors reuse the hospital carousel setup over doctor_table, with
                // DoctorItemListener handling call and more actions.
                SimpleSQLiteQuery rawQuery9 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "doctor_table", Objects.requireNonNull(this.dataReadType));
                Context requireContext9 = getSafeContext();
                ArrayList<Doctor> arrayList9 = new ArrayList<>();
                final DoctorListAdapter doctorListAdapter = new DoctorListAdapter(requireContext9, arrayList9, new DoctorItemListener(itemActionListener, this), false, true);
                RecyclerView recyclerView9 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                getSafeContext();
                // The layout, fling listener, snap helper and indicator steps below run in the
                // same order as in the hospital branch, for the same reasons.
                recyclerView9.setLayoutManager(new LinearLayoutManager(getSafeContext(), 0, false));
                recyclerView9.setAdapter(doctorListAdapter);
                SnapHelper pagerSnapHelper2 = new PagerSnapHelper();
                recyclerView9.setOnFlingListener(null);
                pagerSnapHelper2.attachToRecyclerView(recyclerView9);
                removePageIndicators(recyclerView9);
                recyclerView9.addItemDecoration(new CirclePageIndicatorDecoration());
                DoctorViewModel doctorViewModel = new ViewModelProvider(this).get(DoctorViewModel.class);
                // Only the empty-state string and drawable differ from the hospital branch; the
                // reset itself is the same.
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_doctor_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(80), true, binding.emptyView);
                    ArrayList emptyItems9 = new ArrayList();
                    // items is cleared and refilled in place rather than replaced, then the whole
                    // list is redrawn.
                    doctorListAdapter.items.clear();
                    doctorListAdapter.items.addAll(emptyItems9);
                    doctorListAdapter.notifyDataSetChanged();
                    return;
                }
                LiveData allDataWithLiveData9 = doctorViewModel.repository.dao.getAllDataWithLiveData(rawQuery9);
                if (allDataWithLiveData9 != null) {
                    // Same wholesale replace-and-notify as the hospital observer.
                    allDataWithLiveData9.observe(getViewLifecycleOwner(), list -> {
                        doctorListAdapter.items.clear();
                        doctorListAdapter.items.addAll((List) list);
                        doctorListAdapter.notifyDataSetChanged();
                    });
                }
                return;
            case 14:
                // Stores use the same carousel over store_table, and StoreItemListener receives
                // the fragment as well as itemActionListener.
                SimpleSQLiteQuery rawQuery10 = MedicalTestListQueries.getMedicalTestWithListIdAndUserId(medicalTestIds, userId, "store_table", Objects.requireNonNull(this.dataReadType));
                Context requireContext10 = getSafeContext();
                ArrayList<StoreEntity> arrayList10 = new ArrayList<>();
                final StoreListAdapter storeListAdapter = new StoreListAdapter(requireContext10, arrayList10, new StoreItemListener(itemActionListener, this), false, true);
                RecyclerView recyclerView10 = binding.recyclerView;
                if (medicalTestIds.length() == 0) {
                    isEmpty = true;
                }
                getSafeContext();
                recyclerView10.setLayoutManager(new LinearLayoutManager(getSafeContext(), 0, false));
                recyclerView10.setAdapter(storeListAdapter);
                SnapHelper pagerSnapHelper3 = new PagerSnapHelper();
                recyclerView10.setOnFlingListener(null);
                pagerSnapHelper3.attachToRecyclerView(recyclerView10);
                removePageIndicators(recyclerView10);
                recyclerView10.addItemDecoration(new CirclePageIndicatorDecoration());
                // Store rows are read through TaskViewModel's repository.
                TaskViewModel taskViewModel = new ViewModelProvider(this).get(TaskViewModel.class);
                if (isEmpty) {
                    showEmptyState(getSafeContext().getString(R.string.recommended_nearby_store_not_added), IconMapper.DEFAULT_RESOLVER.resolveDrawable(82), true, binding.emptyView);
                    ArrayList emptyItems10 = new ArrayList();
                    storeListAdapter.items.clear();
                    storeListAdapter.items.addAll(emptyItems10);
                    storeListAdapter.notifyDataSetChanged();
                    return;
                }
                LiveData allDataWithLiveData10 = taskViewModel.repository.dao.getAllDataWithLiveData(rawQuery10);
                if (allDataWithLiveData10 != null) {
                    allDataWithLiveData10.observe(getViewLifecycleOwner(), list -> {
                        storeListAdapter.items.clear();
                        storeListAdapter.items.addAll((List) list);
                        storeListAdapter.notifyDataSetChanged();
                    });
                }
                return;
        }
    }

    /** Read-only access, as the detail and add screens are told: the priority (locked) mode. */
    public boolean isReadOnlyAccess() {
        // The same flag is passed to the adapters of the ordinal 0, 1, 3, 5, 6, 7 and 8 branches
        // in populateList.
        return isPriorityMode;
    }

    /**
     * Walks from the last decoration down so that removing one does not shift the indices still to
     * be checked. For example, with decorations [A, indicator, indicator], index 2 and then index
     * 1 are removed, and A stays.
     */
    private static void removePageIndicators(RecyclerView recyclerView) {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof CirclePageIndicatorDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment by ViewModelProvider, so they outlive view
        // recreation and the same instances come back afterwards.
        this.noteViewModel = new ViewModelProvider(this).get(NoteViewModel.class);
        this.reportViewModel = new ViewModelProvider(this).get(ReportViewModel.class);
    }
}
