/*
 * Sends the outcome of one request to the view's onReply14Result, calling it directly on the UI
 * thread. From other threads, success goes to ReportFieldBinder.ISyncService with 9. Error goes to
 * runOnMainThread as a ReportMessageRunnable built with 17, and failure as one built with 16.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class ReplyListener14 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener14(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply14Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ReportFieldBinder.ISyncService(reportPresenter, response, 9, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        // This class has no Kotlin null check on message, so a null message reaches
        // onReply14Result or the runnable unchanged, here and in onFailure.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply14Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 17));
        }
    }

    @Override
    public void onFailure(String message) {
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply14Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 16));
        }
    }
}
