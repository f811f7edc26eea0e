/*
 * Receives request outcomes. Each method gets either a response with an empty message or a null
 * response with error text.
 */
package vaccine;

import app.model.delete.ApiResponse;
import base.BaseCallback;
import vaccine2.VaccineEntity;

public interface VaccineResultCallback extends BaseCallback {
    void onCreated(ApiResponse<VaccineEntity> response, String message);

    void onDeleted(ApiResponse<?> response, String message);

    void onUpdated(ApiResponse<VaccineEntity> response, String message);
}
