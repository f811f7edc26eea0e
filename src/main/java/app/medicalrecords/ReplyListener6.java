/*
 * Routes one request's outcome to the view's onReply6Result, directly when isOnUiThread is true.
 * Otherwise runOnMainThread receives a DeferredReplyTask for success, a ReportMessageRunnable
 * built with 7 for error, or a ReportMessageTask built with 7 for failure.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener6 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener6(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply6Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Index 3 is the DeferredReplyTask case for onReply6Result. The indexes skip callbacks
            // 5 and 7, whose listeners use ReportFieldBinder.ISyncService instead.
            reportPresenter.view.runOnMainThread(new DeferredReplyTask(reportPresenter, response, 3));
        }
    }

    @Override
    public void onError(String message) {
        // Null messages throw here, before the view is reached.
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply6Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 7));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply6Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 7));
        }
    }
}
