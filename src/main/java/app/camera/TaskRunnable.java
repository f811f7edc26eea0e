/*
 * Runs one of three tasks on a target object, chosen by mode. Mode 0 sets a flag on a u_2, mode 1
 * switches a w.b_2 control on or off, and mode 2 releases a MediaCodec. The second constructor
 * always uses mode 2.
 */
package app.camera;

import android.media.MediaCodec;

import app.camera.i_2;
import app.camera.o_2;
import app.camera.u_2;

public final class TaskRunnable implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int mode;
    public final Object target;
    public final boolean flag;

    public TaskRunnable(Object target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                final u_2 variable = (u_2) this.target;
                // The assignment stores flag in E and then tests the stored value. When it is true
                // and k is 2, E(false) is called.
                if (variable.E = this.flag) {
                    if (variable.k == 2) {
                        variable.E(false);
                    }
                    return;
                }
                break;
            case 1:
                final w.b_2 cameraControl = (w.b_2) this.target;
                final boolean active = this.flag;
                // Nothing happens when the state already matches. Becoming active runs i_2 through
                // requestControl's executor c if b is set, then clears b. Becoming inactive fails
                // g and clears it, so it is not completed twice.
                if (cameraControl.a != active) {
                    cameraControl.a = active;
                    if (active) {
                        if (cameraControl.b) {
                            final o_2 requestControl = cameraControl.c;
                            requestControl.c.execute(new i_2(requestControl, 1));
                            cameraControl.b = false;
                        }
                    }
                    else {
                        final n0.b_2.a_2<Void> pendingCompleter = cameraControl.g;
                        if (pendingCompleter != null) {
                            pendingCompleter.c(new x.m_2("The camera control has became inactive."));
                            cameraControl.g = null;
                        }
                    }
                    return;
                }
                return;
            default:
                final boolean b = this.flag;
                final MediaCodec target = (MediaCodec) this.target;
                final x.m1_2.d_2 state = x.m1_2.s;
                // The codec is released only when flag is true and the codec is non-null;
                // otherwise it is left alone.
                if (b && target != null) {
                    target.release();
                    return;
                }
                break;
        }
    }

    public TaskRunnable(boolean flag, MediaCodec target) {
        this.mode = 2;
        this.flag = flag;
        this.target = target;
    }
}
