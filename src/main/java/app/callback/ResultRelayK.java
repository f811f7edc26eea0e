/*
 * Relays one call's outcome to deliverDoctors on the presenter's view. It calls the view directly
 * when isActive() is true and otherwise posts a task through runOnMainThread. Errors send a null
 * response with the message, and success sends the response with an empty string.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayK implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayK(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverDoctors(null, str);
        } else {
            // For an inactive view, onError posts ReportMessageTask and onFailure posts
            // ReportErrorTask, both with 4, and success posts ReportResultTask with 2. These
            // numbers belong to those classes, not to DeferredResultTask.
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 4));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverDoctors(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 4));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverDoctors(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 2));
        }
    }
}
