// Stand-in for the store product of a RevenueCat package (com.revenuecat.purchases.models.StoreProduct,
// RevenueCat purchases SDK): its id, and a price that no store gives here: "-" in the device's currency.
package com.revenuecat.purchases.models;

import java.util.Currency;
import java.util.Locale;

public final class StoreProduct {

    private final String sku;

    public StoreProduct(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "-";
    }

    public String getPriceCurrencyCode() {
        try {
            return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException noCountry) {
            return "XXX"; // ISO 4217: no currency
        }
    }
}
