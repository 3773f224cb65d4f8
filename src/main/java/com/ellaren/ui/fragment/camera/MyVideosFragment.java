/*
 * Lists the user's videos in a RecyclerView with pull-to-refresh and acts as the view for a
 * VideoListContract presenter. The fragment builds its own MyVideosComponent, injects itself
 * before super.onCreate and attaches to the presenter once its view exists; on resume it shows the
 * loading state and asks the presenter to reload. The presenter answers through showVideos,
 * showEmpty, showLoginRequired and showLoadError, which switch between the list and a warning
 * panel. Whether an empty or error result hides the list depends on getVideoCount, so an already
 * shown list survives a failed refresh.
 */
package com.ellaren.ui.fragment.camera;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.core.view.FontText;
import com.ellaren.di.MyVideosModule;
import com.ellaren.di.component.MyVideosComponent;
import com.ellaren.di.component.MyVideosComponentBuilder;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.adapter.AdapterCallback;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.presenter.VideoListContract;
import com.ellaren.ui.renderers.camera.VideoRendererFactory;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MyVideosFragment extends BindingFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        VideoListContract.VideoListView {

    /**
     * Filled by injection in onCreate; it is null before then, which loadVideos checks for.
     */
    @Inject VideoListContract presenter;

    /**
     * These fields are filled by the generated view binder and set to null by its unbind.
     */
    @Bind(R.id.try_again) Button button;
    @Bind(R.id.progress_wheel) MaterialProgressBar progressView;
    @Bind(R.id.layout_warning) RelativeLayout warningLayout;
    @Bind(R.id.warning_text) FontText warningText;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view_my_videos) RecyclerView recyclerViewVideos;

    /**
     * Built on first use by getComponent and reused afterwards.
     */
    private MyVideosComponent component;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_videos;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutManagers.createLinearLayout(getActivity(), recyclerViewVideos, true);
    }

    public void showVideos(ArrayList<Video> videos){
        Logger.log("CameraFragment ShowVideos");
        // The call is ignored when the fragment is not added, since getActivity is needed for the
        // renderer factory.
        if (isAdded()) {
            hideRefreshing();
            // A new adapter is built on every call, replacing the previous one along with its
            // items.
            AdapterCallback adapter = new AdapterCallback<>(videos);
            adapter.setViewHolderFactory(new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                            new VideoRendererFactory(((BaseActivity) getActivity()).getScreenWidth(), adapter)),
                    LayoutInflater.from(getActivity()));
            recyclerViewVideos.setAdapter(adapter);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerViewVideos.setVisibility(View.VISIBLE);
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the warning panel in its loading form: list hidden, progress wheel shown, try-again
     * button hidden.
     */
    public void showWarning(int id){
        if (isAdded()) {
            swipeRefreshLayout.setVisibility(View.GONE);
            recyclerViewVideos.setVisibility(View.GONE);
            warningLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);

            // An id of 0 leaves the warning text as it was, so only the progress wheel changes.
            if (id != 0) {
                warningText.setVisibility(View.VISIBLE);
                warningText.setText(getResources().getString(id));
            }

            button.setVisibility(View.GONE);
        }
    }

    public void showEmptyMessage(int id) {
        if (isAdded()) {
            hideRefreshing();
            // The empty message replaces the screen only when nothing is listed. If videos are
            // already shown, the call stops the refresh spinner and keeps the list on screen.
            if (getVideoCount() <= 0) {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) warningText.getLayoutParams();
                // -1 is RelativeLayout.TRUE, which turns on centering of the text in the panel.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                warningText.setLayoutParams(layoutParams);

                warningText.setText(getResources().getString(id));

                warningText.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                recyclerViewVideos.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerViewVideos.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works like showEmptyMessage but with the connection error text. With 0 videos listed, the
     * error takes the whole screen and shows try again; with, say, 5 videos listed, the list stays
     * and the activity shows its sync error instead.
     */
    public void showError() {
        Logger.log("showError");
        if (isAdded()) {
            hideRefreshing();
            if (getVideoCount() == 0) {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) warningText.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                warningText.setLayoutParams(layoutParams);

                warningText.setText(getResources().getString(R.string.connection_error));

                warningText.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                recyclerViewVideos.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                recyclerViewVideos.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).showSyncError();
            }
        }
    }

    /**
     * Stops the swipe refresh spinner; every result path above calls it before changing
     * visibility.
     */
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Returns 0 until an adapter has been set, so the first failed load shows the full-screen
     * message.
     */
    public int getVideoCount() {
        int count = 0;
        RecyclerView.Adapter adapter = recyclerViewVideos.getAdapter();
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        return count;
    }

    @OnClick(R.id.try_again)
    void onTryAgainClick(){
        showLoadingVideos();
        loadVideos();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is already set when base class
        // setup runs.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the loading state first means the panel stays up until the presenter reports a
        // result.
        showLoadingVideos();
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
        // The view is attached here rather than in onCreate, since the presenter's callbacks
        // change bound views.
        presenter.attachView(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public Context getContext() {
        // Gives the presenter the application context, not the activity.
        return getActivity().getApplicationContext();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    public void showLoadingVideos() {
        showWarning(R.string.loading_my_videos);
    }

    @Override
    public void showEmpty() {
        showEmptyMessage(R.string.none_my_videos);
    }

    @Override
    public void showLoginRequired() {
        showEmptyMessage(R.string.login_to_view_my_videos);
    }

    @Override
    public void showLoadError() {
        showError();
    }

    @Override
    public void onRefresh() {
        loadVideos();
    }

    /**
     * Does nothing while the presenter is not yet injected.
     */
    public void loadVideos() {
        Logger.log("get videos");
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * Builds the component from the application's app component on the first call and caches it;
     * it needs an attached activity.
     */
    public MyVideosComponent getComponent() {
        if (component == null) {
            component = MyVideosComponentBuilder.builder()
                    .appComponent(((EllarenApplication) getActivity()
                            .getApplicationContext()).getComponent())
                    .myVideosModule(new MyVideosModule())
                    .build();
        }
        return component;
    }


}
