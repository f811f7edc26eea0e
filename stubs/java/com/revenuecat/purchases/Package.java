// Stand-in for com.revenuecat.purchases.Package (RevenueCat purchases SDK): one store product on offer.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {

    private final StoreProduct product;

    Package(StoreProduct product) {
        this.product = product;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
