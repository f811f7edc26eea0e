/*
 * Offers one scheduler, MAIN_THREAD, that runs work on the Android main looper through a
 * HandlerScheduler. It is created in a nested holder class and checked for null when this class is
 * initialized.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import kg.e_2;

import qf.q_2;

public final class AndroidSchedulers {
    public static final q_2 MAIN_THREAD;

    static {
        q_2 scheduler;
        try {
            scheduler = MainThreadHolder.MAIN;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw e_2.d(e);
        }
        MAIN_THREAD = scheduler;
    }

    public static final class MainThreadHolder {
        public static final q_2 MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
