// Stand-in for com.revenuecat.purchases.ListenerConversionsKt (RevenueCat purchases SDK, Kotlin listener
// helpers): the offerings come from the stand-in Purchases, on the main thread.
package com.revenuecat.purchases;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerConversionsKt {

    private ListenerConversionsKt() {
    }

    public static void getOfferingsWith(Purchases purchases, Function1<? super PurchasesError, Unit> onError,
                                        Function1<? super Offerings, Unit> onSuccess) {
        final Offerings offerings = purchases.offerings();
        purchases.post(() -> onSuccess.invoke(offerings));
    }
}
