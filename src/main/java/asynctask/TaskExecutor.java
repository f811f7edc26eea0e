package asynctask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background executor that AsyncTask runs on, and the main-thread handler its results go back
 * through.
 */
public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    public final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTask");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }
}
