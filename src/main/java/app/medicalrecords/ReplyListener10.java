/*
 * Delivers the result of one request to the view's onReply10Result, directly when isOnUiThread is
 * true. Off the UI thread, a success goes to ReportFieldBinder.ISyncService with 6. Error and
 * failure each queue a ReportMessageRunnable through runOnMainThread, built with 11 and 12
 * respectively.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener10 implements ResponseObserver.ApiResponseListener {
    /**
     * Only its view field is used, and it is read on every callback, so a null view makes each
     * callback throw NullPointerException.
     */
    public final ReportPresenter presenter;

    public ReplyListener10(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply10Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ReportFieldBinder.ISyncService(reportPresenter, response, 6, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply10Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 11));
        }
    }

    @Override
    public void onFailure(String message) {
        // A null message throws here, before the thread check.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply10Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 12));
        }
    }
}
