/*
 * Receives the outcome of an update-medication request and delivers it to the response view's
 * onUpdateResult on the main thread. Each method calls the view directly when already on that
 * thread, and otherwise posts a task. Errors use MessageRunnable kind 3, failures use
 * ErrorRunnable kind 1, and success uses a lambda. Errors and failures pass a null response with
 * the message; success passes the cast ApiResponse with an empty message.
 */
package app.medication.presenter;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

import org.jetbrains.annotations.NotNull;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {
    @NotNull
    public final RequestContext requestContext;

    @Override
    public void onError(@NotNull String str) {
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onUpdateResult(null, str);
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new MessageRunnable(requestContext, str, 3));
    }

    @Override
    public void onFailure(@NotNull String str) {
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onUpdateResult(null, str);
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new ErrorRunnable(requestContext, str, 1));
    }

    @Override
    public void onSuccess(Object obj) {
        // A result of any type other than ApiResponse throws ClassCastException here, before any
        // view call.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onUpdateResult(apiResponse, "");
            return;
        }
        RequestContext requestContext = this.requestContext;
        // Off the main thread the response is posted to reach the same call.
        requestContext.view.runOnMainThread(() -> requestContext.view.onUpdateResult(apiResponse, ""));
    }

    public UpdateCallback(@NotNull RequestContext requestContext) {
        this.requestContext = requestContext;
    }
}
