/*
 * Bridges an API listener to the report view for the conditions data. When the view reports itself
 * active the outcome is handed over directly; otherwise it is wrapped in a task and passed to
 * view.runOnMainThread for later delivery.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes I-slot outcomes to deliverConditions when the view is active. Inactive views get index 2
 * for errors and 1 for success.
 */
public final class ResultRelayI implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayI(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverConditions(null, str);
        } else {
            // onError uses ReportMessageTask while onFailure uses ReportErrorTask, both with 2.
            // Each of those classes interprets the index itself.
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 2));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverConditions(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverConditions(apiResponse, "");
        } else {
            // Success goes through ReportResultTask, not DeferredResultTask, so index 1 here does
            // not select deliverScans.
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 1));
        }
    }
}
