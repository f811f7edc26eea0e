/*
 * Callback through which SOS results, both success and failure, reach the presenter.
 */
package sos;

import base.BaseCallback;
import app.model.delete.ApiResponse;

public interface SosResultView extends BaseCallback {
    void showError(ApiResponse<?> apiResponse, String message);
}
