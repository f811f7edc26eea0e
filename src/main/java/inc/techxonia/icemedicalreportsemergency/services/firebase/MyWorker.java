/*
 * WorkManager worker whose doWork reports success at once without doing any work, so any enqueued
 * request for it finishes immediately.
 */
package inc.techxonia.icemedicalreportsemergency.services.firebase;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success();
    }
}
