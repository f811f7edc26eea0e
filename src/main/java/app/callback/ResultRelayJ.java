package app.callback;

import allergy.RequestUtilsKt;
import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Both error callbacks show a null response with the message text; success shows the response with
 * an empty message.
 */
public final class ResultRelayJ implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayJ(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayJResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 3, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayJResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 3, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayJResult(apiResponse, "");
        } else {
            // Index 1 is the DeferredResultTask case for showRelayJResult, so the two numbers must
            // change together.
            RequestUtilsKt.dispatchResult(this.owner, apiResponse, 1, this.owner.view);
        }
    }
}
