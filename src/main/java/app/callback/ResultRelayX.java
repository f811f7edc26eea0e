/*
 * Sends one request's outcome to deliverReport on the presenter's view, immediately when
 * isActive() is true and otherwise through runOnMainThread. Deferred onError posts ReportErrorTask
 * and onFailure posts ReportMessageTask, both with 17, while success posts DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayX implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayX(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // The error text reaches the view with a null response; success passes an empty string
            // instead.
            this.owner.view.deliverReport(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 17));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverReport(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 17));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast lets null through as a success and throws ClassCastException on any other type.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverReport(apiResponse, "");
        } else {
            // Index 8 matches DeferredResultTask's case for deliverReport; case 8 must keep
            // calling that method.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 8));
        }
    }
}
