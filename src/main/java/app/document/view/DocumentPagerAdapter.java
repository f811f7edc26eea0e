/*
 * Supplies the pages of a ViewPager2. Positions 0, 1 and 2 each get a DocumentsFragment tagged
 * with a file type, and any other position gets a CategoryListFragment. The count given to the
 * constructor decides how many of these positions are reachable. Each document page gets a copy of
 * the shared arguments bundle after its file type and attach flag are written into it.
 */
package app.document.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.documents.DocumentsFragment;
import reports.ui.CategoryListFragment;

public final class DocumentPagerAdapter extends FragmentStateAdapter {

    /**
     * getItemCount returns this as is; with a count of 2, only the REPORT and OTHER pages are
     * created.
     */
    public final int count;

    /**
     * May be null; every document case writes into this same bundle, so it keeps the file_type of
     * the last page created.
     */
    public final Bundle arguments;

    public DocumentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Bundle arguments, int count) {
        super(fragmentManager, lifecycle);
        this.arguments = arguments;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public Fragment createFragment(int position) {
        // Example: position 1 writes file_type OTHER and isFromAttachDocument true, then gives the
        // fragment a new Bundle copied from arguments.
        switch (position) {
            case 0:
                // Return the Fragment for each tab
                DocumentsFragment fragment = new DocumentsFragment();
                if (arguments != null) arguments.putString("file_type", "REPORT");
                if (arguments != null) arguments.putBoolean("isFromAttachDocument", true);
                // The copy keeps this page's file_type fixed when a later page overwrites the
                // shared bundle.
                fragment.setArguments(arguments != null ? new Bundle(arguments) : null);
                return fragment;
            case 1:
                // Return the Fragment for each tab
                DocumentsFragment documentsFragment = new DocumentsFragment();
                if (arguments != null) arguments.putString("file_type", "OTHER");
                if (arguments != null) arguments.putBoolean("isFromAttachDocument", true);
                documentsFragment.setArguments(arguments != null ? new Bundle(arguments) : null);
                return documentsFragment;
            case 2:
                // Return the Fragment for each tab
                DocumentsFragment documentsFragment1 = new DocumentsFragment();
                if (arguments != null) arguments.putString("file_type", "BILL");
                if (arguments != null) arguments.putBoolean("isFromAttachDocument", true);
                documentsFragment1.setArguments(arguments != null ? new Bundle(arguments) : null);
                return documentsFragment1;
        }
        // Any position outside 0 to 2, such as 3 when count is 4, falls through to this fragment,
        // which gets no arguments.
        return new CategoryListFragment();
    }
}
