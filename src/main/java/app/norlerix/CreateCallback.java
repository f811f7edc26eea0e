/*
 * Handles the network outcome of a create request and sends it to the result view's onCreated, on
 * the main thread. If the callback already runs on the main thread, it calls the view directly.
 * Otherwise it posts a NorleRixErrorTask (types 0 or 1) or a NorleRixResultTask (type 0), and each
 * of these makes the same onCreated call.
 */
package app.norlerix;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
    public final NorleRixContext context;
    public CreateCallback(NorleRixContext norleRixContext) {
        context = norleRixContext;
    }
    @Override
    public void onError(String message) {
        // A null response tells onCreated that the request did not succeed, and the message is
        // passed on unchanged.
        if (context.view.isMainThread()) {
            context.view.onCreated(null, message);
        } else {
            context.view.runOnMainThread(new NorleRixErrorTask(context, message, 0));
        }
    }
    @Override
    public void onFailure(String throwable) {
        if (context.view.isMainThread()) {
            context.view.onCreated(null, throwable);
        } else {
            // Type 1 leads to the same onCreated(null, …) call as type 0 in NorleRixErrorTask.
            context.view.runOnMainThread(new NorleRixErrorTask(context, throwable, 1));
        }
    }
    @Override
    public void onSuccess(Object response) {
        // The cast assumes the observer always delivers an ApiResponse; any other object would
        // throw ClassCastException here.
        ApiResponse apiResponse = (ApiResponse)response;
        if (context.view.isMainThread()) {
            context.view.onCreated(apiResponse, "");
        } else {
            context.view.runOnMainThread(new NorleRixResultTask(context, apiResponse, 0));
        }
    }
}
