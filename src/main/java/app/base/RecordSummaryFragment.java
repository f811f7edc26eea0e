package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.category.MedicalCategoryEntity;
import ui.binding.FragmentReportSummaryBinding;

/**
 * Second page of a record's details: one text of the record, or an empty state when it has none.
 * The record is the "_id" argument within the category passed as "fragmentData"; observeRecord
 * starts watching it.
 */
public abstract class RecordSummaryFragment extends SortableListFragment {
    public FragmentReportSummaryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeRecord(requireArguments().getParcelable("fragmentData"));
    }

    /** Watches the record "_id" of the category and shows its text when it changes. */
    protected abstract void observeRecord(MedicalCategoryEntity category);
}
