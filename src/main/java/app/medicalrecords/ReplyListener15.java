/*
 * Passes one request's outcome to the view's onReply15Result, immediately when isOnUiThread is
 * true. From other threads every outcome is queued with runOnMainThread. Success goes as a
 * DeferredReplyTask, error as a ReportMessageTask built with 14, and failure as one built with 15.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener15 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener15(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply15Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 6 is the DeferredReplyTask case that calls onReply15Result, so the queued task
            // makes the same call as the direct branch.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 6));
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply15Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 14));
        }
    }

    @Override
    public void onFailure(String message) {
        // Null messages are rejected here, before either branch runs.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply15Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 15));
        }
    }
}
