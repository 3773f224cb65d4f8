/*
 * Shows the user's favorite cameras on a CameraFragment screen and acts as the view for
 * FavoriteCamerasPresenter. The fragment injects itself through the activity component and
 * attaches to the presenter in onCreate. It then forwards lifecycle events (reload on resume,
 * onPause, onStop on destroy) and user actions such as swipe refresh and try again to the
 * presenter, which reports back through the show methods.
 */
package com.ellaren.ui.fragment.camera;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import br.com.virtualcamera.R;

import butterknife.OnClick;

import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.FavoriteCamerasPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyCamerasFragment extends CameraFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        FavoriteCamerasPresenter.FavoriteCamerasView {

    @Inject FavoriteCamerasPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // load only if the list has not been filled yet
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && recyclerViewCameras.getAdapter() == null) {
                        loadCameras();
                    }
                }
            }, 500);
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public Context getContext() {
        // Hands the presenter the application context, not the activity itself.
        return getActivity().getApplicationContext();
    }

    @Override
    public void showFavorites(ArrayList<Camera> cameras) {
        ((BaseActivity)getActivity()).setCameras(cameras);
        // The list is also stored on the activity before it is displayed.
        showCameras(cameras);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        showWarning(R.string.loading_my_cameras);
    }

    @Override
    public void showMessage(int id) {
        showCenteredWarning(id);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        showError();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadCameras();
    }

    private void loadCameras() {
        presenter.loadData();
    }

    public void refreshCameras(){
        // Calls start before loadData, unlike a swipe refresh, which only calls loadData.
        presenter.start();
        presenter.loadData();
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick(){
        showEmpty();
        loadCameras();
    }


}
