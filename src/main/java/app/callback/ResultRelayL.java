package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * L-slot relay: unlike most, both error paths go through ReportFieldBinder.dispatchMessage when
 * the view is inactive.
 */
public final class ResultRelayL implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayL(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayLResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 5, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayLResult(null, str);
        } else {
            // Index 6, not onError's 5, keeps failures apart from errors on the same call.
            ReportFieldBinder.dispatchMessage(this.owner, str, 6, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayLResult(apiResponse, "");
        } else {
            // Success index 3 belongs to a separate sequence from the message indices.
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 3, this.owner.view);
        }
    }
}
