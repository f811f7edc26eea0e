/*
 * Restore view contract: onRestoreResult receives the saved payment or null, a message and a
 * status code. LoadingView declares showLoading.
 */
package app.subscription.restore;

import base.BaseView;
import base.LifecycleAware;
import payment.PaymentEntity;

public interface SubscriptionView extends BaseView {

    void onRestoreResult(PaymentEntity payment, String resultMessage, int errorCode);

    interface LoadingView extends LifecycleAware {
        void showLoading(boolean loading);
    }

}
