/*
 * Receives the outcome of an update request and calls handleUpdated directly when already on the
 * main thread. Off the main thread, success is wrapped in a DispatchRunnable built with this
 * context, the response and 23. Error and failure are wrapped in a SaveErrorRelay, whose types 1
 * and 2 both lead to handleUpdated with a null response.
 */
package app.vitals;

import base.ResponseObserver;

import app.insurance.DispatchRunnable;

import app.medical.RenleZaEntity;

import app.model.delete.ApiResponse;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener<ApiResponse<RenleZaEntity>> {
    public final VitalContext context;

    public UpdateCallback(VitalContext context) {
        this.context = context;
    }

    // Results are handled directly on the main thread, otherwise handed over to it
    @Override
    public void onSuccess(ApiResponse<RenleZaEntity> result) {
        if (context.handler.isMainThread()) {
            context.handler.handleUpdated(result, "");
        } else {
            context.handler.runOnMainThread(new DispatchRunnable(context, (ApiResponse<RenleZaEntity>) result, 23));
        }
    }

    @Override
    public void onError(String message) {
        if (context.handler.isMainThread()) {
            context.handler.handleUpdated(null, message);
        } else {
            // Error uses type 1 and failure uses type 2, and SaveErrorRelay handles both the same
            // way.
            context.handler.runOnMainThread(new SaveErrorRelay(context, message, 1));
        }
    }

    @Override
    public void onFailure(String message) {
        if (context.handler.isMainThread()) {
            context.handler.handleUpdated(null, message);
        } else {
            context.handler.runOnMainThread(new SaveErrorRelay(context, message, 2));
        }
    }
}
