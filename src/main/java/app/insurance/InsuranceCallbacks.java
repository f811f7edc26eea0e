/*
 * Result contract for insurance requests: each method receives either a server response with an
 * empty message, or a null response with an error message.
 */
package app.insurance;

import app.model.delete.ApiResponse;
import insurance.entity.MedicalInsuranceEntity;
import base.BaseCallback;

public interface InsuranceCallbacks extends BaseCallback {

    void onDeleteResult(ApiResponse<?> response, String errMsg);

    void onCreateResult(ApiResponse<MedicalInsuranceEntity> response, String errMsg);

    void onUpdateResult(ApiResponse<MedicalInsuranceEntity> response, String errMsg);

}
