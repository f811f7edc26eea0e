/*
 * Relays the outcome of one request to the view's onReply1Result: a success passes the response
 * with an empty message, and an error or failure passes null with the message. The call is direct
 * only when the view reports being on its UI thread. Otherwise success goes to
 * ReportFieldBinder.ISyncService with 2, while error and failure go to runOnMainThread as a
 * ReportMessageTask built with 1 and a ReportMessageRunnable built with 3.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener1 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener1(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: a result of any other type throws ClassCastException here.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply1Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            ReportFieldBinder.ISyncService(reportPresenter, response, 2, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply1Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 1));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply1Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 3));
        }
    }
}
