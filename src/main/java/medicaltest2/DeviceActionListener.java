/*
 * Forwards a click on a row to the owning adapter's listener, choosing between removal and editing
 * by the mode fixed at construction. Mode 0 calls onRemoveClick, and any other value calls
 * onEditClick. Both pass the entity that was captured when the listener was built. The adapter's
 * listener field is read at click time, not at construction, so it must be set before the first
 * click.
 */
package medicaltest2;

import android.view.View;

import app.medical.entity.MedicalTestEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceActionListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 means remove, and every other value means edit.
     */
    public final int mode;
    public final MedicalTestAdapter owner;
    public final MedicalTestEntity device;

    public DeviceActionListener(MedicalTestAdapter medicalTestAdapter, MedicalTestEntity medicalTestEntity, int mode) {
        this.mode = mode;
        this.owner = medicalTestAdapter;
        this.device = medicalTestEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The owner and entity are copied into locals so the call below uses the values
                // captured for this row.
                MedicalTestAdapter medicalTestAdapter = this.owner;
                MedicalTestEntity medicalTestEntity = this.device;
                Intrinsics.checkNotNullParameter(medicalTestAdapter, "this$0");
                MedicalTestAdapter.MedicalTestListener medicalTestListener = medicalTestAdapter.listener;
                // Throws a NullPointerException if the adapter has no listener when the row is
                // clicked.
                Intrinsics.checkNotNull(medicalTestListener);
                medicalTestListener.onRemoveClick(medicalTestEntity);
                return;
            default:
                // All non-zero modes fall through to this branch, so a mode of 1 or 5 both lead to
                // onEditClick.
                MedicalTestAdapter medicalTestAdapter2 = this.owner;
                MedicalTestEntity medicalTestEntity2 = this.device;
                Intrinsics.checkNotNullParameter(medicalTestAdapter2, "this$0");
                MedicalTestAdapter.MedicalTestListener medicalTestListener2 = medicalTestAdapter2.listener;
                Intrinsics.checkNotNull(medicalTestListener2);
                medicalTestListener2.onEditClick(medicalTestEntity2);
                return;
        }
    }
}
