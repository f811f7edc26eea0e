/*
 * Serves VaccineListFragment in two roles. As the LiveData observer that loadVaccines registers,
 * it pushes each query result into the adapter and toggles the empty-state layout. As the dismiss
 * listener that showResult sets on the bottom sheet, its onTimeout finishes the host activity.
 */
package app.vaccine;

import androidx.lifecycle.Observer;

import app.ui.click3.VaccineAdapter;
import app.ui.listeners.IconMapper;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ListScreenBinding;

import vaccine2.VaccineEntity;

public final class VaccineListObserver implements Observer, FullSnackbarBottomSheetFragment.DismissListener {
    public final VaccineListFragment owner;

    public VaccineListObserver(VaccineListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTimeout() {
        VaccineListFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }

    // Observer's onChanged method
    @Override
    public void onChanged(Object obj) {
        // Unchecked cast: the observed LiveData is expected to carry a List of VaccineEntity.
        List<VaccineEntity> list = (List<VaccineEntity>) obj;
        VaccineListFragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        VaccineAdapter adapter;

        // An empty list shows the no_vaccine_added string with the value resolveDrawable gives for
        // key 100, and hands the adapter a fresh empty list. A null value takes the else branch,
        // so setVaccines receives null.
        if (list != null && list.isEmpty()) {
            String noDataMessage = fragment.getSafeContext().getString(R.string.no_vaccine_added);
            int drawableResId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(100);
            ListScreenBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragment.showEmptyState(noDataMessage, drawableResId, true, binding.noData);
            adapter = fragment.adapter;
            Intrinsics.checkNotNull(adapter);
            list = new ArrayList<>();
        } else {
            // A failure while hiding the empty state is only printed, so the list still reaches
            // the adapter.
            try {
                ListScreenBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragment.showEmptyState("", -1, false, binding.noData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapter = fragment.adapter;
            Intrinsics.checkNotNull(adapter);
        }
        // Both branches end here; checkNotNull above fails if the adapter of the fragment was
        // never created.
        adapter.setVaccines(list);
    }
}
