package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * N-slot relay: onError and onFailure share index 7 but go through different calls when the view
 * is inactive.
 */
public final class ResultRelayN implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayN(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayNResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 7, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayNResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 7, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayNResult(apiResponse, "");
        } else {
            // Index 3 matches the DeferredResultTask case that calls showRelayNResult; change both
            // together.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 3, this.owner.view);
        }
    }
}
