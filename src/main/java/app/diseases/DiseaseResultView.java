/*
 * Result handlers for the three disease requests; a null response means the request failed with
 * error as its message, otherwise error is empty.
 */
package app.diseases;

import base.BaseCallback;
import app.model.delete.ApiResponse;

import disease.DiseasesEntity;

public interface DiseaseResultView extends BaseCallback {
    void onDiseaseCreated(ApiResponse<DiseasesEntity> response, String error);

    void onDiseaseUpdated(ApiResponse<DiseasesEntity> response, String error);

    void onDiseaseDeleted(ApiResponse<?> response, String error);
}
