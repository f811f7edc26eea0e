/*
 * Restore counterpart of PurchaseCallback2, which routes each outcome to onRestoreResult:
 * immediately when the handler is attached, otherwise through a posted task. Here errors post
 * ErrorDialogRunnable and failures post ErrorToastRunnable, which gives the same result because
 * the two runnables behave identically.
 */
package subscription.presenter;

import app.contacts2.ContactsTask;
import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class RestoreCallback implements ResponseObserver.ApiResponseListener
{
    public final SubscriptionContext context;

    public RestoreCallback(SubscriptionContext context)
    {
        this.context = context;
    }

    @Override
    public void onError(String message)
    {
        if (context.handler.isAttached()) {
            context.handler.onRestoreResult(null, message);
        } else {
            context.handler.post(new ErrorDialogRunnable(context, message, 0));
        }
    }

    @Override
    public void onFailure(String message)
    {
        if (context.handler.isAttached()) {
            context.handler.onRestoreResult(null, message);
        } else {
            context.handler.post(new ErrorToastRunnable(context, message, 0));
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        ApiResponse response = (ApiResponse) result;

        if (context.handler.isAttached()) {
            context.handler.onRestoreResult(response, "");
        } else {
            // A success while detached posts a ContactsTask with action 25 instead of calling
            // onRestoreResult here.
            context.handler.post(new ContactsTask(context, response, 25));
        }
    }
}
