/*
 * Bridges ResponseObserver callbacks to the SOS result view on the main thread. Each callback
 * calls showError directly when already on the main thread, and otherwise posts a task to it.
 * Success passes the response with an empty message, while failure and error pass a null response
 * together with the message.
 */
package sos;

import allergy.DispatchTask;
import base.ResponseObserver;
import app.contacts2.ContactsTask;
import app.model.delete.ApiResponse;

public final class SosResponseAdapter implements ResponseObserver.ApiResponseListener {

    public final SosContext context;

    public SosResponseAdapter(SosContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(final Object data) {
        // Any data that is not an ApiResponse makes this cast throw ClassCastException.
        final ApiResponse apiResponse = (ApiResponse) data;
        if (context.resultView.isOnMainThread()) {
            context.resultView.showError(apiResponse, "");
            return;
        }
        context.resultView.runOnMainThread(new DispatchTask(this.context, apiResponse, 22));
    }

    @Override
    public void onFailure(String message) {
        if (context.resultView.isOnMainThread()) {
            context.resultView.showError(null, message);
        } else {
            context.resultView.runOnMainThread(new DispatchTask(this.context, message, 23));
        }
    }

    @Override
    public void onError(final String message) {
        if (context.resultView.isOnMainThread()) {
            context.resultView.showError(null, message);
        } else {
            context.resultView.runOnMainThread(new ContactsTask(this.context, message, 16));
        }
    }
}
