/*
 * Passes one request's results to deliverAllergies on the presenter's view. If the view is active
 * the call is immediate. If not, onError posts ReportErrorTask and onFailure posts
 * ReportMessageTask, each with 7, and success posts DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayN implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayN(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverAllergies(null, str);
        } else {
            // The task class chosen per callback differs between relays: this one sends onError to
            // ReportErrorTask, whereas ResultRelayJ sends it to ReportMessageTask. Each relay's
            // mapping therefore stands on its own.
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 7));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverAllergies(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 7));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast accepts null, which then reaches deliverAllergies as a success.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverAllergies(apiResponse, "");
        } else {
            // Index 3 matches the DeferredResultTask case that calls deliverAllergies; change both
            // together.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 3));
        }
    }
}
