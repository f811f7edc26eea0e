package app.callback;

import app.medicalrecords.ReportFieldBinder;
import app.model.delete.ApiResponse;
import network.ResponseObserver;

/**
 * O-slot relay: index 8 goes to both error paths and 4 to the success path whenever the view is
 * inactive.
 */
public final class ResultRelayO implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayO(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayOResult(null, str);
        } else {
            androidx.activity.result.d_2.d(this.owner, str, 8, this.owner.view);
        }
    }

    @Override
    public void onFailure(String str) {
        l6.e_2.l(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayOResult(null, str);
        } else {
            ReportFieldBinder.dispatchMessage(this.owner, str, 8, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Casting null succeeds, so a null success result can reach showRelayOResult with an empty
        // message.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.showRelayOResult(apiResponse, "");
        } else {
            com.google.android.gms.internal.measurement.a_2.d(this.owner, apiResponse, 4, this.owner.view);
        }
    }
}
