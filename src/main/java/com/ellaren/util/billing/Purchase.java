package com.ellaren.util.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: the item type and the service's JSON, with its
 * signature.
 */
public class Purchase {

    private final String itemType;
    private final String sku;
    private final String developerPayload;
    private final String purchaseToken;
    private final boolean autoRenewing;
    private final String originalJson;
    private final String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        sku = json.optString("productId");
        developerPayload = json.optString("developerPayload");
        purchaseToken = json.optString("token", json.optString("purchaseToken"));
        autoRenewing = json.optBoolean("autoRenewing");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "): " + originalJson;
    }
}
