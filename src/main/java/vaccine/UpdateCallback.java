/*
 * Passes the outcome of an update request to the handler's callback as onUpdated, in place on the
 * main thread or through a posted runnable otherwise. Failure uses SecondaryFailureRunnable and
 * error uses PrimaryFailureRunnable, both with type 2. Each routes to onUpdated because 2 falls to
 * their default branch.
 */
package vaccine;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {

    public final VaccineHandler handler;

    public UpdateCallback(VaccineHandler vaccineHandler) {
        this.handler = vaccineHandler;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onUpdated(null, str);
        } else {
            this.handler.callback.runOnMainThread(new SecondaryFailureRunnable(this.handler, str, 2));
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onUpdated(null, str);
        } else {
            this.handler.callback.runOnMainThread(new PrimaryFailureRunnable(this.handler, str, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onUpdated(apiResponse, "");
        } else {
            // Type 1 lands in SuccessRunnable's default branch, which calls onUpdated with the
            // response and an empty message.
            this.handler.callback.runOnMainThread(new SuccessRunnable(this.handler, apiResponse, 1));
        }
    }
}
