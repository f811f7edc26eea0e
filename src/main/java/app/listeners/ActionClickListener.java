/*
 * Handles a click on one insurance row and sends it to the adapter's listener. actionType 0 calls
 * onMoreClick; any other value calls onEdit with the same item.
 */
package app.listeners;

import android.view.View;

import insurance.entity.MedicalInsuranceEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final MedicalInsuranceAdapter owner;
    public final MedicalInsuranceEntity item;

    public ActionClickListener(MedicalInsuranceAdapter owner, MedicalInsuranceEntity item, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Both branches require adapter.listener to be set; a null listener throws
        // NullPointerException instead of dispatching.
        switch (actionType) {
            case 0:
                MedicalInsuranceAdapter adapter = this.owner;
                MedicalInsuranceEntity item = this.item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MedicalInsuranceAdapter.MedicalInsuranceListener listener = adapter.listener;
                Intrinsics.checkNotNull(listener);
                listener.onMoreClick(item);
                return;

            default:

                MedicalInsuranceAdapter adapter1 = this.owner;
                MedicalInsuranceEntity item1 = this.item;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                MedicalInsuranceAdapter.MedicalInsuranceListener listener1 = adapter1.listener;
                Intrinsics.checkNotNull(listener1);
                listener1.onEdit(item1);
        }


    }
}
