/*
 * Forwards the outcome of the device-list request to the result view's onListLoaded. It calls the
 * view directly on the main thread and posts a task otherwise. Errors and failures arrive as a
 * null response with the message; success arrives as the response with an empty message.
 */
package signin;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ListCallback implements ResponseObserver.ApiResponseListener {
    public final LoginRequestHandler helper;

    public ListCallback(LoginRequestHandler loginpresenter) {
        this.helper = loginpresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.helper.view.isMainThread()) {
            this.helper.view.onListLoaded(null, str);
        } else {
            LoginRequestHandler loginpresenter = this.helper;
            // Kind 1 makes ShowMessageTask call onListLoaded(null, message).
            loginpresenter.view.runOnMainThread(new ShowMessageTask(loginpresenter, str, 1));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.helper.view.isMainThread()) {
            this.helper.view.onListLoaded(null, str);
        } else {
            this.helper.view.runOnMainThread(new ShowErrorTask(this.helper, str, 1));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Any other type throws ClassCastException here.
        ApiResponse apiresponse = (ApiResponse) obj;

        if (this.helper.view.isMainThread()) {
            this.helper.view.onListLoaded(apiresponse, "");
        } else {
            // Kind 0 routes the posted task to onListLoaded.
            this.helper.view.runOnMainThread(new ShowDataTask(this.helper, apiresponse, 0));
        }
    }
}
