/*
 * Turns the listener callbacks of one request into deliverVisits calls on the presenter's view.
 * isActive() is read at callback time: if it is true the view is called in place; otherwise a task
 * is handed to runOnMainThread, and success uses ReportResultTask with 3.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * L-slot relay: unlike most, both error paths post a ReportMessageTask when
 * the view is inactive.
 */
public final class ResultRelayL implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayL(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverVisits(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 5));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverVisits(null, str);
        } else {
            // Both deferred error posts use ReportMessageTask, so index 6 here versus 5 in onError
            // is the only thing separating them.
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 6));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverVisits(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 3));
        }
    }
}
