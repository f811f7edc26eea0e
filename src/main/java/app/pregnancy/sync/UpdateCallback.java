/*
 * Receives the outcome of the update-pregnancy request and forwards it to the host's listener as
 * onUpdated. Delivery is direct while the listener reports isActive; otherwise the outcome is
 * wrapped in a task and handed to post.
 */
package app.pregnancy.sync;

import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;
import app.model.delete.ApiResponse;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {
    public final PregnancyViewHost host;

    /**
     * Error posts a ShowFailureTask and failure a ShowMessageTask; both route kind 2 the same way,
     * so either reaches onUpdated with a null response.
     */
    @Override // base.ResponseObserver.ApiResponseListener
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.host.view.isActive()) {
            this.host.view.onUpdated(null, message);
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            pregnancyViewHost.view.post(new ShowFailureTask(pregnancyViewHost, message, 2));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.host.view.isActive()) {
            this.host.view.onUpdated(null, message);
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            pregnancyViewHost.view.post(new ShowMessageTask(pregnancyViewHost, message, 2));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onSuccess(Object call) {
        // The result is cast to ApiResponse, so an object of any other type throws
        // ClassCastException.
        ApiResponse apiResponse = (ApiResponse) call;
        if (this.host.view.isActive()) {
            this.host.view.onUpdated(apiResponse, "");
            return;
        }
        PregnancyViewHost pregnancyViewHost = this.host;
        // Kind 1 is a non-zero value for ShowResultTask, which routes it to onUpdated.
        pregnancyViewHost.view.post(new ShowResultTask(pregnancyViewHost, apiResponse, 1));
    }

    public UpdateCallback(PregnancyViewHost pregnancyViewHost) {
        this.host = pregnancyViewHost;
    }
}
