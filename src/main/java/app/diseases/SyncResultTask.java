/*
 * Main-thread task carrying a successful ApiResponse. Type 0 delivers it to onDiseaseCreated and
 * any other type to onDiseaseDeleted, both with an empty error string. CreateCallback posts type 0
 * and DeleteCallback posts type 1; update success is posted as a lambda instead.
 */
package app.diseases;

import base.TaskRunner;
import app.model.delete.ApiResponse;

public final class SyncResultTask implements TaskRunner.UiTask {

    public final int type;

    public final DiseaseCallbackHost owner;

    public final ApiResponse response;

    public SyncResultTask(
            DiseaseCallbackHost diseaseCallbackHost,
            ApiResponse apiResponse,
            int i) {
        this.type = i;
        this.owner = diseaseCallbackHost;
        this.response = apiResponse;
    }

    @Override
    public final void run() {
        DiseaseCallbackHost owner = this.owner;
        ApiResponse apiResponse = this.response;
        // The type selects which result callback receives the response
        switch (type) {
            case 0:
                owner.view.onDiseaseCreated(apiResponse, "");
                return;
            default:
                owner.view.onDiseaseDeleted(apiResponse, "");
        }
    }
}
