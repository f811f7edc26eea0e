/*
 * Maps one request's listener callbacks onto deliverForms on the presenter's view. An active view
 * receives the call at once. For an inactive view, onError becomes ReportErrorTask and onFailure
 * becomes ReportMessageTask, both with 9, and success becomes DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayP implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayP(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Both error callbacks deliver the same way when the view is active; they diverge only
            // in the deferred branch.
            this.owner.view.deliverForms(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 9));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverForms(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 9));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Null passes this cast and is treated as a success.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverForms(apiResponse, "");
        } else {
            // Index 4 matches DeferredResultTask's deliverForms case.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 4));
        }
    }
}
