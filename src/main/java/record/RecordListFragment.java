/*
 * Shows the fields of one record as a vertical list. onCreateView inflates
 * FragmentGenericDetailsBinding. onViewCreated first attaches an empty GenericListAdapter to the
 * rvDetails list. It then reads the category from "fragmentData" and the row id from "_id", and
 * observes the matching query through the activity-scoped FeedViewModel, with a
 * CurrencyResultCallback receiving the results. Because the adapter is attached first, it is in
 * place before any result can arrive; onDestroyView clears the binding.
 */
package record;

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
import app.data.queries.MedicationQueries;
import app.ui.callback.CurrencyResultCallback;
import app.viewmodel.FeedViewModel;

import data.session.SessionUtils;

import details.DetailItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentGenericDetailsBinding;
import ui.genericlist.GenericListAdapter;

public final class RecordListFragment extends SortableListFragment {
    public static final int START_INDEX = 0;
    public GenericListAdapter adapter;
    public FragmentGenericDetailsBinding binding;
    public MedicalCategoryEntity data;
    public String rowId;

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // The adapter starts with this empty list, so the list shows no rows until a result is
        // handled.
        ArrayList<DetailItem> arrayList = new ArrayList<DetailItem>();
        Context requireContext = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext");
        GenericListAdapter genericListAdapter = new GenericListAdapter(arrayList, requireContext);
        this.adapter = genericListAdapter;
        FragmentGenericDetailsBinding fragmentGenericDetailsBinding = this.binding;
        // Throws if this runs before onCreateView has set the binding.
        Intrinsics.checkNotNull(fragmentGenericDetailsBinding);

        RecyclerView recyclerView = fragmentGenericDetailsBinding.rvDetails;
        Context context = getSafeContext();
        // A LinearLayoutManager built from only a context lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        FragmentGenericDetailsBinding fragmentGenericDetailsBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentGenericDetailsBinding2);
        fragmentGenericDetailsBinding2.rvDetails.setAdapter(this.adapter);

        Bundle args = getArguments();
        // The same keys as RecordDetailFragment: without "_id" or a category id, the Intrinsics
        // checks further down throw.
        this.data = (args != null) ? (MedicalCategoryEntity) args.getParcelable("fragmentData") : null;

        Bundle args2 = getArguments();
        this.rowId = args2 != null ? args2.getString("_id") : null;

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity);
        // Activity-scoped, so fragments in the same activity get this same FeedViewModel.
        FeedViewModel viewModel = viewModelProvider.get(FeedViewModel.class);

        if (viewModel != null) {
            MedicationQueries medicationQueries = MedicationQueries.INSTANCE;
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
            String currentRowId = this.rowId;
            // Throws when no "_id" argument was supplied.
            Intrinsics.checkNotNull(currentRowId);
            String categoryId = null;
            MedicalCategoryEntity currentData = this.data;
            if (currentData != null) {
                categoryId = currentData.getId();
            }
            // Throws when the category is missing or has a null id, before any query is built.
            Intrinsics.checkNotNull(categoryId);
            // The query combines the session user id, the row id and the category id.
            LiveData livedata = viewModel.observeFeed(medicationQueries.fetchDataWithUserRowAndCategoryIDQuery(userId, currentRowId, categoryId));
            if (livedata != null) {
                // The view is the lifecycle owner, so this observer goes with the view.
                livedata.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 26));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle layout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentGenericDetailsBinding inflate = FragmentGenericDetailsBinding.inflate(inflater, container, false);
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding means the checkNotNull calls throw if it is used after the view is
        // gone.
        this.binding = null;
    }
}
