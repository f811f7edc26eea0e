/*
 * Hands the results of one request to deliverTests on the presenter's view. With an active view,
 * each callback calls it right away. Otherwise onError posts ReportErrorTask, onFailure posts
 * ReportMessageTask, and success posts DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayR implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayR(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // A null message throws here, before either branch runs.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // A null response paired with the message marks an error, while success pairs the
            // response with an empty string.
            this.owner.view.deliverTests(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 11));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverTests(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 11));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverTests(apiResponse, "");
        } else {
            // Index 5 matches the DeferredResultTask case for deliverTests; the error paths'
            // 11 goes to other calls.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 5));
        }
    }
}
