package app.medication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.RecordDetailsFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.PregnancyQueries;
import app.viewmodel.AlertViewModel;
import data.session.SessionUtils;
import pregnancy.CallbackDispatcher;

/**
 * First page of a pregnancy's details: the pregnancy's fields as rows. The pregnancy is the "_id"
 * argument within the category passed as "fragmentData".
 */
public final class MedicationFragment extends RecordDetailsFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void observeRecord(MedicalCategoryEntity category) {
        AlertViewModel viewModel = new ViewModelProvider(requireActivity()).get(AlertViewModel.class);
        LiveData pregnancy = viewModel.repository.dao.getSingleDataWithLiveData(PregnancyQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        pregnancy.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 1));
    }
}
