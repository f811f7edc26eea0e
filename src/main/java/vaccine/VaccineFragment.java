/*
 * Shows one stored vaccine record as a vertical list of its fields. The view is inflated into a
 * binding, and a list adapter is attached while still empty. A Room LiveData query is then built
 * from the signed-in user, the record id and the folder's id, and observed for as long as the view
 * lives. Each value the query emits goes to FragmentCallback, which holds this fragment. That is
 * why the adapter and binding must exist before observing starts.
 */
package vaccine;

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
import app.data.queries.VaccineQueries;
import app.viewmodel.DeviceViewModel;
import data.session.SessionUtils;
import ui.binding.FragmentGenericDetailsBinding;
import ui.genericlist.GenericListAdapter;
import vaccine2.VaccineEntity;

/**
 * First page of the vaccine details: the vaccine's fields as a list. FragmentCallback (kind 9)
 * fills the list each time the stored vaccine changes.
 */
public final class VaccineFragment extends SortableListFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; anything that runs outside the view's
     * lifetime must not use it.
     */
    public FragmentGenericDetailsBinding binding;
    public GenericListAdapter adapter;
    public MedicalCategoryEntity fragmentData;
    public String recordId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Begins with an empty list so the RecyclerView has an adapter before the first query
        // result arrives.
        adapter = new GenericListAdapter(new ArrayList<>(), getSafeContext());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.rvDetails.setAdapter(adapter);
        Bundle arguments = getArguments();
        // Either argument may be missing. The null then goes into the query unchanged, so a query
        // is still built with no folder or record id.
        fragmentData = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        recordId = arguments != null ? arguments.getString("_id") : null;
        DeviceViewModel viewModel = new ViewModelProvider(requireActivity()).get(DeviceViewModel.class);
        // The user id is read once here, so a later change of the session's user does not retarget
        // this query. The DAO may give null, hence the check below.
        LiveData<VaccineEntity> data = viewModel.repository.dao.getSingleDataWithLiveData(
                VaccineQueries.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(SessionUtils.getUserId(),
                        recordId, fragmentData != null ? fragmentData.getId() : null));
        if (data != null) {
            // Observing with the view's lifecycle owner removes the observer when the view is
            // destroyed, before binding is cleared.
            data.observe(getViewLifecycleOwner(), new FragmentCallback(this, 9));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep the destroyed view tree while it stays on the back
        // stack.
        binding = null;
    }
}
