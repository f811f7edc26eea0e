package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * U-slot relay: when the view is inactive, onError passes 15 and onFailure 13 to separate calls;
 * success passes 6.
 */
public final class ResultRelayU implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayU(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayUResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 15, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayUResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 13, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            // Active views get the response immediately, with an empty message in place of error
            // text.
            this.owner.view.showRelayUResult(apiResponse, "");
        } else {
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 6, this.owner.view);
        }
    }
}
