/*
 * Relays one request's result to deliverProcedures on the presenter's view. isActive(), checked at
 * the moment of the callback, chooses between an immediate call and a task given to
 * runOnMainThread. Success in the deferred case goes through ReportResultTask with 5.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Q-slot relay: inactive views route onError through ReportMessageTask and onFailure through the
 * other call, both with index 10.
 */
public final class ResultRelayQ implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayQ(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Error delivery passes null as the response along with the message text; success
            // passes an empty string instead.
            this.owner.view.deliverProcedures(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 10));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverProcedures(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 10));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Only an ApiResponse or null passes this cast; any other type throws ClassCastException.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverProcedures(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 5));
        }
    }
}
