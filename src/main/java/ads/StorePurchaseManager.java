/*
 * Wraps Google Play Billing for one-time (INAPP) products and keeps owned as the local record of
 * what the player has bought. init stores the base64 public key, clears owned and starts the
 * connection. Purchases reach owned only through grant, which checks the RSA signature over the
 * purchase JSON and that the state is PURCHASED. refreshProducts and restorePurchases rebuild
 * owned from a query. purchaseProduct looks up the product details before opening the billing
 * flow, whose outcome arrives in onPurchasesUpdated. Results go to CommonFunction only while its
 * store-purchase callback flag is on.
 */
package ads;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.dorsatro.gameengine.CommonFunction;
import com.dorsatro.hakohako.SmartApplication;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class StorePurchaseManager implements BillingClientStateListener, PurchasesUpdatedListener {
    private static StorePurchaseManager instance = null;

    private String publicKey;
    /**
     * The last ID passed to purchaseProduct, used only to name the product when a purchase is
     * canceled.
     */
    private String productId;
    private BillingClient client;
    // refreshProducts reports the owned products as a JSON array of their IDs; isProductActive's long
    // is the owned product's purchase time in ms since the epoch, 0 when it is not owned.
    private final Map<String, Long> owned = new HashMap<>();

    public static synchronized StorePurchaseManager getInstance() {
        if (instance == null) {
            instance = new StorePurchaseManager();
        }
        return instance;
    }

    private static boolean report() {
        return CommonFunction.getInstance().getStorePurchaseCallback();
    }

    public void init(String iapKey) {
        publicKey = iapKey;
        owned.clear();
        client = BillingClient.newBuilder(SmartApplication.getInstance()).setListener(this).enablePendingPurchases().build();
        // Returns without waiting for setup; canMakePayments reports whether the client has become
        // ready.
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public boolean canMakePayments() {
        // False before init and until the connection is ready.
        return client != null && client.isReady();
    }

    public long isProductActive(String iapID) {
        Long time = owned.get(iapID);
        // Unknown or unowned IDs give 0.
        return time == null ? 0 : time;
    }

    /**
     * Returns true and records the first product of the purchase only when the signature verifies
     * and the state is PURCHASED. A pending purchase, a bad signature, a bad key or any exception
     * leaves owned unchanged and returns false.
     */
    private boolean grant(Purchase purchase) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            // publicKey is a base64 X.509 SubjectPublicKeyInfo RSA key.
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            signature.update(purchase.getOriginalJson().getBytes());
            if (signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT)) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owned.put(purchase.getProducts().get(0), purchase.getPurchaseTime());
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void queryOwned(boolean restore) {
        if (client == null) {
            return;
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build(), (result, purchases) -> {
            boolean ok = result.getResponseCode() == BillingResponseCode.OK;
            if (ok) {
                // Cleared only on OK, so a failed query keeps the previous record; purchases that
                // fail grant drop out of it.
                owned.clear();
                for (Purchase purchase : purchases) {
                    grant(purchase);
                }
            }
            // A restore reports each owned ID and then completion with ok, even when the query
            // failed. A refresh reports the ID list on OK, for example ["gem"], or else the debug
            // message.
            if (report() && restore) {
                for (String id : owned.keySet()) {
                    CommonFunction.onStorePurchaseRestored(id);
                }
                CommonFunction.onStorePurchaseRestoreCompleted(ok, ok ? "" : result.getDebugMessage());
            } else if (report() && ok) {
                CommonFunction.onStoreProductsRefreshed(new JSONArray(owned.keySet()).toString());
            } else if (report()) {
                CommonFunction.onStoreProductsRefreshFailed(result.getDebugMessage());
            }
        });
    }

    public void refreshProducts() {
        queryOwned(false);
    }

    public void restorePurchases() {
        queryOwned(true);
    }

    public void purchaseProduct(String iapID) {
        if (client == null) {
            return;
        }
        productId = iapID;
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(iapID).setProductType(ProductType.INAPP).build();
        // The callback runs off the UI thread. If the query fails, finds no product or there is no
        // current activity, the flow is not opened and a failure is reported.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), (result, details) -> {
            Activity activity = SmartApplication.getInstance().getActivity();
            boolean launched = result.getResponseCode() == BillingResponseCode.OK && !details.isEmpty() && activity != null;
            if (launched) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build();
                // result is reassigned so that a launch failure reports launchBillingFlow's debug
                // message rather than the query's.
                result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                launched = result.getResponseCode() == BillingResponseCode.OK;
            }
            if (!launched && report()) {
                CommonFunction.onStorePurchaseFailed("", result.getDebugMessage());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Each purchase is checked on its own; one that fails grant, such as a pending one, is
        // reported as failed with its order ID.
        if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                boolean granted = grant(purchase);
                if (granted && report()) {
                    CommonFunction.onStorePurchased(purchase.getProducts().get(0));
                    CommonFunction.onStorePurchaseCompleted();
                } else if (report()) {
                    CommonFunction.onStorePurchaseFailed(purchase.getOrderId(), "unverified or pending");
                }
            }
        } else if (result.getResponseCode() == BillingResponseCode.USER_CANCELED && report()) {
            // Names the product from the most recent purchaseProduct call.
            CommonFunction.onStorePurchaseCanceled(productId);
        } else if (report()) {
            CommonFunction.onStorePurchaseFailed("", result.getDebugMessage());
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
