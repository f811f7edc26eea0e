/*
 * Delivers one request's outcome to the view's onReply8Result, directly when the view is on its UI
 * thread. From other threads, runOnMainThread gets a DeferredReplyTask for success, a
 * ReportMessageTask built with 9 for error, and a ReportMessageRunnable built with 9 for failure.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener8 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener8(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply8Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 4 selects onReply8Result in DeferredReplyTask.run, matching the direct branch.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 4));
        }
    }

    @Override
    public void onError(String message) {
        // A null message throws here, so neither branch of this method receives null.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply8Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 9));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply8Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 9));
        }
    }
}
