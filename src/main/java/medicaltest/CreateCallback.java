/*
 * Routes the outcome of a create request to the presenter's onRemoteSaved on the UI thread. An
 * error or failure arrives with a null response and its text. A success arrives with the parsed
 * ApiResponse and an empty message, so the presenter tells the cases apart by the null response.
 */
package medicaltest;

import base.ResponseObserver;

import app.insurance.DispatchRunnable;

import app.model.delete.ApiResponse;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {

    public final MedicalTestHandler handler;

    public CreateCallback(MedicalTestHandler medicalTestHandler) {
        this.handler = medicalTestHandler;
    }

    // Each result is delivered directly on the UI thread, otherwise posted to it.
    @Override
    public void onError(String str) {
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onRemoteSaved(null, str);
        } else {
            // ShowMessageTask kinds 0 and 1 both lead to onRemoteSaved, so error and failure end
            // on the same path.
            medicalTestHandler.presenter.runOnUiThread(new ShowMessageTask(medicalTestHandler, str, 0));
        }
    }

    @Override
    public void onFailure(String str) {
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onRemoteSaved(null, str);
        } else {
            medicalTestHandler.presenter.runOnUiThread(new ShowMessageTask(medicalTestHandler, str, 1));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Any value that is not an ApiResponse throws ClassCastException here.
        ApiResponse apiResponse = (ApiResponse) obj;
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onRemoteSaved(apiResponse, "");
        } else {
            // Success is posted through DispatchRunnable with kind 1, not through a task from this
            // package.
            medicalTestHandler.presenter.runOnUiThread(new DispatchRunnable(medicalTestHandler, apiResponse, 1));
        }
    }
}
