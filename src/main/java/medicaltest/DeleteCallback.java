/*
 * Routes the outcome of a delete request to the presenter's onDeleteResult on the UI thread.
 * Errors and failures carry a null response and their text. Success carries the ApiResponse with
 * an empty message.
 */
package medicaltest;

import base.ResponseObserver;

import app.model.delete.ApiResponse;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {

    public final MedicalTestHandler handler;

    public DeleteCallback(MedicalTestHandler medicalTestHandler) {
        this.handler = medicalTestHandler;
    }

    @Override
    public void onError(String str) {
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onDeleteResult(null, str);
        } else {
            // DeleteMessageTask kinds 1 and 0 both call onDeleteResult, so error and failure share
            // one path.
            medicalTestHandler.presenter.runOnUiThread(new DeleteMessageTask(medicalTestHandler, str, 1));
        }
    }

    @Override
    public void onFailure(String str) {
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onDeleteResult(null, str);
        } else {
            medicalTestHandler.presenter.runOnUiThread(new DeleteMessageTask(medicalTestHandler, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        MedicalTestHandler medicalTestHandler = this.handler;
        if (medicalTestHandler.presenter.isOnUiThread()) {
            this.handler.presenter.onDeleteResult(apiResponse, "");
        } else {
            // ShowResultTask kind 0 selects onDeleteResult with an empty message.
            medicalTestHandler.presenter.runOnUiThread(new ShowResultTask(medicalTestHandler, apiResponse, 0));
        }
    }
}
