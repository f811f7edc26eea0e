/*
 * Receives the parsed reply, or null with a message, for each create, delete and update request.
 */
package app.pregnancy.sync;

import base.BaseCallback;
import app.model.delete.ApiResponse;
import app.pregnancy.PregnancyEntity;

public interface PregnancyResultListener extends BaseCallback {
    void onCreated(ApiResponse<PregnancyEntity> apiResponse, String str);

    void onDeleted(ApiResponse<?> apiResponse, String str);

    void onUpdated(ApiResponse<PregnancyEntity> apiResponse, String str);
}
