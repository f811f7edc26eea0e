/*
 * Forwards the outcomes of one request to deliverVaccines on the presenter's view, directly when
 * the view is active and through runOnMainThread otherwise. Both error paths post ReportErrorTask,
 * onError with 5 and onFailure with 6, while success posts DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayM implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayM(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // A null message fails this Kotlin check and throws, so nothing is delivered for it.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Errors hand over a null response, while success hands over an empty message instead.
            this.owner.view.deliverVaccines(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 5));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverVaccines(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 6));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverVaccines(apiResponse, "");
        } else {
            // Index 2 matches the DeferredResultTask case for deliverVaccines.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 2));
        }
    }
}
