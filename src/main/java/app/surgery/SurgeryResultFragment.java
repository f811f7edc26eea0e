/*
 * Watches one surgery row in the local database and hands each emitted value to a
 * CallbackDispatcher built with this fragment. The row is picked by the signed-in user id, the
 * "_id" argument and the category's id. The observation is tied to the view's lifecycle, and the
 * view binding is dropped when the view is destroyed.
 */
package app.surgery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.RecordSummaryFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SurgeryQueries;
import app.viewmodel.EventViewModel;
import data.session.SessionUtils;
import pregnancy.CallbackDispatcher;

/**
 * Second page of a surgery's details: the surgery's result text, or an empty state when it has
 * none.
 */
public final class SurgeryResultFragment extends RecordSummaryFragment {
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void observeRecord(MedicalCategoryEntity category) {
        EventViewModel viewModel = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
        LiveData surgery = viewModel.repository.dao.getSingleDataWithLiveData(SurgeryQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        // Observing with the view's lifecycle owner rather than the fragment's keeps updates away
        // from a view that has been torn down, while binding is null after onDestroyView.
        surgery.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 10));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the destroyed view hierarchy is not kept alive through the
        // binding until the next onCreateView.
        binding = null;
    }
}
