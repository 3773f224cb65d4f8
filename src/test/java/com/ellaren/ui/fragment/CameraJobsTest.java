package com.ellaren.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.ellaren.domain.local.CameraQuery;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.JobTestBase;
import com.ellaren.domain.presenter.LoginResponseHandler;
import com.ellaren.domain.service.FavoriteCameraService;
import com.ellaren.domain.service.SignUpService;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.fragment.camera.CameraFragment;
import com.ellaren.ui.fragment.camera.FavoriteFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;
import com.ellaren.ui.fragment.camera.NearbyFragment;
import com.ellaren.ui.fragment.camera.PopularFragment;
import com.ellaren.ui.notification.PushNotificationHelper;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The camera jobs from the main screen after signing in: catalogue sync,
 * the camera lists, search, map, states and cities, deep links and pushes, favourite and panic
 * alert. Tabs this build leaves out (nearby, popular, favourites, map, states) run from their
 * fragments inside the main screen.
 */
public class CameraJobsTest extends JobTestBase {

    @Test
    public void catalogueSyncsOnStartAndAFailedPullToRefreshShowsItsMessage() throws Exception {
        final BaseActivity main = signIn("ana@example.com", "secret1");
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return CameraQuery.findAllCameras(context).size() == 3;
            }
        }));
        PopularFragment popular = host(main, new PopularFragment());

        server.stop();
        popular.onRefresh();

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.getString(R.string.cant_sync).equals(message(main));
            }
        }));
    }

    @Test
    public void myCamerasIsTheHomeTabAfterLogin() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_pager_secondary).getVisibility());
        assertTrue(waitForItems(find(main, MyCamerasFragment.class), 2));
    }

    @Test
    public void myCamerasOfANewUserShowsTheEmptyMessage() throws Exception {
        BaseActivity main = signUp("Bia", "bia@example.com", "secret3");
        assertTrue(waitForMessage(find(main, MyCamerasFragment.class), R.string.no_cameras));
    }

    @Test
    public void nearbyListsTheCamerasAroundTheDeviceLocation() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        NearbyFragment nearby = host(main, new NearbyFragment());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.56);
        here.setLongitude(-46.65);
        shadowOf(locationManager).simulateLocation(here);

        assertTrue(waitForItems(nearby, 3));
    }

    @Test
    public void nearbyWithoutLocationPermissionShowsItsMessage() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        assertTrue(waitForMessage(host(main, new NearbyFragment()), R.string.gps_or_wifi_geolocation));
    }

    @Test
    public void popularListsTheCachedCameras() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        assertTrue(waitForItems(host(main, new PopularFragment()), 3));
    }

    @Test
    public void favouritesListTheUsersFavouriteCameras() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        FavoriteCameraService.setFavoriteCamera(context, UserQuery.getUser(context).getToken(), 103);
        FavoriteFragment favorites = host(main, new FavoriteFragment());
        favorites.setUserVisibleHint(true);
        assertTrue(waitForItems(favorites, 1));
    }

    @Test
    public void searchFromTheToolbarTitleFindsByTitleOrShowsNoResult() throws Exception {
        final BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        click(main.findViewById(R.id.toolbar_title));
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.findViewById(R.id.search_view).getVisibility() == View.VISIBLE;
            }
        }));
        final TextView query = (TextView) main.findViewById(R.id.search_edit_text);
        final SearchCamerasFragment results = find(main, SearchCamerasFragment.class);

        query.setText("paulista");
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                RecyclerView.Adapter adapter = results.getRecyclerView().getAdapter();
                return adapter != null && adapter.getItemCount() == 1;
            }
        }));

        query.setText("zzz");
        final TextView warning = (TextView) main.findViewById(R.id.search_view).findViewById(R.id.warning);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return main.getString(R.string.none_result_found_simple).equals(warning.getText().toString());
            }
        }));
    }

    @Test
    public void mapClustersTheCamerasAndAMarkerTapOpensTheList() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        final MapFragment map = host(main, new MapFragment(), R.id.map_fragment, "MapFragment");
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                return clusterManager(map) != null
                        && !clusterManager(map).getMarkerCollection().getMarkers().isEmpty();
            }
        }));

        Marker marker = clusterManager(map).getMarkerCollection().getMarkers().iterator().next();
        clusterManager(map).onMarkerClick(marker);

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return map.recyclerView.getAdapter() != null && map.recyclerView.getAdapter().getItemCount() == 1;
            }
        }));
    }

    @Test
    public void stateThenCityListsTheCamerasOfTheCity() throws Exception {
        final BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        final LocalsFragment locals = host(main, new LocalsFragment(), R.id.locals_fragment, "LocalsFragment");
        final StateFragment states = find(locals, StateFragment.class);
        assertTrue(waitForItems(states.recyclerView, 2));

        // States and cities come by name: Rio de Janeiro first, its header then its one city.
        states.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        final CityFragment cities = find(locals, CityFragment.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return cities.observableRecyclerView.findViewHolderForAdapterPosition(1) != null;
            }
        }));
        cities.observableRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("CityCameraFragment");
                return fragment != null && ((CityCamerasFragment) fragment).recyclerView.getAdapter() != null
                        && ((CityCamerasFragment) fragment).recyclerView.getAdapter().getItemCount() == 1
                        && "Rio de Janeiro".equals(((CityCamerasFragment) fragment).toolbarTitle.getText().toString());
            }
        }));
    }

    @Test
    public void pushOpensTheCameraItNames() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        Bundle push = new Bundle();
        push.putString("push-camera", "103");
        PushNotificationHelper.showNotification(context, push);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();

        final BaseActivity pushed = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return pushed.getCurrentCamera() != null && pushed.getCurrentCamera().getRemoteId() == 103;
            }
        }));
    }

    @Test
    public void deepLinkToAnUnknownCameraShowsTheDeepLinkError() throws Exception {
        signIn("ana@example.com", "secret1");
        Intent link = new Intent(context, BaseActivity.class).putExtra("is_deep_link_flag", true).putExtra("id", "999");

        final BaseActivity linked = Robolectric.buildActivity(BaseActivity.class, link).setup().get();

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return linked.getString(R.string.deep_link_error).equals(message(linked));
            }
        }));
    }

    @Test
    public void favouriteFromThePlayerTogglesAndShowsItsState() throws Exception {
        BaseActivity main = signIn("ana@example.com", "secret1");
        settle(main);
        main.openCamera(CameraQuery.findCameraByRemoteId(context, 103));
        final VideoFragment player = find(main, VideoFragment.class);

        click(player.like);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() throws Exception {
                return FavoriteCameraService.getFavoriteCameras(context, UserQuery.getUser(context).getToken()).size() == 1;
            }
        }));
        assertEquals(0.6f, player.like.getAlpha(), 0.01f);

        click(player.like);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return player.like.getAlpha() == 1.0f;
            }
        }));
    }

    @Test
    public void holdingPanicWithoutThePlanShowsTheUpsell() throws Exception {
        BaseActivity main = signIn("bruno@example.com", "secret2");
        settle(main);
        main.openCamera(CameraQuery.findCameraByRemoteId(context, 103));
        final DetailsFragment details = find(main, DetailsFragment.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return details.recyclerViewCameras.findViewHolderForAdapterPosition(0) != null;
            }
        }));
        View header = details.recyclerViewCameras.findViewHolderForAdapterPosition(0).itemView;
        long now = SystemClock.uptimeMillis();
        header.findViewById(R.id.btn_panic).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        final TextView countdown = (TextView) header.findViewById(R.id.panic_countdown);

        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return details.getString(R.string.panic_alert_buy).equals(countdown.getText().toString());
            }
        }));
    }

    // ------------------------------------------------------------------------------------------

    /** Creates the account as the sign-up flow does, then opens the main screen. */
    private BaseActivity signUp(String name, String email, String password) {
        assertNotNull(LoginResponseHandler.buildLoginBundle(context, SignUpService.createAccount(context, name, email, password),
                null, email, false));
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Lets the home tab load "My cameras" (which rewrites the local cache), then pulls the
     * catalogue again, so the cache holds every camera the user can see.
     */
    private void settle(BaseActivity main) throws Exception {
        final MyCamerasFragment myCameras = find(main, MyCamerasFragment.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return myCameras.getView() != null && myCameras.getItemCount() > 0;
            }
        }));
        final int mine = CameraQuery.findAllCameras(context).size();
        main.loadInitialData();
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return CameraQuery.findAllCameras(context).size() > mine;
            }
        }));
    }

    private static <T extends Fragment> T host(BaseActivity main, T fragment) {
        return host(main, fragment, android.R.id.content, fragment.getClass().getSimpleName());
    }

    private static <T extends Fragment> T host(BaseActivity main, T fragment, int container, String tag) {
        main.getSupportFragmentManager().beginTransaction().add(container, fragment, tag).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static <T extends Fragment> T find(Fragment parent, final Class<T> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        assertTrue(waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) found[0] = fragment;
                }
                return found[0] != null;
            }
        }));
        return type.cast(found[0]);
    }

    private static ClusterManager<?> clusterManager(MapFragment map) throws Exception {
        Field field = MapFragment.class.getDeclaredField("clusterManager");
        field.setAccessible(true);
        return (ClusterManager<?>) field.get(map);
    }

    private static boolean waitForItems(final CameraFragment fragment, final int count) throws Exception {
        return waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return fragment.getView() != null && fragment.getItemCount() == count;
            }
        });
    }

    private static boolean waitForMessage(final CameraFragment fragment, final int messageId) throws Exception {
        return waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                View warning = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.warning_text);
                return warning != null && warning.getVisibility() == View.VISIBLE
                        && fragment.getString(messageId).equals(((TextView) warning).getText().toString());
            }
        });
    }
}
