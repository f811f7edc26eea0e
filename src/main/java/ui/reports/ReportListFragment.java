/*
 * Lists the details of one report for a medical category in a vertical RecyclerView. onViewCreated
 * first binds an empty adapter to the list. It then reads the category entity and report id from
 * the arguments and queries disease data, with the session user id, through an activity-scoped
 * view model, observing the result against the view lifecycle. It relies on onCreateView having
 * already inflated the binding, which onDestroyView clears.
 */
package ui.reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.SortableListFragment;
import ui.binding.FragmentGenericDetailsBinding;
import app.category.MedicalCategoryEntity;
import details.DetailItem;
import ui.genericlist.GenericListAdapter;
import kotlin.jvm.internal.Intrinsics;
import observers.LiveDataCallback;
import app.data.queries.DiseaseQuery;
import data.session.SessionUtils;
import app.viewmodel.DiseaseViewModel;

import java.util.ArrayList;

public final class ReportListFragment extends SortableListFragment {
    public static final int INITIAL_POSITION = 0;
    public String reportId;
    public FragmentGenericDetailsBinding binding;
    /**
     * Rebuilt on every view creation with an empty list; this class itself never adds items to it.
     */
    public GenericListAdapter adapter;

    public MedicalCategoryEntity fragmentData;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);


        // The list is bound to an empty adapter before the query is issued, so it is already in
        // place when results arrive.
        ArrayList<DetailItem> dataList = new ArrayList<>();
        adapter = new GenericListAdapter(dataList, getSafeContext());

        // The binding is non-null here because onCreateView runs before onViewCreated.
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.rvDetails.setAdapter(adapter);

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
            // The same user, row and category query as the sibling report fragments, with a
            // different observer action id.
            LiveData diseaseData = viewModel.fetchData(DiseaseQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(userId, rowId, categoryId));
            // The view is the lifecycle owner, so the observer goes with this fragment's view.
            if (diseaseData != null)
                diseaseData.observe(getViewLifecycleOwner(), new LiveDataCallback(this, 10));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false for attaching, so the fragment manager adds the returned root itself.
        binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);

        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not outlive its view, while the adapter field stays set.
        binding = null;
    }
}
