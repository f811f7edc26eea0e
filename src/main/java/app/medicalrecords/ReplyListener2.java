/*
 * Hands one request's outcome to the view's onReply2Result, directly when the view is on its UI
 * thread. Elsewhere, success is queued as a DeferredReplyTask, error as a ReportMessageRunnable
 * built with 4, and failure as a ReportMessageTask built with 2, each through runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener2 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener2(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply2Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 0 is the first DeferredReplyTask case. It calls onReply2Result with the
            // response and an empty message, as the direct branch does.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 0));
        }
    }

    @Override
    public void onError(String message) {
        // Throws on a null message before checking the thread.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply2Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 4));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply2Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 2));
        }
    }
}
