/*
 * Fragment that shows one query result as text. onCreateView inflates the summary layout and
 * stores its binding. Then onViewCreated reads the category arguments and builds a query from the
 * session user id, _id and the id of fragmentData. It observes the result through the
 * activity-scoped view model. If an argument or the fragmentData id is missing, the not-null
 * checks throw before the query is built.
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

import app.base.SortableListFragment;

import app.viewmodel.ContactViewModel;

import app.data.queries.SkinCareQueries;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentReportSummaryBinding;

import app.category.MedicalCategoryEntity;
import data.session.SessionUtils;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class DetailFragment extends SortableListFragment {
    public static final int DEFAULT_POSITION = 0;
    public FragmentReportSummaryBinding binding;
    public String categoryId;
    public MedicalCategoryEntity fragmentData;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, categoryId stays null on a fresh instance and the check below throws.
        if (getArguments() != null) {
            fragmentData = getArguments().getParcelable("fragmentData");
            categoryId = getArguments().getString("_id");
        }

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The view model is shared with other fragments of the same activity, so its repository
        // and DAO are the activity's.
        ContactViewModel viewModel = new ViewModelProvider(requireActivity).get(ContactViewModel.class);
        if (viewModel != null) {
            // Both ids are required to build the query.
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNull(categoryId);
            String id = fragmentData == null ? null : fragmentData.getId();
            Intrinsics.checkNotNull(id);
            // The arguments go in the order user id, category id, then the entity id.
            SimpleSQLiteQuery rawQuery = SkinCareQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, categoryId, id);
            Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");
            // When this is null, nothing is observed and the text keeps its layout default.
            LiveData singleDataWithLiveData = viewModel.repository.dao.getSingleDataWithLiveData(rawQuery);
            if (singleDataWithLiveData != null) {
                // The fragment's view is the lifecycle owner, so emissions stop when the view is
                // destroyed. Each non-null value replaces the text with its toString.
                singleDataWithLiveData.observe(getViewLifecycleOwner(), (v) -> {
                    if(v!=null){
                       // binding was assigned in onCreateView, and the observer runs only while
                       // the view exists.
                       binding.exampleText.setText(v.toString());
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false since the fragment framework attaches the returned view.
        FragmentReportSummaryBinding inflate = FragmentReportSummaryBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
