/*
 * Looks up the pregnancy that matches the signed-in user, the "_id" argument and the given
 * category. Each change of that record goes to a CurrencyResultCallback of kind 30 for as long as
 * the fragment's view lives.
 */
package app.medication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.RecordSummaryFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.PregnancyQueries;
import app.ui.callback.CurrencyResultCallback;
import app.viewmodel.AlertViewModel;
import data.session.SessionUtils;

/**
 * Second page of a pregnancy's details: its treatment text, or an empty state when it has none.
 */
public final class MedicationListFragment extends RecordSummaryFragment {
    public static final int DEFAULT_STATE = 0;

    @Override
    protected void observeRecord(MedicalCategoryEntity category) {
        // The view model is scoped to the activity, so fragments of the same activity share one
        // instance.
        AlertViewModel viewModel = new ViewModelProvider(requireActivity()).get(AlertViewModel.class);
        LiveData pregnancy = viewModel.repository.dao.getSingleDataWithLiveData(PregnancyQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        pregnancy.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 30));
    }
}
