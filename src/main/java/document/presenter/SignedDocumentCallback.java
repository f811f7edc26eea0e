package document.presenter;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

/**
 * Delivers the signed-document call's outcome to onSignedResult, directly while the handler is
 * attached and otherwise wrapped in a task passed to post.
 */
public final class SignedDocumentCallback implements ResponseObserver.ApiResponseListener {
    public final PresenterHolder holder;

    public SignedDocumentCallback(PresenterHolder presenterHolder) {
        this.holder = presenterHolder;
    }

    @Override
    public void onFailure(String str) {
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onSignedResult(null, str);
        } else {
            this.holder.handler.post(new MessageTask(this.holder, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onSignedResult(apiResponse, "");
        } else {
            this.holder.handler.post(new ResultTask(this.holder, apiResponse, 0));
        }
    }

    @Override
    public void onError(String str) {
        if (this.holder.handler.isAttached()) {
            this.holder.handler.onSignedResult(null, str);
        } else {
            // Warnings are reported like failures: the response is null and the text becomes the
            // message.
            this.holder.handler.post(new MessageTask(this.holder, str, 1));
        }
    }
}
