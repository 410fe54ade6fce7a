// Stand-in for the Play in-app billing helper's inventory (com.android.vending.billing.util, not served by any registry).
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, SkuDetails> skuMap = new HashMap<>();
    private final Map<String, Purchase> purchaseMap = new HashMap<>();

    /** getPurchase */
    public Purchase b(String sku) {
        return purchaseMap.get(sku);
    }

    /** getSkuDetails */
    public SkuDetails c(String sku) {
        return skuMap.get(sku);
    }
}
