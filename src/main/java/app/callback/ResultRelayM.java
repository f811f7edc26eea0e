package app.callback;

import allergy.RequestUtilsKt;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * M-slot relay: both error paths make the same call when the view is inactive, told apart only by
 * index.
 */
public final class ResultRelayM implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayM(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayMResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 5, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayMResult(null, str);
        } else {
            // 6 here against 5 in onError; reusing 5 would leave the index unable to tell them
            // apart.
            androidx.activity.result.d_2.d(this.owner, str, 6, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayMResult(apiResponse, "");
        } else {
            // Index 2 matches the DeferredResultTask case for showRelayMResult.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 2, this.owner.view);
        }
    }
}
