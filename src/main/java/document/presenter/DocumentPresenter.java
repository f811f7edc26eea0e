/*
 * Sends three kinds of document request to the server: upload a new document, delete one, and get
 * a signed URL. It then turns each reply into view calls. Every request method builds a
 * millisecond timestamp, signs a string that contains it, and sends language, signature and setId
 * headers. It then enqueues the Retrofit call with a callback that routes back through the holder
 * to onDocumentResult, onGenericResult or onSignedResult. The document field links createDocument
 * and deleteDocument to the handlers that later read it. Each handler starts by turning the
 * loading indicator off.
 */
package document.presenter;

import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import app.data.repository.DocumentsRepository;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import app.viewmodel.DocumentsViewModel;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import documents.DocumentUrlDto;
import documents.DocumentsEntity;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.ArrayList;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import util.CountryCodeMap;

public final class DocumentPresenter extends BasePresenter implements ResponseHandler, DocumentView.DocumentActions {

    public final DocumentView view;
    public final DocumentsViewModel repository;
    public final PresenterHolder holder;

    /**
     * Holds the entity last passed to createDocument or deleteDocument. onDocumentResult fills in
     * server fields on it, and onGenericResult deletes it locally.
     */
    public DocumentsEntity document;

    public DocumentPresenter(DocumentView view, DocumentsViewModel repository) {
        this.view = view;
        this.repository = repository;
        // The holder exposes this presenter as a ResponseHandler, so callbacks and posted tasks
        // can reach the three result methods.
        holder = new PresenterHolder(this);
    }

    @Override
    public void onSignedResult(ApiResponse<DocumentUrlDto> response, String warning) {
        view.showLoading(false, "");
        DocumentUrlDto signedDocument = null;
        // A null response means the callback got a failure or error, and warning carries its
        // message.
        if (response == null) {
            view.showSignedDocument(signedDocument, warning);
        } else {
            // Only code 200 counts as success here. Any other code shows a null document with the
            // server's message.
            if (response.getCode() == 200) {
                view.showSignedDocument(response.getData(), response.getMessage());
            } else {
                view.showSignedDocument(null, response.getMessage());
            }
        }
    }

    @Override
    public void onDocumentResult(ApiResponse<DocumentsEntity> response, String warning) {
        view.showLoading(false, "");
        DocumentsEntity newDocument = null;
        if (response == null) {
            view.showDocumentError(newDocument, warning, 0);
        } else {
            // Codes 200 and 201 are both accepted. The id, file name and timestamps from the
            // server are written onto the same entity held in document, not onto a copy.
            if (response.getCode() == 200 || response.getCode() == 201) {
                newDocument = document;
                newDocument.setId(response.getData().getId());
                newDocument.setFileName(response.getData().getFileName());
                newDocument.setCreatedTime(response.getData().getCreatedTime());
                newDocument.setLastUpdateTime(response.getData().getLastUpdateTime());

                String message = response.getMessage();
                // insert document
                long insert = repository.insertDocument(newDocument);
                // A positive value from insertDocument is taken as a stored row. Anything else
                // reports status 101 with a generic message.
                if (insert > 0) {
                    view.showDocumentError(newDocument, message, 100);
                } else {
                    view.showDocumentError(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            } else {
                // The HTTP code is passed through as the status, so for example 404 reaches the
                // view as status 404 with a null entity.
                view.showDocumentError(newDocument, response.getMessage(), response.getCode());
            }

        }
    }

    @Override
    public void onGenericResult(ApiResponse<?> response, String warning) {
        view.showLoading(false, "");
        if (response == null) {
            view.showError(warning);
        } else {
            // On 200 the local row for document is removed through DeleteTask. get() is called so
            // that the delete finishes before showSuccess, and the row count it returns is
            // discarded.
            if (response.getCode() == 200) {
                DocumentsRepository documentsRepository = repository.repository;
                // remove the local copy and wait for the deleted row count
                try {
                    AsyncTask<DocumentsEntity, Void, Integer> deleteTask =
                            new DocumentsRepository.DeleteTask(documentsRepository.dao);
                    deleteTask.execute(document);
                    Object deleted = deleteTask.get();
                    ((Number) deleted).intValue();
                } catch (Exception e) {
                    // A failed local delete is only printed. The view still gets showSuccess,
                    // because the server has already confirmed the delete.
                    e.printStackTrace();
                }
                view.showSuccess(response.getMessage());
            } else {
                view.showError(response.getMessage());
            }
        }
    }

    @Override
    public void generateSignedDocument(String fileType, String fileName) {
        view.showLoading(true, MainApplication.getAppContext().getString(R.string.generating_signed_documents));
        JsonObject params = new JsonObject();
        params.addProperty("file_type", fileType);
        params.addProperty("file_name", fileName);
        // The same timestamp string is both signed and sent in the setId header, so the two values
        // stay equal.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The signed string joins the parts with no separator: user "u1", type "pdf", name "a.pdf"
        // and time "123" give "u1pdfa.pdf123".
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + fileType + fileName + timeStamp);
        String language = holder.getLanguage();
        Map<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);

        // user_id is added to the body after signing and is not part of the signed file fields.
        params.addProperty("user_id", SessionUtils.getUserId());

        HealthApi service = ApiClient.createService();
        Call<ApiResponse<DocumentUrlDto>> call = null;
        // If createService returns null, nothing is enqueued and no result handler runs.
        if (service != null) {
            call = service.generateDocumentsUrl(
                    SessionUtils.getAccessToken(),
                    params,
                    headers);
        }
        if (call != null) {
            call.enqueue(new ResponseObserver<>(new SignedDocumentCallback(holder)));
        }
    }

