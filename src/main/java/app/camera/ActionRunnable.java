/*
 * Holds up to three objects and a type, and performs one of four actions when run: registering a
 * capture callback with its executor, swapping a watcher on a watched value, reporting a logged
 * query, or delivering a call failure. The objects are cast according to type, so callers must
 * pass them in the order that case expects.
 */
package app.camera;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.Executor;

import app.coroutines.CallAdapters;
import app.coroutines.CallCallback;
import cameraimpl.CaptureCallback;
import cameraimpl.WatchedValue;
import querylog.LoggingDatabase;
import querylog.QueryArgs;

// One instance performs one of several actions, selected by type.
public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionRunnable(Object object1, Object object2, Object object3, int i10) {
        type = i10;
        first = object1;
        second = object2;
        third = object3;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    NorleRixDeleteCallback control = (NorleRixDeleteCallback) first;
                    Executor executor = (Executor) second;
                    CaptureCallback callback = (CaptureCallback) third;
                    // Both the callback list and the executor map are updated, so the registry
                    // holds the callback together with the executor it was registered with.
                    NorleRixDeleteCallback.CallbackRegistry registry = control.captureCallbacks;
                    registry.callbacks.add(callback);
                    registry.executors.put(callback, executor);
                    break;
                }
            case 1:
                {
                    WatchedValue value = (WatchedValue) first;
                    WatchedValue.Watcher previous = (WatchedValue.Watcher) second;
                    WatchedValue.Watcher next = (WatchedValue.Watcher) third;
                    // A null previous watcher is skipped and only the new one is added; otherwise
                    // the old watcher is removed first, so it stops being notified before the new
                    // one starts.
                    if (previous != null) {
                        value.data.removeWatcher(previous);
                    }
                    value.data.addWatcher(next);
                    break;
                }
            case 2:
                {
                    LoggingDatabase database = (LoggingDatabase) first;
                    SupportSQLiteQuery query = (SupportSQLiteQuery) second;
                    QueryArgs args = (QueryArgs) third;
                    // Forwards the query's i() value and the values captured in QueryArgs to the
                    // database's callback.
                    database.callback.onQuery(query.i(), args.values);
                    break;
                }
            default:
                {
                    CallAdapters.ExecutorCall.Relay relay = (CallAdapters.ExecutorCall.Relay) first;
                    CallCallback callback = (CallCallback) second;
                    Throwable error = (Throwable) third;
                    // Every type above 2 lands here; this$0 is the relay's enclosing call object,
                    // which the failure is reported against.
                    callback.onFailure(relay.this$0, error);
                    break;
                }
        }

    }
}
