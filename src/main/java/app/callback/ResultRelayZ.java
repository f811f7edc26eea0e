package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Z-slot relay: when inactive, onError passes 20 and onFailure 18, through different calls.
 */
public final class ResultRelayZ implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayZ(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayZResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 20, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayZResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 18, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        // Active views get the response directly, with no deferred task.
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayZResult(apiResponse, "");
        } else {
            // Index 10 is the last relay case in DeferredResultTask, which calls showRelayZResult;
            // 11 and above go elsewhere there.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 10, this.owner.view);
        }
    }
}
