/*
 * Delivers a stored ApiResponse to the messaging view with an empty message: kind 0 calls
 * notifyInfo and any other kind calls notifyError. LoggingCallback posts it with kind 0 and
 * WarningCallback with kind 1.
 */
package allergy;

import app.model.delete.ApiResponse;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class ResultTask implements TaskRunner.Task {
    // Selects which view callback receives the result.
    public final int kind;
    public final MessagingPresenter owner;
    public final ApiResponse result;

    public ResultTask(MessagingPresenter messagingPresenter, ApiResponse apiResponse, int i) {
        this.kind = i;
        this.owner = messagingPresenter;
        this.result = apiResponse;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    MessagingPresenter owner = this.owner;
                    ApiResponse result = this.result;
                    // Only the owner is null-checked; a null result is passed to the view as is.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.view.notifyInfo(result, "");
                    return;
                }
            // There is no warning branch here; ErrorCallback posts its own lambda for that.
            default:
                {
                    MessagingPresenter owner = this.owner;
                    ApiResponse result = this.result;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.view.notifyError(result, "");
                    return;
                }
        }
    }
}
