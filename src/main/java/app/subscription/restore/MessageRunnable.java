/*
 * RestoreCallback queues this task through runAsynchronously when the view is not active, with
 * kind 0 from onFailure and kind 1 from onError. With SubscriptionRestorer as handler, the null
 * response it passes becomes onRestoreResult with code 0.
 */
package app.subscription.restore;

import base.TaskRunner;

public final class MessageRunnable implements TaskRunner.Task {
    public final int kind;
    public final RestoreViewAdapter owner;
    public final String message;

    public MessageRunnable(RestoreViewAdapter owner, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        // Both kinds hand the failure message to the view without a response
        switch (this.kind) {
            case 0:
                owner.view.deliverResult(null, message);
                return;
            default:
                owner.view.deliverResult(null, message);
                return;
        }
    }
}
