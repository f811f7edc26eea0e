/*
 * Sends the outcome of one API call to deliverHospitals. It calls the view directly while
 * isViewActive is true, and otherwise hands a task to runOnMainThread. The codes below are tied to
 * each task class's switch, so editing either side alone changes which deliver method the deferred
 * path reaches.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ReportSaveCallback implements ResponseObserver.ApiResponseListener {

    public final ReportPresenter presenter;

    public ReportSaveCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverHospitals(null, str);
            return;
        }
        // 22 is ReportErrorTask's deliverHospitals case.
        this.presenter.view.runOnMainThread(new ReportErrorTask(this.presenter, str, 22));
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverHospitals(null, str);
            return;
        }
        // In ReportMessageTask the same method is kind 20.
        this.presenter.view.runOnMainThread(new ReportMessageTask(this.presenter, str, 20));
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.presenter.view.isViewActive()) {
            this.presenter.view.deliverHospitals(apiResponse, "");
            return;
        }
        // Kind 11 is interpreted by DeferredResultTask.
        this.presenter.view.runOnMainThread(new DeferredResultTask(this.presenter, apiResponse, 11));
    }
}
