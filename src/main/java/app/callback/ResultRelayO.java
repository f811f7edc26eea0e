/*
 * Sends the outcome of one request to deliverNotes on the presenter's view. It calls the view
 * directly while isActive() holds and posts a task through runOnMainThread when it does not.
 * Deferred errors use index 8, with ReportErrorTask for onError and ReportMessageTask for
 * onFailure, and success uses ReportResultTask with 4.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayO implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayO(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // The message must be non-null; the check throws before the view is read.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverNotes(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 8));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverNotes(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 8));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Casting null succeeds, so a null success result can reach deliverNotes with an empty
        // message.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverNotes(apiResponse, "");
        } else {
            // Index 4 belongs to ReportResultTask and is unrelated to DeferredResultTask's case 4,
            // which calls deliverForms.
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 4));
        }
    }
}
