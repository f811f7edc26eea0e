/*
 * Result callbacks for the two subscription requests; a null response signals an error, and the
 * message carries its text.
 */
package subscription.presenter;

import base.BaseCallback;
import payment.PaymentEntity;
import app.model.delete.ApiResponse;

public interface SubscriptionResultHandler extends BaseCallback
{
    void onPurchaseResult(ApiResponse<PaymentEntity> response, String message);

    void onRestoreResult(ApiResponse<PaymentEntity> response, String message);
}
