/*
 * Receives the outcome of a purchase request and routes it to the handler's onPurchaseResult. It
 * calls the handler directly when the handler is attached and otherwise posts a task to run later.
 * Errors and failures both arrive as a null response plus the message; success carries the
 * ApiResponse with an empty message.
 */
package subscription.presenter;

import base.ResponseObserver;
import app.insurance.DispatchRunnable;
import app.model.delete.ApiResponse;

public final class PurchaseCallback2 implements ResponseObserver.ApiResponseListener
{
    public final SubscriptionContext context;

    public PurchaseCallback2(SubscriptionContext context)
    {
        this.context = context;
    }

    @Override
    public void onError(String message)
    {
        if (context.handler.isAttached()) {
            context.handler.onPurchaseResult(null, message);
        } else {
            context.handler.post(new ErrorToastRunnable(context, message, 1));
        }
    }

    @Override
    public void onFailure(String message)
    {
        if (context.handler.isAttached()) {
            context.handler.onPurchaseResult(null, message);
        } else {
            context.handler.post(new ErrorDialogRunnable(context, message, 1));
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        // Assumes the observer hands over an ApiResponse; any other type throws ClassCastException
        // here.
        ApiResponse response = (ApiResponse) result;

        if (context.handler.isAttached()) {
            context.handler.onPurchaseResult(response, "");
        } else {
            context.handler.post(new DispatchRunnable(context, response, 3));
        }
    }
}
