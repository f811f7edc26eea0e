/*
 * Forwards the outcome of one request to the view's onReply13Result: the response with an empty
 * string on success, null with the message on error or failure. The view is called directly only
 * when it says it is on its UI thread. Otherwise success uses ReportFieldBinder.ISyncService with
 * 8. Error and failure post, through runOnMainThread, a ReportMessageRunnable built with 15 and a
 * ReportMessageTask built with 13.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyListener13 implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter presenter;

    public ReplyListener13(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Cast without a type check: a result that is not an ApiResponse throws
        // ClassCastException, and a null result gives a null response.
        ApiResponse response = (ApiResponse) result;
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply13Result(response, "");
        } else {
            ReportPresenter reportPresenter = this.presenter;
            // Reached off the UI thread; the response and view go to ReportFieldBinder.ISyncService
            // instead of a direct call.
            ReportFieldBinder.ISyncService(reportPresenter, response, 8, reportPresenter.view);
        }
    }

    @Override
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply13Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageRunnable(reportPresenter, message, 15));
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.presenter.view.isOnUiThread()) {
            this.presenter.view.onReply13Result(null, message);
        } else {
            ReportPresenter reportPresenter = this.presenter;
            reportPresenter.view.runOnMainThread(new ReportMessageTask(reportPresenter, message, 13));
        }
    }
}
