/*
 * Lists cities grouped under state headers and keeps a header naming the state of the topmost
 * visible row. Injection happens in onCreate through a lazily built component, and
 * onActivityCreated registers the fragment with the cities presenter and creates the linear layout
 * manager. showStates hands the states to the presenter and asks it to load, and the presenter
 * answers through showItems, which installs the adapter and the scroll listener. That listener
 * reads the presenter's item and state lists, so it relies on them matching the adapter's rows.
 */
package com.ellaren.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import br.com.virtualcamera.R;

import butterknife.Bind;

import com.ellaren.EllarenApplication;
import com.ellaren.core.view.FontText;
import com.ellaren.di.UiDomainModule;
import com.ellaren.di.component.CityComponent;
import com.ellaren.di.component.DaggerCityComponent;
import com.ellaren.domain.model.City;
import com.ellaren.domain.model.State;
import com.ellaren.domain.model.StateHeader;
import com.ellaren.ui.presenter.CitiesContract;
import com.ellaren.ui.renderers.camera.CityRendererFactory;
import com.ellaren.util.LayoutManagers;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.ArrayList;

import javax.inject.Inject;

public class CityFragment extends BindingFragment implements CitiesContract.View2 {

    @Bind(R.id.text_item)
    FontText header;

    @Bind(R.id.recycler_view_city)
    ObservableRecyclerView observableRecyclerView;

    @Inject
    CitiesContract presenter;

    private CityComponent component;

    private LinearLayoutManager layoutManager;

    /**
     * Row found at the top by the last scroll callback, used only within that callback.
     */
    private com.github.ppamorim.recyclerrenderers.interfaces.Renderable currentItem;


    @Override protected int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        // The layout manager is kept because the scroll listener asks it for the first visible
        // position.
        layoutManager = LayoutManagers.createLinearLayout(getActivity(), observableRecyclerView);
    }

    @Override public boolean isActive() {
        return isAdded();
    }

    @Override public void showItems(ArrayList<com.github.ppamorim.recyclerrenderers.interfaces.Renderable> items) {
        // The listener is set here rather than at creation, so it only runs once the presenter
        // holds items and states.
        observableRecyclerView.setScrollViewCallbacks(scrollListener);
        observableRecyclerView.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(items, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                new CityRendererFactory()), LayoutInflater.from(getActivity())));
    }

    @Override public void showError() {

    }

    public void showStates(ArrayList<State> states) {
        // A null list is ignored, leaving any earlier items on screen.
        if (states != null) {
            presenter.setStates(states);
            presenter.loadData();
        }
    }

    public void scrollToPosition(int selectedIndexPath) {
        // Guarded because the bound view field is null before binding and after unbind.
        if (observableRecyclerView != null) {
            observableRecyclerView.scrollToPosition(selectedIndexPath);
        }
    }

    private ObservableScrollViewCallbacks scrollListener = new ObservableScrollViewCallbacks() {
        // Keeps the header showing the state that the topmost visible item belongs to
        @Override public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            // The first visible position indexes the presenter's list, which must hold the same
            // rows in the same order as the adapter.
            currentItem = presenter.getItems().get(layoutManager.findFirstVisibleItemPosition());
            if (currentItem instanceof StateHeader) {
                header.setText(((StateHeader) currentItem).getName());
            }

            if (currentItem instanceof City) {
                // A city row stores the index of its state, so a city with position 2 sets the
                // header to the name of the third state.
                header.setText(presenter.getStates().get(((City) currentItem).getPosition()).getName());
            }
        }

        @Override public void onDownMotionEvent() {

        }

        @Override public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        }
    };

    /**
     * Built once and cached, reading the app component through getApplication, so the first call
     * needs an attached activity whose application is an EllarenApplication.
     */
    private CityComponent getComponent() {
        if (component == null) {
            component = DaggerCityComponent.builder()
                    .appComponent(((EllarenApplication) this.getActivity().getApplication()).getComponent())
                    .uiDomainModule(new UiDomainModule())
                    .build();
        }
        return component;
    }
}
