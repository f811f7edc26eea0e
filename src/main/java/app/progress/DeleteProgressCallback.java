/*
 * Receives the outcome of a delete request. Error and failure messages reach the handler's
 * onDeleteResult with a null response, either directly on the main thread or through a task posted
 * with kind 1. Unlike the add and edit callbacks, messages are not null-checked here.
 */
package app.progress;

import app.model.delete.ApiResponse;
import app.insurance.DispatchRunnable;
import base.ResponseObserver;

/**
 * Forwards the outcome of a delete request to the result handler,
 * directly when already on the main thread, otherwise posted to it.
 */
public final class DeleteProgressCallback implements ResponseObserver.ApiResponseListener {

    public final ProgressSink sink;

    @Override
    public void onError(String str) {
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onDeleteResult(null, str);
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowMessageRunnable(this.sink, str, 1));
        }
    }

    @Override
    public void onFailure(String str) {
        if (this.sink.resultHandler.isOnMainThread()) {
            this.sink.resultHandler.onDeleteResult(null, str);
        } else {
            this.sink.resultHandler.runOnMainThread(new ShowErrorRunnable(this.sink, str, 1));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse<?> apiResponse = (ApiResponse<?>) obj;
        if (this.sink.resultHandler.isOnMainThread()) {
            // On the main thread, success reaches onDeleteResult with an empty message.
            this.sink.resultHandler.onDeleteResult(apiResponse, "");
        } else {
            // Off the main thread, the response is posted in a DispatchRunnable rather than the
            // message tasks used above.
            this.sink.resultHandler.runOnMainThread(new DispatchRunnable(this.sink, apiResponse, 21));
        }
    }

    public DeleteProgressCallback(ProgressSink sink) {
        this.sink = sink;
    }
}
