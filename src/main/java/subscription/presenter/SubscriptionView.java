/*
 * View contract that receives the final subscription result, plus the SubscriptionCallbacks
 * actions the view triggers, which SubscriptionPresenter implements.
 */
package subscription.presenter;

import base.BaseView;
import base.LifecycleAware;
import payment.ChannelInfo;
import payment.PaymentEntity;

public interface SubscriptionView extends BaseView
{
    void showResult(PaymentEntity paymentEntity, String message, int statusCode);

    interface SubscriptionCallbacks extends LifecycleAware
    {
        void restoreSubscription();

        void purchaseSubscription(ChannelInfo purchase);
    }
}
