/*
 * Sends one request's outcome to the view's onReply7Result: the response with empty text on
 * success, null with the message otherwise. On the UI thread the call is direct. Elsewhere,
 * success goes to ReportFieldBinder.ISyncService with 4. Error is posted as a ReportMessageTask
 * built with 8, and failure as a ReportMessageRunnable built with 8, both via runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener7 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener7(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result of another type throws ClassCastException.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply7Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ReportFieldBinder.ISyncService(reportPresenter, response, 4, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply7Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 8));
        }
    }

    @Override
    public void onFailure(String message) {
        // Throws on a null message.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply7Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 8));
        }
    }
}
