package com.ellaren.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.ellaren.core.http.ApiClient;
import com.ellaren.domain.model.Camera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import appserver.AppServer;

/**
 * The premium subscription: read from Play's inventory when the main screen starts, and not
 * granted when the purchase can't be made.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumBillingTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        IInAppBillingService.Stub.clearPurchases();
        server.stop();
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
    }

    private static void waitFor(BaseActivity activity, boolean purchased) throws InterruptedException {
        for (int i = 0; i < 100 && activity.premiumPurchased != purchased; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSubscriptionOwnedOnPlayMakesTheUserPremium() throws Exception {
        IInAppBillingService.Stub.setPurchase("br.com.virtualcamera", "subs", "premium", "token-1", true);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        waitFor(activity, true);
        assertTrue(activity.premiumPurchased);
        assertTrue(activity.premiumAutoRenewing);
    }

    @Test
    public void aPurchaseThatFailsLeavesTheUserWithoutPremium() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        activity.purchasePremium(new Camera(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.premiumPurchased);
        String alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(alert, alert.startsWith("Error: Error purchasing"));
    }
}
