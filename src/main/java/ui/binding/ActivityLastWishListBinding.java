/*
 * Binds the shared directory list page for last wishes. inflate hands the inflated page to the
 * constructor, and its super call looks up the empty state, list and add button before
 * shortNumberPath is set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_directory_list for the last wishes (LastWishListActivity), its empty state as shortNumberPath.
 */
public final class ActivityLastWishListBinding extends DirectoryListBinding {
    public final NoDataLayoutBinding shortNumberPath;

    public ActivityLastWishListBinding(View rootView) {
        super(rootView);
        // Same object as emptyState; it is reached only after super has thrown on any missing
        // view.
        this.shortNumberPath = emptyState;
    }

    public static ActivityLastWishListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityLastWishListBinding(inflatePage(inflater, parent, attachToParent));
    }
}
