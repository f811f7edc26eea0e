package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * R-slot relay: index 11 serves both error paths when the view is inactive.
 */
public final class ResultRelayR implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayR(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayRResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 11, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayRResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 11, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayRResult(apiResponse, "");
        } else {
            // Index 5 matches the DeferredResultTask case for showRelayRResult; the error paths'
            // 11 goes to other calls.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 5, this.owner.view);
        }
    }
}
