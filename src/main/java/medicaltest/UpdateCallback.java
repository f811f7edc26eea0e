/*
 * Routes the outcome of an update request to the presenter's onLocalUpdated on the UI thread.
 * Errors and failures carry a null response and their text, and success carries the ApiResponse
 * with an empty message.
 */
package medicaltest;

import base.ResponseObserver;

import app.model.delete.ApiResponse;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {

    public final MedicalTestHandler handler;

    public UpdateCallback(MedicalTestHandler medicalTestHandler) {
        this.handler = medicalTestHandler;
    }

    @Override
    public void onError(String str) {
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onLocalUpdated(null, str);
        } else {
            // Errors go through DeleteMessageTask and failures through ShowMessageTask. With kind
            // 2 both fall to their default branch and call onLocalUpdated.
            medicalTestHandler.presenter.runOnUiThread(new DeleteMessageTask(medicalTestHandler, str, 2));
        }
    }

    @Override
    public void onFailure(String str) {
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onLocalUpdated(null, str);
        } else {
            medicalTestHandler.presenter.runOnUiThread(new ShowMessageTask(medicalTestHandler, str, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onLocalUpdated(apiResponse, "");
        } else {
            // Kind 1 takes ShowResultTask's default branch to onLocalUpdated.
            medicalTestHandler.presenter.runOnUiThread(new ShowResultTask(medicalTestHandler, apiResponse, 1));
        }
    }
}
