/*
 * Shows a single medical insurance record as a list of detail items. onCreateView inflates the
 * binding. onViewCreated attaches an empty GenericListAdapter, reads the category (fragmentData)
 * and row id (_id) from the arguments, and observes a LiveData query for that user, row and
 * category, sending each result to a CurrencyResultCallback bound to this fragment. onDestroyView
 * drops the binding, so it is valid only between those two calls.
 */
package app.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.SortableListFragment;

import app.category.MedicalCategoryEntity;

import app.data.queries.MedicalInsuranceQueries;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.data.repository.MedicalInsuranceRepository;

import app.viewmodel.SummaryViewModel;

import app.ui.callback.CurrencyResultCallback;

import details.DetailItem;
import ui.genericlist.GenericListAdapter;

import ui.binding.FragmentGenericDetailsBinding;

import java.util.ArrayList;

import data.session.SessionUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListFragment extends SortableListFragment {
    public static final int DEFAULT_FLAG = 0;
    public FragmentGenericDetailsBinding binding;
    public GenericListAdapter adapter;
    public MedicalCategoryEntity fragmentData;
    public String rowId;

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ArrayList<DetailItem> items = new ArrayList<>();
        Context context = getSafeContext();
        adapter = new GenericListAdapter(items, context);
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.rvDetails.setAdapter(adapter);

        Bundle args = getArguments();
        this.fragmentData = args != null ? args.getParcelable("fragmentData") : null;

        args = getArguments();
        this.rowId = args != null ? args.getString("_id") : null;

        // The view model is scoped to the activity, so the SummaryViewModel and its repository are
        // shared with the other fragments of that activity.
        SummaryViewModel viewModel = new ViewModelProvider(requireActivity()).get(SummaryViewModel.class);
        if (viewModel != null) {
            String userId = SessionUtils.getUserId();
            // Both ids are required: a missing _id argument or category makes these null checks
            // throw before any query runs.
            Intrinsics.checkNotNull(rowId);
            String categoryId = fragmentData != null ? fragmentData.getId() : null;
            Intrinsics.checkNotNull(categoryId);
            SimpleSQLiteQuery rawQuery = MedicalInsuranceQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, rowId, categoryId);
            MedicalInsuranceRepository repository = viewModel.repository;
            LiveData liveData = repository.dao.getSingleDataWithLiveData(rawQuery);
            if(liveData != null){
                // Observing with the view lifecycle owner ties updates to the view, so they stop
                // when the view and its binding go away.
                liveData.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 22));
            }
        }
    }

    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        this.binding = null;
    }
}
