// Stand-in for the Play in-app billing helper's result (com.android.vending.billing.util, not served by any registry).
package com.android.vending.billing.util;

public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** isFailure */
    public boolean b() {
        return !c();
    }

    /** isSuccess */
    public boolean c() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    /** getMessage */
    public String a() {
        return message;
    }
}
