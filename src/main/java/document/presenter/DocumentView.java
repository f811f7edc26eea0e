package document.presenter;

import base.BaseView;
import base.LifecycleAware;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;

import java.util.Map;

import uh.a0_2;
import uh.w_2;

public interface DocumentView extends BaseView {
    interface DocumentActions extends LifecycleAware {
        void generateSignedDocument(String fileType, String fileName);

        void createDocument(DocumentsEntity documentsEntity, Map<String, a0_2> params, w_2.c_2 stringRequestBodyMap, String uploadingMessage);

        void deleteDocument(DocumentsEntity deleteModel, String fileName);
    }

    /**
     * status is 0 when no response arrived, 100 after a local save, 101 when that save failed,
     * otherwise the server's code.
     */
    void showDocumentError(DocumentsEntity documentsEntity, String message, int status);

    void showSignedDocument(DocumentUrlDto signedDocument, String message);

}
