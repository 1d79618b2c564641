// Stand-in for Google Play Billing (not served here): unpaid, no purchase goes through and none is
// owned, unless a test sets paid, the purchase that the billing flow then hands out.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode { int OK = 0; int USER_CANCELED = 1; }
    public @interface ProductType { String INAPP = "inapp"; }

    public static Purchase paid = null;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BillingResult ok = new BillingResult(BillingResponseCode.OK);
    private final List<Purchase> owned = new ArrayList<>();
    private PurchasesUpdatedListener listener;
    private boolean ready;

    public static BillingClient newBuilder(Context context) { return new BillingClient(); }
    public BillingClient setListener(PurchasesUpdatedListener l) { listener = l; return this; }
    public BillingClient enablePendingPurchases() { return this; }
    public BillingClient build() { return this; }
    public boolean isReady() { return ready; }

    /**
     * Here the connection always succeeds on the next main-loop turn; Play's service can fail or
     * disconnect.
     */
    public void startConnection(BillingClientStateListener l) {
        main.post(() -> {
            ready = true;
            l.onBillingSetupFinished(ok);
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> details = new ArrayList<>();
        for (Object product : params.products) {
            details.add(new ProductDetails());
        }
        main.post(() -> l.onProductDetailsResponse(ok, details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = paid;
        if (purchase == null) {
            // With no paid purchase the flow reports USER_CANCELED at once; Play would open its
            // purchase screen and report the user's choice.
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            owned.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
        }
        return ok;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> l.onQueryPurchasesResponse(ok, purchases));
    }
}
