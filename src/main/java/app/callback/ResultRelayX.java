package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * X-slot relay: index 17 serves both error paths when the view is inactive.
 */
public final class ResultRelayX implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayX(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayXResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 17, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayXResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 17, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Throws ClassCastException for a non-ApiResponse result; null passes.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayXResult(apiResponse, "");
        } else {
            // Index 8 matches DeferredResultTask's case for showRelayXResult; case 8 must keep
            // calling that method.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 8, this.owner.view);
        }
    }
}
