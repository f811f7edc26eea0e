/*
 * Shows the details of one record as a vertical list. onCreateView inflates the layout and keeps
 * its binding. onViewCreated then attaches a GenericListAdapter with an empty list to the
 * RecyclerView. Next it reads a category entity and a record id from the arguments and queries the
 * activity-scoped VisitViewModel's DAO for the signed-in user, that record and that category. The
 * resulting LiveData is observed with a CurrencyResultCallback that receives this fragment, tied
 * to the view lifecycle. The binding must exist before onViewCreated runs, and both argument
 * values are required; otherwise the method throws.
 */
package records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SortableListFragment;

import app.category.MedicalCategoryEntity;

import app.data.queries.DoctorVisitQuery;

import app.ui.callback.CurrencyResultCallback;

import app.viewmodel.VisitViewModel;

import data.session.SessionUtils;

import details.DetailItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentGenericDetailsBinding;

import ui.genericlist.GenericListAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class RecordListFragment extends SortableListFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created anew on each onViewCreated, so a recreated view gets a fresh adapter.
     */
    public GenericListAdapter adapter;
    /**
     * Assigned in onCreateView. onViewCreated depends on that order and throws if the field is
     * still null.
     */
    public FragmentGenericDetailsBinding binding;
    public MedicalCategoryEntity fragmentData;
    public String recordId;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter starts with an empty list, and nothing in this method adds items to it.
        ArrayList<DetailItem> arrayList = new ArrayList<>();
        Context requireContext = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext");
        this.adapter = new GenericListAdapter(arrayList, requireContext);
        FragmentGenericDetailsBinding fragmentGenericDetailsBinding = this.binding;
        String categoryId = null;
        // Fails with an UninitializedPropertyAccessException naming "binding" if onCreateView has
        // not assigned it. The throw null after it is never reached.
        if (fragmentGenericDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = fragmentGenericDetailsBinding.rvDetails;
        Context requireContext2 =getSafeContext();
        // LinearLayoutManager built from a context alone lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext2));
        FragmentGenericDetailsBinding fragmentGenericDetailsBinding2 = this.binding;
        // Repeats the binding check before the adapter is attached, with the same failure when the
        // binding is null.
        if (fragmentGenericDetailsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = fragmentGenericDetailsBinding2.rvDetails;
        recyclerView2.setAdapter(this.adapter);
        Bundle extras = getArguments();
        // Read from the "fragmentData" key. It stays null when the arguments or the key are
        // absent.
        this.fragmentData = extras != null ? (MedicalCategoryEntity) extras.getParcelable("fragmentData") : null;
        Bundle fragmentExtras = getArguments();
        // The record id comes from the "_id" string argument.
        this.recordId = fragmentExtras != null ? fragmentExtras.getString("_id") : null;
        FragmentActivity owner = requireActivity();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity()");
        // Scoped to the activity, so this fragment shares the VisitViewModel instance with other
        // fragments in the same activity.
        VisitViewModel visitViewModel = new ViewModelProvider(owner).get(VisitViewModel.class);
        if (visitViewModel != null) {
            DoctorVisitQuery doctorVisitQuery = DoctorVisitQuery.INSTANCE;
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
            String str = this.recordId;
            // Throws a NullPointerException when no "_id" was passed.
            Intrinsics.checkNotNull(str);
            MedicalCategoryEntity medicalCategoryEntity = this.fragmentData;
            if (medicalCategoryEntity != null) {
                categoryId = medicalCategoryEntity.getId();
            }
            // Throws when fragmentData is missing or carries a null id.
            Intrinsics.checkNotNull(categoryId);
            // The query takes the user id, record id and category id in that order.
            SimpleSQLiteQuery rawQuery = doctorVisitQuery.fetchDataWithUserRowAndCategoryIDQuery(userId, str, categoryId);
            Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");
            // When the DAO returns null, no observer is registered and the list stays empty.
            LiveData singleData = visitViewModel.repository.dao.getSingleDataWithLiveData(rawQuery);
            if (singleData != null) {
                // The observer follows the view's lifecycle, so it goes with this fragment's view.
                singleData.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 14));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned root.
        this.binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);
        ConstraintLayout root= binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
