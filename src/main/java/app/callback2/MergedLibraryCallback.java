/*
 * Routes many unrelated callback interfaces through one object: the constructor stores a target
 * and an integer type, and each interface method casts the target to the class its case expects,
 * then either forwards to a static helper or does the work inline. The inline work covers a camera
 * capture session's setup step, a gzip JSON POST whose status becomes a result object, SQLite
 * statements on an event store, and handing IME-committed content to a view. The two final fields
 * are the only state, and the type picked at construction must match the target's class for
 * whichever method is later called.
 */
package app.callback2;

import com.google.android.gms.tasks.OnSuccessListener;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputContentInfo;
import androidx.lifecycle.i0_2;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import d5.j_2;
import d5.n_2;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import l5.i_2;
import l5.k_2;
import m5.l_2;
import app.camera.a1_2;
import app.camera.c0_2;
import app.camera.j1_2;
import app.camera.k1_2;
import app.camera.l0_2;
import app.camera.o_2;
import app.camera.q1_2;
import v.p_2;
import x.a0_2;
import x.b1_2;
import x.m_2;
import y.e0_2;
import y.e1_2;
import y.h0_2;
import y.l1_2;
import y.n1_2;

/**
 * The Firebase (Crashlytics, in-app messaging, encoders), data-transport, CameraX and input-content
 * callbacks that R8 merged into MultiCallback, moved here apart from the app's contact-pick,
 * list-observer and app-set-id callbacks. They call library code that the build does not have, so
 * this file is left out of the build.
 */
