/*
 * Shows a summary of one report for a medical category. The view is inflated from a summary
 * binding. onViewCreated reads the category entity and report id from the arguments and queries
 * disease data, with the session user id, through an activity-scoped view model. The result goes
 * to an observer bound to the view lifecycle, and the binding is released in onDestroyView.
 */
package ui.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import kotlin.jvm.internal.Intrinsics;
import observers.LiveDataCallback;
import app.data.queries.DiseaseQuery;
import data.session.SessionUtils;
import ui.binding.FragmentReportSummaryBinding;
import app.viewmodel.DiseaseViewModel;

public final class ReportSummaryFragment extends SortableListFragment {
    public static final int INITIAL_POSITION = 0;
    public String reportId;
    public FragmentReportSummaryBinding binding;
    public MedicalCategoryEntity fragmentData;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Both the fragmentData parcelable and the "_id" string are required: if either is
        // missing, a not-null check below throws.
        fragmentData = args != null ? args.getParcelable("fragmentData") : null;
        Bundle idArgs = getArguments();
        reportId = idArgs != null ? idArgs.getString("_id") : null;

        // Activity scope means this instance is shared with other fragments in the same activity.
        DiseaseViewModel viewModel = new ViewModelProvider(requireActivity()).get(DiseaseViewModel.class);
        if (viewModel != null) {
            String userId = SessionUtils.getUserId();
            String rowId = reportId;
            Intrinsics.checkNotNull(rowId);
            String categoryId = fragmentData != null ? fragmentData.getId() : null;
            Intrinsics.checkNotNull(categoryId);
            // Observed with the view as lifecycle owner, so updates stop once this view is
            // destroyed.
            LiveData diseaseData = viewModel.fetchData(DiseaseQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, rowId, categoryId));
            if (diseaseData != null)
                diseaseData.observe(getViewLifecycleOwner(), new LiveDataCallback(this, 11));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false for attaching, so the fragment manager adds the returned root itself.
        binding = FragmentReportSummaryBinding.inflate(inflater, container, false);

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not outlive its view. Any access before the next
        // onCreateView sees null.
        binding = null;
    }
}
