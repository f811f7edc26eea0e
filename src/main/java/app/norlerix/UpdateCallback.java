/*
 * Sends the outcome of an update request to the result view's onUpdated on the main thread. It
 * calls the view directly when already on that thread, and otherwise posts a NorleRixErrorTask or
 * NorleRixResultTask.
 */
package app.norlerix;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {

    public final NorleRixContext context;

    public UpdateCallback(NorleRixContext context){
        this.context = context;
    }

    @Override
    public void onError(String message) {
        if (context.view.isMainThread()){
            context.view.onUpdated(null, message);
        } else {
            // Type 3 is an explicit onUpdated case in NorleRixErrorTask.
            context.view.runOnMainThread(new NorleRixErrorTask(context, message, 3));
        }
    }

    @Override
    public void onFailure(String throwable) {
        if (context.view.isMainThread()){
            context.view.onUpdated(null, throwable);
        } else {
            // Type 4 has no case of its own and reaches onUpdated through the default branch.
            context.view.runOnMainThread(new NorleRixErrorTask(context, throwable, 4));
        }
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;

        if (context.view.isMainThread()){
            context.view.onUpdated(apiResponse, "");
        } else {
            // Type 2 falls into the default branch of NorleRixResultTask, which calls onUpdated.
            context.view.runOnMainThread(new NorleRixResultTask(context, apiResponse, 2));
        }
    }
}
