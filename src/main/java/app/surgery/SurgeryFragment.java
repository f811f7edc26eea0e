package app.surgery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.applock.FragmentCallback;
import app.base.RecordDetailsFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SurgeryQueries;
import app.viewmodel.EventViewModel;
import data.session.SessionUtils;

/**
 * First page of a surgery's details: the surgery's fields as rows. The surgery is the "_id"
 * argument within the category passed as "fragmentData".
 */
public final class SurgeryFragment extends RecordDetailsFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void observeRecord(MedicalCategoryEntity category) {
        EventViewModel viewModel = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
        LiveData surgery = viewModel.repository.dao.getSingleDataWithLiveData(SurgeryQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        surgery.observe(getViewLifecycleOwner(), new FragmentCallback(this, 7));
    }
}
