/*
 * Passes the outcome of a create request to the handler's result callback as onCreated. It calls
 * directly when the callback reports the main thread and otherwise posts a runnable to it. Failure
 * and error both arrive as a null response plus the message, and success arrives as the response
 * plus an empty message, so the receiver can tell them apart only by the null check.
 */
package vaccine;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {

    public final VaccineHandler handler;

    public CreateCallback(VaccineHandler vaccineHandler) {
        this.handler = vaccineHandler;
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // Off the main thread each runnable here carries type 0, and every runnable class maps
        // type 0 to onCreated.
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onCreated(null, str);
        } else {
            this.handler.callback.runOnMainThread(new PrimaryFailureRunnable(this.handler, str, 0));
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onCreated(null, str);
        } else {
            this.handler.callback.runOnMainThread(new SecondaryFailureRunnable(this.handler, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.handler.callback.isMainThread()) {
            this.handler.callback.onCreated(apiResponse, "");
        } else {
            this.handler.callback.runOnMainThread(new SuccessRunnable(this.handler, apiResponse, 0));
        }
    }
}
