/*
 * Delivers one request's outcome to the view's onReply4Result, at once when isOnUiThread is true.
 * Off the UI thread, success is queued as a DeferredReplyTask, error as a ReportMessageRunnable
 * built with 5, and failure as a ReportMessageTask built with 5, all through runOnMainThread.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener4 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener4(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply4Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 2 selects onReply4Result in DeferredReplyTask.run, so the queued call matches
            // the direct one.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 2));
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply4Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Error and failure both use the value 5 but different classes: ReportMessageRunnable
            // here and ReportMessageTask in onFailure.
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 5));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply4Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 5));
        }
    }
}
