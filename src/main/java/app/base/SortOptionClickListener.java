/*
 * Click handler that passes one of the owner's checkbox views and the stored SortListener to
 * SortableListFragment.selectSortOption.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;

public final class SortOptionClickListener implements View.OnClickListener {
    /**
     * kind 0 passes sortCheckbox and any other value passes nameCheckbox. The field is read at
     * click time, not at construction.
     */
    public final int kind;
    public final SortableListFragment owner;
    public final SortableListFragment.SortListener reorderDataListener;

    public SortOptionClickListener(SortableListFragment owner, SortableListFragment.SortListener reorderDataListener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.reorderDataListener = reorderDataListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ImageView sortCheckbox = owner.sortCheckbox;
                owner.selectSortOption(sortCheckbox, reorderDataListener);
                return;
            }
            default: {
                ImageView nameCheckbox = owner.nameCheckbox;
                owner.selectSortOption(nameCheckbox, reorderDataListener);
                return;
            }
        }
    }
}
