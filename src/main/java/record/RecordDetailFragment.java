/*
 * Loads one record for a category and a row and hands each result to an observer tied to this
 * view. onCreateView inflates FragmentReportSummaryBinding. onViewCreated reads the category from
 * "fragmentData" and the row id from "_id", then builds a query from the session user id and those
 * two ids. It observes the LiveData that the activity-scoped FeedViewModel returns for that query,
 * and onDestroyView drops the binding.
 */
package record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.MedicationQueries;
import app.viewmodel.FeedViewModel;

import data.session.SessionUtils;

import kotlin.jvm.internal.Intrinsics;

import observers.LiveDataCallback;

import ui.binding.FragmentReportSummaryBinding;

public final class RecordDetailFragment extends SortableListFragment {
    public static final int START_INDEX = 0;
    public FragmentReportSummaryBinding binding;
    public MedicalCategoryEntity data;
    public String rowId;

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        Bundle args = getArguments();
        // Both arguments are required in practice: a null row id, or a null category or category
        // id, makes the checks below throw.
        this.data = (args != null) ? (MedicalCategoryEntity) args.getParcelable("fragmentData") : null;

        Bundle args2 = getArguments();
        this.rowId = args2 != null ? args2.getString("_id") : null;

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity);
        // Scoped to the activity, so this FeedViewModel is shared with any fragment in the same
        // activity that asks for it.
        FeedViewModel viewModel = viewModelProvider.get(FeedViewModel.class);

        if (viewModel != null) {
            MedicationQueries medicationQueries = MedicationQueries.INSTANCE;
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
            String currentRowId = this.rowId;
            Intrinsics.checkNotNull(currentRowId);
            // Starts as null, so a missing category leaves it null and the check after this block
            // throws with a clear null failure.
            String categoryId = null;
            MedicalCategoryEntity currentData = this.data;
            if (currentData != null) {
                categoryId = currentData.getId();
            }
            Intrinsics.checkNotNull(categoryId);
            // The query combines the session user id, the row id and the category id.
            LiveData livedata = viewModel.observeFeed(medicationQueries.fetchDataWithUserRowAndCategoryIDQuery(userId, currentRowId, categoryId));
            if (livedata != null) {
                // Owned by this view, so updates arrive only while the view exists.
                livedata.observe(getViewLifecycleOwner(), new LiveDataCallback(this, 26));
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line, any binding access through checkNotNull throws until onCreateView runs
        // again.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle layout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentReportSummaryBinding inflate = FragmentReportSummaryBinding.inflate(inflater, container, false);
        this.binding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
