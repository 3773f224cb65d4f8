// Stand-in for Google Play's in-app billing service (the AIDL interface IInAppBillingService that
// the Play Store app serves; a host billing service that can't be had). The service behind it keeps
// purchases in memory: there are none, so everything reads "not purchased", unless a test's own
// call to Stub.setPurchase sets one. Buying is possible only for what a test has set that way: the
// buy intent then carries what Play's buy screen hands back (the purchase); anything else is refused.
package com.android.vending.billing;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                        String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        private static final Device DEVICE = new Device();

        public static IInAppBillingService asInterface(IBinder obj) {
            return DEVICE;
        }

        /** For tests: the device's account owns sku of type ("inapp"/"subs") under this token. */
        public static void setPurchase(String packageName, String type, String sku, String purchaseToken,
                                       boolean autoRenewing) {
            try {
                JSONObject json = new JSONObject();
                json.put("orderId", "order." + purchaseToken);
                json.put("packageName", packageName);
                json.put("productId", sku);
                json.put("purchaseTime", System.currentTimeMillis());
                json.put("purchaseState", 0);
                json.put("developerPayload", "");
                json.put("purchaseToken", purchaseToken);
                json.put("autoRenewing", autoRenewing);
                synchronized (DEVICE) {
                    DEVICE.purchases.put(type + ":" + sku, new String[]{type, sku, json.toString()});
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /** For tests: forgets every purchase. */
        public static void clearPurchases() {
            synchronized (DEVICE) {
                DEVICE.purchases.clear();
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Device extends Stub {
            private final Map<String, String[]> purchases = new LinkedHashMap<>();

            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                return apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type)) ? 0 : 3;
            }

            @Override
            public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku,
                                                    String type, String developerPayload) {
                Bundle result = new Bundle();
                String[] purchase = purchases.get(type + ":" + sku);
                // 3: no store here to buy from, unless a test has set this purchase.
                result.putInt("RESPONSE_CODE", purchase != null ? 0 : 3);
                if (purchase != null) {
                    Intent bought = new Intent("com.android.vending.billing.PURCHASE")
                            .putExtra("RESPONSE_CODE", 0)
                            .putExtra("INAPP_PURCHASE_DATA", purchase[2])
                            .putExtra("INAPP_DATA_SIGNATURE", "");
                    result.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                            ActivityThread.currentApplication(), 0, bought, PendingIntent.FLAG_IMMUTABLE));
                }
                return result;
            }

            @Override
            public synchronized Bundle getPurchases(int apiVersion, String packageName, String type,
                                                    String continuationToken) {
                ArrayList<String> skus = new ArrayList<>();
                ArrayList<String> data = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                for (String[] purchase : purchases.values()) {
                    if (!purchase[0].equals(type)) continue;
                    skus.add(purchase[1]);
                    data.add(purchase[2]);
                    signatures.add("");
                }
                Bundle result = new Bundle();
                result.putInt("RESPONSE_CODE", 0);
                result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return result;
            }
        }
    }
}
