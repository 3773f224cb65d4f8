package com.ellaren.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.service.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The premium subscription: read from Play's inventory when the main screen starts, and not
 * granted when the purchase can't be made.
 */
public class PremiumBillingTest extends ServerTestBase {

    @Test
    public void aSubscriptionOwnedOnPlayMakesTheUserPremium() throws Exception {
        IInAppBillingService.Stub.setPurchase("br.com.virtualcamera", "subs", "premium", "token-1", true);
        final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        waitFor(() -> activity.premiumPurchased);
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
