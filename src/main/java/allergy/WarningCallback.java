/*
 * Sends every outcome of an API call to the messaging view's notifyError. A success passes the
 * response with an empty message, and a failure or error passes null with the message; each runs
 * inline on the main thread and is posted otherwise.
 */
package allergy;

import app.model.delete.ApiResponse;

import base.ResponseObserver.ApiResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class WarningCallback implements ApiResponseListener {
    public final MessagingPresenter owner;

    public WarningCallback(MessagingPresenter messagingPresenter) {
        this.owner = messagingPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyError(apiResponse, "");
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            // Kind 1 skips ResultTask's info branch, because every value other than 0 falls to its
            // default, which calls notifyError.
            messagingPresenter.view.postToMainThread(new ResultTask(messagingPresenter, apiResponse, 1));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyError(null, str);
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            // Kind 2 has no explicit case in LogErrorTask or LogWarningTask, so both reach their
            // default and call notifyError.
            messagingPresenter.view.postToMainThread(new LogErrorTask(messagingPresenter, str, 2));
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyError(null, str);
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            messagingPresenter.view.postToMainThread(new LogWarningTask(messagingPresenter, str, 2));
        }
    }
}
