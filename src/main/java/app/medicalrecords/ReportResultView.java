package app.medicalrecords;

import app.model.delete.ApiResponse;

import base.BaseCallback;

/**
 * In the callbacks, failure arrives as a null result with the error text and success as the result
 * with an empty string. A failure's text can itself be empty, so the result, not the message,
 * tells the two apart.
 */
public interface ReportResultView extends BaseCallback {
    void onSubmitDone(ApiResponse<?> result, String message);

    void onCreateDone(ApiResponse<?> result, String message);

    void onSyncDone(ApiResponse<?> result, String message);

    void onSaveDone(ApiResponse<?> result, String message);

    void onRemoveDone(ApiResponse<?> result, String message);

    void onArchiveDone(ApiResponse<?> result, String message);

    void onPublishDone(ApiResponse<?> result, String message);

    void onSendDone(ApiResponse<?> result, String message);

    void onExportDone(ApiResponse<?> result, String message);

    void onLoadDone(ApiResponse<?> result, String message);

    void onUpdateDone(ApiResponse<?> result, String message);

    void onReportDone(ApiResponse<?> result, String message);

    void onFinishDone(ApiResponse<?> result, String message);

    void onVerifyDone(ApiResponse<?> result, String message);

    void onDeleteDone(ApiResponse<?> result, String message);

    void onUploadDone(ApiResponse<?> result, String message);

    void onFetchDone(ApiResponse<?> result, String message);

    void onRefreshDone(ApiResponse<?> result, String message);

    void onCheckDone(ApiResponse<?> result, String message);

    void onDownloadDone(ApiResponse<?> result, String message);

    void onCancelDone(ApiResponse<?> result, String message);

    void onShareDone(ApiResponse<?> result, String message);
}
