package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import failures.FailureDispatcher;

/**
 * Sends the outcome of one request to the view's deliverDocuments. When the view is not active,
 * the outcome goes to a dispatcher with a kind code instead.
 */
public final class ReportLoadCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportLoadCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDocuments(null, str);
            return;
        }
        // Kind 19 is also the ReportMessageTask case that targets deliverDocuments.
        FailureDispatcher.dispatch(this.presenter, str, 19, this.presenter.view);
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDocuments(null, str);
            return;
        }
        // Kind 21 is also the ReportErrorTask case that targets deliverDocuments.
        androidx.activity.result.d_2.d(this.presenter, str, 21, this.presenter.view);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDocuments(apiResponse, "");
            return;
        }
        // Kind 9 is also the ReportResultTask case that targets deliverDocuments.
        com.google.android.gms.internal.measurement.a_2.d(this.presenter, apiResponse, 9, this.presenter.view);
    }
}
