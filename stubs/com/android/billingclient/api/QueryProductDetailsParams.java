// Stand-in for Google Play Billing (not served here): builders are the objects themselves.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {
    List<Product> products;

    public static class Product {
        public static Product newBuilder() { return new Product(); }
        /**
         * Id and type are dropped here, though Play's builder keeps them.
         */
        public Product setProductId(String id) { return this; }
        public Product setProductType(String type) { return this; }
        public Product build() { return this; }
    }

    public static QueryProductDetailsParams newBuilder() { return new QueryProductDetailsParams(); }
    public QueryProductDetailsParams setProductList(List<Product> list) { products = list; return this; }
    public QueryProductDetailsParams build() { return this; }
}
