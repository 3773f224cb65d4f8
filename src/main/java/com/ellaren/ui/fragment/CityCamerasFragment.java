/*
 * Shows the cameras of one city in a list under a custom toolbar. Dagger injection runs in
 * onCreate through a lazily built component, before the base onCreate, and onViewCreated attaches
 * the fragment to the cameras presenter and sizes the toolbar. A caller then passes a city to
 * showCity, which sets the title, hands the city to the presenter and asks it to load. The
 * presenter answers through showCameras, which installs a fresh adapter over the list.
 */
package com.ellaren.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.core.view.FontText;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.DHModule;
import com.ellaren.di.component.CamerasComponent;
import com.ellaren.di.component.DaggerCamerasComponent;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CamerasContract;
import com.ellaren.ui.renderers.camera.CameraRendererFactory;
import com.ellaren.util.LayoutManagers;

import java.util.ArrayList;

import javax.inject.Inject;

public class CityCamerasFragment extends BindingFragment implements AnalyticsContract.AnalyticsView , CamerasContract.CamerasView {

    @Bind(R.id.recyler_view)
    RecyclerView recyclerView;

    @Bind(R.id.inner_toolbar)
    LinearLayout toolbar;

    @Bind(R.id.toolbar_title)
    FontText toolbarTitle;

    @Inject
    CamerasContract cityCamerasPresenter;

    @Inject
    AnalyticsContract cameraListPresenter;

    private CamerasComponent component;

    @OnClick(R.id.back_button)
    void onBackButtonClick() {
        ((BaseActivity) getActivity()).closeCities();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_city_camera;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected presenters are in place for the
        // rest of creation.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here gives the presenter this view only once the layout exists.
        cityCamerasPresenter.attachView(this);

        // The toolbar extends below the status bar, so it is padded by the status bar height
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        int shadowLeyoutHeight = ( (BaseActivity) getActivity() ).getShadowLayoutHeight();
        // The toolbar height is the shadow layout height plus the status bar height, so 56 and 24
        // give 80, and the top padding of 24 keeps its content out from under the status bar.
        lp.height = shadowLeyoutHeight + ( (BaseActivity) getActivity() ).getStatusBarHeight();
        toolbar.setLayoutParams(lp);
        toolbar.setPadding(0, ( (BaseActivity) getActivity() ).getStatusBarHeight(), 0, 0);

        LayoutManagers.createLinearLayout(getContext(), recyclerView, true);
    }

    @Override public boolean isActive() {
        // Reports active only while the fragment is added to an activity, so callers can tell a
        // detached view apart.
        return isAdded();
    }

    @Override public void showCameras(ArrayList<Camera> cameras) {
        // Each call replaces the adapter with a new one over the given list, and the renderer
        // factory is sized by the activity's screen width.
        recyclerView.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter<>(cameras, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                new CameraRendererFactory(((BaseActivity)getActivity()).getScreenWidth())), LayoutInflater.from(getActivity())));
    }

    @Override public void showError() {

    }

    @Override public Context getContext() {
        // Returns the application context rather than the activity, so holders of it are not tied
        // to the activity, and it needs an attached activity to work.
        return getActivity().getApplicationContext();
    }

    public void showCity(City city) {
        toolbarTitle.setText(city.getName());
        cityCamerasPresenter.setCity(city);
        // The city is set before loadData so the load uses this city.
        cityCamerasPresenter.loadData();
    }

    public CamerasComponent getComponent() {
        // The component is built lazily once and then cached. The first call needs an attached
        // activity whose application is a EllarenApplication.
        if (component == null) {
            component = DaggerCamerasComponent.builder()
                    .appComponent(((EllarenApplication) this.getActivity()
                            .getApplicationContext()).getComponent())
                    .dHModule(new DHModule())
                    .analyticsModule(new AnalyticsModule())
                    .build();
        }
        return component;
    }
}
