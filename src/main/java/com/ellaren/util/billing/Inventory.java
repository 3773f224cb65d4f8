package com.ellaren.util.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the billing service reported for this account, by sku.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
