/*
 * Routes the outcome of one API call to deliverRecords. It calls the view directly while
 * isViewActive is true and otherwise wraps the data in a task for runOnMainThread. Each of the
 * three outcomes uses a different task class.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReportExportCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportExportCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverRecords(null, str);
            return;
        }
        // Code 24 matches no ReportErrorTask case, so the default case reaches deliverRecords.
        this.presenter.view.runOnMainThread(new ReportErrorTask(this.presenter, str, 24));
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverRecords(null, str);
            return;
        }
        // 22 is past ReportMessageTask's last case, so it also falls through to deliverRecords.
        this.presenter.view.runOnMainThread(new ReportMessageTask(this.presenter, str, 22));
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverRecords(apiResponse, "");
            return;
        }
        // Kind 12 goes to DeferredResultTask, whose own numbering decides the target.
        this.presenter.view.runOnMainThread(new DeferredResultTask(this.presenter, apiResponse, 12));
    }
}
