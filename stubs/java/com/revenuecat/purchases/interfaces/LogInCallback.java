// Stand-in for com.revenuecat.purchases.interfaces.LogInCallback (RevenueCat purchases SDK).
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public interface LogInCallback {

    void onReceived(CustomerInfo customerInfo, boolean created);

    void onError(PurchasesError error);
}
