package com.ellaren.util.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.ellaren.support.net.ApiErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Talks to Google Play's in-app billing service (API 3): binds to it, reports whether
 * subscriptions are supported, lists the account's purchases and starts a purchase. One
 * asynchronous operation runs at a time; results come back on the main thread as ApiErrorInfo
 * (code 0 is success, otherwise the billing response code).
 */
public class BillingHelper {

    private static final int API_VERSION = 3;
    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ERROR = 6;

    public static class AsyncInProgressException extends Exception {
        public AsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface InventoryListener {
        void onInventoryLoaded(ApiErrorInfo result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(ApiErrorInfo result, Purchase purchase);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IInAppBillingService service;
    private boolean subscriptionsSupported = false;
    private boolean asyncInProgress = false;
    private int purchaseRequestCode;
    private String purchasingItemType;
    private PurchaseFinishedListener purchaseListener;
    private String asyncOperation = "";
    private final CountDownLatch connected = new CountDownLatch(1);

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = IInAppBillingService.Stub.asInterface(binder);
            try {
                subscriptionsSupported = service.isBillingSupported(API_VERSION,
                        context.getPackageName(), "subs") == RESULT_OK;
            } catch (Exception e) {
                subscriptionsSupported = false;
            }
            connected.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public BillingHelper(Context context) {
        this.context = context.getApplicationContext();
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean subscriptionsSupported() {
        return subscriptionsSupported;
    }

    public void queryInventoryAsync(final InventoryListener listener) throws AsyncInProgressException {
        startAsync("queryInventory");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                ApiErrorInfo result;
                try {
                    // The service binds asynchronously; a query started right away waits for it.
                    connected.await(10, TimeUnit.SECONDS);
                    int code = queryPurchases(inventory, "inapp");
                    if (code == RESULT_OK && subscriptionsSupported)
                        code = queryPurchases(inventory, "subs");
                    result = new ApiErrorInfo(code, code == RESULT_OK ? "Inventory refresh successful."
                            : "Error refreshing inventory (response: " + code + ")");
                } catch (Exception e) {
                    result = new ApiErrorInfo(RESULT_ERROR, "Error refreshing inventory: " + e.getMessage());
                }
                final ApiErrorInfo finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        endAsync();
                        if (listener != null) listener.onInventoryLoaded(finalResult, inventory);
                    }
                });
            }
        }).start();
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, List<String> oldSkus,
                                   int requestCode, PurchaseFinishedListener listener, String payload)
            throws AsyncInProgressException {
        startAsync("launchPurchaseFlow");
        try {
            if (service == null) {
                finishPurchase(listener, new ApiErrorInfo(RESULT_BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."));
                return;
            }
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku,
                    itemType, payload);
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != RESULT_OK) {
                finishPurchase(listener, new ApiErrorInfo(response,
                        "Unable to buy item (response: " + response + ")"));
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            purchaseRequestCode = requestCode;
            purchasingItemType = itemType;
            purchaseListener = listener;
            // the flow stays in progress until handleActivityResult gets the buy screen's answer
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
                    new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finishPurchase(listener, new ApiErrorInfo(RESULT_ERROR, "Failed to send intent."));
        } catch (Exception e) {
            finishPurchase(listener, new ApiErrorInfo(RESULT_ERROR, "Remote exception while starting purchase flow"));
        }
    }

    /**
     * Hands the buy screen's answer to the purchase flow's listener. False when the request code is
     * not the purchase flow's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) return false;
        PurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (data == null) {
            finishPurchase(listener, new ApiErrorInfo(RESULT_ERROR, "Null data in IAB result"));
            return true;
        }
        int response = data.getIntExtra("RESPONSE_CODE", RESULT_OK);
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode == Activity.RESULT_OK && response == RESULT_OK && purchaseData != null) {
            endAsync();
            try {
                Purchase purchase = new Purchase(purchasingItemType, purchaseData,
                        data.getStringExtra("INAPP_DATA_SIGNATURE"));
                listener.onPurchaseFinished(new ApiErrorInfo(RESULT_OK, "Success"), purchase);
            } catch (Exception e) {
                finishPurchase(listener, new ApiErrorInfo(RESULT_ERROR, "Failed to parse purchase data."));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            finishPurchase(listener, new ApiErrorInfo(RESULT_USER_CANCELED, "User canceled."));
        } else {
            finishPurchase(listener, new ApiErrorInfo(response, "Problem purchasing item."));
        }
        return true;
    }

    private void finishPurchase(PurchaseFinishedListener listener, ApiErrorInfo result) {
        endAsync();
        if (listener != null) listener.onPurchaseFinished(result, null);
    }

    private int queryPurchases(Inventory inventory, String itemType) throws Exception {
        if (service == null) return RESULT_BILLING_UNAVAILABLE;
        String continuationToken = null;
        do {
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), itemType,
                    continuationToken);
            int response = owned.getInt("RESPONSE_CODE");
            if (response != RESULT_OK) return response;
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; data != null && i < data.size(); i++)
                inventory.addPurchase(new Purchase(itemType, data.get(i), signatures.get(i)));
            continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (continuationToken != null && !continuationToken.isEmpty());
        return RESULT_OK;
    }

    private synchronized void startAsync(String operation) throws AsyncInProgressException {
        if (asyncInProgress)
            throw new AsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
        asyncInProgress = true;
    }

    private synchronized void endAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }
}
