/*
 * Binds the shared directory list page for hospitals. inflate builds the page through inflatePage,
 * and the super constructor finds the empty state, list and add button before panel is set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_directory_list for the hospitals (HospitalListActivity), its empty state as panel.
 */
public final class ActivityHospitalListBinding extends DirectoryListBinding {
    public final NoDataLayoutBinding panel;

    public ActivityHospitalListBinding(View rootView) {
        super(rootView);
        // Same object as emptyState, so either name reads the one empty-state binding.
        this.panel = emptyState;
    }

    public static ActivityHospitalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityHospitalListBinding(inflatePage(inflater, parent, attachToParent));
    }
}
