/*
 * Reports one request's outcome to the view's onReply9Result: the response with an empty string on
 * success, null with the message on error or failure. Off the UI thread, success uses
 * ReportFieldBinder.ISyncService with 5. Error and failure post, through runOnMainThread, a
 * ReportMessageRunnable built with 10 and a ReportMessageTask built with 10. On the UI thread
 * every outcome calls the view directly.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener9 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener9(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result of another type throws ClassCastException.
        ApiResponse response = (ApiResponse) result;
        // Calls the view straight away when already on its UI thread; otherwise the response goes
        // through ReportFieldBinder.ISyncService.
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply9Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ReportFieldBinder.ISyncService(reportPresenter, response, 5, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        // Null messages throw here.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply9Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 10));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply9Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 10));
        }
    }
}
