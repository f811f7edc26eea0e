package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * V-slot relay: both error paths use ReportFieldBinder.dispatchMessage, at 14 and 15, when the
 * view is inactive.
 */
public final class ResultRelayV implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayV(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayVResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 14, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayVResult(null, str);
        } else {
            // 15 is one past onError's 14, so dispatchMessage sees different indices for the two
            // callbacks.
            ReportFieldBinder.dispatchMessage(this.owner, str, 15, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayVResult(apiResponse, "");
        } else {
            // Success index 7 comes from a separate count.
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 7, this.owner.view);
        }
    }
}
