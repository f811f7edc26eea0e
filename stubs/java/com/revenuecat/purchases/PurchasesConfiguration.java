// Stand-in for com.revenuecat.purchases.PurchasesConfiguration (RevenueCat purchases SDK): the app user id that
// Purchases starts with (an anonymous one when unset). The API key is taken and not used: nothing is sent.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {

    final String appUserID;

    PurchasesConfiguration(String appUserID) {
        this.appUserID = appUserID;
    }

    public static final class Builder {

        private String appUserID;

        public Builder(Context context, String apiKey) {
        }

        public Builder appUserID(String appUserID) {
            this.appUserID = appUserID;
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(appUserID);
        }
    }
}
