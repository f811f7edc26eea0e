/*
 * Three notification methods, each taking a response and a message; callers here pass null with
 * text on failure, or a response with "" on success.
 */
package allergy;

import app.model.delete.ApiResponse;

import app.allergy2.AllergyEntity;

import base.BaseCallback;

public interface MessagingView extends BaseCallback {
    void notifyError(ApiResponse<AllergyEntity> apiResponse, String str);

    void notifyInfo(ApiResponse<AllergyEntity> apiResponse, String str);

    void notifyWarning(ApiResponse<?> apiResponse, String str);
}
