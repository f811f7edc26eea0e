/*
 * Delivers the outcome of one API call to deliverDocuments. It calls the view directly while the
 * view reports itself active, or else posts a task with runOnMainThread. Error outcomes carry a
 * null response plus the message.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReportLoadCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportLoadCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDocuments(null, str);
            return;
        }
        this.presenter.view.runOnMainThread(new ReportMessageTask(this.presenter, str, 19));
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDocuments(null, str);
            return;
        }
        // ReportErrorTask code 21 also reaches deliverDocuments, though ReportMessageTask needs 19
        // for the same method.
        this.presenter.view.runOnMainThread(new ReportErrorTask(this.presenter, str, 21));
    }

    @Override
    public void onSuccess(Object obj) {
        // Unchecked cast: a non-ApiResponse object throws ClassCastException here, while null
        // passes and reaches the view as a null response.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDocuments(apiResponse, "");
            return;
        }
        // Kind 9 is ReportResultTask's deliverDocuments case.
        this.presenter.view.runOnMainThread(new ReportResultTask(this.presenter, apiResponse, 9));
    }
}
