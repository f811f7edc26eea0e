/*
 * Reports the result of a document upload request to the presenter's onDocumentResult. Each
 * outcome goes straight to the handler when it is attached, or is passed to post as a task.
 * Failures and errors arrive as a null response with the message, and success arrives as the
 * response with an empty message.
 */
package document.presenter;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class DocumentCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder holder;

    public DocumentCallback(PresenterHolder presenterHolder) {
        this.holder = presenterHolder;
    }

    @Override
    public void onFailure(String str) {
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onDocumentResult(null, str);
        } else {
            // MessageTask kind 2 is the one branch of that class that calls onDocumentResult.
            this.holder.handler.post(new MessageTask(this.holder, str, 2));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onDocumentResult(apiResponse, "");
        } else {
            // ResultTask kind 1 takes its default branch, which calls onDocumentResult.
            this.holder.handler.post(new ResultTask(this.holder, apiResponse, 1));
        }
    }

    @Override
    public void onError(String str) {
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onDocumentResult(null, str);
        } else {
            // ErrorTask kind 0 calls onDocumentResult(null, message). Its other kinds go to
            // onGenericResult.
            this.holder.handler.post(new ErrorTask(this.holder, str, 0));
        }
    }
}
