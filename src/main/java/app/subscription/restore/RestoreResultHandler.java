/*
 * Receives a restore outcome: either a payment response, or null with a message when the request
 * failed.
 */
package app.subscription.restore;

import app.model.delete.ApiResponse;
import base.BaseCallback;
import payment.PaymentEntity;

public interface RestoreResultHandler extends BaseCallback {

    void deliverResult(ApiResponse<PaymentEntity> response, String resultMessage);

}
