package com.zenrolia.mediktor.lib.business;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.android.vending.billing.util.SkuDetails;
import com.zenrolia.mediktor.lib.MediktorCoreApp;
import com.zenrolia.mediktor.lib.enums.PaymentMethod;
import com.zenrolia.mediktor.lib.model.vo.PaymentVO;
import com.zenrolia.mediktor.lib.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/***
 * Google in app purchases business object - should be used for allow google in app purchases
 */
public class GoogleInAppBillingBO extends GenericBO implements IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabPurchaseFinishedListener, IabHelper.OnConsumeFinishedListener {

    // Public license key of the app in Google Play
    public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    // Configuration
    public Hashtable<String, String> productSkus; // ProductId to Product goole sku
    /**
     * Filled only by onQueryInventoryFinished and emptied by stopGooglePayments. buy refuses any
     * sku not present here.
     */
    public Hashtable<String, SkuDetails> skuDetails; // Product goole sku to Product details
    // Helper to connect to Google
    public IabHelper mHelper;
    // Request code for Pay activity
    public static final int REQUEST_CODE = 10002;

    /**
     * The configured map replaces the empty one. Its keys are product ids such as
     * SERVICE_TICKET_3, and its values are store skus.
     */
    public GoogleInAppBillingBO() {
        // Config
        this.productSkus = new Hashtable<>();
        // Data
        this.skuDetails = new Hashtable<>();

        // Products config
        this.productSkus = MediktorCoreApp.getInstance().getAppConfigManager().getProductSkus();
    }

    // Start purchase
    public boolean buy(PaymentVO paymentVO) {
        if (paymentVO == null) {
            return false;
        }
        if (this.mHelper == null) {
            return false;
        }
        if (paymentVO.getQuantity() <= 0) {
            return false;
        }

        // Get product sku for payment quantity
        String skuId = this.productSkus.get("SERVICE_TICKET_" + paymentVO.getQuantity());
        // The quantity chooses the product id: quantity 2 looks up SERVICE_TICKET_2. A quantity
        // with no configured id cannot be bought.
        if (skuId == null) {
            return false;
        }

        // Check if sku is available from inventory
        SkuDetails details = this.skuDetails.get(skuId);
        // An inventory query must have finished first. Before that, or after stopGooglePayments,
        // every buy returns false.
        if (details == null) {
            return false;
        }

        // Calculated activity
        Activity act = paymentVO.getActivity();
        // When the payment carries no activity, the app's current activity is used.
        if (act == null) {
            act = MediktorCoreApp.getInstance().getCurrentActivity();
        }

        // Start buy process
        this.mHelper.c();
        this.mHelper.a(act, skuId, REQUEST_CODE, this,
                MediktorCoreApp.getInstance().getExternUserId());

        // true only means the flow was started; the outcome arrives in onIabPurchaseFinished.
        return true;
    }

    // Cancel a purchase, not paid
    public void cancelPurchase(PaymentVO paymentVO) {
        if (this.mHelper == null) {
            return;
        }
        if (paymentVO.getTransaction() != null && paymentVO.getTransaction() instanceof Purchase) {
            Purchase purchase = (Purchase) paymentVO.getTransaction();
            this.mHelper.c();
        }
    }

