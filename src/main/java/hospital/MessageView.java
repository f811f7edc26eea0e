/*
 * View contract with three dialog methods, each taking an API response that callers may pass as
 * null, together with a message.
 */
package hospital;

import app.model.delete.ApiResponse;

import model.hospital.HospitalEntity;

import base.BaseCallback;

public interface MessageView extends BaseCallback {
    void showErrorDialog(ApiResponse<HospitalEntity> response, String message);

    void showInfoDialog(ApiResponse<?> response, String message);

    void showSuccessDialog(ApiResponse<HospitalEntity> response, String message);

    /**
     * Falls back to the info dialog unless an implementation overrides it.
     */
    default void handleResponse(ApiResponse<?> response, String message) {
        showInfoDialog(response, message);
    }
}
