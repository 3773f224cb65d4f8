/*
 * Lists cameras on a CameraFragment screen for a CameraListContract presenter. The fragment builds
 * its PopularComponent, injects itself before super.onCreate and attaches to the presenter once
 * its view exists; on resume it shows the loading message and reloads. An empty result and
 * pull-to-refresh both ask the BaseActivity to load its initial data, while try again goes
 * straight to the presenter.
 */
package com.ellaren.ui.fragment.camera;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.ControlBindingsModule;
import com.ellaren.di.component.PopularComponent;
import com.ellaren.di.component.PopularComponentBuilder;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.CameraListContract;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

public class PopularFragment extends CameraFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        CameraListContract.CameraListView {

    @Inject CameraListContract presenter;
    private PopularComponent component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must precede super.onCreate so the presenter is set before any base class
        // setup.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading message stays until the presenter reports a result through a show method.
        showLoading();
        presenter.reload();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onStop();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public Context getContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    public void showLoading() {
        showWarning(R.string.loading_fixed_cameras);
    }

    @Override
    public void showNoCameras() {
        showCenteredWarning(R.string.none_fixed_cameras);
    }

    @Override
    public void showEmpty() {
        // Shows the sync message and starts the activity's initial data load.
        showWarning(R.string.sync_cameras);
        ((BaseActivity)getActivity()).loadInitialData();
    }

    /**
     * Refresh goes through the activity rather than loadCameras.
     */
    @Override
    public void onRefresh() {
        ((BaseActivity)getActivity()).loadInitialData();
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick(){
        showLoading();
        loadCameras();
    }

    public void loadCameras() {
        Logger.log("popular get cameras");
        // Without an injected presenter, the error state is shown instead of a load.
        if (presenter != null) {
            presenter.loadData();
        } else {
            showError();
            Logger.log("popularFragmentPresenter is null");
        }
    }

    /**
     * Built once from the application's app component and cached; it requires an attached
     * activity.
     */
    public PopularComponent getComponent() {
        if (component == null) {
            component = PopularComponentBuilder.builder()
                    .appComponent(((EllarenApplication) getActivity()
                            .getApplicationContext()).getComponent())
                    .controlBindingsModule(new ControlBindingsModule())
                    .build();
        }
        return component;
    }
}
