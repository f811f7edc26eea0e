/*
 * Shows one stored record as a list of detail rows. onCreateView inflates
 * FragmentGenericDetailsBinding. onViewCreated attaches a GenericListAdapter over an empty list
 * and reads the category ("fragmentData") and record id ("_id") from the arguments. It then builds
 * a raw query for the current user, that record and that category, and observes the resulting
 * LiveData with a CurrencyResultCallback for as long as the view exists.
 */
package ui.viewdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.base.SortableListFragment;

import app.category.MedicalCategoryEntity;

import app.data.queries.NorleRixQuery;

import app.ui.callback.CurrencyResultCallback;

import app.viewmodel.NorleRixRepository;

import data.session.SessionUtils;

import ui.binding.FragmentGenericDetailsBinding;

import ui.genericlist.GenericListAdapter;

import details.DetailItem;

import java.util.ArrayList;
import java.util.Objects;

public final class ViewDetailsFragment extends SortableListFragment {
    public FragmentGenericDetailsBinding binding;
    public MedicalCategoryEntity fragmentData;
    public GenericListAdapter adapter;
    public String recordId;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter keeps this same list, so it starts with no rows.
        ArrayList<DetailItem> dataList = new ArrayList<DetailItem>();
        Context context = this.getSafeContext();
        adapter = new GenericListAdapter(dataList, context);
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(this.getSafeContext()));
        binding.rvDetails.setAdapter(adapter);
        Bundle arguments = getArguments();
        fragmentData = arguments != null ? ((MedicalCategoryEntity) arguments.getParcelable("fragmentData")) : null;
        arguments = getArguments();
        // recordId stays null when there are no arguments or no "_id" entry, and that null is
        // passed into the query.
        recordId = arguments != null ? arguments.getString("_id") : null;
        // Scoping to requireActivity() shares one NorleRixRepository with other fragments of the
        // activity. requireActivity() throws IllegalStateException if the fragment is not
        // attached.
        NorleRixRepository viewModel = new ViewModelProvider(requireActivity()).get(NorleRixRepository.class);
        if (viewModel != null) {
            NorleRixQuery query = NorleRixQuery.INSTANCE;
            String userId = SessionUtils.getUserId();
            String recordIdValue = recordId;
            MedicalCategoryEntity category;
            // Without a category, a null category id goes into the query.
            String categoryId =
                    (category = fragmentData) != null ? category.getId() : null;


            SupportSQLiteQuery rawQuery = query.fetchDataWithUserRowAndCategoryIDQuery(userId, recordIdValue, categoryId);

            // This fails fast with NullPointerException if the repository field is unset, before
            // dao is reached.
            Objects.requireNonNull(viewModel.repository);
            LiveData liveData = viewModel.repository.dao.getSingleDataWithLiveData(rawQuery);
            if (liveData != null) {

                // Observing with the view lifecycle owner stops delivery at onDestroyView, and it
                // avoids stacking a second observer when the view is recreated.
                liveData.observe(this.getViewLifecycleOwner(), new CurrencyResultCallback(this, 9));
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);

        ConstraintLayout root = binding.getRoot();
        return root;
    }
}
