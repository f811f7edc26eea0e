/*
 * Receives the outcome of an edit request and hands it to the handler's onEditResult, either
 * directly on the main thread or through a posted task. Both message runnables take kind 2, which
 * falls into their default branch and calls onEditResult. Success uses ShowResultRunnable with
 * kind 1 for the same reason.
 */
package app.progress;

import app.model.delete.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackProgressEntity;
import base.ResponseObserver;

/**
 * Forwards the outcome of an edit request to the result handler,
 * directly when already on the main thread, otherwise posted to it.
 */
public final class EditProgressCallback implements ResponseObserver.ApiResponseListener {

    public final ProgressSink sink;

    @Override
    public void onError(String str) {
        // A null message throws before dispatch.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onEditResult(null, str);
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowErrorRunnable(this.sink, str, 2));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onEditResult(null, str);
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowMessageRunnable(this.sink, str, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The message argument is empty on success; onEditResult reads the server message from the
        // response instead.
        ApiResponse<TrackProgressEntity> apiResponse = (ApiResponse) obj;
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onEditResult(apiResponse, "");
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowResultRunnable(this.sink, apiResponse, 1));
        }
    }

    public EditProgressCallback(ProgressSink sink) {
        this.sink = sink;
    }
}
