package app.surgery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SurgeryQueries;
import app.viewmodel.EventViewModel;
import data.session.SessionUtils;
import pregnancy.CallbackDispatcher;
import ui.binding.FragmentReportSummaryBinding;

/**
 * Second page of a surgery's details: the surgery's result text, or an empty state when it has
 * none.
 */
public final class SurgeryResultFragment extends SortableListFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentReportSummaryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MedicalCategoryEntity category = requireArguments().getParcelable("fragmentData");
        EventViewModel viewModel = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
        LiveData surgery = viewModel.repository.dao.getSingleDataWithLiveData(SurgeryQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        surgery.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 10));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
