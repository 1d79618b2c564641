// Stand-in for Google Play Billing (not served here): builders are the objects themselves.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams {
    public static class ProductDetailsParams {
        public static ProductDetailsParams newBuilder() { return new ProductDetailsParams(); }
        /**
         * The details are dropped here; Play's builder keeps them.
         */
        public ProductDetailsParams setProductDetails(ProductDetails details) { return this; }
        public ProductDetailsParams build() { return this; }
    }

    public static BillingFlowParams newBuilder() { return new BillingFlowParams(); }
    public BillingFlowParams setProductDetailsParamsList(List<ProductDetailsParams> list) { return this; }
    public BillingFlowParams build() { return this; }
}
