/*
 * Carries the result handler that callbacks report to; getLanguage, used in request parameters, is
 * inherited from BaseContext.
 */
package subscription.presenter;

import base.BaseContext;

public final class SubscriptionContext extends BaseContext
{
    public final SubscriptionResultHandler handler;

    public SubscriptionContext(SubscriptionResultHandler handler)
    {
        this.handler = handler;
    }
}
