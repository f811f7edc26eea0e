// Stand-in for com.revenuecat.purchases.PurchasesError (RevenueCat purchases SDK): why a call did not succeed.
package com.revenuecat.purchases;

public final class PurchasesError {

    private final PurchasesErrorCode code;

    PurchasesError(PurchasesErrorCode code) {
        this.code = code;
    }

    public PurchasesErrorCode getCode() {
        return code;
    }
}
