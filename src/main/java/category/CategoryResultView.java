/*
 * Receives request results; callbacks pass a response with an empty message on success, or a null
 * response with the failure message.
 */
package category;

import base.BaseCallback;

import app.category.MedicalCategoryEntity;

import app.model.delete.ApiResponse;

public interface CategoryResultView extends BaseCallback {

    void onCreated(ApiResponse<MedicalCategoryEntity> response, String message);

    void onUpdated(ApiResponse<MedicalCategoryEntity> response, String message);

    void onDeleted(ApiResponse<?> response, String message);
}
