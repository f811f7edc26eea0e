/*
 * Sends a stored message, with a null response, to one of three view methods: kind 0 goes to
 * notifyInfo, 1 to notifyWarning, and every other value, such as 2 or -1, to notifyError.
 * LoggingCallback uses kind 0 from onFailure, ErrorCallback uses kind 1 from onError, and
 * WarningCallback uses kind 2 from onError.
 */
package allergy;

import base.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public final class LogWarningTask implements TaskRunner.Task {
    // Selects which view callback receives the message.
    public final int kind;
    public final MessagingPresenter owner;
    public final String message;

    public LogWarningTask(MessagingPresenter messagingPresenter, String str, int i) {
        this.kind = i;
        this.owner = messagingPresenter;
        this.message = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    MessagingPresenter owner = this.owner;
                    String message = this.message;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // The message is checked only here, so a task built with null is accepted and
                    // fails only when the runner executes it.
                    Intrinsics.checkNotNullParameter(message, "$message");
                    owner.view.notifyInfo(null, message);
                    return;
                }
            case 1:
                {
                    MessagingPresenter owner = this.owner;
                    String message = this.message;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    owner.view.notifyWarning(null, message);
                    return;
                }
            default:
                {
                    MessagingPresenter owner = this.owner;
                    String message = this.message;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(message, "$message");
                    owner.view.notifyError(null, message);
                    return;
                }
        }
    }
}
