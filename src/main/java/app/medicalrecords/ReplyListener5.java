/*
 * Passes one request's outcome to the view's onReply5Result: the response and an empty string on
 * success, null and the message on error or failure. The view is called in place only when it
 * reports being on its UI thread. From other threads, success uses ReportFieldBinder.ISyncService
 * with 3. Error posts a ReportMessageRunnable built with 6, and failure a ReportMessageTask built
 * with 6, via runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener5 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener5(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result of another type throws ClassCastException.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply5Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Off the UI thread, the response goes to ReportFieldBinder.ISyncService together with the
            // view, rather than to the view directly.
            ReportFieldBinder.ISyncService(reportPresenter, response, 3, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        // A null message throws here.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply5Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 6));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply5Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 6));
        }
    }
}
