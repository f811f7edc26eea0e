/*
 * Receives the outcome of the delete request and routes it to the host view's onDiseaseDeleted,
 * posting to the main thread when needed. Off the main thread, failure posts ErrorTask type 0 and
 * error posts SyncErrorTask type 2. Success posts SyncResultTask type 1, which reaches
 * onDiseaseDeleted through its default branch.
 */
package app.diseases;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final DiseaseCallbackHost host;

    @Override
    public void onFailure(String str) {
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseDeleted(null, str);
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new ErrorTask(host, str, 0));
        }
    }

    @Override
    public void onError(String str) {
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseDeleted(null, str);
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new SyncErrorTask(host, str, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.host.view.isOnMainThread()) {
            this.host.view.onDiseaseDeleted(apiResponse, "");
        } else {
            DiseaseCallbackHost host = this.host;
            host.view.runOnMainThread(new SyncResultTask(host, apiResponse, 1));
        }
    }

    public DeleteCallback(DiseaseCallbackHost host) {
        this.host = host;
    }
}
