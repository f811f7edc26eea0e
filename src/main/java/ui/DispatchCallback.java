/*
 * Combines several single-method callbacks in one class. The kind field picks a branch, and
 * receiver and value are cast to the types that branch needs, so the constructor arguments must
 * match the kind, or the cast throws ClassCastException. Kind 0 means one thing for c and another
 * for onAction, so a given instance is used only through the interface it was built for.
 */
package ui;

import android.content.Context;
import android.os.SystemClock;

import doctor.Doctor;
import ui.genericlist.GenericListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;
import store.StoreEntity;
import x.w_2;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchCallback implements GenericListAdapter.ItemActionListener, n0.b_2.c_2 {
    // Selects which of the combined callbacks runs.
    public final int kind;
    /**
     * Its type depends on kind and on the interface the instance is used through.
     */
    public final Object receiver;
    public final Object value;

    public DispatchCallback(Object receiver, Object value, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public Object c(n0.b_2.a_2 completer) {
        switch (this.kind) {
            case 0: {
                w_2 cameraX = (w_2) this.receiver;
                Context context = (Context) this.value;
                // Passes the receiver's own d field, the monotonic elapsed-realtime clock and the
                // context, along with the completer.
                cameraX.a(cameraX.d, SystemClock.elapsedRealtime(), context, completer);
                return "CameraX initInternal";
            }
            default: {
                AtomicReference reference = (AtomicReference) this.receiver;
                String tag = (String) this.value;
                // Keeps the completer so that the code holding the reference can finish it later.
                // The returned label is the tag plus "-status", so "upload" gives "upload-status".
                reference.set(completer);
                return tag + "-status";
            }
        }
    }

    @Override
    public void onAction() {
        switch (this.kind) {
            case 0: {
                DoctorListAdapter doctorListAdapter = (DoctorListAdapter) this.receiver;
                Doctor doctor = (Doctor) this.value;
                // Forwards the doctor to the adapter's listener.
                doctorListAdapter.listener.onDoctorAction(doctor);
                return;
            }
            default: {
                StoreListAdapter storeListAdapter = (StoreListAdapter) this.receiver;
                StoreEntity store = (StoreEntity) this.value;
                storeListAdapter.listener.onStoreAction(store);
                return;
            }
        }
    }
}
