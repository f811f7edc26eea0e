/*
 * Relays one request's outcome to the view's onReply3Result: the response with empty text on
 * success, null with the message on error or failure. The call is direct on the UI thread.
 * Otherwise every outcome goes through runOnMainThread: success as a DeferredReplyTask, error as a
 * ReportMessageTask built with 3, and failure as one built with 4.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener3 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener3(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not an ApiResponse throws ClassCastException here.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply3Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 1 maps to onReply3Result in DeferredReplyTask.run.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 1));
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply3Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 3));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply3Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 4));
        }
    }
}
