package com.ellaren.ui.fragment.easycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import br.com.virtualcamera.R;

import com.ellaren.JobTestBase;
import com.ellaren.ui.activity.ConfigureEasyCamActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The EasyCam set-up wizard's Wi-Fi and device steps: "next" stays on a step until its fields
 * are valid, and the device ID can come from a QR scan.
 */
public class EasyCamWizardStepsTest extends JobTestBase {

    private ConfigureEasyCamActivity activity;
    private ViewPager pager;

    @Before
    public void openWizard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(ConfigureEasyCamActivity.class).setup().get();
        pager = activity.findViewById(R.id.parallax_view_pager);
    }

    @Test
    public void stepsAdvanceOnlyWithValidFieldsAndTheDeviceIdComesFromTheQrScan() {
        next();
        assertEquals(1, pager.getCurrentItem());

        ConfigureEasyCamStepWifiFragment wifi = find(activity, ConfigureEasyCamStepWifiFragment.class);
        wifi.txtWifi.setText("Casa");
        wifi.txtPassword.setText("");
        next();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Campo obrigatório", String.valueOf(wifi.txtPassword.getError()));

        wifi.txtPassword.setText("wifi-secret");
        next();
        assertEquals(2, pager.getCurrentItem());

        ConfigureEasyCamStepDeviceFragment device = find(activity, ConfigureEasyCamStepDeviceFragment.class);
        device.getView().findViewById(R.id.btn_scan).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertNotNull(scan);
        shadow.receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "ABCDEFGHIJ0123456789"));
        assertEquals("ABCDEFGHIJ0123456789", device.txtDeviceId.getText().toString());

        next();
        assertEquals(2, pager.getCurrentItem());
        device.txtDevicePassword.setText("admin");
        next();
        assertEquals(3, pager.getCurrentItem());
    }

    private void next() {
        click(activity.findViewById(R.id.next));
    }
}
