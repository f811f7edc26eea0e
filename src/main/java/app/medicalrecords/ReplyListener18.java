/*
 * Forwards one request's outcome to the view's onReply18Result: the response with an empty string
 * on success, null with the message on error or failure. The view is called directly only when
 * isOnUiThread is true. From other threads, success goes to ReportFieldBinder.ISyncService with
 * 10. Error and failure are posted through runOnMainThread as ReportMessageRunnable instances
 * built with 20 and 19.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener18 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener18(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result of another type throws ClassCastException before the thread
        // check.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply18Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Off the UI thread, the response and view go to ReportFieldBinder.ISyncService rather than
            // a direct call.
            ReportFieldBinder.ISyncService(reportPresenter, response, 10, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply18Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 20));
        }
    }

    @Override
    public void onFailure(String message) {
        // A null message throws here, so neither branch of this method ever receives null.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply18Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 19));
        }
    }
}
