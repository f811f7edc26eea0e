/*
 * Relays the outcome of the child-device delete request to the result view's onFailure, for
 * success as well as errors, so the code check there decides whether to refresh the list. On the
 * main thread it calls directly; otherwise it posts a task.
 */
package signin;

import app.model.delete.ApiResponse;

import base.ResponseObserver;

import kotlin.jvm.internal.Intrinsics;

import recommend.DispatchTask;

public final class StatusCallback implements ResponseObserver.ApiResponseListener {
    public final LoginRequestHandler helper;

    public StatusCallback(LoginRequestHandler loginpresenter) {
        this.helper = loginpresenter;
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.helper.view.isMainThread()) {
            this.helper.view.onFailure((ApiResponse<?>) null, str);
        } else {
            // ShowErrorTask kind 0 calls onFailure(null, message).
            this.helper.view.runOnMainThread(new ShowErrorTask(this.helper, str, 0));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.helper.view.isMainThread()) {
            this.helper.view.onFailure((ApiResponse<?>) null, str);
        } else {
            LoginRequestHandler loginpresenter = this.helper;
            // ShowMessageTask kind 0 does the same as the error path.
            loginpresenter.view.runOnMainThread(new ShowMessageTask(loginpresenter, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiresponse = (ApiResponse) obj;

        if (this.helper.view.isMainThread()) {
            this.helper.view.onFailure(apiresponse, "");
        } else {
            // Off the main thread, the response goes into a DispatchTask with kind 1 instead of a
            // signin task.
            this.helper.view.runOnMainThread(new DispatchTask(this.helper, apiresponse, 1));
        }
    }
}
