package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.category.MedicalCategoryEntity;
import details.DetailItem;
import ui.binding.FragmentGenericDetailsBinding;
import ui.genericlist.GenericListAdapter;

/**
 * First page of a record's details: the record's fields as rows of a list. The record is the "_id"
 * argument within the category passed as "fragmentData"; observeRecord starts watching it.
 */
public abstract class RecordDetailsFragment extends SortableListFragment {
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
        observeRecord(requireArguments().getParcelable("fragmentData"));
    }

    /** Watches the record "_id" of the category and fills the list when it changes. */
    protected abstract void observeRecord(MedicalCategoryEntity category);
}
