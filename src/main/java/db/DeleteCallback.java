/*
 * Receives the outcome of a delete-surgery request and forwards it to onSurgeryDeleted. The call
 * is made directly when the view reports active, and through a posted task otherwise. Failures and
 * errors carry a null response and the message; success passes the response with an empty message.
 */
package db;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final SurgeryHandler handler;

    @Override
    public void onFailure(String message) {
        if (handler.view.isActive()) {
            handler.view.onSurgeryDeleted(null, message);
        } else {
            // ErrorNotifier modes 1 and 2 both reach onSurgeryDeleted, because mode 2 falls into
            // the default branch.
            handler.view.post(new ErrorNotifier(handler, message, 1));
        }
    }

    @Override
    public void onError(String message) {
        if (handler.view.isActive()) {
            handler.view.onSurgeryDeleted(null, message);
        } else {
            handler.view.post(new ErrorNotifier(handler, message, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;

        if (handler.view.isActive()) {
            handler.view.onSurgeryDeleted(response, "");
        } else {
            // ResultNotifier treats any mode other than 0 as a delete.
            handler.view.post(new ResultNotifier(handler, response, 1));
        }
    }

    public DeleteCallback(SurgeryHandler handler) {
        this.handler = handler;
    }
}
