/*
 * Delivers one request's outcome to the view's onReply16Result: the response and empty text on
 * success, null and the message otherwise. On the UI thread the call is direct. Off it, success is
 * queued as a DeferredReplyTask, error as a ReportMessageTask built with 16, and failure as a
 * ReportMessageRunnable built with 18, each through runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener16 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener16(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply16Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 7 selects onReply16Result inside DeferredReplyTask.run, matching the direct
            // branch above.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 7));
        }
    }

    @Override
    public void onError(String message) {
        // A null message throws here.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply16Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 16));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply16Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 18));
        }
    }
}
