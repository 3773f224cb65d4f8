package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import br.com.virtualcamera.R;

import com.android.vending.billing.IInAppBillingService;
import com.ellaren.JobTestBase;
import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.service.AuthService;
import com.ellaren.domain.service.intent.TimerService;
import com.ellaren.ui.dialog.PremiumDialog;
import com.ellaren.util.CameraImageUrls;
import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The main screen's background jobs from its start: push registration (G1), the minute clock
 * (G3), white-label settings (G4), analytics (G5) and the premium purchase of a camera.
 */
public class MainScreenJobsTest extends JobTestBase {

    @Test
    public void resumingRegistersTheDeviceForPushUnderTheSignedInUser() throws Exception {
        storeSignIn("ana@example.com", "secret1");
        Robolectric.buildActivity(BaseActivity.class).setup();

        final String registrationId = context.getSharedPreferences("easygcm", Context.MODE_PRIVATE)
                .getString("registration_id", null);
        assertNotNull(registrationId);
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return server.storedUser(1).path("gcm_tokens").toString().contains(registrationId);
            }
        });
    }

    @Test
    public void resumingWithoutAUserRegistersTheDeviceAlone() throws Exception {
        Robolectric.buildActivity(BaseActivity.class).setup();

        final String registrationId = context.getSharedPreferences("easygcm", Context.MODE_PRIVATE)
                .getString("registration_id", null);
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return server.hasDeviceGcmToken(registrationId);
            }
        });
    }

    @Test
    public void closingTheMainScreenStopsFollowingHowThePhoneIsHeld() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<BaseActivity> main = Robolectric.buildActivity(BaseActivity.class).setup();
        assertEquals(1, shadowOf(sensors).getListeners().size());

        main.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void theMinuteClockStampsTheThumbnailUrls() throws Exception {
        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Camera camera = new Camera();
        camera.setStreamName("paulista");
        camera.setPlan("30dias");
        assertEquals("", CameraImageUrls.shotUrl(camera, main.getMessage()));

        Intent started;
        do {
            started = shadowOf(main).getNextStartedService();
        } while (started.getComponent() == null);
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1);
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.getMessage() != null;
            }
        });

        SimpleDateFormat minute = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        minute.setTimeZone(TimeZone.getTimeZone("UTC"));
        String sixMinutesAgo = minute.format(new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6)));
        assertTrue(main.getMessage(), main.getMessage().startsWith(sixMinutesAgo.substring(0, 11)));
        assertEquals("https://cdn.example/shot/30dias/paulista/paulista_" + main.getMessage() + ".jpg",
                CameraImageUrls.shotUrl(camera, main.getMessage()));
    }

    @Test
    public void resumingLoadsAndStoresTheWhiteLabel() throws Exception {
        storeSignIn("ana@example.com", "secret1");
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();

        final SharedPreferences settings = main.getPreferences(Context.MODE_PRIVATE);
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return settings.getInt("WHITELABEL_ID", 0) == 1;
            }
        });
        JsonNode label = AuthService.getWhitelabel(context, UserQuery.getUser(context).getToken());
        assertEquals(label.get("name").asText(), settings.getString("WHITELABEL_NAME", null));
        assertEquals(label.get("slug").asText(), settings.getString("WHITELABEL_SLUG", null));
        assertEquals(label.get("main_domain").asText(), settings.getString("WHITELABEL_DOMAIN", null));
    }

    @Test
    public void theUserTheirTabAndTheCameraOpenedAreTracked() throws Exception {
        ShadowLog.clear();
        storeSignIn("ana@example.com", "secret1");
        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return CameraQuery.findAllCameras(context).size() == 3;
            }
        });

        Camera camera = CameraQuery.findCameraByRemoteId(context, 101);
        main.openCamera(camera);

        List<String> payloads = analyticsPayloads();
        assertTrue(payloads.toString(), payloads.contains("IdentifyPayload{\"userId=\"1\"}"));
        assertTrue(payloads.toString(), payloads.contains("TrackPayload{event=\"MyCameras:Navigation:Android\"}"));
        assertTrue(payloads.toString(),
                payloads.contains("ScreenPayload{name=\"" + camera.getTitle() + ",category=\"Camera:Android\"}"));
    }

    @Test
    public void aPremiumCameraOpensOnlyOnceItsPurchaseIsMadeAndPosted() throws Exception {
        storeSignIn("bruno@example.com", "secret2");
        final BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return CameraQuery.findCameraByRemoteId(context, 103) != null;
            }
        });
        Camera premium = CameraQuery.findCameraByRemoteId(context, 103);
        assertTrue(premium.isPremium());

        confirmPremium(main, premium);
        assertNull(main.getCurrentCamera());

        IInAppBillingService.Stub.setPurchase("br.com.virtualcamera", "subs", "premium", "token-103", true);
        confirmPremium(main, premium);
        Intent play = shadowOf(main.getApplication()).getNextStartedActivity();
        main.onActivityResult(10001, Activity.RESULT_OK, play);

        await(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.getCurrentCamera() != null;
            }
        });
        assertEquals(103, main.getCurrentCamera().getRemoteId());
        JsonNode purchase = server.storedUser(2).path("premium").get(0);
        assertEquals("token-103", purchase.path("token").asText());
        assertEquals(2, purchase.path("userid").asInt());
    }

    // ------------------------------------------------------------------------------------------

    /** Shows the premium dialog as the main screen does for a premium camera, and confirms it. */
    private static void confirmPremium(BaseActivity main, Camera camera) throws Exception {
        PremiumDialog dialog = new PremiumDialog();
        dialog.setCamera(camera);
        dialog.show(main.getSupportFragmentManager(), dialog.getClass().getName());
        main.getSupportFragmentManager().executePendingTransactions();
        // ButterKnife lets one tap through per frame; its gate reopens from a post on the tapped view,
        // which never runs once the dialog is gone.
        openClickGate();
        dialog.getDialog().findViewById(R.id.btn_premium_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> analyticsPayloads() {
        List<String> payloads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            payloads.add(item.msg);
        }
        return payloads;
    }
}
