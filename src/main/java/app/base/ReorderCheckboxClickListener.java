/*
 * Click handler that passes one of the owner's checkbox views and the stored SortListener to
 * SortableListFragment.selectSortOption.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;

public final class ReorderCheckboxClickListener implements View.OnClickListener {
    /**
     * kind 0 passes dateCheckbox and any other value passes priorityCheckbox. The field is read at
     * click time, not at construction.
     */
    public final int kind;
    public final SortableListFragment owner;
    public final SortableListFragment.SortListener reorderDataListener;

    public ReorderCheckboxClickListener(SortableListFragment owner, SortableListFragment.SortListener reorderDataListener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.reorderDataListener = reorderDataListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ImageView dateCheckbox = owner.dateCheckbox;
                owner.selectSortOption(dateCheckbox, reorderDataListener);
                return;
            }
            default: {
                ImageView priorityCheckbox = owner.priorityCheckbox;
                owner.selectSortOption(priorityCheckbox, reorderDataListener);
                return;
            }
        }
    }
}
