/*
 * Fragment that shows query rows in a list. onCreateView must run first because it assigns
 * binding, which onViewCreated uses to attach a layout manager and the adapter to rvDetails. The
 * arguments must hold both _id and a fragmentData with an id, or the not-null checks throw before
 * any query is made. Results are delivered to a CallbackDispatcher bound to this fragment.
 */
package ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.SortableListFragment;

import app.viewmodel.ContactViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentGenericDetailsBinding;

import app.category.MedicalCategoryEntity;
import ui.genericlist.GenericListAdapter;
import pregnancy.CallbackDispatcher;
import details.DetailItem;
import data.session.SessionUtils;
import app.data.queries.SkinCareQueries;
import androidx.sqlite.db.SimpleSQLiteQuery;

/**
 * Shows detail rows for one category in a vertical list. The adapter starts with an empty list,
 * and the query result fills it.
 */
public final class DataListFragment extends SortableListFragment {
    public static final int DEFAULT_POSITION = 0;
    public FragmentGenericDetailsBinding binding;
    public String categoryId;
    public MedicalCategoryEntity fragmentData;
    public GenericListAdapter adapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ArrayList<DetailItem> detailList = new ArrayList<>();
        // The adapter is built over an empty list so the RecyclerView can be attached before any
        // result arrives.
        adapter = new GenericListAdapter(detailList, requireContext());

        // binding is set in onCreateView, so a null here throws the uninitialized-property
        // exception, and the throw null only ends the control flow.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(requireContext()));

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.rvDetails.setAdapter(adapter);

        // Without arguments, both fields keep their earlier values, which are null on a fresh
        // instance, so the checks below then throw.
        if (getArguments() != null) {
            fragmentData = getArguments().getParcelable("fragmentData");
            categoryId = getArguments().getString("_id");
        }

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The provider is scoped to the activity, so fragments of the same activity get the same
        // view model instance.
        ContactViewModel viewModel = new ViewModelProvider(requireActivity).get(ContactViewModel.class);
        if (viewModel != null) {
            // Both ids are required to build the query.
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNull(categoryId);
            // The id of fragmentData becomes the third query argument, after the user id and
            // categoryId.
            String id = fragmentData == null ? null : fragmentData.getId();
            Intrinsics.checkNotNull(id);
            SimpleSQLiteQuery rawQuery = SkinCareQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, categoryId, id);
            Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");
            // When this is null, no observer is added and the list stays empty.
            LiveData singleDataWithLiveData = viewModel.repository.dao.getSingleDataWithLiveData(rawQuery);
            if (singleDataWithLiveData != null) {
                // This page's view is the lifecycle owner, so emissions stop when it is gone.
                // Each value refills the rows (CallbackDispatcher mode 7).
                singleDataWithLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 7));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        FragmentGenericDetailsBinding inflate = FragmentGenericDetailsBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        // The binding is stored before returning so that onViewCreated, which runs next, can reach
        // rvDetails.
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
