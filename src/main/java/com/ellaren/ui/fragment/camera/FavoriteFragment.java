/*
 * Shows the session user's favorite cameras using CameraFragment's list and message states, driven
 * by an injected FavoriteCamerasView presenter that calls back through the Listener methods. The
 * presenter is injected in onCreate, receives this fragment as its view in onActivityCreated,
 * reloads on every resume and is paused and stopped along with the fragment. Pull-to-refresh, the
 * retry button and the delayed visibility check all load through loadCameras. favoriteCameras
 * holds the last list given to showCameras, and addCamera and removeCamera edit it and notify the
 * adapter of single-row changes.
 */
package com.ellaren.ui.fragment.camera;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.virtualcamera.R;

import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.ProfileBindingModule;
import com.ellaren.di.component.DaggerComponentBuilder;
import com.ellaren.di.component.FragmentComponent;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.User;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.FavoriteCamerasView;
import com.ellaren.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

public class FavoriteFragment extends CameraFragment implements SwipeRefreshLayout.OnRefreshListener,
        FavoriteCamerasView.Listener {
    /**
     * Filled by getComponent().inject in onCreate and null before that, which reload checks for.
     */
    @Inject FavoriteCamerasView presenter;

    private FragmentComponent component;
    /**
     * Starts empty rather than null; showCameras replaces it with the list it receives.
     */
    private ArrayList<Camera> favoriteCameras = new ArrayList<>();

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter is set before later callbacks such
        // as onActivityCreated and onResume use it; getComponent needs the activity, which is
        // attached by this point.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public void onResume() {
        super.onResume();
        // The loading panel is shown before the presenter reloads, so every return to the screen
        // starts from that state.
        showEmpty();
        presenter.reload();
    }

    @Override public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override public void onDestroy() {
        presenter.onStop();
        super.onDestroy();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated, when the bound views and layout manager exist, so
        // presenter callbacks can update them.
        presenter.setView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A visibility hint can arrive before the view exists, so the check waits 500 ms. It
            // then loads only if the fragment is still added, its list is bound and no adapter has
            // been set yet, so a list already shown is not reloaded.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    if(isAdded() && recyclerViewCameras != null && recyclerViewCameras.getAdapter() == null) {
                        loadCameras();
                    }
                }
            }, 500);
        }
    }

    @OnClick(R.id.try_again) void onTryAgainClick() {
        // Resets to the loading panel before the new request, replacing the centered message and
        // its retry button.
        showEmpty();
        loadCameras();
    }

    @Override public boolean isActive() {
        return isAdded();
    }

    @Override public Context getContext() {
        // Returns the application context, which outlives this fragment; it needs an attached
        // activity to reach it.
        return getActivity().getApplicationContext();
    }

    @Override public void showCameras(ArrayList<Camera> cameras) {
        // Ends a pull-to-refresh before rendering the result.
        if(swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.favoriteCameras = cameras;
        super.showCameras(this.favoriteCameras);

        // The remote ids go to the host BaseActivity as a set, so duplicates collapse: cameras
        // with ids 5, 5 and 9 give {5, 9}. The set is sized to the list to avoid rehashing.
        HashSet<Integer> set = new HashSet<>(cameras.size());
        for (Camera favoriteCamera : cameras) {
            set.add(favoriteCamera.getRemoteId());
        }
        ((BaseActivity)getActivity()).setSelectedIds(set);
    }

    @Override public void showEmpty() {
        // The same loading panel as CameraFragment.showWarning, with the loading_favorite text.
        showWarning(R.string.loading_favorite);
    }

    @Override public void showMessage(int messageId) {
        swipeRefreshLayout.setRefreshing(false);
        // The message replaces the list only when the list is empty; see showCenteredWarning.
        showCenteredWarning(messageId);
    }

    @Override public void showError() {
        swipeRefreshLayout.setRefreshing(false);
        super.showError();
    }

    @Override public void onRefresh() {
        loadCameras();
    }

    /**
     * Does nothing when detached; otherwise it hands the current session user to the presenter
     * before asking for data.
     */
    public void loadCameras() {
        if (isAdded()) {
            presenter.setUser(((BaseActivity)getActivity()).getSessionUser());
            presenter.loadData();
        }
    }

    public void addCamera(Camera camera) {
        try {
            // showCameras stores its argument as is, so the field can be null here.
            if (favoriteCameras == null) {
                favoriteCameras = new ArrayList<>();
            }
            // New favorites go first, which matches notifyItemInserted(0) and the scroll to the
            // top.
            favoriteCameras.add(0, camera);
            final RecyclerView.Adapter adapter = getAdapter();
            // When detached or without an adapter, only favoriteCameras changes.
            if (isAdded() && adapter != null) {
                adapter.notifyItemInserted(0);
                recyclerViewCameras.scrollToPosition(0);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerViewCameras.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    public void removeCamera(int remoteId) {
        int index = 0;
        try {
            if (favoriteCameras.size() > 0) {
                final Iterator<Camera> iterator = favoriteCameras.iterator();
                final RecyclerView.Adapter adapter = getAdapter();
                while (iterator.hasNext()) {
                    Camera camera = iterator.next();
                    // Every camera with this remoteId is removed, not just the first. For ids [3,
                    // 7, 7] and remoteId 7, row 1 is reported removed twice.
                    if(camera.getRemoteId() == remoteId) {
                        // index is the camera's current position in the list
                        iterator.remove();
                        if(adapter != null) {
                            adapter.notifyItemRemoved(index);
                        }
                    } else {
                        index++;
                    }
                }
            }

            // Once the list is empty, the warning panel replaces it and shows whatever text and
            // state it last had.
            if (favoriteCameras.size() <= 0) {
                swipeRefreshLayout.setVisibility(View.GONE);
                recyclerViewCameras.setVisibility(View.GONE);
                warningLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the presenter's cameras and user before loading. Unlike loadCameras, it neither
     * checks isAdded nor passes the session user.
     */
    public void reload() {
        if(presenter != null) {
            presenter.releaseCameras();
            presenter.setUser((User)null);
            presenter.loadData();
        }
    }

    /**
     * Built once, on first use. It needs an attached activity whose application is a
     * EllarenApplication.
     */
    private FragmentComponent getComponent() {
        if (component == null) {
            component = DaggerComponentBuilder.builder()
                    .appComponent(((EllarenApplication)getActivity().getApplicationContext()).getComponent())
                    .profileBindingModule(new ProfileBindingModule())
                    .build();
        }
        return component;
    }

}
