/*
 * Passes one request's outcome to deliverLabs on the presenter's view, straight away while
 * isActive() is true and via a task handed to runOnMainThread otherwise. Errors carry a null
 * response with the text, and success carries the response with an empty string.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ResultRelayU implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayU(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverLabs(null, str);
        } else {
            // Deferred onError uses ReportErrorTask with 15, onFailure uses ReportMessageTask with
            // 13, and success uses ReportResultTask with 6. Each number is read by its own class.
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 15));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverLabs(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 13));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverLabs(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 6));
        }
    }
}
