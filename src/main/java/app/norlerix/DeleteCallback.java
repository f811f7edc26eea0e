/*
 * Routes the outcome of a delete request to the result view's onDeleted, on the main thread. A
 * success or failure that arrives off the main thread is wrapped in a task and posted with
 * runOnMainThread. A callback already on the main thread calls the view directly with a null
 * response for errors, or with the parsed ApiResponse for success.
 */
package app.norlerix;

import allergy.DispatchTask;
import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final NorleRixContext context;
    public DeleteCallback(NorleRixContext norleRixContext) {
        context = norleRixContext;
    }
    @Override
    public void onError(String message) {
        if (context.view.isMainThread()) {
            context.view.onDeleted(null, message);
        } else {
            context.view.runOnMainThread(new DispatchTask(context, message, 5));
        }
    }
    @Override
    public void onFailure(String throwable) {
        if (context.view.isMainThread()) {
            context.view.onDeleted(null, throwable);
        } else {
            // In NorleRixErrorTask, type 2 is the only case that calls onDeleted.
            context.view.runOnMainThread(new NorleRixErrorTask(context, throwable, 2));
        }
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse)response;
        if (context.view.isMainThread()) {
            context.view.onDeleted(apiResponse, "");
            // The return stops the same response from being posted again below.
            return;
        }
        // In NorleRixResultTask, type 1 sends the response to onDeleted with an empty message.
        context.view.runOnMainThread(new NorleRixResultTask(context, apiResponse, 1));
    }
}
