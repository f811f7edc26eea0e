/*
 * Relays one request's outcome to deliverSymptoms on the presenter's view. isActive() decides per
 * callback: if it is true the view is called at once; if false a task is posted, ReportErrorTask
 * with 20 for onError, ReportMessageTask with 18 for onFailure, and DeferredResultTask for
 * success.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayZ implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayZ(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // A null message throws here, before the view is read.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            // Errors pass null as the response, so the view receives only the text.
            this.owner.view.deliverSymptoms(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 20));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverSymptoms(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 18));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result passes the cast; other types throw ClassCastException.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverSymptoms(apiResponse, "");
        } else {
            // Index 10 is the last relay case in DeferredResultTask, which calls deliverSymptoms;
            // 11 and above go elsewhere there.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 10));
        }
    }
}
