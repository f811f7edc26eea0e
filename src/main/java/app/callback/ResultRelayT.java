package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * T-slot relay: onError passes 14 and onFailure 12 when inactive, each through a different call.
 */
public final class ResultRelayT implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayT(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayTResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 14, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayTResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 12, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast happens before isActive is checked, so a wrong type fails on both paths.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayTResult(apiResponse, "");
        } else {
            // Index 7 matches the DeferredResultTask case for showRelayTResult.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 7, this.owner.view);
        }
    }
}
