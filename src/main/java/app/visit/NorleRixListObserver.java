/*
 * Connects the list's LiveData and the result bottom sheet back to NorleRixListFragment. As an
 * observer, it pushes each new list into the fragment's adapter and switches the empty state on or
 * off. As the sheet's dismiss listener, it finishes the host activity on timeout. Because it reads
 * the fragment's binding, updates must arrive only while that view exists.
 */
package app.visit;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.dental.NorleRixEntity;
import app.ui.listeners.IconMapper;

public final class NorleRixListObserver implements Observer, FullSnackbarBottomSheetFragment.DismissListener {

    public final NorleRixListFragment parentFragment;

    public NorleRixListObserver(NorleRixListFragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public void onTimeout() {
        NorleRixListFragment fragment = parentFragment;
        fragment.requireActivity().finish();
    }

    @Override
    public void onChanged(Object dataObject) {
        final NorleRixListFragment fragment = parentFragment;
        // Unchecked cast; the observed LiveData is expected to carry a list of NorleRixEntity.
        List<NorleRixEntity> data = (List<NorleRixEntity>) dataObject;

        // Only a non-null empty list shows the empty state. A null value takes the else branch and
        // is passed to replaceItems as is.
        boolean isEmpty = data != null && data.isEmpty();
        if (isEmpty) {
            String emptyString = fragment.getSafeContext().getString(R.string.no_dental_care_added);
            int emptyIcon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(89);
            boolean hasAction = true;
            fragment.showEmptyState(emptyString, emptyIcon, hasAction,
                    fragment.binding.noDataLayout);
            List<NorleRixEntity> emptyList = new ArrayList<>();
            fragment.listAdapter.replaceItems(emptyList);
        } else {
            try {
                // Clears the empty state with blank text, icon -1 and no action. Any exception is
                // printed so the adapter update below still runs.
                fragment.showEmptyState("",
                        -1, false, fragment.binding.noDataLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            fragment.listAdapter.replaceItems(data);
        }
    }
}
