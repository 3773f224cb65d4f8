/*
 * Shows a list of State items in a RecyclerView. The layout manager is installed once the activity
 * exists, and each showStates call swaps in a fresh renderer adapter built from
 * CityStateRendererFactory.
 */
package com.ellaren.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.domain.model.State;
import com.ellaren.ui.renderers.camera.CityStateRendererFactory;
import com.ellaren.util.LayoutManagers;
import com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter;
import com.github.ppamorim.recyclerrenderers.builder.RendererBuilder;

import java.util.ArrayList;

public class StateFragment extends BindingFragment {
    @Bind(R.id.recycler_view_city) RecyclerView recyclerView;

    public StateFragment() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This has to happen before showStates renders anything, because a RecyclerView without a
        // layout manager lays out no items.
        LayoutManagers.createLinearLayout(getActivity(), recyclerView);
    }

    public void showStates(ArrayList<State> states) {
        // Each call builds a new adapter over the given list, replacing any previous one instead
        // of merging with it.
        recyclerView.setAdapter(new RendererAdapter<>(states,
            new RendererBuilder(new CityStateRendererFactory()),
            LayoutInflater.from(getActivity())));
    }
}
