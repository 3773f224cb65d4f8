/*
 * Lists the EasyCam devices stored on this device in a RecyclerView, or shows a centred warning
 * with a try-again button when there are none. The list is first filled in onPostCreate, after the
 * views are bound. It is filled again on onRestart, for instance after coming back from the
 * configuration screen that the FAB opens, and on each try-again tap. Each fill runs a new query
 * and replaces the adapter.
 */
package com.ellaren.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.local.EasyCamDeviceQuery;
import com.ellaren.ui.renderers.camera.EasycamRendererFactory;
import com.ellaren.util.LayoutManagers;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Activity listing the EasyCam devices configured on this device
 */
public class ListDevicesEasyCamActivity extends DialogActivity {

    @Bind(R.id.recycler_view_devices)
    RecyclerView recyclerViewDevices;
    @Bind(R.id.progress_wheel)
    MaterialProgressBar progressView;
    @Bind(R.id.warning_text)
    FontText warningText;
    @Bind(R.id.try_again)
    Button button;
    @Bind(R.id.layout_warning)
    RelativeLayout warningLayout;

    /**
     * Opens the configuration screen; when the user comes back, onRestart refreshes the list.
     */
    @OnClick(R.id.fab)
    void onFabClick() {
        startActivity(new Intent(this, ConfigureEasyCamActivity.class));
    }

    @OnClick(R.id.try_again)
    void onTryAgain() {
        loadDevices();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_easycam_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so that devices added while this screen was stopped appear.
        loadDevices();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The layout manager is set before loadDevices, so the RecyclerView already has one when
        // the adapter is attached.
        LayoutManagers.createLinearLayout(this, recyclerViewDevices, true);
        loadDevices();
    }

    private void loadDevices() {
        // This field is null until the views are bound, and in that case nothing is loaded or
        // shown.
        if (null != recyclerViewDevices) {
            ArrayList deviceEasyCams = EasyCamDeviceQuery.findEasyCamDevices(getApplicationContext());

            // A null result and an empty list both lead to the warning.
            if (deviceEasyCams == null || deviceEasyCams.size() == 0) {
                showWarning();
            } else {

                // A new adapter is built on every load, so a reload shows only the latest query
                // result and never adds to the old items.
                com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter easyCamAdapter = new com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter<>(deviceEasyCams,
                        new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                                new EasycamRendererFactory()),
                        LayoutInflater.from(this));

                recyclerViewDevices.setAdapter(easyCamAdapter);

                recyclerViewDevices.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showWarning() {

        // Center the warning text and show it
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) warningText.getLayoutParams();
        // The centring rule is added to the text's existing layout params instead of replacing
        // them.
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        warningText.setLayoutParams(relativeParams);
        warningText.setText("Você não possui câmeras configuradas nesse dispositivo.");
        warningText.setVisibility(View.VISIBLE);

        warningLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);

        // The button reruns loadDevices through onTryAgain.
        button.setVisibility(View.VISIBLE);
        recyclerViewDevices.setVisibility(View.GONE);
    }
}
