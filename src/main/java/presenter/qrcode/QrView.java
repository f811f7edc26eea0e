/*
 * Result handlers that the network callbacks call, one per operation. A null response means an
 * error or failure was reported, and the message carries its text.
 */
package presenter.qrcode;

import app.model.delete.ApiResponse;
import base.BaseCallback;
import scanqr.ScanQrEntity;

public interface QrView extends BaseCallback {
    void onCreateResult(ApiResponse<ScanQrEntity> apiResponse, String message);

    void onUpdateResult(ApiResponse<ScanQrEntity> apiResponse, String message);

    void onToggleResult(ApiResponse<?> apiResponse, String message);
}
