/*
 * Deferred task that hands a subscription error message to the handler with a null response. The
 * callbacks post it when the handler is not attached. Its body is identical to ErrorToastRunnable,
 * so the two behave the same.
 */
package subscription.presenter;

import base.TaskRunner;

public final class ErrorDialogRunnable implements TaskRunner.Task2
{
    public final int actionType;
    public final SubscriptionContext owner;

    public final String message;

    public ErrorDialogRunnable(SubscriptionContext owner, String message,int actionType)
    {
        this.actionType = actionType;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run()
    {

        // 0 reports a restore result, anything else a purchase result
        switch (actionType) {
            case 0:
                run0();
                break;
            default:
                run1();
        }
    }

    public void run0() {
        SubscriptionContext subscriptionContext = owner;
        // With SubscriptionPresenter as the handler, the null response leads to showResult(null,
        // message, 0).
        subscriptionContext.handler.onRestoreResult(null, this.message);
    }

    public void run1() {
        SubscriptionContext subscriptionContext = owner;
        subscriptionContext.handler.onPurchaseResult(null, this.message);
    }

}
