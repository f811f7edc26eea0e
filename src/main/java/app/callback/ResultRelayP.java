package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * P-slot relay: errors show a null response plus text, and success shows the response with empty
 * text, both while the view is active.
 */
public final class ResultRelayP implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayP(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayPResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 9, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayPResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 9, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayPResult(apiResponse, "");
        } else {
            // Index 4 matches DeferredResultTask's showRelayPResult case.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 4, this.owner.view);
        }
    }
}
