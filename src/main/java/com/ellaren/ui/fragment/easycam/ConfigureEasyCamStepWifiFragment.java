/*
 * Collects the Wi-Fi network name and password for the camera setup. When the activity is created,
 * it fills in the name with the SSID of the network the phone is connected to, if there is one.
 * isAvailable later checks that both fields are filled and passes them to the hosting
 * ConfigureEasyCamActivity.
 */
package com.ellaren.ui.fragment.easycam;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.ui.activity.ConfigureEasyCamActivity;
import com.ellaren.ui.base.ActiveCheck;
import com.ellaren.ui.fragment.BindingFragment;

public class ConfigureEasyCamStepWifiFragment extends BindingFragment implements ActiveCheck {

    @Bind(R.id.edittext_wifissid)
    AppCompatEditText txtWifi;
    @Bind(R.id.edittext_password)
    AppCompatEditText txtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_easycam_wifi;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //Preenche com a wifi conectada
        loadConnectedWifiSsid();
    }

    @Override
    public boolean isAvailable() {
        String password = txtPassword.getText().toString();
        String ssid = txtWifi.getText().toString();
        // The name is checked first, and only the first empty field gets the error and focus. On
        // success, the activity must be a ConfigureEasyCamActivity for the casts to work.
        if (ssid.equals("")) {
            txtWifi.setError("Campo obrigatório");
            txtWifi.requestFocus();
        } else if (password.equals("")) {
            txtPassword.setError("Campo obrigatório");
            txtPassword.requestFocus();
        } else {
            ((ConfigureEasyCamActivity) getActivity()).setWifiSsid(ssid);
            ((ConfigureEasyCamActivity) getActivity()).setWifiPassword(password);
            return true;
        }
        return false;
    }

    //Se a wifi estiver habilitada, preenche o campo com o SSID da rede conectada, sem aspas
    private void loadConnectedWifiSsid() {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Android reports a named network's SSID wrapped in double quotes, so a quoted Home
            // becomes Home after the strip below. Unquoted values are kept as they are.
            String wifi = info.getSSID();

            int len = wifi.length();
            // An empty or unknown SSID also leaves the field untouched.
            if (len == 0 || "<unknown ssid>".equals(wifi)) return;
            if (wifi.startsWith("\"") && wifi.endsWith("\"")) {
                wifi = wifi.substring(1, len - 1);
            }
            System.out.println("====buscarIdWifiConectada WIFI: " + wifi);
            txtWifi.setText(wifi);
        } else {
            // When Wi-Fi is off, only a log line is written and the field is left for the user to
            // fill in.
            System.out.println("====buscarIdWifiConectada WIFI desabilitada");
        }
    }
}
