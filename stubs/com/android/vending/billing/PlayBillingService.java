// Stand-in for Google Play's in-app billing service: it keeps the app's product catalogue and
// who owns what in memory. Nobody pays here: every purchase is answered unpaid unless a test has
// called markPaid(sku) first.
package com.android.vending.billing;

import android.content.Intent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PlayBillingService {

    // response codes, as Play's billing service gives them
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    // extras of the Intent a purchase answers with
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    // sku, title, price, description
    private static final String[][] CATALOGUE = {
            {"20kcoins", "20K Coins", "$1.00", "20,000 coins"},
            {"50kcoins", "50K Coins", "$2.00", "50,000 coins"},
            {"100kcoins", "100K Coins", "$4.00", "100,000 coins"},
            {"500kcoins", "500K Coins", "$10.00", "500,000 coins"},
            {"5mcoins", "5M Coins", "$25.00", "5,000,000 coins"},
            {"10mcoins", "10M Coins", "$40.00", "10,000,000 coins"},
            {"50mcoins", "50M Coins", "$100.00", "50,000,000 coins"},
            {"100mcoins", "100M Coins", "$150.00", "100,000,000 coins"},
    };

    /**
     * Play takes payment on its own screen; here a purchase is paid only if markPaid put its sku
     * in this set, and buy removes it, so two markPaid calls before one purchase still pay for
     * just one.
     */
    private static final Set<String> paid = new HashSet<>();
    // purchase token -> sku, for every purchase not consumed yet
    private static final Map<String, String> owned = new HashMap<>();

    /**
     * Test hook: the next purchase of sku is paid. One call pays for one purchase.
     */
    public static void markPaid(String sku) {
        paid.add(sku);
    }

    /**
     * Test hook: whether a purchase of sku is owned and not consumed yet.
     */
    public static boolean isOwned(String sku) {
        return owned.containsValue(sku);
    }

    /**
     * Test hook: forgets every payment and every owned purchase.
     */
    public static void reset() {
        paid.clear();
        owned.clear();
    }

    /**
     * The details of each of skus that the catalogue has, as JSON (productId, type, title, price,
     * description). Skus it doesn't have are left out.
     */
    public static List<String> getSkuDetails(List<String> skus) {
        List<String> details = new ArrayList<>();
        for (String sku : skus) {
            for (String[] product : CATALOGUE) {
                if (product[0].equals(sku)) {
                    Map<String, Object> json = new HashMap<>();
                    json.put("productId", product[0]);
                    json.put("type", "inapp");
                    json.put("title", product[1]);
                    json.put("price", product[2]);
                    json.put("description", product[3]);
                    details.add(new JSONObject(json).toString());
                }
            }
        }
        return details;
    }

    /**
     * Buys sku and answers as Play's purchase screen does: an Intent whose RESPONSE_CODE is
     * RESULT_OK and whose INAPP_PURCHASE_DATA is the purchase (productId, purchaseToken,
     * developerPayload) when it was paid; otherwise RESULT_ITEM_UNAVAILABLE (not in the catalogue),
     * RESULT_ITEM_ALREADY_OWNED (bought and not consumed) or RESULT_USER_CANCELED (not paid).
     */
    public static Intent buy(String sku, String developerPayload) {
        Intent data = new Intent();
        if (!inCatalogue(sku)) {
            data.putExtra(RESPONSE_CODE, RESULT_ITEM_UNAVAILABLE);
        } else if (isOwned(sku)) {
            data.putExtra(RESPONSE_CODE, RESULT_ITEM_ALREADY_OWNED);
        } else if (!paid.remove(sku)) {
            data.putExtra(RESPONSE_CODE, RESULT_USER_CANCELED);
        } else {
            String token = UUID.randomUUID().toString();
            owned.put(token, sku);
            Map<String, Object> purchase = new HashMap<>();
            purchase.put("productId", sku);
            purchase.put("purchaseToken", token);
            purchase.put("developerPayload", developerPayload);
            data.putExtra(RESPONSE_CODE, RESULT_OK);
            data.putExtra(INAPP_PURCHASE_DATA, new JSONObject(purchase).toString());
        }
        return data;
    }

    /**
     * Consumes the purchase with that token, so its product can be bought again.
     */
    public static int consumePurchase(String purchaseToken) {
        if (owned.remove(purchaseToken) == null) {
            return RESULT_ITEM_NOT_OWNED;
        }
        return RESULT_OK;
    }

    private static boolean inCatalogue(String sku) {
        for (String[] product : CATALOGUE) {
            if (product[0].equals(sku)) {
                return true;
            }
        }
        return false;
    }
}
