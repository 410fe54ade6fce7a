// Stand-in for the Play in-app billing helper's purchase (com.android.vending.billing.util, not served by any registry).
package com.android.vending.billing.util;

public class Purchase {

    private final String orderId;
    private final String sku;
    private final int purchaseState;
    private final String originalJson;

    public Purchase(String orderId, String sku, int purchaseState, String originalJson) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.originalJson = originalJson;
    }

    /** getOrderId */
    public String b() {
        return orderId;
    }

    /** getPurchaseState */
    public int c() {
        return purchaseState;
    }

    /** getSku */
    public String d() {
        return sku;
    }

    /** getOriginalJson */
    public String e() {
        return originalJson;
    }
}
