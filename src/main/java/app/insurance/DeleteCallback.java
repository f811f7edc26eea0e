/*
 * Receives the outcome of a delete-insurance request and forwards it to onDeleteResult, either
 * directly on the main thread or through a posted task. A success hands on the response with an
 * empty message, and a failure or error hands on a null response with the message.
 */
package app.insurance;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final ViewWrapper wrapper;

    public DeleteCallback(ViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        // Success posts DispatchRunnable with mode 0, whose case 0 casts its owner to ViewWrapper,
        // so the wrapper must be passed as the owner.
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onDeleteResult(response, "");
        else
            wrapper.callbacks.runOnMainThread(new DispatchRunnable(wrapper, response, 0));
    }

    @Override
    public void onFailure(String message) {
        // Mode 1 is the delete branch in both error runnables.
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onDeleteResult(null, message);
        else
            wrapper.callbacks.runOnMainThread(new ErrorNotifyRunnable(wrapper, message,1));
    }

    @Override
    public void onError(String message) {
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onDeleteResult(null, message);
        else
            wrapper.callbacks.runOnMainThread(new ErrorMessageRunnable(wrapper, message,1));
    }
}
