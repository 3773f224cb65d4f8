/*
 * Collects and checks the camera's device ID and password for the setup flow. The ID can be typed
 * or read by scanning a code with the ZXing integrator: the scan button checks the camera
 * permission and starts the scan, and onActivityResult writes the scanned text into the ID field.
 * isAvailable validates both fields, marks the first one that fails, and on success hands both
 * values to the hosting ConfigureEasyCamActivity.
 */
package com.ellaren.ui.fragment.easycam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.widget.Toast;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.ui.activity.ConfigureEasyCamActivity;
import com.ellaren.ui.base.ActiveCheck;
import com.ellaren.ui.fragment.BindingFragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class ConfigureEasyCamStepDeviceFragment extends BindingFragment implements ActiveCheck {

    @Bind(R.id.edittext_deviceid)
    AppCompatEditText txtDeviceId;
    @Bind(R.id.edittext_password)
    AppCompatEditText txtDevicePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_easycam_device;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.btn_scan)
    void onScanClick() {
        startScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scan, and those
        // are passed on to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // A null getContents() is taken as a cancelled scan; any other value fills the device ID field.
            if (result.getContents() == null) {
                System.out.println("===== Cancelled scan");
                Toast.makeText(getContext(), "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                System.out.println("===== Scanned:" + result.getContents());
                txtDeviceId.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void startScan() {
        // Without the camera permission, this call only asks for it with request code 50 and
        // returns without starting the scan.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 50);
        } else {
            IntentIntegrator.forSupportFragment(this).initiateScan();
        }
    }

    @Override
    public boolean isAvailable() {
        // The checks run in order and stop at the first failure, which gets the error and focus.
        // For example, a 19-character ID fails the length test, and the password is not checked.
        String deviceId = txtDeviceId.getText().toString();
        if (deviceId.equals("")) {
            txtDeviceId.setError("Campo obrigatório");
            txtDeviceId.requestFocus();
        } else if (deviceId.length() != 20) {
            txtDeviceId.setError("ID inválido");
            txtDeviceId.requestFocus();
        } else {
            // The password is read only after the ID passes, and it is not trimmed. On success,
            // the hosting activity must be a ConfigureEasyCamActivity or the casts fail.
            String password = txtDevicePassword.getText().toString();
            if (password.equals("")) {
                txtDevicePassword.setError("Campo obrigatório");
                txtDevicePassword.requestFocus();
            } else {
                ((ConfigureEasyCamActivity) getActivity()).setDeviceId(deviceId);
                ((ConfigureEasyCamActivity) getActivity()).setDevicePassword(password);
                return true;
            }
        }
        return false;
    }
}
