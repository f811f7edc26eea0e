/*
 * Forwards every outcome of the device-update request to the result view's onResponse, directly on
 * the main thread or through a posted task. Error and failure pass a null response with the
 * message; success passes the response with an empty message.
 */
package signin;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseCallback implements ResponseObserver.ApiResponseListener {
    public final LoginRequestHandler helper;

    public ResponseCallback(LoginRequestHandler loginpresenter) {
        this.helper = loginpresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.helper.view.isMainThread()) {
            this.helper.view.onResponse(null, str);
        } else {
            LoginRequestHandler loginpresenter = this.helper;
            // Kind 2 makes ShowMessageTask call onResponse(null, message).
            loginpresenter.view.runOnMainThread(new ShowMessageTask(loginpresenter, str, 2));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.helper.view.isMainThread()) {
            this.helper.view.onResponse(null, str);
        } else {
            LoginRequestHandler loginpresenter = this.helper;
            // Kind 3 hits ShowMessageTask's default branch, which also calls onResponse.
            loginpresenter.view.runOnMainThread(new ShowMessageTask(loginpresenter, str, 3));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiresponse = (ApiResponse) obj;

        if (this.helper.view.isMainThread()) {
            this.helper.view.onResponse(apiresponse, "");
        } else {
            // Kind 1 takes ShowDataTask's default branch to onResponse.
            this.helper.view.runOnMainThread(new ShowDataTask(this.helper, apiresponse, 1));
        }
    }
}
