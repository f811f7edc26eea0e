/*
 * Receives the outcome of the update request and hands it to the view's onDiseaseUpdated, directly
 * on the main thread or through runOnMainThread otherwise. Off-thread failure posts ErrorTask type
 * 1 and error posts SyncErrorTask type 3, and both reach onDiseaseUpdated through their default
 * branch.
 */
package app.diseases;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {
    public final DiseaseCallbackHost host;

    @Override
    public void onFailure(String str) {
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseUpdated(null, str);
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new ErrorTask(host, str, 1));
        }
    }

    @Override
    public void onError(String str) {
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseUpdated(null, str);
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new SyncErrorTask(host, str, 3));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast expects the observer to deliver an ApiResponse; any other object throws
        // ClassCastException.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseUpdated(apiResponse, "");
        } else {
            DiseaseCallbackHost host = this.host;
            // Off the main thread, success is posted to reach the same call.
            host.view.runOnMainThread(() -> host.view.onDiseaseUpdated(apiResponse, ""));
        }
    }

    public UpdateCallback(DiseaseCallbackHost host) {
        this.host = host;
    }
}
