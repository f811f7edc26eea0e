/*
 * Sends every outcome of a submit request to the view's onSubmitDone. Error and failure pass a
 * null result with the message; success passes the response with an empty message. Off the main
 * thread, each branch posts a task whose tag selects that same callback.
 */
package app.medicalrecords;



import app.model.delete.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import base.ResponseObserver.ApiResponseListener;

/**
 * Hands results to the view directly on the main thread, otherwise posts them as a task.
 */
public final class ReportCallbackI3 implements ApiResponseListener {
    public final ReportPresenter owner;

    public ReportCallbackI3(ReportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onSubmitDone(null, message);
        } else {
            // onError posts through ReportMessageRunnable and onFailure through ReportMessageTask, both with tag 0.
            this.owner.view.runOnMainThread(new ReportMessageRunnable(this.owner, message, 0));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onSubmitDone(null, message);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, message, 0));
        }
    }

    @Override
    public void onSuccess(Object data) {
        // An argument that is not an ApiResponse throws ClassCastException here; null passes the
        // cast and reaches the view as a null result.
        ApiResponse<?> result = (ApiResponse<?>) data;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onSubmitDone(result, "");
        } else {
            // Tag 0 selects onSubmitDone in ReportResultRunnable, matching the direct call above.
            ReportFieldBinder.ISyncService(this.owner, result, 0, this.owner.view);
        }
    }
}
