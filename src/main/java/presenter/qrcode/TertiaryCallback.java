/*
 * Receives the outcome of the create request from enableQrCode and forwards it to onCreateResult,
 * directly when on the main thread and otherwise through a posted runnable. Error and failure post
 * StatusRunnable with types 2 and 3, which take the same branch; success posts ResponseRunnable
 * with type 1.
 */
package presenter.qrcode;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;
import scanqr.ScanQrEntity;

public final class TertiaryCallback implements ResponseObserver.ApiResponseListener<ApiResponse<ScanQrEntity>> {
    public final QrPresenterHolder presenter;

    public TertiaryCallback(QrPresenterHolder qrPresenterHolder) {
        this.presenter = qrPresenterHolder;
    }

    @Override
    public void onError(String str) {
        // Throws if the message is null, so a null text never reaches the view.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onCreateResult(null, str);
        } else {
            this.presenter.view.runOnMainThread(new StatusRunnable(this.presenter, str, 2));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onCreateResult(null, str);
        } else {
            this.presenter.view.runOnMainThread(new StatusRunnable(this.presenter, str, 3));
        }
    }

    @Override
    public void onSuccess(ApiResponse<ScanQrEntity> apiResponse) {
        if (this.presenter.view.isMainThread()) {
            // The empty message is not used on success, because onCreateResult reads its text from
            // the response.
            this.presenter.view.onCreateResult(apiResponse, "");
        } else {
            this.presenter.view.runOnMainThread(new ResponseRunnable(this.presenter, apiResponse, 1));
        }
    }
}
