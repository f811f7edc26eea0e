/*
 * Delivers every outcome of an API call to the messaging view's notifyWarning. A success passes
 * the ApiResponse with an empty message, and a failure or error passes null with the message text.
 */
package allergy;

import app.model.delete.ApiResponse;

import base.ResponseObserver.ApiResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements ApiResponseListener {
    public final MessagingPresenter owner;

    public ErrorCallback(MessagingPresenter messagingPresenter) {
        this.owner = messagingPresenter;
    }

    /**
     * Calls the view inline when already on the main thread; otherwise it hands the same call to
     * postToMainThread, so the view is not notified before this method returns.
     */
    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyWarning(apiResponse, "");
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            // The posted task and the message tasks' kind 1 all end in notifyWarning, like the
            // direct calls above them.
            messagingPresenter.view.postToMainThread(() -> messagingPresenter.view.notifyWarning(apiResponse, ""));
        }
    }

    @Override
    public void onFailure(String str) {
        // A null message throws here, before any thread check or posting.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyWarning(null, str);
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            messagingPresenter.view.postToMainThread(new LogErrorTask(messagingPresenter, str, 1));
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyWarning(null, str);
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            messagingPresenter.view.postToMainThread(new LogWarningTask(messagingPresenter, str, 1));
        }
    }
}
