/*
 * Receives the outcome of the create-disease request and hands it to the host view's
 * onDiseaseCreated. It calls directly when already on the main thread, and otherwise posts a task
 * through runOnMainThread. Failure and error pass a null response with the message, and success
 * passes the ApiResponse with an empty error string.
 */
package app.diseases;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
    public final DiseaseCallbackHost host;

    @Override
    public void onFailure(String str) {
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseCreated(null, str);
        } else {
            DiseaseCallbackHost host = this.host;
            // SyncErrorTask maps both type 1 here and type 0 in onError to onDiseaseCreated, so
            // failure and error end the same way.
            host.view.runOnMainThread(new SyncErrorTask(host, str, 1));
        }
    }

    @Override
    public void onError(String str) {
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseCreated(null, str);
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new SyncErrorTask(host, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseCreated(apiResponse, "");
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new SyncResultTask(host, apiResponse, 0));
        }
    }

    public CreateCallback(DiseaseCallbackHost host) {
        this.host = host;
    }
}
