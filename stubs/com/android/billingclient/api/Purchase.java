// Stand-in for Google Play Billing (not served here): a purchase, read from the JSON that Play signs.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public @interface PurchaseState { int PURCHASED = 1; int PENDING = 2; }

    private final String json, signature;
    private final JSONObject data;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = jsonPurchaseInfo;
        this.signature = signature;
        data = new JSONObject(json);
    }

    public String getOriginalJson() { return json; }
    public String getSignature() { return signature; }
    public String getOrderId() { return data.optString("orderId"); }
    public List<String> getProducts() { return Collections.singletonList(data.optString("productId")); }
    /**
     * Any JSON purchaseState but 0 gives PENDING here; Play Billing gives PENDING only for its
     * pending code.
     */
    public int getPurchaseState() { return data.optInt("purchaseState") == 0 ? PurchaseState.PURCHASED : PurchaseState.PENDING; }
    public long getPurchaseTime() { return data.optLong("purchaseTime"); }
}
