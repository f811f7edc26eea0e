/*
 * Receives the outcome of the delete request and forwards it to onToggleResult, directly on the
 * main thread or through a posted runnable otherwise. Type 1 selects the toggle branch of
 * MessageRunnable and StatusRunnable, and type 0 selects it in ResponseRunnable.
 */
package presenter.qrcode;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryCallback implements ResponseObserver.ApiResponseListener<ApiResponse<?>> {
    public final QrPresenterHolder presenter;

    public SecondaryCallback(QrPresenterHolder qrPresenterHolder) {
        this.presenter = qrPresenterHolder;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onToggleResult(null, str);
        } else {
            this.presenter.view.runOnMainThread(new MessageRunnable(this.presenter, str, 1));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.presenter.view.isMainThread()) {
            this.presenter.view.onToggleResult(null, str);
        } else {
            this.presenter.view.runOnMainThread(new StatusRunnable(this.presenter, str, 1));
        }
    }

    @Override
    public void onSuccess(ApiResponse<?> apiResponse) {
        if (this.presenter.view.isMainThread()) {
            // The whole response is passed on; onToggleResult deletes the local copy only when its
            // code is 200.
            this.presenter.view.onToggleResult(apiResponse, "");
        } else {
            this.presenter.view.runOnMainThread(new ResponseRunnable(this.presenter, apiResponse, 0));
        }
    }
}
