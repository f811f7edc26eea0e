/*
 * Each instance runs once: execute stores its FutureTask, a second execute throws, and get before
 * execute throws. doInBackground's result is both returned through get() and posted to the main
 * handler for onPostExecute. A RuntimeException is posted to onException and rethrown, so get()
 * then throws ExecutionException.
 */
package asynctask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs doInBackground with the first argument of execute on TaskExecutor's background executor.
 * get() waits for its result; onPostExecute, or onException when it throws, then runs on the main
 * thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {
    private FutureTask<Result> future;

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params param);

    public void onPostExecute(Result result) {
    }

    public void onException(Exception e) {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        if (future != null) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        onPreExecute();
        // Only the first argument is used; execute() with no arguments or a null array passes
        // null.
        final Params param = params == null || params.length == 0 ? null : params[0];
        future = new FutureTask<>(new Callable<Result>() {
            @Override
            public Result call() {
                try {
                    Result result = doInBackground(param);
                    // Posted before call returns, so onPostExecute may run before or after a
                    // waiting get() returns.
                    TaskExecutor.instance.mainHandler.post(() -> deliver(result));
                    return result;
                } catch (RuntimeException e) {
                    TaskExecutor.instance.mainHandler.post(() -> onException(e));
                    // Only a RuntimeException reaches onException; an Error skips it and still
                    // makes get() fail.
                    throw e;
                }
            }
        });
        TaskExecutor.instance.executor.execute(future);
        return this;
    }

    public final Result get() throws InterruptedException, ExecutionException {
        if (future == null) {
            throw new IllegalStateException("The task has not been executed");
        }
        return future.get();
    }

    @SuppressWarnings("unchecked")
    public void deliver(Object result) {
        onPostExecute((Result) result);
    }
}
