package app.surgery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.applock.FragmentCallback;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.SurgeryQueries;
import app.viewmodel.EventViewModel;
import data.session.SessionUtils;
import details.DetailItem;
import ui.binding.FragmentGenericDetailsBinding;
import ui.genericlist.GenericListAdapter;

/**
 * First page of a surgery's details: the surgery's fields as rows. The surgery is the "_id"
 * argument within the category passed as "fragmentData".
 */
public final class SurgeryFragment extends SortableListFragment {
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
        EventViewModel viewModel = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
        LiveData surgery = viewModel.repository.dao.getSingleDataWithLiveData(SurgeryQueries.INSTANCE
                .fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(), requireArguments().getString("_id"), category.getId()));
        surgery.observe(getViewLifecycleOwner(), new FragmentCallback(this, 7));
    }
}
