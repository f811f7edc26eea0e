package app.callback;

import allergy.RequestUtilsKt;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * S-slot relay: both error paths make the same call, with onError at 13 and onFailure at 12.
 */
public final class ResultRelayS implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayS(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelaySResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 13, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelaySResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 12, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Any non-ApiResponse result throws ClassCastException before the active check.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelaySResult(apiResponse, "");
        } else {
            // Index 6 matches the DeferredResultTask case for showRelaySResult; keep them in step.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 6, this.owner.view);
        }
    }
}
