package app.treatment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.applock.FragmentCallback;
import app.base.RecordSummaryFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SkinCareQueries;
import app.viewmodel.ContactViewModel;
import data.session.SessionUtils;

/**
 * Second page of a skin care record's details: its treatment method, or an empty state when it
 * has none (FragmentCallback mode 5 fills it).
 */
public final class SkinCareTreatmentFragment extends RecordSummaryFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void observeRecord(MedicalCategoryEntity category) {
        ContactViewModel viewModel = new ViewModelProvider(requireActivity()).get(ContactViewModel.class);
        LiveData skinCare = viewModel.repository.dao.getSingleDataWithLiveData(SkinCareQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        skinCare.observe(getViewLifecycleOwner(), new FragmentCallback(this, 5));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
