/*
 * Supplies stateless callbacks for many APIs from a single class. Each shared instance carries a
 * type that picks the branch inside the interface method it is called through, which covers SQLite
 * helpers, impression and campaign mapping, Firebase version strings, capture-result checks and UI
 * listeners. The type is the only field, so one static constant can be passed wherever its branch
 * is needed. check, onComplete, then and onAction ignore type, so every instance behaves the same
 * through them.
 */
package app.camera;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.TotalCaptureResult;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import app.ui.listeners.ViewUtils;

import java.util.List;

import campaigns.CampaignBatch;
import cameraimpl.AttachRegistry;
import functions.Mapper;
import impressions.Impression;
import impressions.ImpressionList;
import store.EventStore;
import sync.LockTimeoutException;
import util.predicate.Procedure;
import util.predicate.Transform;

// Shared stateless callbacks; the instance's type selects the behaviour.
public final class FunctionAdapter implements FragmentMedicalTestSetupBinding.ResultWaiter.Checker, Mapper, AttachRegistry.EntryFilter, EventStore.CursorFunction, LibraryVersionComponent.VersionExtractor, Procedure, Transform, Continuation, OnSuccessListener, ViewUtils.SnackbarActionListener, OnCompleteListener, FullSnackbarBottomSheetFragment.DismissListener {
    /**
     * One constant per type; choose the one whose number matches the wanted branch, keeping in
     * mind that a number missing from a switch gets that switch's default.
     */
    public static final FunctionAdapter ADAPTER_0 = new FunctionAdapter(0);
    public static final FunctionAdapter ADAPTER_1 = new FunctionAdapter(1);
    public static final FunctionAdapter ADAPTER_2 = new FunctionAdapter(2);
    public static final FunctionAdapter ADAPTER_3 = new FunctionAdapter(3);
    public static final FunctionAdapter ADAPTER_4 = new FunctionAdapter(4);
    public static final FunctionAdapter ADAPTER_5 = new FunctionAdapter(5);
    public static final FunctionAdapter ADAPTER_6 = new FunctionAdapter(6);
    public static final FunctionAdapter ADAPTER_7 = new FunctionAdapter(7);
    public static final FunctionAdapter ADAPTER_8 = new FunctionAdapter(8);
    public static final FunctionAdapter ADAPTER_9 = new FunctionAdapter(9);
    public static final FunctionAdapter ADAPTER_10 = new FunctionAdapter(10);
    public static final FunctionAdapter ADAPTER_11 = new FunctionAdapter(11);
    public static final FunctionAdapter ADAPTER_12 = new FunctionAdapter(12);
    public static final FunctionAdapter ADAPTER_13 = new FunctionAdapter(13);
    public static final FunctionAdapter ADAPTER_14 = new FunctionAdapter(14);
    public static final FunctionAdapter ADAPTER_15 = new FunctionAdapter(15);
    public static final FunctionAdapter ADAPTER_16 = new FunctionAdapter(16);
    public static final FunctionAdapter ADAPTER_17 = new FunctionAdapter(17);
    public static final FunctionAdapter ADAPTER_18 = new FunctionAdapter(18);
    public static final FunctionAdapter ADAPTER_19 = new FunctionAdapter(19);
    public static final FunctionAdapter ADAPTER_20 = new FunctionAdapter(20);
    public static final FunctionAdapter ADAPTER_21 = new FunctionAdapter(21);
    public static final FunctionAdapter ADAPTER_22 = new FunctionAdapter(22);
    public static final FunctionAdapter ADAPTER_23 = new FunctionAdapter(23);
    public static final FunctionAdapter ADAPTER_24 = new FunctionAdapter(24);
    public static final FunctionAdapter ADAPTER_25 = new FunctionAdapter(25);
    public static final FunctionAdapter ADAPTER_26 = new FunctionAdapter(26);
    public final int type;

    public FunctionAdapter(int i10) {
        this.type = i10;
    }

    @Override
    public void onAction(Snackbar snackbar) {
        // Ignores type and passes 3 to the snackbar's b method.
        snackbar.b(3);
    }

    @Override
    public Object apply(Object object) {
        switch (type) {
            case 1:
                // Yields true when any element equals Boolean.TRUE; an empty list, or one holding
                // only false, yields false.
                return ((List) object).contains(Boolean.TRUE);
            case 2:
                return Boolean.FALSE;
            case 4:
                return null;
            case 7:
                return null;
            case 8:
                // For an in-memory database the path returned may be null, so callers should not
                // rely on a file name.
                return ((SupportSQLiteDatabase) object).getPath();
            case 9:
                // executeInsert returns the row id of the inserted row, or -1 on failure, boxed to
                // Long for the Object return.
                return ((SupportSQLiteStatement) object).executeInsert();
            case 10:
                {
                    SQLiteDatabase database = (SQLiteDatabase) object;
                    // Selects each transport context that has at least one event; distinct removes
                    // the repeats the join produces when a context has several events. useCursor
                    // hands the cursor to the CONTEXTS mapper, which builds the list.
                    return (List) EventStore.useCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), QueryMappers.CONTEXTS);
                }
            case 11:
                {
                    Throwable e = (Throwable) object;
                    // Any failure passed in is rethrown as a LockTimeoutException carrying the
                    // original as its cause, so callers see a single exception type.
                    throw new LockTimeoutException("Timed out while trying to open db.", e);
                }
            case 12:
                // Steps a cursor: true while another row exists, false once it is past the last
                // row or the cursor is empty.
                return ((Cursor) object).moveToNext();
            case 17:
                return ((ImpressionList) object).entries();
            case 18:
                return ((Impression) object).getCampaignId();
            case 20:
                return InAppMessageStreamManager.F((Throwable) object);
            default:
                // Every type not listed above maps a campaign batch, including 0, 3, 5, 6, 13 to
                // 16, 19 and 21 upward.
                return InAppMessageStreamManager.m((CampaignBatch) object);
        }
    }

    @Override
    public boolean check(TotalCaptureResult result) {
        // Ignores type; every instance passes false as the second argument of the readiness test.
        return FragmentMedicalTestSetupBinding.isResultReady(result, false);
    }

    @Override
    public boolean accepts(AttachRegistry.Entry entry) {
        switch (type) {
            case 5:
                // Both branches return the same flag, so every type accepts only attached entries.
                return entry.attached;
            default:
                return entry.attached;
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed task leaves any stored token unchanged; only on success is the result saved
        // under the fcmToken key.
        if (task.isSuccessful()) {
            MainApplication.getSessionManager().setString("fcmToken", (String) task.getResult());
        }
    }

    @Override
    public void onDismiss() {
        // Nothing to do on dismiss.
    }

    @Override
    public String extract(Object context) {
        switch (type) {
            case 13:
                // Type 13 reads the string through FirebaseCommonRegistrar.c; every other type
                // uses a.
                return FirebaseCommonRegistrar.c((Context) context);
            default:
                return FirebaseCommonRegistrar.a((Context) context);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The location settings response is not used.
    }

    @Override
    public void run() {
        switch (type) {
            case 15:
                DisplayCallbacksImpl.k();
                return;
            case 16:
                DisplayCallbacksImpl.g();
                return;
            default:
                // Types other than 15 and 16 run InAppMessageStreamManager.C.
                InAppMessageStreamManager.C();
                return;
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores type; the continuation's result is whatever FcmBroadcastProcessor.b returns for
        // the finished task.
        return FcmBroadcastProcessor.b(task);
    }
}
