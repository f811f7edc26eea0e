/*
 * Routes one request's outcome to deliverProfile on the presenter's view, directly when the view
 * is active and as a task given to runOnMainThread when it is not. Both deferred errors use
 * ReportErrorTask, onError with 19 and onFailure with 18, and success uses DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayY implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayY(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // A null response marks the error, and the message is passed on as received.
            this.owner.view.deliverProfile(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 19));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverProfile(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 18));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Null passes this cast and reaches deliverProfile as a success with an empty message.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverProfile(apiResponse, "");
        } else {
            // Index 9 matches the DeferredResultTask case for deliverProfile.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 9));
        }
    }
}
