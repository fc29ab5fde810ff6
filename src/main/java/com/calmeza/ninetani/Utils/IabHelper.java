/*
 * Calls PlayBillingService directly on the caller's thread, then posts the listener call to the
 * main thread, so a listener always runs after the starting method has returned. asyncInProgress
 * and asyncOperation hold the one running operation: flagStartAsync sets them at the start, and
 * flagEndAsync clears them just before the listener runs. For a purchase, requestCode and
 * purchaseListener are kept until handleActivityResult matches the request code and ends the
 * operation.
 */
package com.calmeza.ninetani.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.PlayBillingService;

import org.json.JSONException;

import java.util.List;

/**
 * In-app billing client over the billing service (PlayBillingService). Every listener is called
 * later on the main thread. One asynchronous operation runs at a time: starting another before the
 * running one has called its listener throws IabAsyncInProgressException.
 *
 * A purchase ends in the activity's onActivityResult, as with Play's purchase screen:
 * launchPurchaseFlow asks the service, then hands its answer to
 * activity.onActivityResult(requestCode, RESULT_OK, data). The activity must pass that on to
 * handleActivityResult, which calls the purchase listener. Until it does, the purchase stays the
 * running operation.
 */
public class IabHelper {
    /**
     * 0 is success; -1002 is this helper's own code for a missing or unparseable answer.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_BAD_RESPONSE = -1002;

    /**
     * Bound to the main looper, whatever thread the helper was made on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean asyncInProgress = false;
    private String asyncOperation = "";
    private int requestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * The key stays unchecked: the billing service here signs nothing.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * Always reports success; it is not guarded by the async flag, so it never throws.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    /**
     * Finds the details of moreItemSkus (when querySkuDetails). There are no subscriptions, so
     * moreSubsSkus is not looked at.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("refresh inventory");
        final Inventory inventory = new Inventory();
        IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
        // With querySkuDetails false or no sku list, the inventory is empty but the result still
        // succeeds.
        if (querySkuDetails && moreItemSkus != null) {
            try {
                // One JSON string per product; a parse error stops the loop, keeping the products
                // already added and reporting -1002.
                for (String json : PlayBillingService.getSkuDetails(moreItemSkus)) {
                    inventory.addSkuDetails(new SkuDetails(json));
                }
            } catch (JSONException e) {
                result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
            }
        }
        final IabResult queryResult = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared before the listener, so the listener may start the next operation, such
                // as a consume, without getting IabAsyncInProgressException.
                flagEndAsync();
                listener.onQueryInventoryFinished(queryResult, inventory);
            }
        });
    }

    public void launchPurchaseFlow(final Activity act, String sku, final int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        flagStartAsync("launchPurchaseFlow");
        // Kept for handleActivityResult, which acts only on this request code.
        this.requestCode = requestCode;
        purchaseListener = listener;
        // The service answers at once; only the hand-over to the activity waits for the main
        // thread.
        final Intent data = PlayBillingService.buy(sku, extraData);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The public form of onActivityResult (API 35) calls the activity's own
                // onActivityResult(int, int, Intent). No component sent this result: caller is null.
                act.onActivityResult(requestCode, Activity.RESULT_OK, data, null);
            }
        });
    }

    /**
     * Takes the purchase's answer from the activity's onActivityResult and calls the purchase
     * listener. Returns false, doing nothing, for any other request code. The answer is all in
     * data's RESPONSE_CODE: resultCode is always RESULT_OK here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes leave the purchase running, so every other operation keeps throwing.
        if (requestCode != this.requestCode) {
            return false;
        }
        flagEndAsync();
        // A missing RESPONSE_CODE reads as -1002 and goes down the failure path with a null
        // purchase.
        int response = data.getIntExtra(PlayBillingService.RESPONSE_CODE, IABHELPER_BAD_RESPONSE);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            purchaseListener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
            return true;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(data.getStringExtra(PlayBillingService.INAPP_PURCHASE_DATA));
        } catch (JSONException e) {
            purchaseListener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            return true;
        }
        // Only this path gives the listener a Purchase.
        purchaseListener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        return true;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        flagStartAsync("consume");
        // The consume happens now; only its result is delivered later.
        int response = PlayBillingService.consumePurchase(purchase.getToken());
        final IabResult result;
        if (response == BILLING_RESPONSE_RESULT_OK) {
            result = new IabResult(response, "Successful consume of sku " + purchase.getSku());
        } else {
            result = new IabResult(response, "Error consuming sku " + purchase.getSku());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                flagEndAsync();
                listener.onConsumeFinished(purchase, result);
            }
        });
    }

    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // A second queryInventoryAsync, called before the first one's runnable has run, throws
        // here and names "refresh inventory" as the running operation.
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    private void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
