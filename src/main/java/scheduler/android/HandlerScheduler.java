/*
 * Runs Runnables on an Android Handler, wrapping each in a HandlerRunnable that can cancel it. c
 * posts the wrapper directly with postDelayed. Workers from a() send it as a Message tagged with
 * the worker itself, so disposing a worker removes all of its pending runnables in one call.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import qf.q_2;

import wf.c_2;

public final class HandlerScheduler extends q_2 {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override public q_2.b_2 a() {
        return new HandlerWorker(handler);
    }

    @Override public sf.b_2 c(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        HandlerRunnable scheduled = new HandlerRunnable(handler, run);
        // toMillis truncates, so a delay of 1500 microseconds becomes 1 ms.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends q_2.b_2 {
        public final Handler handler;

        /**
         * Volatile because d may set it on another thread while c reads it.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override public sf.b_2 c(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            // A disposed worker posts nothing and returns c_2.INSTANCE.
            if (disposed) {
                return c_2.INSTANCE;
            }

            HandlerRunnable scheduled = new HandlerRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Checked again because d may run between the first check and the send; its
            // removeCallbacksAndMessages could then miss the message that was just queued.
            if (disposed) {
                // Closed while we were queueing the message.
                handler.removeCallbacks(scheduled);
                return c_2.INSTANCE;
            }

            return scheduled;
        }

        @Override public void d() {
            disposed = true;
            // Removes every queued message whose obj is this worker, which c sets on each message.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    public static final class HandlerRunnable implements Runnable, sf.b_2 {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public HandlerRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        /**
         * Removes only this wrapper's pending post; other runnables on the same handler stay
         * queued.
         */
        @Override public void d() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                // A Throwable from the task is passed to lg.a_2.b instead of being thrown into the
                // looper.
                lg.a_2.b(t);
            }
        }
    }
}
