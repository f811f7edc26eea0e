package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * W-slot relay: inactive views get index 16 on both error paths and 8 on success.
 */
public final class ResultRelayW implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayW(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayWResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 16, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            // Failures look the same to an active view as errors: a null response plus the
            // message.
            this.owner.view.showRelayWResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 16, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayWResult(apiResponse, "");
        } else {
            // Cast failures throw before any view is touched.
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 8, this.owner.view);
        }
    }
}
