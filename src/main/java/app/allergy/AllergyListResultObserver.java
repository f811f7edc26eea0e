/*
 * Observes the allergy query results of an AllergyListFragment and pushes each list into its
 * adapter, showing the "no allergy" placeholder for an empty list and hiding it otherwise. It also
 * serves as the dismiss listener of the fragment's message bottom sheet, where onTimeout finishes
 * the host activity.
 */
package app.allergy;

import androidx.lifecycle.Observer;

import allergy.list.AllergyListAdapter;
import app.ui.listeners.IconMapper;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AllergyListResultObserver implements Observer, FullSnackbarBottomSheetFragment.DismissListener {
    public final AllergyListFragment fragment;

    public AllergyListResultObserver(AllergyListFragment allergyListFragment) {
        this.fragment = allergyListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Unchecked cast: the LiveData it observes in AllergyListFragment carries a List of
        // AllergyEntity.
        List allergies = (List) obj;
        AllergyListAdapter allergyListAdapter;
        // An empty result shows the "no allergy" placeholder and clears the list
        if (allergies != null && allergies.isEmpty()) {
            String string = fragment.getSafeContext().getString(R.string.no_allergy_added);
            int iconId = IconMapper.DEFAULT_RESOLVER.resolveDrawable(96);
            fragment.showEmptyState(string, iconId, true, fragment.binding.noData);
            allergyListAdapter = fragment.adapter;
            Objects.requireNonNull(allergyListAdapter);
            allergies = new ArrayList<>();
        } else {
            // A failure while hiding the placeholder is only logged, so the adapter still gets the
            // new list.
            try {
                fragment.showEmptyState("", -1, false, fragment.binding.noData);
            } catch (Exception e10) {
                e10.printStackTrace();
            }
            allergyListAdapter = fragment.adapter;
            Objects.requireNonNull(allergyListAdapter);
        }
        allergyListAdapter.updateAllergies(allergies);
    }

    @Override
    public void onTimeout() {
        // Ends the whole host activity, not just the fragment.
        fragment.requireActivity().finish();
    }
}
