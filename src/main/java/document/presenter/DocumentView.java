/*
 * Defines the contract between the document screen and its presenter. DocumentActions are the
 * requests the screen starts. The remaining methods are how the presenter reports their results
 * back.
 */
package document.presenter;

import base.BaseView;
import base.LifecycleAware;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface DocumentView extends BaseView {
    interface DocumentActions extends LifecycleAware {
        void generateSignedDocument(String fileType, String fileName);

        void createDocument(DocumentsEntity documentsEntity, Map<String, RequestBody> params, MultipartBody.Part stringRequestBodyMap, String uploadingMessage);

        void deleteDocument(DocumentsEntity deleteModel, String fileName);
    }

    /**
     * Status comes from the presenter: 100 means the upload was stored locally, 101 means the
     * local insert failed, 0 means no response, and any other value is the server's HTTP code.
     */
    void showDocumentError(DocumentsEntity documentsEntity, String message, int status);

    void showSignedDocument(DocumentUrlDto signedDocument, String message);

    /**
     * By default a success message is shown through BaseView's showMessage.
     */
    default void showSuccess(String message) {
        showMessage(message);
    }

}
