/*
 * Receives the outcome of a delete-medication request and routes it to the response view's
 * onDeleteResult on the main thread. Each method calls the view directly when isOnMainThread is
 * true, and otherwise posts a task that repeats the same call. Errors use MessageRunnable kind 2,
 * failures use ErrorRunnable kind 0, and success uses DataRunnable kind 1, and all three end in
 * onDeleteResult.
 */
package app.medication.presenter;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

import org.jetbrains.annotations.NotNull;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    @NotNull
    public final RequestContext requestContext;

    @Override
    public void onError(@NotNull String str) {
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onDeleteResult(null, str);
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new MessageRunnable(requestContext, str, 2));
    }

    @Override
    public void onFailure(@NotNull String str) {
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onDeleteResult(null, str);
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new ErrorRunnable(requestContext, str, 0));
    }

    @Override
    public void onSuccess(Object obj) {
        // A result of any type other than ApiResponse throws ClassCastException here, before any
        // view call.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.requestContext.view.isOnMainThread()) {
            this.requestContext.view.onDeleteResult(apiResponse, "");
            return;
        }
        RequestContext requestContext = this.requestContext;
        requestContext.view.runOnMainThread(new DataRunnable(requestContext, apiResponse, 1));
    }

    public DeleteCallback(@NotNull RequestContext requestContext) {
        this.requestContext = requestContext;
    }
}
