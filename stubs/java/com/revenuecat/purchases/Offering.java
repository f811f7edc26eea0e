// Stand-in for com.revenuecat.purchases.Offering (RevenueCat purchases SDK): the packages on offer.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.List;

public final class Offering {

    private final List<Package> availablePackages;

    Offering(List<Package> availablePackages) {
        this.availablePackages = Collections.unmodifiableList(availablePackages);
    }

    public List<Package> getAvailablePackages() {
        return availablePackages;
    }
}
