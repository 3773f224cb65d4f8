/*
 * Shows search results as a list of cameras. onActivityCreated gives the recycler its layout
 * manager, and showCameras replaces the adapter with one whose renderers come from a
 * CameraRendererFactory sized by the screen width.
 */
package com.ellaren.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.util.LayoutManagers;
import com.ellaren.domain.model.Camera;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.renderers.camera.CameraRendererFactory;

import java.util.ArrayList;

public class SearchCamerasFragment extends BindingFragment {

    @Bind(R.id.recycler_view_city)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LayoutManagers.createLinearLayout(getActivity(), recyclerView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void showCameras(ArrayList<Camera> channels) {
        // Does nothing without an attached BaseActivity, since the renderer factory needs its
        // screen width and the inflater needs a context.
        if(getActivity() == null || !(getActivity() instanceof BaseActivity)) return;
        // A new adapter is built on every call, so the list shows exactly the cameras passed in.
        recyclerView.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter<>(
                channels,
                new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                        new CameraRendererFactory(((BaseActivity) getActivity()).getScreenWidth())),
                LayoutInflater.from(getActivity())));
    }
}
