/*
 * Callback methods the presenter's view must provide, one per operation, each taking a result and
 * a message. The listeners and tasks pass either a null result with an error message or a response
 * with an empty message. The isOnMainThread and runOnMainThread calls they also make are not
 * declared in this interface, so they come from BaseCallback or its supertypes.
 */
package app.medicalrecords;

import app.model.delete.ApiResponse;

import base.BaseCallback;

public interface ReportResultView extends BaseCallback {
    /**
     * Reached directly from ReportCallbackI3 and through tag 0 in all three task classes.
     */
    void onSubmitDone(ApiResponse<?> result, String message);

    void onCreateDone(ApiResponse<?> result, String message);

    /**
     * Reached through three different tags: 3 in ReportMessageRunnable, 1 in ReportMessageTask and
     * 2 in ReportResultRunnable.
     */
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

    /**
     * Called by ReportCallbackH0 and by every task class's default branch except
     * ReportMessageTask's, which goes to onCancelDone.
     */
    void onRefreshDone(ApiResponse<?> result, String message);

    /**
     * Reached through tags 16–17 of ReportMessageRunnable and tag 9 of ReportResultRunnable.
     */
    void onCheckDone(ApiResponse<?> result, String message);

    void onDownloadDone(ApiResponse<?> result, String message);

    /**
     * Reached directly from ReportCallbackW2, and through tag 19 and the default branch of
     * ReportMessageTask.
     */
    void onCancelDone(ApiResponse<?> result, String message);

    void onShareDone(ApiResponse<?> result, String message);

    // The names ReplyListener1-18 and DeferredReplyTask call: each comes to the one callback above it hands on to.
    default void onReply1Result(ApiResponse<?> result, String message) { onSyncDone(result, message); }
    /**
     * These forward to abstract methods, so overriding onSaveDone also changes what onReply2Result
     * delivers, unless onReply2Result is overridden too.
     */
    default void onReply2Result(ApiResponse<?> result, String message) { onSaveDone(result, message); }
    default void onReply3Result(ApiResponse<?> result, String message) { onDownloadDone(result, message); }
    default void onReply4Result(ApiResponse<?> result, String message) { onRemoveDone(result, message); }
    default void onReply5Result(ApiResponse<?> result, String message) { onArchiveDone(result, message); }
    default void onReply6Result(ApiResponse<?> result, String message) { onPublishDone(result, message); }
    default void onReply7Result(ApiResponse<?> result, String message) { onSendDone(result, message); }
    default void onReply8Result(ApiResponse<?> result, String message) { onExportDone(result, message); }
    default void onReply9Result(ApiResponse<?> result, String message) { onLoadDone(result, message); }
    default void onReply10Result(ApiResponse<?> result, String message) { onUpdateDone(result, message); }
    default void onReply11Result(ApiResponse<?> result, String message) { onReportDone(result, message); }
    default void onReply12Result(ApiResponse<?> result, String message) { onFinishDone(result, message); }
    default void onReply13Result(ApiResponse<?> result, String message) { onVerifyDone(result, message); }
    default void onReply14Result(ApiResponse<?> result, String message) { onCheckDone(result, message); }
    default void onReply15Result(ApiResponse<?> result, String message) { onDeleteDone(result, message); }
    default void onReply16Result(ApiResponse<?> result, String message) { onUploadDone(result, message); }
    default void onReply17Result(ApiResponse<?> result, String message) { onShareDone(result, message); }
    default void onReply18Result(ApiResponse<?> result, String message) { onFetchDone(result, message); }
    /**
     * Forwards to onCancelDone, the same callback that ReportCallbackW2 calls directly on the main
     * thread.
     */
    default void onDeferredReplyResult(ApiResponse<?> result, String message) { onCancelDone(result, message); }
}
