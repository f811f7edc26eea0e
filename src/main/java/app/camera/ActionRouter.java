/*
 * Packs a target, an argument and an integer type into one object that implements several callback
 * interfaces, so it can be handed to any API expecting one of them. Each interface method casts
 * target and arg to the types its chosen case needs and forwards the call. execute works on an
 * Uploader, apply on a SQLite database or impression lists, and run on in-app messaging display or
 * impression storage. attachCompleter and onComplete ignore type. The type given at construction
 * must suit the method that will be called, or the casts throw ClassCastException.
 */
package app.camera;

import android.content.Intent;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import cameraimpl.CaptureRequest;
import functions.Mapper;
import impressions.Impression;
import impressions.ImpressionList;
import metrics.DroppedLog;
import sync.Guard;
import transport.TransportKey;
import upload.Uploader;
import util.predicate.Procedure;
import util.predicate.Transform;

// One instance performs one of several actions, selected by type.
public final class ActionRouter implements CallbackToFutureAdapter.Resolver, Mapper, Guard.CriticalSection, Procedure, Transform, OnCompleteListener {
    /**
     * Picks the case inside each switch; a value not listed in a switch falls to its default, so
     * type 4 passed to execute records dropped events.
     */
    public final int type;
    public final Object target;
    public final Object arg;

    /**
     * Argument order is target, argument, then type, as in new ActionRouter(uploader, key, 2).
     */
    public ActionRouter(Object object, Object object2, int i10) {
        this.type = i10;
        this.target = object;
        this.arg = object2;
    }

    @Override
    public Object execute() {
        switch (type) {
            case 2:
                {
                    Uploader uploader = (Uploader) this.target;
                    TransportKey key = (TransportKey) this.arg;
                    // Case 2 returns the event store's batch for the key, so the critical section
                    // yields a value to whoever ran it.
                    return uploader.eventStore.loadBatch(key);
                }
            case 3:
                {
                    Uploader uploader = (Uploader) this.target;
                    Iterable events = (Iterable) this.arg;
                    // Returns null because the critical section must return an Object even when
                    // the step only records.
                    uploader.eventStore.recordSuccess(events);
                    return null;
                }
            default:
                {
                    Uploader uploader = (Uploader) this.target;
                    Map map = (Map) this.arg;
                    // Each entry is a dropped count keyed by a string: for a map of "x" to 3, one
                    // call records 3 drops with reason INVALID_PAYLOD under "x". An empty map
                    // records nothing.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        uploader.metrics.recordDropped(((Integer) entry.getValue()).intValue(), DroppedLog.Reason.INVALID_PAYLOD,
                                (String) entry.getKey());
                    }
                    return null;
                }
        }
    }

    @Override
    public Object apply(Object object) {
        switch (type) {
            case 1:
                {
                    String sql = (String) this.target;
                    Object[] bindArgs = (Object[]) this.arg;
                    ((SupportSQLiteDatabase) object).execSQL(sql, bindArgs);
                    return null;
                }
            case 7:
                return ImpressionStorageClient.a((ImpressionStorageClient) this.target, (Impression) this.arg, (ImpressionList) object);
            default:
                return ImpressionStorageClient.f((ImpressionStorageClient) this.target, (HashSet) this.arg, (ImpressionList) object);
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completion) {
        FragmentMedicalTestSetupBinding.Pipeline pipeline = (FragmentMedicalTestSetupBinding.Pipeline) this.target;
        CaptureRequest.Builder builder = (CaptureRequest.Builder) this.arg;
        // The capture callback receives the completer, so the future built by the adapter
        // completes only when that callback sets or fails it; this method never completes it
        // itself.
        builder.addCallback(new StillCaptureCallback(pipeline, completion));
        // CallbackToFutureAdapter uses the returned value only as a debug tag for the future.
        return "submitStillCapture";
    }

    @Override
    public void onComplete(Task task) {
        // Type is not consulted, so any instance used as a completion listener forwards its intent
        // and the finished task to EnhancedIntentService.a.
        EnhancedIntentService.a((EnhancedIntentService) this.target, (Intent) this.arg, task);
    }

    @Override
    public void run() {
        switch (type) {
            case 5:
                DisplayCallbacksImpl.f((DisplayCallbacksImpl) this.target,
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.arg);
                break;
            default:
                // Every type except 5 is handled as impression storage work.
                ImpressionStorageClient.d((ImpressionStorageClient) this.target, (ImpressionList) this.arg);
                break;
        }
    }
}