    @Override
    public void createDocument(DocumentsEntity documents, Map<String, RequestBody> files,
                               MultipartBody.Part mapRequestBody, String message) {
        // Stored before the request so that onDocumentResult can copy the server's id and
        // timestamps onto this entity.
        document = documents;
        view.showLoading(true, String.format(MainApplication.getAppContext().getString(R.string.creating_documents), message));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Here only the user id and timestamp are signed. The file parts are not.
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + timeStamp);
        String language = holder.getLanguage();
        Map<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);
        // The user_id part is put into the caller's own map, which changes that map.
        files.put("user_id", CountryCodeMap.createRequestBody(SessionUtils.getUserId()));

        HealthApi service = ApiClient.createService();
        Call<ApiResponse<DocumentsEntity>> call = null;
        if (service != null) {
            call = service.registerDocumentsWithFile(SessionUtils.getAccessToken(), files,
                    mapRequestBody, headers);
        }
        if (call != null) {
            call.enqueue(new ResponseObserver<>(new DocumentCallback(holder)));
        }
    }

    @Override
    public void deleteDocument(DocumentsEntity generateFile, String message) {
        // Stored so that onGenericResult removes this same entity locally once the server confirms
        // the delete.
        document = generateFile;
        view.showLoading(true, String.format(
                MainApplication.getAppContext().getString(R.string.deleting_documents), message));
        GenericDeleteModel deleteModel = new GenericDeleteModel();
        // A list with one id: this request always deletes a single document.
        ArrayList<String> ids = new ArrayList<>();
        ids.add(generateFile.getId());

        deleteModel.setIds(ids);
        deleteModel.setUserId(SessionUtils.getUserId());
        deleteModel.setFileType(generateFile.getFileType());

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId()+timeStamp);
        String language = holder.getLanguage();
        Map<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", timeStamp);

        HealthApi service = ApiClient.createService();
        Call<ApiResponse> call = null;
        if (service != null) {
            call = service.deleteDocuments(
                    SessionUtils.getAccessToken(),
                    deleteModel,
                    headers
            );
        }
        if (call != null) {
            call.enqueue(new ResponseObserver<>(new DeleteCallback(holder)));
        }
    }

}
