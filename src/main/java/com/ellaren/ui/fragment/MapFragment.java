/*
 * Shows cameras on a Google map as clustered markers and slides up a list of the cameras in a
 * tapped cluster or marker. onViewCreated attaches the presenter, measures the list container and
 * requests the map asynchronously. When the map is ready, the callback restores the last position,
 * builds the ClusterManager and hands it to the presenter, which later calls showCameras to
 * recluster. Cluster and marker clicks pass the chosen cameras to the presenter and open the list,
 * while map taps, camera moves and the total-count view close it. A Rebound spring drives the
 * slide, with value 0 hidden and 1 shown, and the lifecycle callbacks are forwarded to the
 * MapView.
 */
package com.ellaren.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.di.AlbumBindingModule;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.component.DaggerMapComponent;
import com.ellaren.di.component.MapComponent;
import com.ellaren.core.view.FontText;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.Logger;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.CameraLocation;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.adapter.cluster.CameraClusterItem;
import com.ellaren.ui.adapter.cluster.CameraClusterRenderer;
import com.ellaren.ui.adapter.cluster.ClusterInfoWindowAdapter;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CameraClusterPresenter;
import com.ellaren.ui.renderers.camera.CameraRendererFactory;
import com.ellaren.ui.view.TouchableWrapper;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

