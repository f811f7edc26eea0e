/*
 * Routes one request's outcome to deliverImages on the presenter's view, directly when isActive()
 * is true and through a task passed to runOnMainThread when it is false. Both deferred error paths
 * use ReportErrorTask, with onError at 13 and onFailure at 12.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayS implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayS(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverImages(null, str);
        } else {
            // Here the higher number belongs to onError, the reverse of ResultRelayM, so one
            // relay's pair cannot be derived from another's.
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 13));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverImages(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 12));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Null survives this cast and reaches deliverImages as a success.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverImages(apiResponse, "");
        } else {
            // Index 6 matches the DeferredResultTask case for deliverImages; keep them in step.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 6));
        }
    }
}
