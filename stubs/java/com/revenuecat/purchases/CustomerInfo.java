// Stand-in for com.revenuecat.purchases.CustomerInfo (RevenueCat purchases SDK): handed to the callbacks; the
// app reads nothing from it.
package com.revenuecat.purchases;

public final class CustomerInfo {

    CustomerInfo() {
    }
}
