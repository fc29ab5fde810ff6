/*
 * Reads the sku and token of one purchase from the service's JSON; IabHelper builds it in
 * handleActivityResult, and consumeAsync reads both back.
 */
package com.calmeza.ninetani.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the JSON the billing service answers with.
 */
public class Purchase {
    private String sku;
    private String token;
    private String originalJson;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        // Kept whole for toString.
        originalJson = jsonPurchaseInfo;
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        // getString throws JSONException when a key is missing, which handleActivityResult reports
        // as a parse failure.
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + originalJson;
    }
}
