/*
 * Receives the outcome of a RevenueCat purchase started by PremiumFragment.purchase. On success it
 * packs the user id, subscription type, package type and product id into a ChannelInfo and hands
 * it to the fragment's callback; on error it only clears the fragment's loading state.
 */
package app.premium;

import androidx.annotation.NonNull;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import data.session.SessionUtils;

import kotlin.jvm.internal.Intrinsics;

import payment.ChannelInfo;

public final class PurchaseHandler implements PurchaseCallback {
    public final String subscriptionType;
    public final String packageType;
    public final String productIdentifier;
    public final PremiumFragment fragment;

    public PurchaseHandler(String subscriptionType, String packageType, String productIdentifier, PremiumFragment fragment) {
        this.subscriptionType = subscriptionType;
        this.packageType = packageType;
        this.productIdentifier = productIdentifier;
        this.fragment = fragment;
    }

    /**
     * packageType and productIdentifier must be non-null or checkNotNull throws before anything is
     * sent; the transaction and customer info are not read further.
     */
    @Override
    public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
        Intrinsics.checkNotNullParameter(storeTransaction, "storeTransaction");
        Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
        ChannelInfo channelInfo = new ChannelInfo();
        String userId = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
        channelInfo.setUserId(userId);
        channelInfo.setSubscriptionType(this.subscriptionType);
        String type = this.packageType;
        Intrinsics.checkNotNull(type);
        channelInfo.setPackageType(type);
        String identifier = this.productIdentifier;
        Intrinsics.checkNotNull(identifier);
        channelInfo.setProductIdentifier(identifier);
        // With no callback set, nothing is sent.
        if (fragment.callback != null) {
            fragment.callback.purchaseSubscription(channelInfo);
        }
    }

    /**
     * userCancelled is not checked, so a cancel and a failure both just turn loading off.
     */
    @Override
    public void onError(@NonNull PurchasesError error, boolean userCancelled) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.setLoading(false, "");
    }
}
