/*
 * Reports one request's outcome to the view's onReply17Result, calling it at once when the view is
 * on its UI thread. Otherwise success is queued as a DeferredReplyTask. Error and failure are
 * queued as a ReportMessageTask built with 17 or 18. All three go through runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class ReplyListener17 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener17(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply17Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 8 is the last explicit case in DeferredReplyTask.run and calls
            // onReply17Result.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 8));
        }
    }

    @Override
    public void onError(String message) {
        // There is no null check on message, so a null message is passed on as is, here and in
        // onFailure.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply17Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 17));
        }
    }

    @Override
    public void onFailure(String message) {
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply17Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 18));
        }
    }
}
