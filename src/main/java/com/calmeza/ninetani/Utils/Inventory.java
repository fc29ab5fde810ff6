/*
 * Collects the product details found by IabHelper.queryInventoryAsync, looked up by sku.
 */
package com.calmeza.ninetani.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The products a query found, by sku.
 */
public class Inventory {
    private Map<String, SkuDetails> skuMap = new HashMap<>();

    /**
     * The details of sku, or null when the query didn't find it.
     */
    public SkuDetails getSkuDetails(String sku) {
        return skuMap.get(sku);
    }

    /**
     * Keyed by the details' own sku, so the same sku added twice keeps the last.
     */
    void addSkuDetails(SkuDetails details) {
        skuMap.put(details.getSku(), details);
    }
}
