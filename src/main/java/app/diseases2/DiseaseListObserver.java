/*
 * Feeds each disease list emitted by the category query into DiseaseListFragment's adapter and
 * toggles the no-data layout. It also serves as the result sheet's dismiss listener, finishing the
 * activity when onTimeout fires. It reads the fragment's binding, so it must only receive updates
 * while the view exists.
 */
package app.diseases2;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.click.ListActionHost;
import app.ui.listeners.IconMapper;
import disease.DiseasesEntity;

public final class DiseaseListObserver implements Observer<List<DiseasesEntity>>, FullSnackbarBottomSheetFragment.DismissListener {
    public final DiseaseListFragment listFragment;

    public DiseaseListObserver(DiseaseListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onTimeout() {
        listFragment.requireActivity().finish();
    }

    @Override
    public void onChanged(List<DiseasesEntity> data) {
        List<DiseasesEntity> list = data;
        ListActionHost adapter;
        // An empty list shows the no-diseases message with its icon. A null list skips this
        // branch, and null is passed to setItems.
        if (list != null && list.isEmpty()) {
            String message = listFragment.getSafeContext().getString(R.string.no_diseases_added);
            int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(97);
            listFragment.showEmptyState(message, icon, true, listFragment.binding.noData);
            adapter = listFragment.adapter;
            list = new ArrayList<>();
        } else {
            // The empty-state call is wrapped so that an exception there still lets the adapter
            // receive the new list.
            try {
                listFragment.showEmptyState("", -1, false, listFragment.binding.noData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter = listFragment.adapter;
        }
        adapter.setItems(list);
    }
}
