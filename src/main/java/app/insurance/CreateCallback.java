/*
 * Receives the outcome of a create-insurance request and forwards it to onCreateResult, calling it
 * directly when already on the main thread or posting a mode-0 task otherwise. A success carries
 * the response and an empty message, and a failure or error carries a null response and the
 * message.
 */
package app.insurance;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
    public final ViewWrapper wrapper;

    public CreateCallback(ViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects every success result from the observer to be an ApiResponse, and any
        // other type throws ClassCastException here.
        ApiResponse response = (ApiResponse) result;
        // Mode 0 makes ResponseRunnable, ErrorMessageRunnable and ErrorNotifyRunnable all route to
        // onCreateResult.
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onCreateResult(response, "");
        else
            wrapper.callbacks.runOnMainThread(new ResponseRunnable(wrapper, response, 0));
    }

    @Override
    public void onFailure(String message) {
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onCreateResult(null, message);
        else
            wrapper.callbacks.runOnMainThread(new ErrorMessageRunnable(wrapper, message,0));
    }

    @Override
    public void onError(String message) {
        if (wrapper.callbacks.isOnMainThread())
            wrapper.callbacks.onCreateResult(null, message);
        else
            wrapper.callbacks.runOnMainThread(new ErrorNotifyRunnable(wrapper, message,0));
    }
}
