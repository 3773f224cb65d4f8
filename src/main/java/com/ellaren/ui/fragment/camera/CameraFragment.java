/*
 * Base screen for a list of cameras with three visible states: the list inside a pull-to-refresh
 * container, a loading panel with a progress wheel and optional text, and a centered message with
 * a retry button. Callers switch between them through showCameras, showWarning,
 * showCenteredWarning and showError, and each leaves the views untouched when the fragment is not
 * added. Several choices depend on getItemCount, so a message replaces the list only while the
 * list is empty.
 */
package com.ellaren.ui.fragment.camera;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.core.view.FontText;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.renderers.camera.CameraRendererFactory;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.Logger;
import com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CameraFragment extends BindingFragment {
    @Bind(R.id.recycler_view_cameras) RecyclerView recyclerViewCameras;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_warning) RelativeLayout warningLayout;
    @Bind(R.id.warning_text) FontText warningText;
    @Bind(R.id.hashtags_scrollview) HorizontalScrollView hashtagsScrollview;
    @Bind(R.id.progress_wheel) MaterialProgressBar progressView;
    @Bind(R.id.try_again) Button button;

    public CameraFragment() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Installs a linear layout manager on the camera list before any adapter arrives.
        LayoutManagers.createLinearLayout(getActivity(), recyclerViewCameras, true);
        int pixelHeight = 0;
        // isHashtagsVisible is false here, so this class always hides the bar and keeps a zero
        // margin; a subclass that returns true gets a 40 dp gap instead.
        if(isHashtagsVisible()) {
            pixelHeight = 40;
            hashtagsScrollview.setVisibility(View.VISIBLE);
        } else {
            hashtagsScrollview.setVisibility(View.GONE);
        }

        // Top margin in dp, leaving room for the hashtag bar when it is shown
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) swipeRefreshLayout.getLayoutParams();
        // applyDimension converts dp to pixels using the display density, so 40 dp at density 2.0
        // gives 80 px. The params object is changed in place.
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixelHeight,
                getResources().getDisplayMetrics());
    }

    /**
     * Hook for subclasses; the base answer hides the hashtag bar and its margin.
     */
    public boolean isHashtagsVisible() {
        return false;
    }

    public void showCameras(ArrayList<Camera> cameraList) {
        Logger.log("CameraFragment ShowCameras");
        // Calls can arrive after the fragment has left its activity, when resources and the host
        // cannot be relied on, so nothing is shown then.
        if(isAdded()) {
            // Stops the pull-to-refresh spinner before the new data appears.
            hideRefreshing();
            // The host must be a BaseActivity; its screen width is passed to the renderer factory.
            recyclerViewCameras.setAdapter(new RendererAdapter<>(cameraList,
                    new RendererBuilder(new CameraRendererFactory(((BaseActivity)getActivity()).getScreenWidth())),
                    LayoutInflater.from(getActivity())));
            // Reveals the list and hides any panel left over from showWarning, showCenteredWarning
            // or showError.
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            recyclerViewCameras.setVisibility(View.VISIBLE);
            warningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loading state: hides the list, shows the warning panel with its progress wheel and hides the
     * retry button.
     */
    public void showWarning(int warningId) {
        if(isAdded()) {
            swipeRefreshLayout.setVisibility(View.GONE);
            recyclerViewCameras.setVisibility(View.GONE);
            warningLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            // A warningId of 0 means no text resource, so the text keeps whatever visibility and
            // content it had before.
            if (warningId != 0) {
                warningText.setVisibility(View.VISIBLE);
                warningText.setText(getResources().getString(warningId));
            }
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Shows warningId as a centered message with a retry button, but only while the list has no
     * items; with items present the list stays and only the refresh spinner stops.
     */
    public void showCenteredWarning(int warningId) {
        if(isAdded()) {
            hideRefreshing();
            if (getItemCount() <= 0) {
                final RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) warningText.getLayoutParams();
                // CENTER_IN_PARENT is added to the existing params and nothing in this class
                // removes it, so the text also stays centered in later showWarning calls.
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                warningText.setLayoutParams(lp);
                warningText.setText(getResources().getString(warningId));
                warningText.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                recyclerViewCameras.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Connection error. An empty list gets the centered connection_error message with retry, as in
     * showCenteredWarning; a non-empty list stays visible while the host BaseActivity reports a
     * sync error.
     */
    public void showError() {
        Logger.log("showError");
        if(isAdded()) {
            hideRefreshing();
            if(getItemCount() == 0) {
                final RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) warningText.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                warningText.setLayoutParams(lp);
                warningText.setText(getResources().getString(R.string.connection_error));
                warningText.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                recyclerViewCameras.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            } else {
                ((BaseActivity)getActivity()).showSyncError();
            }
        }
    }

    /**
     * Not guarded by isAdded, so the bound swipeRefreshLayout must still exist.
     */
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerViewCameras.getAdapter();
    }

    /**
     * Number of items in the current adapter, or 0 before showCameras has set one. For example,
     * before any data arrives showError sees 0 and shows the centered error.
     */
    public int getItemCount() {
        final RecyclerView.Adapter adapter = recyclerViewCameras.getAdapter();
        return adapter != null ? adapter.getItemCount() : 0;
    }

}
