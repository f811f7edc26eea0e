/*
 * Receives the outcome of the update request and forwards it to onUpdateResult. It calls the
 * handler directly when already on the main thread and otherwise posts a runnable there. Errors
 * and failures both arrive with a null response.
 */
package presenter.qrcode;

import app.insurance.DispatchRunnable;
import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;
import scanqr.ScanQrEntity;

public final class ResultCallback implements ResponseObserver.ApiResponseListener<ApiResponse<ScanQrEntity>> {
    public final QrPresenterHolder presenter;

    public ResultCallback(QrPresenterHolder qrPresenterHolder) {
        this.presenter = qrPresenterHolder;
    }

    @Override
    public void onError(final String str) {
        // Throws if the message is null, before any thread check.
        Intrinsics.checkNotNullParameter(str, "message");
        // Type 0 selects the onUpdateResult branch in both StatusRunnable and MessageRunnable, so
        // onError and onFailure give the same result.
        final int n = 0;
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onUpdateResult(null, str);
            return;
        }
        this.presenter.view.runOnMainThread(new StatusRunnable(this.presenter, str, n));
    }

    @Override
    public void onFailure(final String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        final int n = 0;
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onUpdateResult(null, str);
            return;
        }
        this.presenter.view.runOnMainThread(new MessageRunnable(this.presenter, str, n));
    }

    @Override
    public void onSuccess(ApiResponse<ScanQrEntity> apiResponse) {
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onUpdateResult(apiResponse, "");
            return;
        }
        // Off the main thread, success goes through DispatchRunnable with type 15, not through a
        // runnable from this package.
        this.presenter.view.runOnMainThread(new DispatchRunnable(this.presenter, apiResponse, 15));
    }
}
