/*
 * Result handlers for skin-care requests. Each receives either a parsed response with an empty
 * message, or null with an error message.
 */
package skincare;

import app.model.delete.ApiResponse;
import app.skincare.SkinCareEntity;
import base.BaseCallback;

public interface SkinCareResultView extends BaseCallback {
   void showSavedResult(ApiResponse<SkinCareEntity> result, String message);

   void showFailure(ApiResponse<?> result, String message);

   void showUpdatedResult(ApiResponse<SkinCareEntity> result, String message);
}
