/*
 * Shows cameras near the user on a CameraFragment screen and acts as the view for a
 * NearbyCamerasContract presenter. The fragment builds its NearbyComponent, injects itself before
 * super.onCreate and attaches to the presenter once its view exists. It reloads on resume, and it
 * loads when it becomes visible without cameras. Refreshing, syncing and received locations are
 * routed to the BaseActivity rather than the presenter, while try again resets a stored preference
 * and restarts the presenter.
 */
package com.ellaren.ui.fragment.camera;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.PresenterBindingsModule;
import com.ellaren.di.component.NearbyComponent;
import com.ellaren.di.component.NearbyComponentBuilder;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.NearbyCamerasContract;
import com.ellaren.util.PrefsHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class NearbyFragment extends CameraFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        NearbyCamerasContract.NearbyCamerasView {

    @Inject NearbyCamerasContract presenter;

    private NearbyComponent component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.reload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreate, when presenter is still null; the hasCameras
        // check stops a reload of a list that is already filled.
        if (isVisibleToUser && presenter != null && !presenter.hasCameras()) {
            presenter.loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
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
    public Context getContext() {
        Context activity = getActivity();
        // Returns null when the fragment is not attached to an activity.
        return activity != null ? activity.getApplicationContext() : null;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public boolean isFragmentAdded() {
        return isAdded();
    }

    @Override
    public void displayCameras(ArrayList<Camera> cameras) {
        showCameras(cameras);
    }

    @Override
    public void showLoading() {
        showWarning(R.string.loading_cameras_nearby);
    }

    @Override
    public void showNoCameras() {
        showCenteredWarning(R.string.none_cameras);
    }

    @Override
    public void showSyncing() {
        // Besides showing the sync message, it asks the activity to load its initial data.
        showWarning(R.string.sync_cameras);
        ((BaseActivity)getActivity()).loadInitialData();
    }

    @Override
    public void showLoadError() {
        showError();
    }

    /**
     * A pull-to-refresh reloads through the activity, not the presenter.
     */
    @Override
    public void onRefresh() {
        ((BaseActivity)getActivity()).loadInitialData();
    }

    /**
     * Stores the received location on the activity.
     */
    @Override
    public void onLocationReceived(Location location) {
        ((BaseActivity)getActivity()).setLocation(location);
    }

    @Override
    public void showGpsError() {
        showCenteredWarning(R.string.gps_or_wifi_geolocation);
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick(){
        // Stores 0 under the gpsEnabled key before the presenter starts again.
        PrefsHelper.savePreference(getContext(), "gpsEnabled", 0);
        presenter.start();
    }

    /**
     * Skips loading while the presenter is not yet injected.
     */
    public void loadCameras() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Built on the first call from the application's app component and cached; it needs an
     * attached activity.
     */
    public NearbyComponent getComponent() {
        if (component == null) {
            component = NearbyComponentBuilder.builder()
                    .appComponent(((EllarenApplication) getActivity()
                            .getApplicationContext()).getComponent())
                    .presenterBindingsModule(new PresenterBindingsModule())
                    .build();
        }
        return component;
    }
}
