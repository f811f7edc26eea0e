/*
 * Passes the outcome of a delete request to the handler's result callback as onDeleted, calling in
 * place on the main thread. Otherwise failure and error post a runnable with type 1, which both
 * failure runnable classes route to onDeleted, and success posts a lambda. Failures pass a null
 * response with the message; success passes the response with an empty message.
 */
package vaccine;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {

    public final VaccineHandler handler;

    public DeleteCallback(VaccineHandler vaccineHandler) {
        this.handler = vaccineHandler;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onDeleted(null, str);
        } else {
            this.handler.callback.runOnMainThread(new PrimaryFailureRunnable(this.handler, str, 1));
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onDeleted(null, str);
        } else {
            this.handler.callback.runOnMainThread(new SecondaryFailureRunnable(this.handler, str, 1));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A result that is not an ApiResponse throws ClassCastException here, before any thread
        // check.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onDeleted(apiResponse, "");
        } else {
            // Off the main thread success is posted to reach the same call.
            this.handler.callback.runOnMainThread(() -> this.handler.callback.onDeleted(apiResponse, ""));
        }
    }
}
