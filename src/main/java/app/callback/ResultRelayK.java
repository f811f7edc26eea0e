package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * K-slot relay: when the view is inactive, errors and failures both pass index 4, each through a
 * different call.
 */
public final class ResultRelayK implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayK(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayKResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 4, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayKResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 4, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // ClassCastException here if the observer delivers anything but an ApiResponse; null is
        // forwarded as is.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayKResult(apiResponse, "");
        } else {
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 2, this.owner.view);
        }
    }
}