    public boolean checkHandleActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.mHelper == null) {
            return false;
        }

        // Pass on the activity result to the helper for handling
        return this.mHelper.a(requestCode, resultCode, data);
    }

    // This method must be called to get a validation server
    // to confirm if the purchase is correct
    public void checkPurchasePayment(Purchase purchase) {
        // Check payment
        PaymentVO paymentVO = getPaymentFromPurchase(purchase);
        // A payment missing details, reference or transaction is reported as an error and never
        // sent for server verification.
        boolean error = false;
        // Check if the information is coorect
        if (paymentVO == null || paymentVO.getDetails() == null
                || paymentVO.getExternalReference() == null
                || paymentVO.getTransaction() == null) {
            error = true;
            showPaymentError(paymentVO);
        }

        if (!error) {
            // Google has charged - verify the payment with the server
            MediktorCoreApp.getBO(PaymentBO.class).verifyPayment(paymentVO);
        }
    }

    public void consumePurchase(PaymentVO paymentVO) {
        if (this.mHelper == null) {
            return;
        }
        if (paymentVO.getTransaction() != null && paymentVO.getTransaction() instanceof Purchase) {
            Purchase purchase = (Purchase) paymentVO.getTransaction();
            // Consume product
            this.mHelper.c();
            this.mHelper.a(purchase, this);
        }
    }

    // Get a payment data for a purchase and check if correct
    public PaymentVO getPaymentFromPurchase(Purchase purchase) {
        if (purchase == null) {
            return null;
        }
        String sku = purchase.d();
        if (sku == null) {
            return null;
        }
        // A purchase whose sku is not a configured value gives null, so it is neither verified nor
        // shown with payment data.
        if (this.getProductIdFromSku(sku) == null) {
            return null;
        }

        PaymentVO paymentVO = new PaymentVO();
        // Quantity is always 1, whatever the sku.
        paymentVO.setQuantity(1);
        paymentVO.setMethod(PaymentMethod.GOOGLE_IN_APP_PURCHASE);
        // Google transaction details
        paymentVO.setDetails(purchase.e());
        paymentVO.setExternalReference(purchase.b());
        paymentVO.setExternalProductType(sku);

        // Google data, purchase object
        paymentVO.setTransaction(purchase);

        return paymentVO;
    }

    /**
     * Tier 0 gives the "free" text. A tier with no loaded price gives e.g. "UNKNOWN5" for tier 5.
     */
    public String getPriceTierPriceFormatted(int priceTier) {
        if (priceTier == 0) {
            return Utils.getText("free");
        }
        String tierId = getProductIdForPriceTier(priceTier);
        String price = getProductPriceFormatted(tierId);
        if (price == null) {
            return "UNKNOWN" + priceTier;
        } else {
            return price;
        }
    }

    /**
     * Same as above, except tier 0 gives the "tmk205" text.
     */
    public String getPriceTierPriceFormatted(int priceTier, boolean ofCourse) {
        String tierId = getProductIdForPriceTier(priceTier);
        String price = getProductPriceFormatted(tierId);
        if (priceTier == 0) {
            return Utils.getText("tmk205");
        }
        if (price == null) {
            return "UNKNOWN" + priceTier;
        } else {
            return price;
        }
    }

    // Get a product id for a price tier
    public String getProductIdForPriceTier(int priceTier) {
        return "SERVICE_TICKET_" + priceTier;
    }

    public String getProductIdFromSku(String productSku) {
        // Reverse lookup by scanning values. If two ids share a sku, whichever key the Hashtable
        // yields first is returned.
        for (Iterator<String> id = this.productSkus.keySet().iterator(); id.hasNext(); ) {
            String key = id.next();
            if (this.productSkus.get(key).equals(productSku)) {
                return key;
            }
        }
        return null;
    }

    public String getProductPriceFormatted(String productId) {
        SkuDetails sku = getSkuDetailsForProductId(productId);
        if (sku != null) {
            return sku.a();
        } else {
            return null;
        }
    }

    /**
     * Two steps: product id to sku, then sku to details. Null if either step misses.
     */
    public SkuDetails getSkuDetailsForProductId(String productId) {
        String sku = this.productSkus.get(productId);
        if (sku == null) {
            return null;
        }
        return this.skuDetails.get(sku);
    }

    // Public methods

    /***
     * Config and init services
     */
    public void initAndCheck() {
        // Init in app payments
        initGooglePayments();
    }

    public void initGooglePayments() {
        // Configuration and initialization
        try {
            // Only the first call builds the helper and waits for its asynchronous setup. Later
            // calls only rerun the inventory query.
            if (this.mHelper == null) {
                // Create a new helper
                this.mHelper = new IabHelper(MediktorCoreApp.getInstance().getAppContext(),
                        base64EncodedPublicKey);

                // Initialize Google service
                this.mHelper.a(new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        // A setup failure drops the helper, so the next initGooglePayments starts
                        // again from scratch.
                        if (!result.c()) {
                            // Problem on Google initialization - stop BO service
                            stopGooglePayments();
                            return;
                        }

                        try {
                            // start a query for all available skuDetails
                            GoogleInAppBillingBO.this.mHelper.c();

                            // Load and compare Google Play purchases with our available skus
                            ArrayList<String> skus = new ArrayList<>(productSkus.values());

                            // Comparison and skuDetails query
                            GoogleInAppBillingBO.this.mHelper.a(true, skus,
                                    GoogleInAppBillingBO.this);

                        } catch (Exception e) {
                            e.printStackTrace();
                            stopGooglePayments();
                        }
                    }
                });
            } else {
                // start a query for all available products
                this.mHelper.c();

                // Load and compare Google Play purchases with our available skus
                ArrayList<String> skus = new ArrayList<>(this.productSkus.values());

                // Comparison and skuDetails query
                this.mHelper.a(true, skus, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopGooglePayments();
        }
    }

    public boolean isProductAvailable(String productId) {
        return this.getSkuDetailsForProductId(productId) != null;
    }

    //
    // Google Play inentory listener
    //

    // Google end purchase - purchase is ok before consume for store and menu
    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        if (result != null) {
            result.b();
        }
    }

    // User tries to pay an item
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase info) {
        // If we are correct
        if (result != null && !result.b()) {

            // Check payment
            checkPurchasePayment(info);

            // Do nothing...wait for the server
        } else {
            // Error - build paymentVO to show error
            showPaymentError(getPaymentFromPurchase(info));
        }
    }

    //
    // Google Play inventory listener
    //
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result != null && !result.b()) {

            if (this.productSkus != null && inventory != null) {

                for (Map.Entry<String, String> product : this.productSkus.entrySet()) {

                    final String productId = product.getKey();
                    final String sku = product.getValue();

                    // Get google details
                    SkuDetails details = inventory.c(sku);
                    if (details != null) {

                        // Save available item
                        this.skuDetails.put(sku, details);

                        // Check if item is already purchased
                        Purchase purchase = inventory.b(sku);
                        // A purchase the inventory reports for this sku is passed back to
                        // checkPurchasePayment, so it is sent for verification on every inventory
                        // query.
                        if (purchase != null && purchase.c() == 0) {

                            // Verify the pending purchase
                            checkPurchasePayment(purchase);
                        }
                    }
                }
            }

        } else {
            // A failed query tears down the helper and the loaded sku details.
            stopGooglePayments();
        }
    }

    public void showPaymentError(PaymentVO paymentVO) {
        Exception e;
        // A null payment is replaced by an empty one so subscribers still receive the error.
        if (paymentVO == null) {
            paymentVO = new PaymentVO();
            e = new Exception(Utils.getText("nopayment"));
        } else {
            e = new Exception(Utils.getText("nopayment"));
        }

        paymentVO.setError(e);
        paymentVO.notifySubscribers();
    }

    /**
     * mHelper is nulled even if release throws, so initGooglePayments rebuilds it. Clearing
     * skuDetails makes buy refuse until a new inventory arrives.
     */
    public void stopGooglePayments() {
        try {
            // Release inventory
            this.skuDetails.clear();

            // Stop helper
            if (this.mHelper != null) {
                try {
                    this.mHelper.b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // We need recreate instance
            this.mHelper = null;
        }
    }

}
