/*
 * Handles a click on one medication row by passing its item to the adapter's
 * MedicationActionListener. One class serves two actions: actionCode 0 removes the item, and any
 * other code edits it. The adapter's listener is read at click time, so it must be set by then.
 */
package medication.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import medication.MedicationEntity;

public final class ItemClickListener implements View.OnClickListener {
    public final MedicationListAdapter owner;
    public final MedicationEntity item;
    public final int actionCode;

    public ItemClickListener(MedicationListAdapter adapter, MedicationEntity item, int actionCode) {
        this.actionCode = actionCode;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 falls to the edit branch, so an unexpected code edits the item
        // instead of being ignored.
        switch (this.actionCode) {
            case 0:
                MedicationListAdapter owner = this.owner;
                MedicationEntity item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                MedicationListAdapter.MedicationActionListener listener = owner.listener;
                // Throws if the adapter has no listener when the row is clicked.
                Intrinsics.checkNotNull(listener);
                listener.onRemoveItem(item);
                break;
            default:
                MedicationListAdapter owner2 = this.owner;
                MedicationEntity item2 = this.item;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                MedicationListAdapter.MedicationActionListener listener2 = owner2.listener;
                Intrinsics.checkNotNull(listener2);
                listener2.onEditItem(item2);
                break;
        }
    }
}
