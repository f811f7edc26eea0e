package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import failures.FailureDispatcher;

/**
 * Sends the outcome of one request to the view's deliverDiagnoses. When the view is not active,
 * the outcome goes to a dispatcher with a kind code.
 */
public final class ReportDeleteCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportDeleteCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDiagnoses(null, str);
            return;
        }
        // Kind 21 is also the ReportMessageTask case that targets deliverDiagnoses.
        FailureDispatcher.dispatch(this.presenter, str, 21, this.presenter.view);
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDiagnoses(null, str);
            return;
        }
        // Kind 23 is also the ReportErrorTask case that targets deliverDiagnoses.
        androidx.activity.result.d_2.d(this.presenter, str, 23, this.presenter.view);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverDiagnoses(apiResponse, "");
            return;
        }
        // Kind 10 has no case of its own in ReportResultTask and falls to its default, which calls
        // deliverDiagnoses.
        com.google.android.gms.internal.measurement.a_2.d(this.presenter, apiResponse, 10, this.presenter.view);
    }
}
