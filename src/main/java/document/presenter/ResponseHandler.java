/*
 * Three result entry points, one for each request kind. A null response with a message means the
 * request failed. A non-null response with an empty message means the server replied. isAttached
 * and post come from BaseCallback.
 */
package document.presenter;

import app.model.delete.ApiResponse;
import base.BaseCallback;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;

public interface ResponseHandler extends BaseCallback {
    void onDocumentResult(ApiResponse<DocumentsEntity> apiResponse, String message);

    void onSignedResult(ApiResponse<DocumentUrlDto> apiResponse, String message);

    void onGenericResult(ApiResponse<?> apiResponse, String message);
}
