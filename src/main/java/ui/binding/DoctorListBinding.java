/*
 * Binds the shared directory list page for doctors. inflate builds the page through inflatePage,
 * and the super constructor finds the empty state, list and add button before bannerContainer is
 * set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_directory_list for the doctors (DoctorListActivity), its empty state as bannerContainer.
 */
public final class DoctorListBinding extends DirectoryListBinding {
    public final NoDataLayoutBinding bannerContainer;

    public DoctorListBinding(View rootView) {
        super(rootView);
        this.bannerContainer = emptyState;
    }

    /**
     * When attachToParent is true, parent must be non-null, because inflatePage adds the page to
     * it.
     */
    public static DoctorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DoctorListBinding(inflatePage(inflater, parent, attachToParent));
    }
}
