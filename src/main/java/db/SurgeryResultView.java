/*
 * Receives the results of create, update and delete requests; a null response means failure, and
 * message then holds the reason.
 */
package db;

import app.model.delete.ApiResponse;

import surgery.SurgeryEntity;

import base.BaseCallback;

public interface SurgeryResultView extends BaseCallback {
    void onSurgeryUpdated(ApiResponse<SurgeryEntity> response, String message);

    void onSurgeryDeleted(ApiResponse<?> response, String message);

    void onSurgeryCreated(ApiResponse<SurgeryEntity> response, String message);
}
