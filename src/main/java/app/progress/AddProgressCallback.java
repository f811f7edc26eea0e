/*
 * Receives the outcome of an add request and hands it to the handler's onAddResult. When already
 * on the main thread it calls the handler directly; otherwise it posts a task to the main thread.
 * Errors and failures arrive as a null response plus the message, and success passes the response
 * with an empty message.
 */
package app.progress;

import app.model.delete.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackProgressEntity;
import base.ResponseObserver;

/**
 * Forwards the outcome of an add request to the result handler,
 * directly when already on the main thread, otherwise posted to it.
 */
public final class AddProgressCallback implements ResponseObserver.ApiResponseListener {

    public final ProgressSink sink;

    @Override
    public void onError(String str) {
        // Throws on a null message before anything is dispatched.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onAddResult(null, str);
        } else {
            // Kind 0 makes the posted task call onAddResult. The task posted by onFailure below
            // routes the same way.
            this.sink.resultHandler.runOnMainThread(new ShowMessageRunnable(this.sink, str, 0));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onAddResult(null, str);
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowErrorRunnable(this.sink, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The unchecked cast relies on the observer delivering an ApiResponse.
        ApiResponse<TrackProgressEntity> apiResponse = (ApiResponse) obj;
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onAddResult(apiResponse, "");
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowResultRunnable(this.sink, apiResponse, 0));
        }
    }

    public AddProgressCallback(ProgressSink sink) {
        this.sink = sink;
    }
}
