/*
 * Reports one request's outcome to the view's onReply11Result: the response and an empty string on
 * success, null and the message on error or failure. When the view is already on its UI thread the
 * call is direct. Otherwise success goes to ReportFieldBinder.ISyncService with 7, error is queued
 * through runOnMainThread as a ReportMessageRunnable built with 13, and failure as a
 * ReportMessageTask built with 11.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener11 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener11(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply11Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ReportFieldBinder.ISyncService(reportPresenter, response, 7, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply11Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 13));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply11Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Failure goes through ReportMessageTask, not the ReportMessageRunnable that onError
            // uses, so the two paths run through different classes.
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 11));
        }
    }
}
