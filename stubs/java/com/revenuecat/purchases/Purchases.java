// Stand-in for com.revenuecat.purchases.Purchases (RevenueCat purchases SDK). Billing is not rebuilt here:
// offerings list the app's store products, and every purchase answers unpaid (onError with
// PurchaseNotAllowedError) unless test code in this package has called setPaidForTests(true).
// Answers come on the main thread, as the SDK's do.
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class Purchases {

    public static final Companion Companion = new Companion();

    /** The store products that the premium page offers (the free trial goes through the app's server). */
    static final String[] PRODUCT_IDS = {
            "ice_medical_reports_single_user_monthly",
            "ice_medical_reports_multi_user_monthly"
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> knownUserIds = new HashSet<>();
    private static boolean debugLogsEnabled;
    private static boolean paid;

    private String appUserID;

    private Purchases(String appUserID) {
        this.appUserID = appUserID != null ? appUserID : anonymousId();
        knownUserIds.add(this.appUserID);
    }

    /** Only test code (a class in this package under src/test/java) switches billing to paid. */
    static void setPaidForTests(boolean isPaid) {
        paid = isPaid;
    }

    private static String anonymousId() {
        return "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    }

    private static void log(String message) {
        if (debugLogsEnabled) {
            Log.d("Purchases", message);
        }
    }

    public void logIn(String newAppUserID, LogInCallback callback) {
        appUserID = newAppUserID;
        final boolean created = knownUserIds.add(newAppUserID);
        log("logIn " + newAppUserID + (created ? " (new)" : ""));
        MAIN.post(() -> callback.onReceived(new CustomerInfo(), created));
    }

    public void logOut() {
        appUserID = anonymousId();
        knownUserIds.add(appUserID);
        log("logOut, now " + appUserID);
    }

    public void purchasePackage(Activity activity, Package packageToPurchase, PurchaseCallback callback) {
        final String sku = packageToPurchase.getProduct().getSku();
        if (paid) {
            log("purchase " + sku + " by " + appUserID + ": paid");
            MAIN.post(() -> callback.onCompleted(new StoreTransaction(), new CustomerInfo()));
        } else {
            log("purchase " + sku + " by " + appUserID + ": not paid, no billing on this device");
            MAIN.post(() -> callback.onError(new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false));
        }
    }

    Offerings offerings() {
        List<Package> packages = new ArrayList<>();
        for (String productId : PRODUCT_IDS) {
            packages.add(new Package(new StoreProduct(productId)));
        }
        return new Offerings(new Offering(packages));
    }

    void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static final class Companion {

        private Purchases shared;

        private Companion() {
        }

        public void setDebugLogsEnabled(boolean enabled) {
            debugLogsEnabled = enabled;
        }

        /** Each call replaces the shared instance, as a new configuration does in the SDK. */
        public synchronized Purchases configure(PurchasesConfiguration configuration) {
            shared = new Purchases(configuration.appUserID);
            log("configured for " + shared.appUserID);
            return shared;
        }
    }
}
