package app.medication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.PregnancyQueries;
import app.ui.callback.CurrencyResultCallback;
import app.viewmodel.AlertViewModel;
import data.session.SessionUtils;
import ui.binding.FragmentReportSummaryBinding;

/**
 * Second page of a pregnancy's details: its treatment text, or an empty state when it has none.
 */
public final class MedicationListFragment extends SortableListFragment {
    public static final int DEFAULT_STATE = 0;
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
        AlertViewModel viewModel = new ViewModelProvider(requireActivity()).get(AlertViewModel.class);
        LiveData pregnancy = viewModel.repository.dao.getSingleDataWithLiveData(PregnancyQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        pregnancy.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 30));
    }
}
