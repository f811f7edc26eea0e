/*
 * Posts a successful ApiResponse to the presenter on the UI thread with an empty message. Delete
 * callbacks use kind 0 and update callbacks use kind 1.
 */
package medicaltest;

import base.TaskRunner;

import app.model.delete.ApiResponse;

public final class ShowResultTask implements TaskRunner.Task {
    /**
     * Any value other than 0, not only 1, leads to onLocalUpdated.
     */
    public final int kind;
    public final MedicalTestHandler handler;
    public final ApiResponse response;
    public ShowResultTask(MedicalTestHandler medicalTestHandler, ApiResponse apiResponse, int n) {
        this.kind = n;
        this.handler = medicalTestHandler;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        // Kind 0 delivers a delete response, any other kind an update response.
        switch (this.kind) {
            case 0: 
                MedicalTestHandler medicalTestHandler = this.handler;
                ApiResponse apiResponse = this.response;
                medicalTestHandler.presenter.onDeleteResult(apiResponse, "");
                break;
            default: 
                MedicalTestHandler medicalTestHandler2 = this.handler;
                ApiResponse apiResponse2 = this.response;
                medicalTestHandler2.presenter.onLocalUpdated(apiResponse2, "");
        }
    }
}
