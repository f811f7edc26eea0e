/*
 * Receives the outcome of an update-surgery request and forwards it to onSurgeryUpdated. The call
 * is made directly when the view reports active, and through a posted task otherwise. Failures and
 * errors use MessageNotifier modes 1 and 2, which both reach onSurgeryUpdated.
 */
package db;

import app.model.delete.ApiResponse;

import recommend.DispatchTask;

import base.ResponseObserver;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {
    public final SurgeryHandler handler;

    @Override
    public void onFailure(String message) {
        if (handler.view.isActive()) {
            handler.view.onSurgeryUpdated(null, message);
        } else {
            handler.view.post(new MessageNotifier(handler, message, 1));
        }
    }

    @Override
    public void onError(String message) {
        if (handler.view.isActive()) {
            handler.view.onSurgeryUpdated(null, message);
        } else {
            handler.view.post(new MessageNotifier(handler, message, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;

        if (handler.view.isActive()) {
            handler.view.onSurgeryUpdated(response, "");
        } else {
            // A success while inactive is posted as a DispatchTask with 13 rather than a
            // ResultNotifier, whose modes cover only create and delete.
            handler.view.post(new DispatchTask(handler, response, 13));
        }
    }

    public UpdateCallback(SurgeryHandler handler) {
        this.handler = handler;
    }
}
