// Stand-in for com.revenuecat.purchases.PurchasesErrorCode (RevenueCat purchases SDK): the one error this
// stand-in gives, with the SDK's number for it.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PurchaseNotAllowedError(3);

    private final int code;

    PurchasesErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
