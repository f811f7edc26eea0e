/*
 * Runs one of two steps for a w1_2 and an s1_2, picked by mode. Mode 0 detaches the holder from
 * its c1_2 and then calls r and f.n with the session; any other mode only calls f.r.
 */
package app.camera;

import app.camera.c1_2;
import app.camera.s1_2;
import app.camera.w1_2;

public final class CaptureSessionRunnable implements Runnable {
    public final int mode;
    public final w1_2 sessionHolder;
    public final s1_2 session;

    public CaptureSessionRunnable(w1_2 sessionHolder, s1_2 session, int mode) {
        this.mode = mode;
        this.sessionHolder = sessionHolder;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                w1_2 sessionHolder = this.sessionHolder;
                final s1_2 session = this.session;
                final c1_2 f = sessionHolder.b;
                // Both removals happen under f.b, so c and d change together, and they finish
                // before r and f.n run outside that lock.
                synchronized (f.b) {
                    f.c.remove(sessionHolder);
                    f.d.remove(sessionHolder);
                }
                sessionHolder.r(session);
                sessionHolder.f.n(session);
                break;
            default:
                final w1_2 sessionHolder2 = this.sessionHolder;
                final s1_2 session2 = this.session;
                sessionHolder2.f.r(session2);
                break;
        }
    }
}
