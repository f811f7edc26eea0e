/*
 * Routes the outcome of one API call to deliverDiagnoses on the presenter's view. When
 * isViewActive returns true, the call is made at once. Otherwise a task is passed to
 * runOnMainThread, and its kind is chosen so that it reaches the same method when run. Failures
 * pass a null response with the message, and success passes the response with an empty string.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReportDeleteCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportDeleteCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDiagnoses(null, str);
            return;
        }
        // Code 21 is ReportMessageTask's deliverDiagnoses case; onError uses ReportErrorTask
        // instead, where the same method is code 23.
        this.presenter.view.runOnMainThread(new ReportMessageTask(this.presenter, str, 21));
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDiagnoses(null, str);
            return;
        }
        this.presenter.view.runOnMainThread(new ReportErrorTask(this.presenter, str, 23));
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDiagnoses(apiResponse, "");
            return;
        }
        // Kind 10 is past ReportResultTask's last numbered case, so its default case reaches
        // deliverDiagnoses.
        this.presenter.view.runOnMainThread(new ReportResultTask(this.presenter, apiResponse, 10));
    }
}
