package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Routes H-slot outcomes: an active view gets showRelayHResult now; otherwise each callback passes
 * its own index on.
 */
public final class ResultRelayH implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayH(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayHResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 1, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayHResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 1, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayHResult(apiResponse, "");
        } else {
            // Index 0 matches the DeferredResultTask case that calls showRelayHResult; keep the
            // two numbers in step.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 0, this.owner.view);
        }
    }
}
