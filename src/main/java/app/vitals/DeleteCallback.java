/*
 * Receives the outcome of a delete request and delivers it to handleDeleted on the main thread. If
 * the call arrives on another thread, a relay task carries it over. Success passes the response
 * with an empty message. Error and failure pass null with the message.
 */
package app.vitals;

import base.ResponseObserver;

import app.medical.RenleZaEntity;

import app.model.delete.ApiResponse;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener<ApiResponse<?>> {
    public final VitalContext context;

    public DeleteCallback(VitalContext context) {
        this.context = context;
    }

    // Results are handled directly on the main thread, otherwise handed over to it
    @Override
    public void onSuccess(ApiResponse<?> result) {
        if (context.handler.isMainThread()) {
            context.handler.handleDeleted(result, "");
        } else {
            // The cast matches SuccessRelay's field type, and the response goes on unchanged. Type
            // 1, like any type other than 0, routes it to handleDeleted.
            context.handler.runOnMainThread(new SuccessRelay(context, (ApiResponse<RenleZaEntity>) result, 1));
        }
    }

    @Override
    public void onError(String message) {

        if (context.handler.isMainThread()) {
            context.handler.handleDeleted(null, message);
        } else {
            // ErrorRelay treats type 1 and type 2 alike, so error and failure both reach
            // handleDeleted with a null response.
            context.handler.runOnMainThread(new ErrorRelay(context, message, 1));
        }
    }

    @Override
    public void onFailure(String message) {
        if (context.handler.isMainThread()) {
            context.handler.handleDeleted(null, message);
        } else {
            context.handler.runOnMainThread(new ErrorRelay(context, message, 2));
        }
    }
}
