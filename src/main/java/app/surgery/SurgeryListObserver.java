/*
 * Feeds each emitted surgery list into the list fragment, showing the empty-state layout when the
 * list is empty and hiding it otherwise, then replacing the adapter's rows. It reads the
 * fragment's binding and adapter on every call, so both must be set before the first emission. It
 * also acts as a bottom-sheet dismiss listener that finishes the activity on timeout.
 */
package app.surgery;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.binding.NoDataLayoutBinding;
import surgery.SurgeryEntity;
import ui.binding.ListScreenBinding;
import app.ui.listeners.IconMapper;
import app.wish.listeners.SurgeryAdapter;

public final class SurgeryListObserver implements Observer<List<? extends SurgeryEntity>>,
        FullSnackbarBottomSheetFragment.DismissListener {
    public final SurgeryListFragment fragment;

    public SurgeryListObserver(SurgeryListFragment surgeryListFragment) {
        this.fragment = surgeryListFragment;
    }

    @Override
    public final void onChanged(List<? extends SurgeryEntity> it) {
        SurgeryAdapter surgeryAdapter;
        List surgeries = it;
        // Only a non-null empty list shows the empty state and gets a fresh empty list; a null
        // list takes the other branch and is passed on as null.
        if (it != null && it.isEmpty()) {
            String string = this.fragment.getSafeContext().getString(R.string.no_surgery_added);
            int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(99);
            ListScreenBinding fragmentMedicationListBinding = this.fragment.binding;
            NoDataLayoutBinding noDataLayout = fragmentMedicationListBinding.noDataLayout;
            this.fragment.showEmptyState(string, icon, true, noDataLayout);
            SurgeryListFragment surgeryListFragment = this.fragment;
            surgeryAdapter = surgeryListFragment.surgeryAdapter;
            Objects.requireNonNull(surgeryAdapter);
            surgeries = new ArrayList();
        } else {
            // A failure while hiding the empty state is printed and ignored, so the adapter still
            // updates.
            try {
                ListScreenBinding fragmentMedicationListBinding2 = this.fragment.binding;
                NoDataLayoutBinding noDataLayout2 = fragmentMedicationListBinding2.noDataLayout;
                this.fragment.showEmptyState("", -1, false, noDataLayout2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SurgeryListFragment surgeryListFragment2 = this.fragment;
            surgeryAdapter = surgeryListFragment2.surgeryAdapter;
            Objects.requireNonNull(surgeryAdapter);
        }
        surgeryAdapter.replaceSurgeries(surgeries);
    }

    @Override
    public void onTimeout() {
        this.fragment.requireActivity().finish();
    }
}
