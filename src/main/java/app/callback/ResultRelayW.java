/*
 * Forwards one request's result to deliverInsurance on the presenter's view. It calls the view
 * directly when it is active and otherwise posts a task through runOnMainThread. Deferred onError
 * uses ReportErrorTask and onFailure uses ReportMessageTask, both at 16, and success uses
 * ReportResultTask at 8.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayW implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayW(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // A null message throws here, so neither branch runs for it.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Errors send null in place of the response.
            this.owner.view.deliverInsurance(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 16));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverInsurance(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 16));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverInsurance(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 8));
        }
    }
}
