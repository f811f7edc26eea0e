/*
 * Delivers one request's outcome to deliverMedications on the presenter's view. The isActive()
 * check runs inside every callback, so the same relay can deliver directly for one call and post a
 * task for the next. Success in the inactive case posts ReportResultTask with 7.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * V-slot relay: both error paths post a ReportMessageTask, at 14 and 15, when the
 * view is inactive.
 */
public final class ResultRelayV implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayV(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverMedications(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 14));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverMedications(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 15));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Null survives this cast and is delivered as a success; other types throw
        // ClassCastException.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverMedications(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 7));
        }
    }
}
