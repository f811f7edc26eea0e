/*
 * Receives the outcome of a create-surgery request and forwards it to the result view's
 * onSurgeryCreated. When the view reports active, the call is made at once; otherwise the same
 * call is wrapped in a task and handed to post. Failures and errors pass a null response with the
 * message.
 */
package db;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
    public final SurgeryHandler handler;

    @Override
    public void onFailure(String message) {
        if (handler.view.isActive()) {
            handler.view.onSurgeryCreated(null, message);
        } else {
            // MessageNotifier here and ErrorNotifier below both map mode 0 to onSurgeryCreated, so
            // a failure and an error end the same way.
            handler.view.post(new MessageNotifier(handler, message, 0));
        }
    }

    @Override
    public void onError(String message) {
        if (handler.view.isActive()) {
            handler.view.onSurgeryCreated(null, message);
        } else {
            handler.view.post(new ErrorNotifier(handler, message, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Unchecked cast; a result of any other type throws ClassCastException.
        ApiResponse response = (ApiResponse) obj;

        if (handler.view.isActive()) {
            handler.view.onSurgeryCreated(response, "");
        } else {
            handler.view.post(new ResultNotifier(handler, response, 0));
        }
    }

    public CreateCallback(SurgeryHandler handler) {
        this.handler = handler;
    }
}
