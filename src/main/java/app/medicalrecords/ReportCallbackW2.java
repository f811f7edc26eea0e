/*
 * Sends every outcome of a cancel request to the view's onCancelDone. Failures carry a null result
 * and the message; success carries the response with an empty message. Off the main thread, errors
 * and failures go through ReportMessageTask and success through DeferredReplyTask.
 */
package app.medicalrecords;



import app.model.delete.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import base.ResponseObserver.ApiResponseListener;

/**
 * Hands results to the view directly on the main thread, otherwise posts them as a task.
 */
public final class ReportCallbackW2 implements ApiResponseListener {
    public final ReportPresenter owner;

    public ReportCallbackW2(ReportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCancelDone(null, message);
        } else {
            // ReportMessageTask has no case 20, so its default branch runs, which calls
            // onCancelDone just as case 19 does.
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, message, 20));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCancelDone(null, message);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, message, 19));
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<?> result = (ApiResponse<?>) data;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCancelDone(result, "");
        } else {
            // Tag 9 is read by DeferredReplyTask; in ReportResultRunnable the same number would
            // select onCheckDone.
            this.owner.view.runOnMainThread(new DeferredReplyTask(this.owner, result, 9));
        }
    }
}
