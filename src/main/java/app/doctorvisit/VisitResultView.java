/*
 * Response handlers that the callbacks invoke on the main thread. A null response means the
 * request failed and errorMessage carries the reason; otherwise errorMessage is empty.
 */
package app.doctorvisit;

import base.BaseCallback;
import app.model.delete.ApiResponse;
import app.visit2.DoctorVisitEntity;

public interface VisitResultView extends BaseCallback {

    void handleUpdateResponse(ApiResponse<DoctorVisitEntity> response, String errorMessage);

    void handleCreateResponse(ApiResponse<DoctorVisitEntity> response, String errorMessage);

    void handleDeleteResponse(ApiResponse<?> response, String errorMessage);

}
