package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import failures.FailureDispatcher;
import results.ResultDispatcher;

public final class ReportExportCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportExportCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverRecords(null, str);
            return;
        }
        androidx.activity.result.d_2.d(this.presenter, str, 24, this.presenter.view);
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverRecords(null, str);
            return;
        }
        FailureDispatcher.dispatch(this.presenter, str, 22, this.presenter.view);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverRecords(apiResponse, "");
            return;
        }
        ResultDispatcher.dispatch(this.presenter, apiResponse, 12, this.presenter.view);
    }
}
