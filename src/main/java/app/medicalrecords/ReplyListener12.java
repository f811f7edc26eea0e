/*
 * Routes one request's outcome to the view's onReply12Result, calling it in place when
 * isOnUiThread is true. From another thread, success is wrapped in a DeferredReplyTask, and error
 * or failure in a ReportMessageTask built with 12 or a ReportMessageRunnable built with 14. Each
 * is handed to runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener12 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener12(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply12Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 5 makes DeferredReplyTask.run call onReply12Result with the response and an
            // empty message, the same call as the direct branch. Any other index would deliver to
            // a different callback.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 5));
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply12Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 12));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply12Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 14));
        }
    }
}
