package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * Routes I-slot outcomes to showRelayIResult when the view is active. Inactive views get index 2
 * for errors and 1 for success.
 */
public final class ResultRelayI implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayI(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayIResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 2, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayIResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 2, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayIResult(apiResponse, "");
        } else {
            // The success index is counted separately from the error indices; each relay here
            // passes a different value to this call.
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 1, this.owner.view);
        }
    }
}
