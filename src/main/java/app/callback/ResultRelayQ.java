package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Q-slot relay: inactive views route onError through ReportFieldBinder and onFailure through the
 * other call, both with index 10.
 */
public final class ResultRelayQ implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayQ(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayQResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 10, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayQResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 10, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            // The empty string goes with success; the error paths pass a null response instead.
            this.owner.view.showRelayQResult(apiResponse, "");
        } else {
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 5, this.owner.view);
        }
    }
}
