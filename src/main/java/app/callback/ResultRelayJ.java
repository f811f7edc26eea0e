/*
 * Feeds one request's outcome into the presenter's view through deliverScans. An active view is
 * called directly. An inactive one gets a posted task: ReportMessageTask for onError and
 * ReportErrorTask for onFailure, both at index 3, and DeferredResultTask for success.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayJ implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayJ(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Errors pass a null response plus the text, and success passes the response plus an
            // empty string, so the two cases differ by their arguments.
            this.owner.view.deliverScans(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 3));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverScans(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 3));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Casting null succeeds, so a null result is delivered as a success with an empty message.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverScans(apiResponse, "");
        } else {
            // Index 1 is the DeferredResultTask case for deliverScans, so the two numbers must
            // change together.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 1));
        }
    }
}
