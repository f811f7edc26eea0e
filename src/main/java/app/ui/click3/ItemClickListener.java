/*
 * Forwards a click on a vaccine row to the listener of the owning adapter, choosing the callback
 * by mode and passing the VaccineEntity captured when the row was bound.
 */
package app.ui.click3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import vaccine2.VaccineEntity;

public final class ItemClickListener implements View.OnClickListener {
    // 0 sends the click to onDetailsClick, any other value to onMoreClick
    public final int mode;
    /**
     * The adapter whose listener field receives the click.
     */
    public final VaccineAdapter owner;
    public final VaccineEntity item;

    public ItemClickListener(VaccineAdapter owner, VaccineEntity item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, not at construction, so a listener
        // assigned after the rows are bound still gets clicks; checkNotNull throws a
        // NullPointerException if none has been set.
        switch (this.mode) {
            case 0: {
                VaccineAdapter owner2 = this.owner;
                VaccineEntity item2 = this.item;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                VaccineAdapter.VaccineListener vaccineListener = owner2.listener;
                Intrinsics.checkNotNull(vaccineListener);
                vaccineListener.onDetailsClick(item2);
                return;
            }
            default: {

                VaccineAdapter owner = this.owner;
                VaccineEntity item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                VaccineAdapter.VaccineListener vaccineListener = owner.listener;
                Intrinsics.checkNotNull(vaccineListener);
                vaccineListener.onMoreClick(item);
                return;

            }
        }
    }
}
