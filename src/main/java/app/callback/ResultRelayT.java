/*
 * Forwards one request's callbacks to deliverReminders on the presenter's view. When the view is
 * not active, onError posts ReportErrorTask with 14, onFailure posts ReportMessageTask with 12,
 * and success posts DeferredResultTask.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayT implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayT(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // Throws on a null message before the view is touched.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Errors deliver a null response, so the message is the only payload.
            this.owner.view.deliverReminders(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 14));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverReminders(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 12));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverReminders(apiResponse, "");
        } else {
            // Index 7 matches the DeferredResultTask case for deliverReminders.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 7));
        }
    }
}
