/*
 * Maps all three outcomes of an API call to the messaging view's notifyInfo. Each outcome calls
 * the view inline when on the main thread and posts a task otherwise.
 */
package allergy;

import app.model.delete.ApiResponse;

import base.ResponseObserver.ApiResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingCallback implements ApiResponseListener {
    public final MessagingPresenter owner;

    public LoggingCallback(MessagingPresenter messagingPresenter) {
        this.owner = messagingPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyInfo(apiResponse, "");
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            // ResultTask kind 0 and kind 0 of both message tasks all end in notifyInfo, matching
            // the direct calls.
            messagingPresenter.view.postToMainThread(new ResultTask(messagingPresenter, apiResponse, 0));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyInfo(null, str);
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            messagingPresenter.view.postToMainThread(new LogWarningTask(messagingPresenter, str, 0));
        }
    }

    @Override
    public void onError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.notifyInfo(null, str);
        } else {
            MessagingPresenter messagingPresenter = this.owner;
            messagingPresenter.view.postToMainThread(new LogErrorTask(messagingPresenter, str, 0));
        }
    }
}
