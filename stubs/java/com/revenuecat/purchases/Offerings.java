// Stand-in for com.revenuecat.purchases.Offerings (RevenueCat purchases SDK): the offering the app shows.
package com.revenuecat.purchases;

public final class Offerings {

    private final Offering current;

    Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
