/*
 * Receives the outcome of an update-insurance request and routes it to onUpdateResult, either
 * immediately on the main thread or by posting a task. A success passes the response with an empty
 * message, and a failure or error passes a null response and the message.
 */
package app.insurance;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {
    public final ViewWrapper wrapper;

    public UpdateCallback(ViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onUpdateResult(response, "");
        else
            wrapper.callbacks.runOnMainThread(new ResponseRunnable(wrapper, response, 1));
    }

    @Override
    public void onFailure(String message) {
        // Error tasks get mode 2 and the success task gets mode 1; these fall to each runnable's
        // default branch, which is the update path.
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onUpdateResult(null, message);
        else
            wrapper.callbacks.runOnMainThread(new ErrorMessageRunnable(wrapper, message, 2));
    }

    @Override
    public void onError(String message) {
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onUpdateResult(null, message);
        else
            wrapper.callbacks.runOnMainThread(new ErrorNotifyRunnable(wrapper, message, 2));
    }
}
