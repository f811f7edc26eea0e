/*
 * Receives the outcome of a create request and delivers it to the handler's handleCreated on the
 * main thread. Off the main thread, the result is wrapped in a relay task, and type code 0 selects
 * handleCreated. Success passes the response with an empty message. Error and failure pass a null
 * response with the message.
 */
package app.vitals;

import base.ResponseObserver;

import app.medical.RenleZaEntity;

import app.model.delete.ApiResponse;

public final class CreateCallback implements ResponseObserver.ApiResponseListener<ApiResponse<RenleZaEntity>> {
    public final VitalContext context;

    public CreateCallback(VitalContext context) {
        this.context = context;
    }

    // Results are handled directly on the main thread, otherwise handed over to it
    @Override
    public void onSuccess(ApiResponse<RenleZaEntity> result) {
        if (context.handler.isMainThread()) {
            context.handler.handleCreated(result, "");
        } else {
            // Type 0 makes SuccessRelay call handleCreated rather than handleDeleted.
            context.handler.runOnMainThread(new SuccessRelay(context, result, 0));
        }
    }

    @Override
    public void onError(String message) {
        if (context.handler.isMainThread()) {
            context.handler.handleCreated(null, message);
        } else {
            // SaveErrorRelay and ErrorRelay both map type 0 to handleCreated, so error and failure
            // end in the same call.
            context.handler.runOnMainThread(new SaveErrorRelay(context, message, 0));
        }
    }

    @Override
    public void onFailure(String message) {
        if (context.handler.isMainThread()) {
            context.handler.handleCreated(null, message);
        } else {
            context.handler.runOnMainThread(new ErrorRelay(context, message, 0));
        }
    }
}
