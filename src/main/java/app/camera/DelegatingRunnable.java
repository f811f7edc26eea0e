/*
 * Wraps a deferred task as a Runnable so it can be posted to an executor; every type value runs
 * the task's runDeferred.
 */
package app.camera;

import cameracore.DeferredTask;

public final class DelegatingRunnable implements Runnable {
    public final int type;
    public final DeferredTask task;

    public DelegatingRunnable(DeferredTask task, int i10) {
        type = i10;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (type) {
            default:
                task.runDeferred();
                break;
        }

    }
}
