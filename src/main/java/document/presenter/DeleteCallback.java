/*
 * Reports the result of a document delete request to the presenter's onGenericResult. Each outcome
 * goes straight to the handler when isAttached() is true. Otherwise it is wrapped in a task and
 * handed to post. Failures and errors send a null response with the message, and success sends the
 * response with an empty message.
 */
package document.presenter;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder holder;

    public DeleteCallback(PresenterHolder presenterHolder) {
        this.holder = presenterHolder;
    }

    @Override
    public void onFailure(String str) {
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onGenericResult(null, str);
        } else {
            // ErrorTask kind 1 falls to its default branch, which calls onGenericResult(null,
            // message).
            this.holder.handler.post(new ErrorTask(this.holder, str, 1));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onGenericResult(apiResponse, "");
        } else {
            // A lambda is posted here instead of a ResultTask, because ResultTask's kinds only
            // reach onSignedResult and onDocumentResult.
            this.holder.handler.post(() -> this.holder.handler.onGenericResult(apiResponse, ""));
        }
    }

    @Override
    public void onError(String str) {
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onGenericResult(null, str);
        } else {
            // MessageTask kind 3 falls to its default branch, which also ends in onGenericResult.
            this.holder.handler.post(new MessageTask(this.holder, str, 3));
        }
    }
}
