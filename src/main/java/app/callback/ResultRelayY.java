package app.callback;

import allergy.RequestUtilsKt;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Y-slot relay: both error paths make one call when the view is inactive, onError at 19 and
 * onFailure at 18.
 */
public final class ResultRelayY implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayY(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayYResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 19, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayYResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 18, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            // Success always carries an empty message.
            this.owner.view.showRelayYResult(apiResponse, "");
        } else {
            // Index 9 matches the DeferredResultTask case for showRelayYResult.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 9, this.owner.view);
        }
    }
}
