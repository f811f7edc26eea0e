package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes H-slot outcomes: an active view gets deliverPhotos now; otherwise each callback passes
 * its own index on.
 */
public final class ResultRelayH implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayH(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverPhotos(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 1));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverPhotos(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 1));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverPhotos(apiResponse, "");
        } else {
            // Index 0 matches the DeferredResultTask case that calls deliverPhotos; keep the
            // two numbers in step.
            this.owner.view.runOnMainThread(new DeferredResultTask(this.owner, apiResponse, 0));
        }
    }
}