public final class MergedLibraryCallback implements n0.b_2.c_2, n.a_2, b1_2.e_2,
        m1.d_2, n5.b_2.a_2, l_2.d_2, l_2.b_2, Deferred.DeferredHandler, Continuation, vf.a_2, OnSuccessListener,
        ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface {
    /**
     * Selects the branch in methods that switch on it; methods without a switch ignore it and
     * always cast the target the same way.
     */
    public final int type;
    /**
     * Cast afresh in every call, so a target whose class does not match the chosen branch fails
     * with ClassCastException only when that callback fires.
     */
    public final java.lang.Object target;

    public MergedLibraryCallback(java.lang.Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        // Only type 23 does anything; for any other type the success value is dropped silently.
        switch (type) {
            case 23 -> {
                qf.j_2 atomicEmitter = (qf.j_2) target;
                InAppMessageStreamManager.G(atomicEmitter, obj);
            }
        }
    }

    @Override
    public Object a() {
        // Type 14 returns a value, while type 15 and every other type do their work for its side
        // effects and return null.
        switch (type) {
            case 14 -> {
                return ((m5.d_2) target).k();
            }
            case 15 -> {
                i_2 uploader = (i_2) target;
                uploader.i.a();
                return null;
            }
            default -> {
                // Any type other than 14 or 15 lands here and calls scheduler.c.a with the
                // constant 1 for each element of scheduler.b.E(); with three elements that means
                // three calls.
                k_2 scheduler = (k_2) target;
                for (e5.k_2 transportContext : scheduler.b.E()) {
                    scheduler.c.a(transportContext, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object apply(java.lang.Object obj) {
        // Every branch runs inside this try so that checked exceptions, such as IOException from
        // getResponseCode, leave apply unwrapped through rethrow.
        try {
            switch (type) {
                case 3 -> {
                    q1_2 captureSession = (q1_2) target;
                    Void voidR = (Void) obj;
                    a1_2 cameraInfo = captureSession.e_4;
                    // The session must be in state 2 on arrival; the message passed along names
                    // the current state through i0_2.i. The session is moved to state 3 further
                    // down.
                    e.b_2.b(captureSession.j == 2,
                            android.support.v4.media.StringHelpers.builderOf("Invalid state state:").append(i0_2.i(captureSession.j)).toString());
                    List<y.i0_2> surfaces = captureSession.i.b();
                    ArrayList<n1_2> processorSurfaces = new ArrayList<>();
                    for (y.i0_2 surface : surfaces) {
                        e.b_2.b(surface instanceof n1_2, "Surface must be SessionProcessorSurface");
                        processorSurfaces.add((n1_2) surface);
                    }
                    // The new l0_2 is kept in captureSession.h and also passed to
                    // captureSession.a.f before the state changes, so anything that runs on state
                    // 3 already has it.
                    l0_2 requestProcessor = captureSession.h = new l0_2(cameraInfo, processorSurfaces);
                    captureSession.a.f(requestProcessor);
                    captureSession.j = 3;
                    l1_2 pendingConfig = captureSession.g;
                    // A config stored earlier in g is applied now that the session has reached
                    // state 3.
                    if (pendingConfig != null) {
                        captureSession.c(pendingConfig);
                    }
                    if (captureSession.k != null) {
                        List pendingRequests = Arrays.asList(new e0_2[]{captureSession.k});
                        // k is cleared before f runs so that the single pending request is handed
                        // over exactly once.
                        captureSession.k = null;
                        captureSession.f(pendingRequests);
                    }
                    return null;
                }
                case 11 -> {
                    // The target is the SQL text and the argument is the database it runs on;
                    // nothing is returned.
                    String sql = (String) target;
                    ((SupportSQLiteDatabase) obj).execSQL(sql);
                    return null;
                }
                case 13 -> {
                    c5.b_2 backend = (c5.b_2) target;
                    c5.b_2.a_2 request = (c5.b_2.a_2) obj;
                    Objects.requireNonNull(backend);
                    j5.a_2.e("CctTransportBackend", "Making request to: %s", request.a);
                    // Opens a POST to request.a with a fixed 30000 ms connect timeout and the
                    // backend's own read timeout g; redirects are not followed automatically but
                    // are reported back to the caller.
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when request.c is non-null.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is gzip-compressed JSON written by backend.a's encoder;
                    // try-with-resources closes the gzip stream, which finishes the compressed
                    // data before the response is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.a;
                        j_2 requestBody = request.b;
                        OutputStreamWriter writer = new OutputStreamWriter(stream);
                        encoder.encode(requestBody, new BufferedWriter(writer));
                    } catch (ConnectException | UnknownHostException exception) {
                        j5.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                        return new c5.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException exception) {
                        j5.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                        return new c5.b_2.b_3(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    j5.a_2.e("CctTransportBackend", "Status Code: %d", responseCode);
                    j5.a_2.a("CctTransportBackend", "Content-Type: %s",
                            connection.getHeaderField("Content-Type"));
                    j5.a_2.a("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // Outcomes: 301, 302 and 307 return the Location URL; 200 reads a wait time
                    // from the body; any other code, for example 404, returns that code with no
                    // URL and a wait of 0.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new c5.b_2.b_3(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            InputStreamReader reader = new InputStreamReader(responseStream);
                            // The wait value field a of the parsed body is passed back as the
                            // third field of the result.
                            long nextRequestWaitMillis = ((d5.h_2) n_2.a(new BufferedReader(reader))).a;
                            return new c5.b_2.b_3(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    // A redirect without a Location header reaches new URL with null, and the
                    // exception it throws goes out through rethrow.
                    URL redirectUrl = new URL(location);
                    return new c5.b_2.b_3(responseCode, redirectUrl, 0L);
                }
                case 18 -> {
                    l_2 eventStore = (l_2) target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    Objects.requireNonNull(eventStore);
                    // Runs two statements: the first empties log_event_dropped, the second stores
                    // eventStore.h's current time as last_metrics_upload_ms.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + eventStore.h.getTime()).execute();
                    return null;
                }
                default -> {
                    // The target map collects feature rows by event id: rows (5, "a", "1") and (5,
                    // "b", "2") leave one set under key 5 holding two l_2.c_2 entries.
                    Map eventFeatures = (Map) target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set features = (Set) eventFeatures.get(eventId);
                        // The first row seen for an id creates and stores that id's set; later
                        // rows for the same id add to it.
                        if (features == null) {
                            features = new HashSet<>();
                            eventFeatures.put(eventId, features);
                        }
                        String name = cursor.getString(1);
                        String value = cursor.getString(2);
                        features.add(new l_2.c_2(name, value, null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its declared RuntimeException only lets this line compile as
            // a throw.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object c(n0.b_2.a_2 completer) {
        // Each branch stores or passes on the completer and returns a short label naming the
        // operation.
        switch (type) {
            case 0 -> {
                o_2 captureSession = (o_2) target;
                // Defers the work to captureSession.c's executor, passing this completer and
                // variant 0 to r.g_2.
                captureSession.c.execute(new r.g_2(captureSession, completer, 0));
                return "updateSessionConfigAsync";
            }
            //AE Precapture Start
            case 1 -> {
                c0_2.a_2 listener = (c0_2.a_2) target;
                k1_2 session = listener.a.h;
                // When session.c is false no request is sent and the completer gets an m_2 saying
                // the camera is not active; a null completer is skipped.
                if (!session.c) {
                    if (completer != null) {
                        completer.c(new m_2("Camera is not active."));
                    }
                } else {
                    // Builds a single capture request that reuses the session's tag d, sets flag
                    // e, asks for the AE precapture trigger START as an OPTIONAL option, and
                    // attaches a j1_2 callback that holds the completer.
                    e0_2.a_2 CB = new e0_2.a_2();
                    CB.c = session.d;
                    CB.e = true;
                    y.b1_2 builder = y.b1_2.C();
                    builder.E(q.a_2.B(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), h0_2.c_2.OPTIONAL,  CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                    CB.c(new q.a_2(e1_2.B(builder)));
                    CB.b(new j1_2(session, completer));
                    session.a.s(Collections.singletonList(CB.d()));
                }
                // Set in both branches, even when the camera was not active.
                listener.b.b = true;
                return "AePreCapture";
            }
            //AE Precapture End
            //Torch On Starts
            case 2 -> {
                c0_2.f_2 lis = (c0_2.f_2) target;
                lis.a.j.a(completer, true);
                return "TorchOn";
            }
            //Torch On Ends
            case 5 -> {
                p_2 repeatingRequest = (p_2) target;
                // The completer is only stored in d; whatever reads d later decides when it
                // completes.
                repeatingRequest.d = completer;
                return "WaitForRepeatingRequestStart[" + repeatingRequest + "]";
            }
            case 6 -> {
                w.b_2 control = (w.b_2) target;
                // Same pattern as type 0, run on control.d's executor with variant 8.
                control.d.execute(new r.g_2(control, completer, 8));
                return "clearCaptureRequestOptions";
            }
            case 7 -> {
                a0_2 pipeline = (a0_2) target;
                // The completer is written while holding pipeline.h, so code that locks the same
                // object sees it.
                synchronized (pipeline.h) {
                    pipeline.k = completer;
                }
                return "CaptureProcessorPipeline-close";
            }
            default -> {
                c0.k_2 processor = (c0.k_2) target;
                // For any type not listed above, the completer is stored in i while holding
                // processor.b.
                synchronized (processor.b) {
                    processor.i = completer;
                }
                return "YuvToJpegProcessor-close";
            }
        }
    }

    public boolean d(m1.e_2 inputContentInfoCompat, int i, Bundle bundle) {
        View view = (View) target;
        // Only on API 25 and later does flag bit 1, the read-URI-permission grant, trigger a
        // permission request; a failure there is logged and ends the commit with false.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.a.b();
            } catch (Exception e2) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.a.d();
            // Any caller-supplied bundle is copied rather than changed before the content info is
            // added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds one item built from a.a(), described by a.getDescription(); the builder
        // class is chosen by whether the API is 31 or later.
        ClipData clipData = new ClipData(inputContentInfoCompat.a.getDescription(),
                new ClipData.Item(inputContentInfoCompat.a.a()));
        j1.c_2.b_2 contentBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new j1.c_2.a_2(clipData, 2);
        } else {
            contentBuilder = new j1.c_2.c_3(clipData, 2);
        }
        contentBuilder.a(inputContentInfoCompat.a.c());
        contentBuilder.setExtras(bundle);
        // Returns true only when j1.c0_2.l returns null for the view and content.
        return j1.c0_2.l(view, contentBuilder.build()) == null;

    }

    @Override
    public Object f() {
        // Opens a transaction on the target database and returns null; the caller must end it.
        SQLiteDatabase db = (SQLiteDatabase) target;
        db.beginTransaction();
        return null;
    }

    @Override
    public void handle(Provider provider) {
        // Type 20 forwards the provider to the Crashlytics native-component proxy; any other type
        // forwards it to the analytics connector proxy.
        switch (type) {
            case 20 -> {
                CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) target;
                CrashlyticsNativeComponentDeferredProxy.a(crashlyticsNativeComponentDeferredProxy, provider);
            }
            default -> {
                ProxyAnalyticsConnector proxyAnalyticsConnector = (ProxyAnalyticsConnector) target;
                ProxyAnalyticsConnector.a(proxyAnalyticsConnector, provider);
            }
        }
    }

    @Override
    public void logEvent(byte[] bytes) {
        // The event bytes are forwarded to TransportClientModule.b together with the target.
        b5.f_2 TC = (b5.f_2) target;
        TransportClientModule.b(TC, bytes);
    }

    @Override
    public void onEventTrigger(String action) {
        // The triggered action goes to the target emitter through the module's static helper.
        qf.f_2 emitter = (qf.f_2) target;
        ProgrammaticContextualTriggerFlowableModule.b(emitter, action);
    }

    @Override
    public void run() {
        // Used as a Runnable that forwards to DisplayCallbacksImpl.h with the target.
        DisplayCallbacksImpl displayCallbacks = (DisplayCallbacksImpl) target;
        DisplayCallbacksImpl.h(displayCallbacks);
    }

    @Override
    public java.lang.Object then(Task task) {
        // The task's outcome is handed to SessionReportingCoordinator.a, and its return value
        // becomes the continuation's result.
        SessionReportingCoordinator coordinator = (SessionReportingCoordinator) target;
        return SessionReportingCoordinator.a(coordinator, task);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without being wrapped or
        // declared.
        throw (T) thrown;
    }
}
