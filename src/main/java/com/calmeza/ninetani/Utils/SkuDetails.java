/*
 * Reads one product's sku, price, title and description from the service's JSON, as
 * queryInventoryAsync adds them to the Inventory.
 */
package com.calmeza.ninetani.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product of the store, read from the JSON the billing service answers with.
 */
public class SkuDetails {
    private String sku;
    private String price;
    private String title;
    private String description;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject json = new JSONObject(jsonSkuDetails);
        // All four keys are required: a missing one throws JSONException, which
        // queryInventoryAsync turns into a -1002 result; the price stays as text.
        sku = json.getString("productId");
        price = json.getString("price");
        title = json.getString("title");
        description = json.getString("description");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