public class MapFragment extends BindingFragment
    implements CameraClusterPresenter.CameraClusterView, TouchableWrapper.TouchListener {

  /**
   * Filled in onCreate through getFragmentComponent, before super.onCreate runs.
   */
  @Inject CameraClusterPresenter presenter;
  @Inject AnalyticsContract repository;

  private MapComponent fragmentComponent;

  @Bind(R.id.map_view) MapView mapView;
  @Bind(R.id.touchable_wrapper) TouchableWrapper touchableWrapper;
  @Bind(R.id.total_cameras) FontText totalCameras;
  @Bind(R.id.container_recycler_view) LinearLayout containerRecyclerView;
  @Bind(R.id.recycler_view_cameras) RecyclerView recyclerView;
  private com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter cameraListAdapter;
  private ClusterManager<CameraClusterItem> clusterManager;
  private Spring spring;
  /**
   * Last map target and zoom, recorded on each camera change and reapplied when the map becomes
   * ready; null until the map first moves.
   */
  private CameraLocation cameraLocation;

  /**
   * Blocks new show or hide requests while one is running; cleared when the spring rests and in
   * updateCameraList's finally block.
   */
  private boolean animating = false;
  /**
   * Becomes true once the map is ready, so onResume rebinds the presenter only when a cluster
   * manager exists.
   */
  private boolean pendingRefresh = false;

  /**
   * -1 means the container has not been measured yet; once measured, this height is the hidden
   * translation of the list.
   */
  private int recyclerHeight = -1;

  private OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
    @Override public void onMapReady(GoogleMap map) {
      // The map may become ready after the fragment is detached, when getActivity would return
      // null.
      if (isActive()) {
        if (!pendingRefresh) {
          pendingRefresh = true;
        }

        ((BaseActivity) getActivity()).hideProgressMap();

        UiSettings settings = map.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(false);

        // Null on first display, so the map keeps its default position.
        if (cameraLocation != null) {
          CameraUpdate update =
              CameraUpdateFactory.newLatLngZoom(cameraLocation.getLatLng(), cameraLocation.getZoom());
          map.moveCamera(update);
        }

        // Must run before bindPresenter, which passes the new cluster manager to the presenter.
        initClusterManager(map);

        bindPresenter();
      }
    }
  };

  private GoogleMap.OnMapClickListener mapClickListener = new GoogleMap.OnMapClickListener() {
    @Override public void onMapClick(LatLng latLng) {
      hideCameraList();
    }
  };

  private GoogleMap.OnCameraChangeListener cameraChangeListener = new GoogleMap.OnCameraChangeListener() {
    @Override public void onCameraChange(CameraPosition position) {
      if (isActive()) {
        hideCameraList();
        // Every pan or zoom closes the list and reclusters, since marker grouping depends on the
        // new zoom.
        cameraLocation = new CameraLocation(position.target, position.zoom);
        clusterManager.cluster();
      }
    }
  };

  private ClusterManager.OnClusterClickListener<CameraClusterItem> clusterClickListener =
      new ClusterManager.OnClusterClickListener<CameraClusterItem>() {
        @Override public boolean onClusterClick(Cluster<CameraClusterItem> cameraClusterItemCluster) {
          // A LinkedHashSet keeps the cluster's item order and lists cameras that compare equal
          // only once.
          LinkedHashSet<Camera> cameras = new LinkedHashSet<>();
          for (CameraClusterItem cluster : cameraClusterItemCluster.getItems()) {
            cameras.add(cluster.getCamera());
          }

          presenter.setCameras(cameras);

          clusterRenderer.setCluster(cameraClusterItemCluster);
          showCameraList();

          // Returning true marks the click as handled by this listener.
          return true;
        }
      };

  private ClusterManager.OnClusterItemClickListener<CameraClusterItem> clusterItemClickListener =
      new ClusterManager.OnClusterItemClickListener<CameraClusterItem>() {
        @Override public boolean onClusterItemClick(CameraClusterItem cameraClusterItem) {
          LinkedHashSet<Camera> cameras = new LinkedHashSet<>();
          cameras.add(cameraClusterItem.getCamera());
          presenter.setCameras(cameras);
          showCameraList();
          return true;
        }
      };

  private ClusterInfoWindowAdapter clusterRenderer;

  private SimpleSpringListener springListener = new SimpleSpringListener() {

    @Override public void onSpringActivate(Spring spring) {
      super.onSpringActivate(spring);
      // Hardware layers are used only while the spring moves and are reset to none when it rests.
      recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      containerRecyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override public void onSpringUpdate(Spring spring) {
      super.onSpringUpdate(spring);
      double currentValue = spring.getCurrentValue();
      // Maps spring value 0 to a shift of recyclerHeight (fully below) and 1 to no shift; with a
      // height of 400 and a value of 0.5, the shift is 200 and the list alpha is 0.5.
      double translationY = SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, recyclerHeight, 0);
      ViewCompat.setTranslationY(containerRecyclerView, (float) translationY);
      float alpha = (float) SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, 0, 1);
      ViewCompat.setAlpha(recyclerView, alpha);
    }

    @Override public void onSpringAtRest(Spring spring) {
      super.onSpringAtRest(spring);

      // Only a fully closed spring hides the container; at 1 it stays visible.
      if (spring.getCurrentValue() == 0) {
        containerRecyclerView.setVisibility(View.INVISIBLE);
      }

      animating = false;

      recyclerView.setLayerType(View.LAYER_TYPE_NONE, null);
      containerRecyclerView.setLayerType(View.LAYER_TYPE_NONE, null);
    }
  };

  @OnClick(R.id.total_cameras) void onClickTotalCamera() {
    hideCameraList();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_map;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // Injection needs getActivity(), which is available by onCreate.
    getFragmentComponent().inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.attachView(this);

    updateContainerHeight();

    Bundle bundle = null;
    if (savedInstanceState != null) {
      // The MapView's own state is kept under "mapData" by onSaveInstanceState and is null on
      // first creation.
      bundle = savedInstanceState.getBundle("mapData");
    }
    mapView.onCreate(bundle);

    touchableWrapper.setTouchListener(this);

    // Initializes the maps factories, such as CameraUpdateFactory, before the ready callback uses
    // them.
    MapsInitializer.initialize(getContext());
    mapView.getMapAsync(mapReadyCallback);

    ((BaseActivity) getActivity()).clearMapBackground();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    Bundle bundle = new Bundle();
    mapView.onSaveInstanceState(bundle);
    outState.putBundle("mapData", bundle);

    super.onSaveInstanceState(outState);
  }

  @Override public void onResume() {
    super.onResume();
    mapView.onResume();
    // The listener is attached only between resume and pause, so spring updates touch views only
    // while the fragment is resumed.
    getSpring().addListener(springListener);

    if (pendingRefresh) {
      bindPresenter();
    }
  }

  @Override public void onDestroy() {
    mapView.onDestroy();
    super.onDestroy();
  }

  @Override public void onPause() {
    getSpring().removeListener(springListener);
    mapView.onPause();
    super.onPause();
  }

  @Override public void onLowMemory() {
    mapView.onLowMemory();
    super.onLowMemory();
  }

  @Override public boolean isActive() {
    return isAdded();
  }

  /**
   * Regroups the cluster manager's current items into markers.
   */
  @Override public void showCameras() {
    clusterManager.cluster();
  }

  @Override public void showEmpty() {
  }

  @Override public void showError() {
  }

  /**
   * Returns the application context rather than the activity, or null when detached.
   */
  @Override public Context getContext() {
    return getActivity() == null ? null : getActivity().getApplicationContext();
  }

  @Override public void onTouch(boolean isOnTouch) {
  }

  private boolean isSpringOpen() {
    // Any value above 0, including mid-animation, counts as open.
    return getSpring().getCurrentValue() > 0;
  }

  public void updateContainerHeight() {
    LayoutManagers.createLinearLayout(getContext(), recyclerView, true);

    // The first call posts a measurement to run after layout, then calls itself again; with a
    // positive height, that second call parks the container its own height below. A measured
    // height of 0 leaves the container unmoved.
    if (recyclerHeight == -1) {
      containerRecyclerView.post(new Runnable() {
        @Override public void run() {
          recyclerHeight = containerRecyclerView.getHeight();
          updateContainerHeight();
        }
      });
    }

    if (recyclerHeight > 0) {
      ViewCompat.setTranslationY(containerRecyclerView, recyclerHeight);
      containerRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  public void showCameraList() {
    if (!animating) {

      animating = true;

      // When closed, fill the list if the presenter has cameras, make the container visible, then
      // post the spring target so the visibility change is applied before the animation starts.
      // When already open, only swap the contents.
      if (!isSpringOpen()) {
        if (presenter.getCameras() != null) {
          updateCameraList();
        }
        animating = true;
        containerRecyclerView.setVisibility(View.VISIBLE);
        new Handler().post(new Runnable() {
          @Override public void run() {
            getSpring().setEndValue(1);
          }
        });
      } else {
        updateCameraList();
      }
    }
  }

  public void hideCameraList() {
    // Closes only an open list that is not already animating.
    if (!animating && isSpringOpen()) {
      animating = true;
      getSpring().setEndValue(0);
    }
  }

  /**
   * Sets the plural count text (for example, 3 cameras picks the camera_count quantity for 3),
   * creates the adapter on first use, and otherwise clears and re-adds each camera at its index.
   * Exceptions are printed only when Logger.enabled, and animating is always cleared.
   */
  private void updateCameraList() {
    try {
      LinkedHashSet<Camera> cameras = presenter.getCameras();

      if (cameras != null) {
        int total = cameras.size();

        totalCameras.setText(
            getResources().getQuantityString(R.plurals.camera_count, total, total));

        ArrayList<Camera> cameraList = new ArrayList<>(cameras);
        if (cameraListAdapter == null) {
          cameraListAdapter = new com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter<>(cameraList,
              new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(
                  new CameraRendererFactory(((BaseActivity) getActivity()).getScreenWidth())),
              LayoutInflater.from(getActivity()));
          recyclerView.setAdapter(cameraListAdapter);
        } else {
          cameraListAdapter.clear();
          for (int i = 0; i < total; i++) {
            cameraListAdapter.add((com.github.ppamorim.recyclerrenderers.interfaces.Renderable) cameraList.get(i), i);
          }
          cameraListAdapter.notifyDataSetChanged();
          cameraListAdapter.notifyItemRangeChanged(0, total);
        }
      }
    } catch (Exception e) {
      if (Logger.enabled) {
        e.printStackTrace();
      }
    } finally {
      animating = false;
    }
  }

  /**
   * Called when the map is ready and on each later resume, so the presenter gets the current
   * cluster manager and view.
   */
  private void bindPresenter() {
    presenter.setClusterManager(clusterManager);
    presenter.attachView(this);
    presenter.clear();
  }

  /**
   * The ClusterManager is registered as the map's marker, info-window and camera listeners so that
   * clicks reach the cluster listeners above. clusterRenderer supplies info windows for cluster
   * markers and is told which cluster was clicked.
   */
  private void initClusterManager(GoogleMap map) {
    clusterRenderer = new ClusterInfoWindowAdapter();

    clusterManager = new ClusterManager<>(getContext(), map);
    clusterManager.setRenderer(new CameraClusterRenderer(getContext(), map, clusterManager));
    clusterManager.getClusterMarkerCollection().setOnInfoWindowAdapter(clusterRenderer);
    clusterManager.setOnClusterClickListener(clusterClickListener);
    clusterManager.setOnClusterItemClickListener(clusterItemClickListener);

    map.setOnInfoWindowClickListener(clusterManager);
    map.setOnMarkerClickListener(clusterManager);
    map.setInfoWindowAdapter(clusterManager.getMarkerManager());
    map.setOnCameraChangeListener(cameraChangeListener);
    map.setOnMapClickListener(mapClickListener);
  }

  public Spring getSpring() {
    if (spring == null) {
      // Created once on first use, with zero bounciness so the panel settles without bouncing.
      spring = SpringSystem.create()
          .createSpring()
          .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 20));
    }

    return spring;
  }

  public MapComponent getFragmentComponent() {
    if (fragmentComponent == null) {
      // Built once from the application's component, so it requires the fragment to be attached to
      // an activity.
      fragmentComponent = DaggerMapComponent.builder()
          .applicationComponent(((EllarenApplication) getActivity().getApplication()).getComponent())
          .albumBindingModule(new AlbumBindingModule())
          .analyticsModule(new AnalyticsModule())
          .build();
    }

    return fragmentComponent;
  }
}
