// Stand-in for the Play in-app billing helper's product details (com.android.vending.billing.util, not served by any registry).
package com.android.vending.billing.util;

public class SkuDetails {

    private final String price;

    public SkuDetails(String price) {
        this.price = price;
    }

    /** getPrice */
    public String a() {
        return price;
    }
}
