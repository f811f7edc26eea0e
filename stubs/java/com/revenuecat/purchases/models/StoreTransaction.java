// Stand-in for com.revenuecat.purchases.models.StoreTransaction (RevenueCat purchases SDK): handed to
// PurchaseCallback.onCompleted; the app reads nothing from it.
package com.revenuecat.purchases.models;

public final class StoreTransaction {

    public StoreTransaction() {
    }
}
