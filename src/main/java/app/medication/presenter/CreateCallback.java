/*
 * Receives the outcome of a create-medication request and passes it to the response view's
 * onCreateResult on the main thread. Each listener method first checks isOnMainThread. If the call
 * is already on the main thread, it calls the view directly. Otherwise it posts a MessageRunnable
 * or DataRunnable that makes the same call later. Errors and failures carry the message with a
 * null response, and success carries the cast ApiResponse with an empty message.
 */
package app.medication.presenter;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

import org.jetbrains.annotations.NotNull;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
    @NotNull
    public final RequestContext requestContext;

    @Override
    public void onError(@NotNull String str) {
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onCreateResult(null, str);
            return;
        }
        RequestContext requestContext = this.requestContext;
        // Kind 0 makes the posted MessageRunnable call onCreateResult with a null response and
        // this message.
        requestContext.view.runOnMainThread(new MessageRunnable(requestContext, str, 0));
    }

    @Override
    public void onFailure(@NotNull String str) {
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onCreateResult(null, str);
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new MessageRunnable(requestContext, str, 1));
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be an ApiResponse; any other type throws ClassCastException before the
        // view is reached.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onCreateResult(apiResponse, "");
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new DataRunnable(requestContext, apiResponse, 0));
    }

    public CreateCallback(@NotNull RequestContext requestContext) {
        this.requestContext = requestContext;
    }
}
