package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Routes F-slot outcomes: an active view gets showRelayFResult at once, otherwise each callback
 * passes index 0 on.
 */
public final class ResultRelayF implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayF(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        // Errors reach an active view as a null response plus the message text.
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayFResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 0, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayFResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 0, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Throws ClassCastException for any other type; null passes the cast unchanged.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayFResult(apiResponse, "");
        } else {
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 0, this.owner.view);
        }
    }
}
