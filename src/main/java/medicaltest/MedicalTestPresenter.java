/*
 * Declares the three result entry points for create, update and delete; a null response means the
 * message string holds the error text.
 */
package medicaltest;

import base.BaseCallback;

import app.medical.entity.MedicalTestEntity;

import app.model.delete.ApiResponse;

public interface MedicalTestPresenter extends BaseCallback {

    void onRemoteSaved(ApiResponse<MedicalTestEntity> response, String message);

    void onLocalUpdated(ApiResponse<MedicalTestEntity> response, String message);

    void onDeleteResult(ApiResponse<?> response, String message);
}
