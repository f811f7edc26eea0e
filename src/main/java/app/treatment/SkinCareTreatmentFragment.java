package app.treatment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.applock.FragmentCallback;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SkinCareQueries;
import app.viewmodel.ContactViewModel;
import data.session.SessionUtils;
import ui.binding.FragmentReportSummaryBinding;

/**
 * Second page of a skin care record's details: its treatment method, or an empty state when it
 * has none (FragmentCallback mode 5 fills it).
 */
public final class SkinCareTreatmentFragment extends SortableListFragment {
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
