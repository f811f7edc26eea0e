package app.medication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.PregnancyQueries;
import app.viewmodel.AlertViewModel;
import data.session.SessionUtils;
import details.DetailItem;
import pregnancy.CallbackDispatcher;
import ui.binding.FragmentGenericDetailsBinding;
import ui.genericlist.GenericListAdapter;

/**
 * First page of a pregnancy's details: the pregnancy's fields as rows. The pregnancy is the "_id"
 * argument within the category passed as "fragmentData".
 */
public final class MedicationFragment extends SortableListFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentGenericDetailsBinding binding;
    public GenericListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GenericListAdapter(new ArrayList<DetailItem>(), getSafeContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.rvDetails.setAdapter(adapter);
        MedicalCategoryEntity category = requireArguments().getParcelable("fragmentData");
        AlertViewModel viewModel = new ViewModelProvider(requireActivity()).get(AlertViewModel.class);
        LiveData pregnancy = viewModel.repository.dao.getSingleDataWithLiveData(PregnancyQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        pregnancy.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 1));
    }
}
