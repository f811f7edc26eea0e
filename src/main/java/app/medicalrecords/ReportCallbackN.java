/*
 * Sends every outcome of a create request to the view's onCreateDone. The message goes with a null
 * result on error or failure; the response goes with an empty message on success. Off the main
 * thread, it posts a tagged task instead.
 */
package app.medicalrecords;


import app.model.delete.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import base.ResponseObserver.ApiResponseListener;

/**
 * Hands results to the view directly on the main thread, otherwise posts them as a task.
 */
public final class ReportCallbackN implements ApiResponseListener {
    public final ReportPresenter owner;

    public ReportCallbackN(ReportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCreateDone(null, message);
        } else {
            // Tags 1 and 2 both select onCreateDone in ReportMessageRunnable, so error and failure
            // end in the same callback.
            this.owner.view.runOnMainThread(new ReportMessageRunnable(this.owner, message, 2));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCreateDone(null, message);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageRunnable(this.owner, message, 1));
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<?> result = (ApiResponse<?>) data;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCreateDone(result, "");
        } else {
            // Tag 1 in ReportResultRunnable also maps to onCreateDone.
            ReportFieldBinder.ISyncService(this.owner, result, 1, this.owner.view);
        }
    }
}
