package com.ellaren.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.EllarenApplication;
import com.ellaren.JobTestBase;
import com.ellaren.domain.model.realm.DeviceSetupRequest;
import com.ellaren.ui.fragment.easycam.ConfigureEasyCamStepDeviceFragment;
import com.ellaren.ui.fragment.easycam.ConfigureEasyCamStepWifiFragment;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The EasyCam jobs: the list of the devices set up on this phone, and the Wi-Fi set-up wizard
 * that stores a device, connects it through the smart-connection and P2P stand-ins and opens its
 * player.
 */
public class EasyCamJobsTest extends JobTestBase {

    private static final String UID = "ABCD1234EFGH5678IJKL";
    private static final Class<ConfigureEasyCamStepWifiFragment> WIFI = ConfigureEasyCamStepWifiFragment.class;
    private static final Class<ConfigureEasyCamStepDeviceFragment> DEVICE = ConfigureEasyCamStepDeviceFragment.class;

    @Test
    public void theListShowsTheDevicesStoredOnThisPhoneAndATapOpensThatOnesPlayer() {
        EllarenApplication app = (EllarenApplication) RuntimeEnvironment.getApplication();
        Realm realm = Realm.getInstance(app.getRealm());
        realm.beginTransaction();
        realm.copyToRealm(new DeviceSetupRequest("Sala", UID, "1234", "Casa", "wifi-pass"));
        realm.copyToRealm(new DeviceSetupRequest("Quarto", "WXYZ1234EFGH5678IJKL", "5678", "Casa", "wifi-pass"));
        realm.commitTransaction();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        ListDevicesEasyCamActivity list = Robolectric.buildActivity(ListDevicesEasyCamActivity.class).setup().get();
        RecyclerView devices = list.recyclerViewDevices;
        devices.measure(0, 0);
        devices.layout(0, 0, 480, 800);

        assertEquals(2, devices.getAdapter().getItemCount());
        assertEquals("Sala", ((TextView) devices.getChildAt(0).findViewById(R.id.device_nick)).getText().toString());

        // each tap connects with that device's own password and opens its player, the second one too
        for (int row = 0; row < 2; row++) {
            devices.getChildAt(row).performClick();
            ConfigureEasyCamActivity connecting = Robolectric.buildActivity(ConfigureEasyCamActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            Intent player = shadowOf(connecting).getNextStartedActivity();
            assertEquals(row == 0 ? UID : "WXYZ1234EFGH5678IJKL", player.getStringExtra("dev_uid"));
            assertEquals(row == 0 ? "1234" : "5678", player.getStringExtra("view_pwd"));
        }
    }

    @Test
    public void theWizardRefusesAWrongIdThenSetsUpTheDeviceAndOpensItsPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID("Casa");
        shadowOf(wifi).setConnectionInfo(connection);

        ListDevicesEasyCamActivity list = Robolectric.buildActivity(ListDevicesEasyCamActivity.class).setup().get();
        list.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        ConfigureEasyCamActivity wizard =
                Robolectric.buildActivity(ConfigureEasyCamActivity.class, next).setup().get();

        next(wizard);
        assertEquals(1, wizard.parallaxViewPager.getCurrentItem());
        assertEquals("Casa", field(wizard, R.id.edittext_wifissid, WIFI).getText().toString());
        field(wizard, R.id.edittext_password, WIFI).setText("wifi-pass");
        next(wizard);

        field(wizard, R.id.edittext_deviceid, DEVICE).setText("ABCD1234");
        field(wizard, R.id.edittext_password, DEVICE).setText("1234");
        next(wizard);
        assertEquals(2, wizard.parallaxViewPager.getCurrentItem());
        assertEquals("ID inválido", field(wizard, R.id.edittext_deviceid, DEVICE).getError().toString());

        field(wizard, R.id.edittext_deviceid, DEVICE).setText(UID);
        next(wizard);
        // "Concluir" first asks for the phone state; granted, a second tap sets the device up
        next(wizard);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(wizard).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        next(wizard);

        Intent player = shadowOf(wizard).getNextStartedActivity();
        assertEquals(PlayerEasyCamActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(UID, player.getStringExtra("dev_uid"));
        ListDevicesEasyCamActivity listAgain = Robolectric.buildActivity(ListDevicesEasyCamActivity.class).setup().get();
        assertEquals(1, listAgain.recyclerViewDevices.getAdapter().getItemCount());
        // no device answers here: the player shows the state the connection reached
        PlayerEasyCamActivity screen = Robolectric.buildActivity(PlayerEasyCamActivity.class, player).setup().get();
        assertEquals(screen.getString(R.string.connstus_unknown_device),
                ((TextView) screen.findViewById(R.id.status)).getText().toString());
    }

    /** Taps "next" (a tap counts once per frame). */
    private static void next(ConfigureEasyCamActivity wizard) {
        click(wizard.next);
    }

    /** The field with that id on the wizard's page of that type. */
    private static EditText field(ConfigureEasyCamActivity wizard, int id, Class<? extends Fragment> page) {
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return (EditText) fragment.getView().findViewById(id);
        }
        throw new AssertionError(page.getSimpleName() + " is not in the wizard");
    }
}
