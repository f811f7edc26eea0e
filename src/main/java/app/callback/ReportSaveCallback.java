package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import failures.FailureDispatcher;
import results.ResultDispatcher;

/**
 * Sends the outcome of one request to the view's deliverHospitals. When the view is not active,
 * the outcome goes to a dispatcher with a kind code.
 */
public final class ReportSaveCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportSaveCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverHospitals(null, str);
            return;
        }
        // Kind 22 is also the ReportErrorTask case that targets deliverHospitals.
        androidx.activity.result.d_2.d(this.presenter, str, 22, this.presenter.view);
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverHospitals(null, str);
            return;
        }
        // Kind 20 is also the ReportMessageTask case that targets deliverHospitals.
        FailureDispatcher.dispatch(this.presenter, str, 20, this.presenter.view);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverHospitals(apiResponse, "");
            return;
        }
        ResultDispatcher.dispatch(this.presenter, apiResponse, 11, this.presenter.view);
    }
}
