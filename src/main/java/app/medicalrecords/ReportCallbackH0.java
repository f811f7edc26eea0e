/*
 * Sends every outcome of one request to the view's onRefreshDone. Errors and failures arrive with
 * a null result and the message; success arrives with the response and an empty message. Off the
 * main thread, each branch wraps that same call in a tagged task.
 */
package app.medicalrecords;


import app.model.delete.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import base.ResponseObserver.ApiResponseListener;

/**
 * Hands results to the view directly on the main thread, otherwise posts them as a task.
 */
public final class ReportCallbackH0 implements ApiResponseListener {
    public final ReportPresenter owner;

    public ReportCallbackH0(ReportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        // A null message throws here, before the thread check, so no callback fires.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onRefreshDone(null, message);
        } else {
            // onError posts tag 21 and onFailure tag 22 through ReportMessageRunnable.
            this.owner.view.runOnMainThread(new ReportMessageRunnable(this.owner, message, 21));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onRefreshDone(null, message);
        } else {
            // Tag 22 has no case of its own in ReportMessageRunnable, so its default branch runs,
            // and that branch also calls onRefreshDone.
            this.owner.view.runOnMainThread(new ReportMessageRunnable(this.owner, message, 22));
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<?> result = (ApiResponse<?>) data;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onRefreshDone(result, "");
        } else {
            // Tag 11 lies past ReportResultRunnable's last case, 10, so its default branch
            // delivers onRefreshDone.
            ReportFieldBinder.ISyncService(this.owner, result, 11, this.owner.view);
        }
    }
}
