/*
 * Runs the app's main screen: a drawer menu, tabbed camera lists, slide-in overlays for map,
 * mosaic, locals and city cameras, and a draggable video panel that plays a camera above its
 * details. Creation injects presenters through a lazily built Dagger component, attaches this
 * activity as their view, and registers for EventBus events and for download and billing
 * broadcasts. onPostCreate then restores or resets overlay positions, wires the panel and tabs,
 * loads data, handles any deep link and starts orientation tracking. Each overlay follows its own
 * Rebound spring, where 0 is hidden and 1 is shown; spring listeners move the views only while the
 * screen is resumed, and spring values survive recreation through the saved state. Presenters call
 * back into the view methods to show cameras, menus, errors and sync results, and the later
 * methods handle billing, downloads, permissions and streaming.
 */
package com.ellaren.ui.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.deeplinkdispatch.DeepLinks;
import com.ellaren.EllarenApplication;
import com.ellaren.di.ActivityModule;
import com.ellaren.di.ActivityScopeModule;
import com.ellaren.di.NetworkBindingsModule;
import com.ellaren.di.PresenterBindingModule;
import com.ellaren.di.ReportBindingModule;
import com.ellaren.di.ScreenBindingModule;
import com.ellaren.di.SettingsBindingModule;
import com.ellaren.di.ViewBindingModule;
import com.ellaren.di.component.ActivityComponent;
import com.ellaren.di.component.AppComponent;
import com.ellaren.di.component.DaggerActivityComponent;
import com.ellaren.di.component.DaggerAppComponent;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.domain.model.Address;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.City;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.model.MosaicItem;
import com.ellaren.domain.model.Share;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.TimelineDay;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.UserHeader;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.Whitelabel;
import com.ellaren.domain.service.intent.TimerService;
import com.ellaren.ui.base.ComponentProvider;
import com.ellaren.ui.dialog.PremiumDialog;
import com.ellaren.ui.dialog.QuestionDialog;
import com.ellaren.ui.dialog.SingleMessageDialog;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.CityCamerasFragment;
import com.ellaren.ui.fragment.DetailsFragment;
import com.ellaren.ui.fragment.LocalsFragment;
import com.ellaren.ui.fragment.MapFragment;
import com.ellaren.ui.fragment.MosaicFragment;
import com.ellaren.ui.fragment.VideoFragment;
import com.ellaren.ui.fragment.camera.FavoriteFragment;
import com.ellaren.ui.fragment.camera.MyCamerasFragment;
import com.ellaren.ui.fragment.camera.MyVideosFragment;
import com.ellaren.ui.fragment.camera.NearbyFragment;
import com.ellaren.ui.fragment.camera.PopularFragment;
import com.ellaren.ui.presenter.AccountPresenter;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CameraDetailContract;
import com.ellaren.ui.presenter.DeepLinkCameraContract;
import com.ellaren.ui.presenter.MainView;
import com.ellaren.ui.presenter.SessionPresenter;
import com.ellaren.ui.presenter.SyncContract;
import com.ellaren.ui.renderers.camera.MenuRendererFactory;
import com.ellaren.ui.view.BottomSheet;
import com.ellaren.ui.view.DummyFullScreen;
import com.ellaren.ui.view.SearchView;
import com.ellaren.ui.view.ShadowLayout;
import com.ellaren.ui.view.toast.ToastView;
import com.ellaren.ui.view.toast.ToastListener;
import com.ellaren.ui.view.toast.builder.ToastBuilder;
import com.ellaren.util.AccountHelper;
import com.ellaren.util.CameraUrls;
import com.ellaren.util.DraggablePanelConfigurer;
import com.ellaren.util.DrawerHelper;
import com.ellaren.util.ImmersiveMode;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.LocationChecker;
import com.ellaren.util.Logger;
import com.ellaren.util.OrientationTracker;
import com.ellaren.util.P2PInitTask;
import com.ellaren.util.PrefsHelper;
import com.ellaren.util.Refreshable;
import com.ellaren.util.ShareHelper;
import com.ellaren.util.ViewUtils;
import com.ellaren.support.net.ApiErrorInfo;
import com.ellaren.util.billing.BillingHelper;
import com.ellaren.util.billing.BillingReceiver;
import com.ellaren.util.billing.Inventory;
import com.ellaren.util.billing.Purchase;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.github.clans.fab.FloatingActionButton;
import com.github.pedrovgs.DraggablePanel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import eu.inloop.easygcm.GcmHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

/**
 * Main Activity that manages navigation drawer.
 */
@DeepLinks({"brandalpha://brandalpha.example/camera/{id}", "brandalpha://brandalpha.example",
        "brandalpha://brandalpha.example/command/{openFloatButton}"})
public class BaseActivity extends AuthenticatorActivity implements ComponentProvider,
        MainView.MainMenuView,
        SessionPresenter.SessionView,
        AccountPresenter.AccountView,
        SyncContract.SyncView,
        AnalyticsContract.AnalyticsView,
        CameraDetailContract.CameraDetailView,
        DeepLinkCameraContract.View2 {

    // Request code for StreamingActivity; when that activity returns, onActivityResult switches to
    // the default videos page. Its value 1 is also the first case the permission result handler
    // tests.
    protected final static int SETTINGS_REQUEST_SHARE = 1;
    // Passed with the location permission request that onCreate makes on the flavor branch.
    private final static int PERMISSION_LOCATION = 1000;
    // Request code for the combined camera, audio and storage permission request; its result sets
    // permissionsGranted.
    private final static int PERMISSIONS_REQUEST_CAMERA = 2;

    // Refreshed each time the drawer finishes closing; set through setSideMenuListener and may
    // stay null, which the close handler checks.
    private Refreshable sideMenuListener;
    private ActionBarDrawerToggle drawerToggle;

    // The presenters below are injected by getAppComponent().inject at the start of onCreate, and
    // restoreState makes this activity the view of each one, so none of them can be used before
    // onCreate.
    @Inject SyncContract cameraPresenter;
    @Inject MainView cameraSession;
    @Inject DeepLinkCameraContract deepLinkPresenter;
    @Inject AccountPresenter navigationPresenter;
    @Inject SessionPresenter favoritePresenter;
    @Inject AnalyticsContract analyticsTracker;
    @Inject CameraDetailContract mainPresenter;

    // Built in setupTabs. onSyncDone, onSyncError and the permission result look up its pages by
    // index, so they depend on the page order chosen there.
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter primaryPagerAdapter;
    // Holds the camera-list page shown by showMyCamerasTab and showFavoritesTab; refreshFavorites
    // and the favorite callbacks read its page 0.
    private com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter secondaryPagerAdapter;
    // Set from the last camera-permission result; when true, checkStreamPermissions skips checking
    // the three permissions one by one.
    private boolean permissionsGranted = false;
    // Becomes true once the permission explanation dialog is dismissed, so the next stream tap
    // asks for the permissions directly instead of showing the dialog again.
    private boolean permissionRationaleShown = false;
    // Menu models stored by showAccounts. onMenuItemSelected looks items up by using the clicked
    // adapter position as the map key, so the keys must match the order of the values handed to
    // the adapter.
    private LinkedHashMap<Integer, com.github.ppamorim.recyclerrenderers.interfaces.Renderable> menuItems;
    // Cleared when a menu click is accepted and set again after the delayed action runs, so taps
    // made during the 300 ms delay are ignored.
    private boolean menuClickable = true;

    @Bind(R.id.view_pager) ViewPager viewPager;
    @Bind(R.id.smart_tab_layout) SmartTabLayout smartTabLayout;
    @Bind(R.id.view_pager_secondary) ViewPager viewPagerSecondary;

    @Bind(R.id.map_fragment) FrameLayout mapView;
    @Bind(R.id.shadow) View shadow;
    @Bind(R.id.mosaic_fragment) FrameLayout mosaicView;
    @Bind(R.id.search_view) SearchView searchView;
    @Bind(R.id.progress_map) MaterialProgressBar progressMap;

    @Bind(R.id.drawer_left) DrawerLayout drawerLayout;
    @Bind(R.id.locals_fragment) FrameLayout localsView;
    @Bind(R.id.city_cameras_fragment) FrameLayout cityCamerasView;

    // Keeps the video panel, the floating button container and the snackbar moving sideways with
    // the drawer while it slides, and refreshes the side menu listener once the drawer closes.
    private DrawerHelper.DrawerCallback drawerListener = new DrawerHelper.DrawerCallback() {
        @Override
        public void onDrawerOpened() {
        }

        @Override
        public void onDrawerClosed() {
            if (sideMenuListener != null) {
                sideMenuListener.refresh();
            }
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // The width and translation are cached in fields, so the offset below is still
            // computed from the last known drawer geometry when the panel is absent.
            if (draggablePanel != null) {
                panelWidth = drawerView.getWidth();
                panelTranslationX = ViewCompat.getTranslationX(drawerView);
            }
            // Remaining visible drawer width. With a 300 px drawer translated by -100 px, the
            // offset is 300 - 100 = 200 px, and that becomes the X translation of the button
            // container and of the snackbar.
            float offset = panelWidth - (float) Math.abs(panelTranslationX);
            if (draggablePanel != null) {
                // The panel receives the raw slide fraction together with the drawer geometry and
                // shifts itself with the drawer.
                draggablePanel.slideHorizontally(slideOffset, panelTranslationX, panelWidth);
                ViewCompat.setTranslationX(fabButtonContainer, offset);
            }
            if (snackbar != null) {
                ViewCompat.setTranslationX(snackbar, offset);
            }
        }
    };

    // Drawer geometry captured during the last slide event while the panel existed.
    private int panelWidth;
    private float panelTranslationX;

    @Bind(R.id.shadow_layout) ShadowLayout shadowLayout;
    // Cached by getShadowLayoutHeight after the first non-zero measurement; 0 means not measured
    // yet.
    private int shadowLayoutHeight;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.inner_toolbar) Toolbar innerToolbar;
    @Bind(R.id.recycler_menu) RecyclerView recyclerViewMenu;
    @Bind(R.id.toolbar_image_top) ImageView toolbarImageTop;
    @Bind(R.id.spacer) View spacer;
    @Bind(R.id.draggable_panel) DraggablePanel draggablePanel;
    @Bind(R.id.menu_event) FloatingActionButton menuStreaming;
    @Bind(R.id.fab_button_container) FrameLayout fabButtonContainer;
    @Bind(R.id.bottom_menu_background) View background;
    @Bind(R.id.dummy_fullscreen) DummyFullScreen dummyFullScreen;
    @Bind(R.id.progress_wheel_menu) MaterialProgressBar progressViewMenu;
    @Bind(R.id.progress_wheel) MaterialProgressBar progressView;
    @Bind(R.id.loading_container) RelativeLayout loadingContainer;

    // Created once by startTimerService and reused, so stopTimerService stops the same service
    // that was started.
    private Intent timerServiceIntent;
    // Text of the last type-0 MessageEvent, exposed through getMessage.
    private String message;

    // Looked up after the options menu has been laid out; clicks on it open search.
    private View searchMenuItemView;

    // Built on first use by showColoredSnackbar and reused afterwards, so its background and text
    // colors come from that first call.
    private ToastView snackbar;
    // Created in createFragments and placed into the draggable panel by DraggablePanelConfigurer
    // together with detailsFragment.
    private VideoFragment videoFragment;
    // Height of the panel's top video area, set in onPostCreate to a 16:9 frame that spans the
    // screen width.
    private int panelHeight;
    private DetailsFragment detailsFragment;

    private SingleMessageDialog singleMessageDialog;
    private BottomSheet bottomSheet;
    // Id returned by the last enqueue in downloadFile; the completion receiver checks the status
    // of this download.
    private long downloadId;
    // Stays null until downloadFile runs; until then the completion receiver returns without doing
    // anything.
    private DownloadManager downloadManager;
    // Registered in restoreState during onCreate and unregistered in onDestroy.
    private BroadcastReceiver downloadReceiver;

    // Lazily built Dagger components: the app component injects this activity in onCreate, and the
    // activity component is built separately with the view bindings module.
    private ActivityComponent activityComponent;
    private AppComponent appComponent;

    @Override
    public Activity getActivity() {
        // Satisfies ComponentProvider by returning this activity through getHostActivity.
        return getHostActivity();
    }

    @OnClick(R.id.bottom_menu_background)
    void onBottomMenuBackground() {
        // Only records an analytics event; tapping the bottom menu background starts nothing else
        // here. handleDeepLink also calls it when the link asks to open the floating button.
        analyticsTracker.trackEvent("CreateStream:Transmission:Android", null);
    }

    @OnClick(R.id.toolbar_title)
    void onToolbarClick() {
        // Tapping the toolbar title opens search with the same delays as the search menu item.
        openSearch();
    }

    @OnClick(R.id.menu_event)
    void onMenuEventClick() {
        // Closes any open video panel, then runs the permission and sign-in checks that come
        // before streaming.
        onStreamClick();
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen, handed to the base class.
        return R.layout.activity_base;
    }

    @Override
    public int getErrorResId() {
        // Returns the remote id of the session's current camera; with no current camera the call
        // fails with a NullPointerException.
        return cameraSession.getCamera().getRemoteId();
    }

    @Override
    public String getEmail() {
        // Returns the session user's token, and fails with a NullPointerException when nobody is
        // signed in. initializeCamera passes this value to the P2P init task.
        return getSessionUser().getToken();
    }

    @Override
    public Context getContext() {
        // Presenters receive the application context, which outlives this activity.
        return getApplicationContext();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    protected ActionBarDrawerToggle getDrawerToggle() {
        // Created in onPostCreate; the field is null until then.
        return drawerToggle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenters are already set while the base
        // class creates the screen; restoreState afterwards needs both the presenters and the
        // bound views.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Flavor-specific behaviour
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.M && "brandbeta".equals("brandalpha")) {
            requestPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, PERMISSION_LOCATION);
            restoreState(savedInstanceState);
        } else {
            restoreState(savedInstanceState);
        }

        // Premium purchases: the inventory is read now and again whenever Play reports a change.
        billingHelper = new BillingHelper(this);
        // The receiver listens for BillingReceiver.ACTION so later purchase changes trigger a new
        // inventory query; onDestroy unregisters it.
        billingReceiver = new BillingReceiver(billingReceiverListener);
        registerReceiver(billingReceiver, new IntentFilter(BillingReceiver.ACTION));
        // Calling the listener directly starts the first inventory query at creation without
        // waiting for a broadcast; if another billing operation is running, an error alert is
        // shown instead.
        billingReceiverListener.onBroadcastReceived();
    }

    // Attaches this activity as the view of every injected presenter and of the search view,
    // registers for bus events, restores the camera and camera id that onSaveInstanceState wrote,
    // and registers the download receiver.
    private void restoreState(Bundle savedInstanceState) {
        cameraSession.attachView(this);
        cameraPresenter.attachView(this);
        deepLinkPresenter.setView(this);
        navigationPresenter.attachView(this);
        favoritePresenter.attachView(this);
        mainPresenter.attachView(this);
        analyticsTracker.attachView(this);
        searchView.setActivityCallback(this);

        // Registration enables the onEventMainThread handlers at the end of the class; onDestroy
        // unregisters.
        de.greenrobot.event.EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            // The camera was stored with Parcels.wrap in onSaveInstanceState and is unwrapped
            // here; a null result leaves the session camera unchanged and the entry in the bundle.
            if (savedInstanceState.containsKey("NewCamera")) {
                Camera camera = Parcels.unwrap(savedInstanceState.getParcelable("NewCamera"));
                if (camera != null) {
                    cameraSession.setCamera(camera);
                    savedInstanceState.remove("NewCamera");
                }
            }
            // Restores the main presenter's camera id, saved under the same key from getCameraId.
            if (savedInstanceState.containsKey("_id")) {
                mainPresenter.setCameraId(savedInstanceState.getInt("_id"));
            }
        }

        registerDownloadReceiver();
    }

    private void requestPermission(String permission, int requestCode) {
        // Asks only when the permission is not yet granted (PERMISSION_GRANTED is 0) and the
        // platform does not expect a rationale; when a rationale is expected, nothing is requested
        // here.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{ permission }, requestCode);
            }
        }
    }

    private void onPremiumChanged() {
    }

    @Override
    public void showCameraMenu(final Camera camera) {
        // A presenter asking for a camera menu opens the camera, going through the same premium
        // gate and analytics as any other open.
        openCamera(camera);
    }

    // Created in onCreate; both billing listeners check it for null before acting on a result.
    BillingHelper billingHelper;
    BillingReceiver billingReceiver;

    // Runs on every billing broadcast and once at creation, refreshing the premium flags through
    // inventoryListener.
    BillingReceiver.Listener billingReceiverListener = new BillingReceiver.Listener() {
        @Override
        public void onBroadcastReceived() {
            try {
                billingHelper.queryInventoryAsync(inventoryListener);
            } catch (BillingHelper.AsyncInProgressException ex) {
                showError2("Error querying inventory. Another async operation in progress.");
            }
        }
    };

    // Remembers the camera and menu position that asked for the purchase, so
    // purchaseFinishedListener can show that camera once payment succeeds. It starts a
    // subscription purchase of the premium SKU with request code 10001, and the result arrives
    // through onActivityResult.
    public void purchasePremium(Camera camera, int menuPosition) {
        pendingCamera = camera;
        pendingPosition = menuPosition;

        // Devices without subscription support get an alert and no purchase flow starts; the
        // pending camera and position are already stored by then.
        if (!billingHelper.subscriptionsSupported()) {
            showError2("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        String payload = "";

        try {
            String sku = "premium";
            String billingType = "subs";

            billingHelper.launchPurchaseFlow(this, sku, billingType, null, 10001,
                    purchaseFinishedListener, payload);
        } catch (BillingHelper.AsyncInProgressException ex) {
            showError2("Error launching purchase flow. Another async operation in progress.");
        }
    }

    boolean verifyPurchase(Purchase purchase) {
        String payload = purchase.getDeveloperPayload();
        return true;
    }

    // A failed result is shown as an alert. After a successful premium purchase, premium is marked
    // as owned, auto-renewal is recorded and the session shows the pending camera with the
    // purchase token.
    BillingHelper.PurchaseFinishedListener purchaseFinishedListener = new BillingHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(ApiErrorInfo result, Purchase purchase) {
            // A null helper means billing is not set up, so the result is ignored.
            if (billingHelper == null) return;

            if (result.isFailure()) {
                showError2("Error purchasing: " + result);
                return;
            }
            if (!verifyPurchase(purchase)) {
                showError2("Error purchasing. Authenticity verification failed.");
                return;
            }

            // Purchases of any other SKU finish without changing state.
            if (purchase.getSku().equals("premium")) {
                showAlert("Pagamento efetuado com sucesso!");
                premiumPurchased = true;
                premiumAutoRenewing = purchase.isAutoRenewing();
                onPremiumChanged();
                cameraSession.showCameraWithStatus(pendingCamera, pendingPosition, purchase.getPurchaseToken());
            }
        }
    };

    // Recomputes both premium flags from the queried inventory. With no premium purchase present
    // both become false, so a subscription that has lapsed clears premiumPurchased on the next
    // query.
    BillingHelper.InventoryListener inventoryListener = new BillingHelper.InventoryListener() {
        @Override
        public void onInventoryLoaded(ApiErrorInfo result, Inventory inventory) {
            if (billingHelper == null) return;

            if (result.isFailure()) {
                showError2("Failed to query inventory: " + result);
                return;
            }

            Purchase premiumPurchase = inventory.getPurchase("premium");
            premiumAutoRenewing = premiumPurchase != null && premiumPurchase.isAutoRenewing();
            premiumPurchased = premiumPurchase != null && verifyPurchase(premiumPurchase);
            if (premiumPurchased) {
                onPremiumChanged();
            }
        }
    };

    // Read by the premium gate in openCamera and written by both billing listeners.
    boolean premiumPurchased = false;
    boolean premiumAutoRenewing = false;

    // Prints the message to standard output and shows it in an alert prefixed with "Error: ".
    void showError2(String message) {
        System.out.println("**** TrivialDrive Error: " + message);
        showAlert("Error: " + message);
    }

    // Simple dialog whose neutral OK button has no listener and only closes it.
    void showAlert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        System.out.println("=====Showing alert dialog: " + message);
        bld.create().show();
    }

    // Runs once the views exist. It insets the layout for the status bar, restores or resets the
    // overlay springs, creates the drawer toggle, fragments and panel, sets up the tabs, and then
    // loads data, handles a deep link and starts orientation tracking.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ViewUtils.warmUp(this);
        applyStatusBarInset();
        ViewUtils.setupToolbar(this, innerToolbar);

        createBottomSheet();

        // setCurrentValue places the springs at their saved positions without animating. Their
        // listeners are attached only in onResume, so the views are positioned there by the
        // restore calls.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("mapOpened")) {
                getMapSpring().setCurrentValue(savedInstanceState.getDouble("mapOpened", 0));
            }
            if (savedInstanceState.containsKey("mosaicOpened")) {
                getMosaicSpring().setCurrentValue(savedInstanceState.getDouble("mosaicOpened", 0));
            }
            if (savedInstanceState.containsKey("localsOpened")) {
                getLocalsSpring().setCurrentValue(savedInstanceState.getDouble("localsOpened", 0));
            }
            if (savedInstanceState.containsKey("searchOpened")) {
                setSearchSpring(savedInstanceState.getDouble("searchOpened", 0));
            }
            if (savedInstanceState.containsKey("location")) {
                Location location = (Location) savedInstanceState.getParcelable("location");
                cameraSession.setLocation(location);
            }
        } else {
            // First launch: every overlay starts hidden below the screen and search starts closed.
            setMapVisibility(0);
            setMosaicVisibility(0);
            setLocalsVisibility(0);
            setSearchSpring(0);
        }

        drawerToggle = DrawerHelper.createDrawerToggle(this, drawerLayout, drawerListener);

        createFragments();
        LayoutManagers.createLinearLayout(getHostActivity(), recyclerViewMenu);

        ViewUtils viewUtils = new ViewUtils(this);
        // 16:9 height from the screen width in integer math: a 1080 px wide screen gives 1080 * 9
        // / 16 = 607 px.
        panelHeight = viewUtils.getScreenWidth() * 9 / 16;
        // The video and details fragments must exist before this call, because the panel places
        // them in its top and bottom views.
        DraggablePanelConfigurer.configurePanel(draggablePanel, getSupportFragmentManager(), videoFragment, detailsFragment,
                getResources(), panelHeight, panelStateListener);
        draggablePanel.setZoomListener(zoomListener);
        draggablePanel.addDragListener(panelDragListener);
        // Applies the computed height to the panel's top view without animation and, once the
        // panel has laid out, to the video fragment.
        setPanelPosition(panelHeight, false);

        setupTabs();

        // Data loading starts first. A deep link may then show the loading screen or a camera, and
        // only after that is the orientation tracker created, which onDestroy later disables.
        loadInitialData();
        handleDeepLink();
        enableSwipeNavigation();
    }

    @Override
    protected void onResume() {
        // Resume attaches the spring listeners that animate the overlays, starts search, the
        // account check, the timer service and push setup, and reapplies overlay positions from
        // the spring values; onPause undoes the listener, search and timer steps.
        hideKeyboardAsync();

        AppEventsLogger.activateApp(this);

        drawerToggle.syncState();
        // The floating button container is hidden again on every resume.
        fabButtonContainer.setVisibility(View.GONE);

        // Listeners are attached only while resumed, so spring changes made while paused do not
        // move any view.
        getPanelZoomSpring().addListener(panelZoomSpringListener);
        getMapSpring().addListener(mapSpringListener);
        getLocalsSpring().addListener(localsSpringListener);
        getCitiesSpring().addListener(citiesSpringListener);

        searchView.start();
        getMosaicSpring().addListener(mosaicSpringListener);
        // The account check either opens the home for the found account or clears the session and
        // asks the user to sign in.
        checkAccounts();
        loadSettings();

        startTimerService();

        // Positions each overlay directly from its spring value, which also covers values restored
        // in onPostCreate before any listener was attached.
        restoreMapSpring();
        restoreMosaicSpring();
        restoreLocalsSpring();
        restoreCitiesSpring();
        GcmHelper.init(this);

        // The main presenter reloads on every resume and is paused in onPause.
        mainPresenter.reload();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removes the same listener instances that onResume added, so each pause and resume pair
        // leaves the springs with one listener each.
        getPanelZoomSpring().removeListener(panelZoomSpringListener);
        getMapSpring().removeListener(mapSpringListener);
        getMosaicSpring().removeListener(mosaicSpringListener);
        getLocalsSpring().removeListener(localsSpringListener);
        getCitiesSpring().removeListener(citiesSpringListener);

        mainPresenter.onPause();

        searchView.stop();
        AppEventsLogger.deactivateApp(this);

        stopTimerService();
        // The map progress bar is hidden whenever the screen pauses.
        hideProgressMap();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the main presenter and disables the orientation tracker from
        // enableSwipeNavigation. The overlay fragments are removed only when the activity is not
        // finishing, as checked inside each clear method. Finally the event bus and both receivers
        // registered at creation are unregistered.
        mainPresenter.onStop();
        orientationTracker.disable();
        clearMapFragment();
        clearMosaicFragment();
        clearLocalsFragment();
        clearCityFragment();

        de.greenrobot.event.EventBus.getDefault().unregister(this);
        unregisterReceiver(downloadReceiver);
        unregisterReceiver(billingReceiver);
        super.onDestroy();
    }

    // Returns what the details fragment's goBackOneLevel reports; onBackPressed treats true as the
    // back press being used up by details.
    public boolean isDetailsOpen() {
        return detailsFragment.goBackOneLevel();
    }

    // Back tries, in order: closing the share sheet, stepping back in details, hiding search, then
    // stepping the video panel, then closing the first open overlay among cities, locals, map and
    // mosaic. The activity goes back only when none of these uses the press.
    @Override
    public void onBackPressed() {
        if (isActive()) {

            if (isBottomSheetOpen()) {
                bottomSheet.dismiss();
            } else if (!isDetailsOpen() && !searchView.hide()) {

                if (draggablePanel != null && draggablePanel.getVisibility() == View.VISIBLE) {
                    // In landscape, back leaves full screen instead of changing the panel's state.
                    if (videoFragment.isPortrait()) {
                        // Each back press moves the panel one step: zoomed to unzoomed, maximized
                        // to minimized, minimized to closed.
                        if (draggablePanel.isZoomed()) {
                            draggablePanel.toggleZoom();
                        } else if (draggablePanel.isMaximized()) {
                            draggablePanel.minimize();
                        } else if (draggablePanel.isMinimized()) {
                            draggablePanel.closeToRight();
                        } else {
                            // The && chain stops at the first close that returns true, so each
                            // back press closes only one overlay.
                            if (!closeCities() && !closeLocals() && !closeMap() && !closeMosaic()) {
                                super.onBackPressed();
                            }
                        }
                    } else {
                        videoFragment.exitFullScreen(true);
                    }
                } else if (!closeCities() && !closeLocals() && !closeMap() && !closeMosaic()) {
                    super.onBackPressed();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle needs configuration changes passed to it to keep its indicator in
        // step.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With these literals the comparison is false, so in this build the menu stays empty and
        // search opens from the toolbar title.
        if ("brandbeta".equals("brandalpha")) {
            getMenuInflater().inflate(R.menu.search, menu);
            MenuItem item = menu.findItem(R.id.action_search);
            item.setActionView(R.layout.menu_item_view);
            item.setOnMenuItemClickListener(searchMenuClickListener);

            // The item's action view exists only after the menu has been laid out, so the click
            // listener is attached on a later main-thread pass.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    searchMenuItemView = findViewById(R.id.action_search);
                    searchMenuItemView.setOnClickListener(searchClickListener);
                }
            });
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves what onCreate and onPostCreate read back: location, each overlay spring value, the
        // search spring, the presenter's camera id and the current camera.
        outState.putParcelable("location", cameraSession.getLocation());
        outState.putDouble("mapOpened", getMapSpring().getCurrentValue());
        outState.putDouble("mosaicOpened", getMosaicSpring().getCurrentValue());
        outState.putDouble("localsOpened", getLocalsSpring().getCurrentValue());
        outState.putDouble("searchOpened", searchView.getSpringCurrentValue());
        outState.putInt("_id", mainPresenter.getCameraId());
        // An existing NewCamera entry is dropped first, so no earlier camera remains when the
        // session has none.
        if (outState.containsKey("NewCamera")) {
            outState.remove("NewCamera");
        }

        Camera camera = cameraSession.getCamera();

        if (camera != null) {
            outState.putParcelable("NewCamera", Parcels.wrap(camera));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isActive() {
        // Active means not finishing; the sync callbacks, back handling and fragment cleanup all
        // check it.
        return !isFinishing();
    }

    @Override
    public void onSyncDone() {
        // After a sync, the visible primary page reloads its cameras when it is the nearby or
        // popular list, an open panel reloads its camera details, and search refreshes its camera
        // set.
        Logger.log("onEndSync");
        cameraSession.showProgress(true);
        // The null check covers a page that the adapter does not have available.
        Fragment currentFragment = primaryPagerAdapter.getPage(viewPager.getCurrentItem());
        if (currentFragment != null) {
            if (currentFragment instanceof NearbyFragment) {
                ((NearbyFragment)currentFragment).loadCameras();
                Logger.log("Get Nearby Cameras - Base");
            } else if (currentFragment instanceof PopularFragment) {
                ((PopularFragment)currentFragment).loadCameras();
                Logger.log("Get Popular Cameras - Base");
            }
        }

        if (isPanelOpen()) {
            detailsFragment.reloadCamera();
        }

        searchView.refreshCameras();
    }

    @Override
    public void onSyncError() {
        // Every step is guarded and any exception is swallowed (printed only when logging is on),
        // so a sync error cannot crash the screen.
        try {
            if (cameraSession != null) {
                cameraSession.showProgress(true);
            }
            if (primaryPagerAdapter != null) {
                // Pages 0 and 1 are told about the error only when they are the nearby and the
                // popular list respectively.
                Fragment fragment1 = primaryPagerAdapter.getPage(0);
                Fragment fragment2 = primaryPagerAdapter.getPage(1);
                if (fragment1 instanceof NearbyFragment) {
                    ((NearbyFragment)fragment1).showError();
                }
                if (fragment2 instanceof PopularFragment) {
                    ((PopularFragment)fragment2).showError();
                }
            }
            // The sync error message shows unless a snackbar is already visible.
            showSyncError();
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCamera(Camera camera) {
        cameraSession.setCamera(camera);
        draggablePanel.post(new Runnable() {
            @Override
            public void run() {
                onSearchDone();
                setLoading(false);
            }
        });
    }

    @Override
    public void showError() {
        setLoading(false);
        draggablePanel.setVisibility(View.GONE);
        draggablePanel.closeToRight();
        showSnackbar(getResources().getString(R.string.deep_link_error));
    }

    @Override
    public AccountManagerCallback getAccountCallback() {
        return accountCallback;
    }

    @Override
    public void showAccounts(LinkedHashMap<Integer, com.github.ppamorim.recyclerrenderers.interfaces.Renderable> menuItems) {
        progressViewMenu.setVisibility(View.GONE);
        recyclerViewMenu.setVisibility(View.VISIBLE);
        recyclerViewMenu.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(new ArrayList<>(menuItems.values()),
                new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new MenuRendererFactory()), LayoutInflater.from(getHostActivity())));
        this.menuItems = menuItems;
    }

    @Override
    public void showSessionState(boolean isFavorite) {
        // Only a non-favorite state resets the like indicator in the video view.
        if (!isFavorite) videoFragment.resetLikeAlpha();
    }

    public void showLoginScreen() {
        navigationPresenter.signIn();
    }

    public void setSelectedIds(HashSet<Integer> ids) {
        cameraSession.setSelectedIds(ids);
    }

    public void setSideMenuListener(Refreshable listener) {
        sideMenuListener = listener;
    }

    @Override
    public void showSessionError() {
        videoFragment.resetLikeAlpha();
    }

    // Returned by getAccountCallback; account manager results are ignored.
    public AccountManagerCallback<Bundle> accountCallback = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> amf) {
        }
    };

    // Moves the floating button container with the zoom spring. At 0 it stays in place, and at 1
    // it rises by panelHeight/1.8 (607 px gives about -337 px). At -1, used while zoomed in, the
    // linear mapping moves it down by the same amount.
    private SimpleSpringListener panelZoomSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float distance = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0,
                    -panelHeight / 1.8);
            ViewCompat.setTranslationY(fabButtonContainer, distance);
        }
    };

    // Links the panel's states to the zoom spring and the session. Minimizing lifts the floating
    // button and hides the keyboard; closing either way releases the player and leaves the camera.
    private com.github.pedrovgs.DraggableListener panelStateListener = new com.github.pedrovgs.DraggableListener() {
        @Override
        public void onMaximized() {
            getPanelZoomSpring().setEndValue(0);
        }

        @Override
        public void onMinimized() {
            getPanelZoomSpring().setEndValue(1);
            hideKeyboardAsync();
        }

        @Override
        public void onClosedToLeft() {
            getPanelZoomSpring().setEndValue(0);
            // Closing to the left also runs the cleanup of a close to the right.
            onClosedToRight();
        }

        @Override
        public void onClosedToRight() {
            getPanelZoomSpring().setEndValue(0);
            videoFragment.releaseResources();
            mainPresenter.leaveCamera();
        }
    };

    // Slides the map overlay: a spring value v sets the view's Y translation from screen height at
    // 0 down to 0 at 1, and the shadow's alpha from 0 to 1. On a 1920 px screen, v = 0.25 gives
    // 1440 px and alpha 0.25. Hardware layers are used only while the spring moves.
    private SimpleSpringListener mapSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            mapView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            shadow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float translateY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, getScreenHeight(), 0);
            float alpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, 1);
            ViewCompat.setTranslationY(mapView, translateY);
            ViewCompat.setAlpha(shadow, alpha);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);

            // Coming to rest fully open loads the map fragment; coming to rest closed hides the
            // shadow.
            if (spring.getCurrentValue() == 1) {
                openMapFragment();
            } else if (spring.getCurrentValue() == 0) {
                shadow.setVisibility(View.GONE);
            }

            mapView.setLayerType(View.LAYER_TYPE_NONE, null);
            shadow.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };

    // Same motion as the map overlay, applied to the mosaic view; coming to rest fully open loads
    // the mosaic fragment.
    private SimpleSpringListener mosaicSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            mosaicView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            shadow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float translateY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, getScreenHeight(), 0);
            float alpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, 1);
            ViewCompat.setTranslationY(mosaicView, translateY);
            ViewCompat.setAlpha(shadow, alpha);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);

            if (spring.getCurrentValue() == 1) {
                openMosaicFragment();
            } else if (spring.getCurrentValue() == 0) {
                shadow.setVisibility(View.GONE);
            }

            mosaicView.setLayerType(View.LAYER_TYPE_NONE, null);
            shadow.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };

    // Same motion for the locals overlay. openLocals adds its fragment before the spring starts,
    // so at rest this listener only hides the shadow when closed.
    private SimpleSpringListener localsSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            localsView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            shadow.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float translateY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, getScreenHeight(), 0);
            float alpha = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, 0, 1);
            ViewCompat.setTranslationY(localsView, translateY);
            ViewCompat.setAlpha(shadow, alpha);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);

            if (spring.getCurrentValue() == 0) {
                shadow.setVisibility(View.GONE);
            }

            localsView.setLayerType(View.LAYER_TYPE_NONE, null);
            shadow.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };

    // Slides the city list in like the other overlays, while the shadow layout moves up out of
    // view. At 1 its Y translation is -(shadow height + status bar height), for example -(168 +
    // 24) = -192 px.
    private SimpleSpringListener citiesSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);
            cityCamerasView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            shadowLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);
            float translateY = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1, getScreenHeight(), 0);
            ViewCompat.setTranslationY(cityCamerasView, translateY);
            float translateShadow = (float) SpringUtil.mapValueFromRangeToRange(spring.getCurrentValue(), 0, 1,
                    0, -(getShadowLayoutHeight() + getStatusBarHeight()));
            ViewCompat.setTranslationY(shadowLayout, translateShadow);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);

            cityCamerasView.setLayerType(View.LAYER_TYPE_NONE, null);
            shadowLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };

    // Both fragments are created again on every onPostCreate and handed to the draggable panel.
    private void createFragments() {
        videoFragment = new VideoFragment();
        detailsFragment = new DetailsFragment();
    }

    // Zooming in drives the zoom spring to -1, switches the video to landscape and enables
    // low-profile mode; zooming out returns to spring 0, portrait layout and the normal system UI.
    private com.github.pedrovgs.ZoomListener zoomListener = new com.github.pedrovgs.ZoomListener() {
        @Override
        public void onZoomProgress(double currentPercent) {

        }

        @Override
        public void onZoomIn() {
            getPanelZoomSpring().setEndValue(-1);
            videoFragment.setLandscape(true);
            ImmersiveMode.enableLowProfile(getWindow());
        }

        @Override
        public void onZoomOut() {
            getPanelZoomSpring().setEndValue(0);
            videoFragment.setLandscape(false);
            ImmersiveMode.disableImmersive(getWindow());
        }
    };

    private com.github.pedrovgs.DragListener panelDragListener = new com.github.pedrovgs.DragListener() {
        @Override
        public void onDrag(float ratio) {

        }
    };

    // Returning false leaves the menu item's default handling in place.
    private MenuItem.OnMenuItemClickListener searchMenuClickListener = new MenuItem.OnMenuItemClickListener( ) {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            openSearch();
            return false;
        }
    };

    private View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View buttonView) {
            openSearch();
        }
    };

    // Shows search after 200 ms, then asks for the keyboard on its text field 500 ms later, so the
    // keyboard request comes after the view is shown.
    private void openSearch() {
        searchView.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.show();
                searchView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(searchView.getSearchEditText());
                    }
                }, 500L);
            }
        }, 200);
    }

    // Answers the question about enabling location for streaming. With location enabled it opens
    // the system location settings; otherwise it sets the gpsEnabled preference to 0 and runs the
    // location check again.
    private QuestionDialog.QuestionCallback locationDialogListener = new QuestionDialog.QuestionCallback() {
        @Override
        public void onConfirm() {
            if (hasLocationPermission()) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } else {
                PrefsHelper.savePreference(BaseActivity.this.getContext(), "gpsEnabled", 0);
                hasLocationPermission();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    private void onStreamClick() {
        closePanelIfOpen();
        checkStreamPermissions();
    }

    public String getMessage() {
        return message;
    }

    public Camera getCurrentCamera() {
        return cameraSession.getCamera();
    }

    public void setLocation(Location location) {
        cameraSession.setLocation(location);
    }

    // Analytics failures, such as a missing session user or camera, are swallowed so the share
    // sheet still opens.
    public void trackShare() {
        try {
            com.talmetec.client.Properties properties1 = new com.talmetec.client.Properties();
            properties1.putValue("userId", Integer.valueOf(getSessionUser().getProfileId()));
            properties1.putValue("cameraId", Integer.valueOf(getCurrentCamera().getRemoteId()));
            analyticsTracker.trackEvent("Share:Player:Android", properties1);
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }

        // The sheet is created in onPostCreate; before that nothing is shown.
        if (bottomSheet != null) {
            bottomSheet.prepare();
            bottomSheet.show();
        }
    }

    // Tracks the favorite tap and reloads favorite data. Nothing happens when the tracker is null,
    // and analytics errors do not stop the reload.
    public void trackFavorite() {
        if (analyticsTracker != null) {
            try {
                com.talmetec.client.Properties properties1 = new com.talmetec.client.Properties();
                properties1.putValue("userId", Integer.valueOf(getSessionUser().getProfileId()));
                properties1.putValue("cameraId", Integer.valueOf(getCurrentCamera().getRemoteId()));
                analyticsTracker.trackEvent("Favorite:Player:Android", properties1);
            } catch (Exception e) {
                if (Logger.enabled) {
                    e.printStackTrace();
                }
            }

            favoritePresenter.loadData();
        }
    }

    // Shares the current camera's URL using the chosen target's priority. The sheet closes even
    // when there is no camera, and scheduleRefresh may later hide a keyboard that is still
    // showing.
    public void onShareSelected(Share share) {
        int priority = share.getPriority();
        Camera camera = getCurrentCamera();

        if (camera != null) {
            ShareHelper.share(this, priority, CameraUrls.buildCameraUrl(getHostActivity(), camera));
        }

        bottomSheet.dismiss();
        scheduleRefresh();
    }

    /**
     * Called by ShareHelper once the chosen share target was launched; the share sheet closes.
     */
    public void onShareCompleted() {
        if (bottomSheet != null)
            bottomSheet.dismiss();
    }

    // Treats an input method that is accepting text as a visible keyboard.
    public boolean isSoftKeyboardVisible() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        return inputMethodManager != null && inputMethodManager.isAcceptingText();
    }

    // When the keyboard looks visible, checks again after 10 seconds and hides it only if it is
    // still showing; otherwise nothing is scheduled.
    public void scheduleRefresh() {
        if (isSoftKeyboardVisible()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSoftKeyboardVisible()) {
                        hideKeyboardAsync();
                    }
                }
            }, 10000);
        }
    }

    public Video getCurrentVideo() {
        return detailsFragment.getCurrentVideo();
    }

    public void refreshDetails() {
        detailsFragment.updateTimelineVisibility();
    }

    // Forwards the video to cameraSession.showVideo.
    public void deleteVideo(Video video) {
        cameraSession.showVideo(video);
    }

    public void showVideoTimeline(Video video) {
        detailsFragment.showVideoTimeline(video);
    }

    // Toggles the panel between zoomed and normal.
    public void collapsePanel() {
        draggablePanel.toggleZoom();
    }

    // Zooms the panel to the given position and passes openVideo through unchanged; the
    // orientation tracker calls this.
    public void movePanel(final int position, boolean openVideo) {
        draggablePanel.zoom(position, openVideo);
    }

    // Fails if no fragment has been added under the mosaic tag yet.
    public void showMosaic(MosaicItem item) {
        ((MosaicFragment) getSupportFragmentManager().findFragmentByTag("MosaicFragment"))
                .showMosaic(item);
    }

    // Camera and menu position saved by purchasePremium for use after a successful purchase.
    private Camera pendingCamera;
    private int pendingPosition;

    public void openCamera(final Camera camera) {

        // With these literals the premium gate is off, so every camera opens directly.
        if ("brandbeta".equals("brandalpha") && camera.isPremium() && !premiumPurchased) {
            showPremiumDialog(camera);
        } else {
            com.talmetec.client.Properties properties1 = new com.talmetec.client.Properties();
            String cameraTitle = camera.getTitle();
            properties1.putValue("cameraId", Integer.valueOf(camera.getRemoteId()));
            properties1.putValue("cameraTitle", cameraTitle);
            analyticsTracker.trackEventWithProperty("Camera:Android", cameraTitle, properties1);

            // Order: the P2P link starts if needed, the camera becomes current, and
            // showCameraDetails then reads it back from the session.
            initializeCamera(camera);
            cameraSession.setCamera(camera);
            showCameraDetails();
        }
    }

    public void initializeCamera(Camera camera) {
        // Only cameras flagged for initialization start the P2P task, which receives the app
        // context, the camera id and the value from getEmail.
        if (camera.getMustInitialize()) {
            new P2PInitTask().execute(getApplicationContext(), Integer.valueOf(camera.getRemoteId()), getEmail());
        }
    }

    private void showPremiumDialog(Camera camera) {
        PremiumDialog premiumDialog = new PremiumDialog();
        premiumDialog.setCamera(camera);
        premiumDialog.show(getSupportFragmentManager(), premiumDialog.getClass().getName());
    }

    // If search is showing, it is hidden before the panel opens for the session camera, and the
    // search words are tracked only when hide reports that it actually hid.
    public void onSearchDone() {
        if (searchView != null) {
            if (searchView.isSearchShown()) {
                hideKeyboardAsync();
                // Posted, so the search view hides and the panel opens after the keyboard hide
                // request.
                searchView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (searchView.hide()) {
                            com.talmetec.client.Properties properties1 = new com.talmetec.client.Properties();
                            String searched = searchView.getText();
                            properties1.putValue("words", searched);
                            analyticsTracker.trackEvent("Words:Search:Android", properties1);
                        }
                        showCameraDetails();
                    }
                });
            } else {
                showCameraDetails();
            }
        }
    }

    // Plays a recorded video in the panel with the live label hidden, and loads the same video
    // into details.
    public void playVideo(Video video) {
        showPanel();
        videoFragment.setVideo(video);
        videoFragment.setLiveTextVisible(false);
        detailsFragment.loadVideo(video);
    }

    // Needs a current camera, since a null camera fails at getRemoteId. The previous camera is
    // left before the new id is set and joined, so only one camera is joined at a time.
    public void showCameraDetails() {
        showPanel();

        Camera camera = cameraSession.getCamera();
        videoFragment.setCamera(camera);
        detailsFragment.loadCamera(camera);

        mainPresenter.leaveCamera();
        mainPresenter.setCameraId(camera.getRemoteId());
        mainPresenter.joinCamera();

        // Analytics failures are swallowed so they cannot undo or block the panel that was just
        // shown.
        try {
            com.talmetec.client.Properties properties1 = new com.talmetec.client.Properties();
            int cameraType = camera.getCameraType();
            properties1.putValue("cameraType", cameraType);
            properties1.putValue("cameraId", camera.getRemoteId());
            analyticsTracker.trackEvent("Camera:Type:Android", properties1);
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    // Visibility is set before maximizing, so a panel hidden by showError becomes usable again.
    public void showPanel() {
        if (draggablePanel != null) {
            draggablePanel.setVisibility(View.VISIBLE);
            draggablePanel.maximize();
        }
    }

    public void setCameras(ArrayList<Camera> cameras) {
        detailsFragment.setCameras(cameras);
    }

    public AnalyticsContract getAnalyticsTracker() {
        return analyticsTracker;
    }

    @Override
    public User getSessionUser() {
        return cameraSession.getUser();
    }

    @Override
    public void showCameraCount(int count) {
        // The count is passed on as the details fragment's position change.
        detailsFragment.onPositionChanged(count);
    }

    @Override
    public void showComment(Comment comment) {
        // Either fragment may be null before onPostCreate; each fragment that exists shows the
        // comment.
        if (videoFragment != null) {
            videoFragment.showComment(comment);
        }

        if (detailsFragment != null) {
            detailsFragment.showComment(comment);
        }
    }

    @Override
    public void showCamera2(Camera camera) {
        // With these literals the condition is false; when they match, an active favorites page at
        // index 0 receives the camera.
        if ("brandbeta".equals("brandalpha")) {
            Fragment currentFragment = secondaryPagerAdapter.getPage(0);
            if (currentFragment != null && currentFragment instanceof FavoriteFragment
                    && ((FavoriteFragment) currentFragment).isActive()) {
                ((FavoriteFragment) currentFragment).addCamera(camera);
            }
        }
    }

    @Override
    public void showFavoriteRemoved(int cameraId) {
        if ("brandbeta".equals("brandalpha")) {
            Fragment currentFragment = secondaryPagerAdapter.getPage(0);
            if (currentFragment != null && currentFragment instanceof FavoriteFragment
                    && ((FavoriteFragment) currentFragment).isActive()) {
                ((FavoriteFragment) currentFragment).removeCamera(cameraId);
            }
        }
    }

    private void loadUserProfile() {
        // Opening the session's channels is how the profile gets loaded here.
        cameraSession.openChannels();
    }

    private void checkAccounts() {
        // Looks up device accounts. When one is found, the session adopts it, opens home and, in
        // this build, opens channels; with none, the menu and user are cleared and this build
        // opens the sign-in screen.
        AccountHelper.checkAccounts(AccountManager.get(getApplicationContext()), new AccountHelper.AccountCountListener() {
            @Override
            public void onAccountFound(int accountCount, Account account) {
                cameraSession.setAccount(account);
                cameraSession.openHome();
                if (!"brandbeta".equals("brandalpha")) {
                    loadUserProfile();
                }
            }

            @Override
            public void onNoAccount() {
                cameraSession.hideMenu();
                detailsFragment.setUser(null);
                cameraSession.setUser(null);
                // clearSession reloads the drawer menu and refreshes the camera lists.
                clearSession();

                if (!"brandbeta".equals("brandalpha")) {
                    showLoginScreen();
                } else if (supportsJellyBean()) {
                    showTutorialOnFirstStart();
                }
            }
        });
    }

    private void loadSettings() {
        // Loading settings here only closes the session menu.
        cameraSession.closeMenu();
    }

    @Override
    public void applyWhitelabel(Whitelabel whitelabel) {

        // Stores the white-label id, name, slug and domain in this activity's private preferences,
        // and commit writes them synchronously. Any exception, including from a null whitelabel,
        // is printed and ignored.
        try {
            SharedPreferences.Editor editor = getHostActivity().getPreferences(Context.MODE_PRIVATE).edit();
            editor.putInt("WHITELABEL_ID", whitelabel.getId());
            editor.putString("WHITELABEL_NAME", whitelabel.getName());
            editor.putString("WHITELABEL_SLUG", whitelabel.getSlug());
            editor.putString("WHITELABEL_DOMAIN", whitelabel.getMainDomain());
            editor.commit();

            // Applies only when the literals match: searches the toolbar's children by simple
            // class name and sets the first auto-fit text view to the white-label name.
            if ("brandbeta".equals("brandgamma")) {
                Toolbar toolBar = (Toolbar) findViewById(R.id.inner_toolbar);
                for (int i = 0; i < toolBar.getChildCount(); i++) {
                    if (toolBar.getChildAt(i).getClass().getSimpleName().equals(me.grantland.widget.AutofitTextView.class.getSimpleName())) {
                        ((me.grantland.widget.AutofitTextView) toolBar.getChildAt(i)).setText(whitelabel.getName());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Created in enableSwipeNavigation and disabled in onDestroy.
    private OrientationTracker orientationTracker;
    // Created lazily by the getters below. For the overlay springs 0 hides the matching overlay
    // and 1 shows it; the zoom spring uses -1, 0 and 1.
    private Spring panelZoomSpring = null;
    private Spring mapSpring = null;
    private Spring localsSpring = null;
    private Spring citiesSpring = null;
    private Spring mosaicSpring = null;

    // Lazy creation with a second null check inside a lock on Spring.class; each spring gets its
    // own SpringSystem. The zoom spring uses bounciness 5 and speed 15, while the overlay springs
    // use bounciness 0 and speed 15.
    public Spring getPanelZoomSpring() {
        if (panelZoomSpring == null) {
            synchronized (Spring.class) {
                if (panelZoomSpring == null) {
                    panelZoomSpring = SpringSystem.create().createSpring().setSpringConfig(
                            SpringConfig.fromBouncinessAndSpeed(5, 15));
                }
            }
        }
        return panelZoomSpring;
    }

    // Map overlay spring, saved and restored under mapOpened.
    public Spring getMapSpring() {
        if (mapSpring == null) {
            synchronized (Spring.class) {
                if (mapSpring == null) {
                    mapSpring = SpringSystem.create().createSpring().setSpringConfig(
                            SpringConfig.fromBouncinessAndSpeed(0, 15));
                }
            }
        }
        return mapSpring;
    }

    public Spring getMosaicSpring() {
        if (mosaicSpring == null) {
            synchronized (Spring.class) {
                if (mosaicSpring == null) {
                    mosaicSpring = SpringSystem.create().createSpring().setSpringConfig(
                            SpringConfig.fromBouncinessAndSpeed(0, 15));
                }
            }
        }
        return mosaicSpring;
    }

    public Spring getLocalsSpring() {
        if (localsSpring == null) {
            synchronized (Spring.class) {
                if (localsSpring == null) {
                    localsSpring = SpringSystem.create().createSpring().setSpringConfig(
                            SpringConfig.fromBouncinessAndSpeed(0, 15));
                }
            }
        }
        return localsSpring;
    }

    public Spring getCitiesSpring() {
        if (citiesSpring == null) {
            synchronized (Spring.class) {
                if (citiesSpring == null) {
                    citiesSpring = SpringSystem.create().createSpring().setSpringConfig(
                            SpringConfig.fromBouncinessAndSpeed(0, 15));
                }
            }
        }
        return citiesSpring;
    }

    @Override
    public void showUserMenu(final User user) {
        analyticsTracker.identifyUser(user);
        mainPresenter.setUser(user);
        navigationPresenter.loadData();
        detailsFragment.setUser(user);
        if (!"brandbeta".equals("brandalpha")) {
            showMyCamerasTab();
        }
    }

    @Override
    public void onMenuOpened() {
        detailsFragment.setUser(null);
        cameraSession.hideMenu();
        clearSession();
    }

    @Override
    public void showMessage3(String mensagem) {
        if (mensagem.equals("RETURN_MESSAGE_UNAUTHORIZED")) {
            if (!"brandbeta".equals("brandalpha")) {
                if (getSessionUser() != null) {
                    Toast.makeText(getContext(), R.string.session_expired, Toast.LENGTH_SHORT).show();
                }
                cameraSession.hideMenu();
                detailsFragment.setUser(null);
                cameraSession.setUser(null);
                clearSession();
                showLoginScreen();
            }
        }
    }

    // Built once per activity from the application's component plus the activity, presenter,
    // report, screen, scope, settings and network modules; the inject call in onCreate is its
    // first use.
    public AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .applicationComponent(((EllarenApplication) getApplication()).getComponent())
                    .activityModule(new ActivityModule(this))
                    .presenterBindingModule(new PresenterBindingModule())
                    .reportBindingModule(new ReportBindingModule())
                    .screenBindingModule(new ScreenBindingModule())
                    .activityScopeModule(new ActivityScopeModule(this))
                    .settingsBindingModule(new SettingsBindingModule())
                    .networkBindingsModule(new NetworkBindingsModule())
                    .build();
        }
        return appComponent;
    }

    // Separate component with the view bindings module, built on first request.
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(((EllarenApplication) getApplication()).getComponent())
                    .activityModule(new ActivityModule(this))
                    .viewBindingModule(new ViewBindingModule())
                    .build();
        }
        return activityComponent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 applies the location result only when the literals match and then falls
        // through to record the grant state; with these literals it returns early. Request code 2
        // records whether every result was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if ("brandbeta".equals("brandalpha")) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        PrefsHelper.savePreference(getContext(), "gpsEnabled", 2);
                        if (primaryPagerAdapter.getPage(0) instanceof NearbyFragment)
                            ((NearbyFragment) primaryPagerAdapter.getPage(0)).loadCameras();
                    } else {
                        PrefsHelper.savePreference(getContext(), "gpsEnabled", 1);
                        if (primaryPagerAdapter.getPage(0) instanceof NearbyFragment)
                            ((NearbyFragment) primaryPagerAdapter.getPage(0)).showGpsError();
                    }
                } else return;
                // falls through to update the stored grant state
            case PERMISSIONS_REQUEST_CAMERA:
                // An empty result array, as when the request is interrupted, leaves
                // permissionsGranted unchanged; one denial among three results makes it false.
                if (grantResults.length > 0) {
                    boolean granted = true;

                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                        }
                    }

                    permissionsGranted = granted;
                }
                break;
            default:
                return;
        }
    }

    // Picks the primary pages by flavor: only the videos page in this build, or nearby, popular
    // and videos when the literals match. The secondary pager holds the cameras page, and several
    // callbacks look pages up by these indexes.
    private void setupTabs() {
        if (!"brandbeta".equals("brandalpha")) {
            primaryPagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                    getSupportFragmentManager(), com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                    .add(R.string.my_videos, MyVideosFragment.class)
                    .create());
        } else {
            primaryPagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                    getSupportFragmentManager(), com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                    .add(R.string.nearby, NearbyFragment.class)
                    .add(R.string.fixed_cameras, PopularFragment.class)
                    .add(R.string.my_videos, MyVideosFragment.class)
                    .create());
        }

        viewPager.setAdapter(primaryPagerAdapter);

        secondaryPagerAdapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                getSupportFragmentManager(), com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                .add(R.string.my_cameras, MyCamerasFragment.class)
                .create());

        viewPagerSecondary.setAdapter(secondaryPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // On KitKat and newer, two pages on each side of the current one are kept alive.
        if (isKitKat()) {
            viewPager.setOffscreenPageLimit(2);
        }

        // The primary tabs are shown, then in this build replaced at once by the cameras tab.
        smartTabLayout.setViewPager(viewPager);
        showPrimaryTabs();
        if (!"brandbeta".equals("brandalpha")) {
            showMyCamerasTab();
        } else {
            showDefaultTab();
        }
    }

    // Tracks a navigation event when scrolling settles exactly on a page (offset 0); each flavor
    // maps page indexes to its own event names.
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (positionOffset == 0) {
                String analyticName = null;
                if ("brandbeta".equals("brandalpha")) {
                    switch (position) {
                        case 0:
                            analyticName = "NearCameras:Navigation:Android";
                            break;
                        case 1:
                            analyticName = "Popular:Navigation:Android";
                            break;
                        case 2:
                            analyticName = "Videos:Navigation:Android";
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            analyticName = "Videos:Navigation:Android";
                            break;
                    }
                }

                if (analyticName != null) {
                    analyticsTracker.trackEvent(analyticName, null);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public void enableSwipeNavigation() {
        // Reacts to a rotation only when the panel is open and maximized, the player is ready for
        // that rotation or the panel is zoomed, and the share sheet is closed. Rotation 1 moves
        // the panel to position 0, and rotation 2 zooms it with the reported orientation.
        orientationTracker = new OrientationTracker(this) {
            @Override
            public void onRotationChanged(int rotation, int orientation) {
                if (isPanelOpen() && (videoFragment.isPlayerReady(rotation)
                        || draggablePanel.isZoomed()) && draggablePanel.isMaximized()
                        && !isBottomSheetOpen()) {
                    switch (rotation) {
                        case 1:
                            movePanel(0, false);
                            break;
                        case 2:
                            movePanel(orientation, true);
                            break;
                    }
                }
            }
        };
        orientationTracker.enable();
    }

    // Open means visible and either maximized or minimized.
    public boolean isPanelOpen() {
        return draggablePanel != null && draggablePanel.getVisibility() == View.VISIBLE
                && (draggablePanel.isMaximized() || draggablePanel.isMinimized());
    }

    // Open requires the sheet to exist, be visible and report itself open.
    public boolean isBottomSheetOpen() {
        return bottomSheet != null && bottomSheet.getVisibility() == View.VISIBLE
                && bottomSheet.isOpen();
    }

    // Closes a maximized or minimized panel to the right, which releases the player through
    // panelStateListener, and returns whether it did.
    private boolean closePanelIfOpen() {
        boolean ret = false;
        if (draggablePanel.isMaximized() || draggablePanel.isMinimized()) {
            draggablePanel.closeToRight();
            ret = true;
        }
        return ret;
    }

    public void closeDrawer() {
        if (drawerLayout.isDrawerOpen(3)) {
            drawerLayout.closeDrawer(3);
        }
    }

    // Counts starts in app-wide preferences. The tutorial opens only when the stored count was 0,
    // and the count increases on every call.
    private void showTutorialOnFirstStart() {
        SharedPreferences pref = getSharedPreferences("br.com.virtualcamera", 0);
        int startCount = pref.getInt("startCount", 0);
        if (startCount == 0) {
            startActivity(new Intent(this, TutorialActivity.class));
        }
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("startCount", ++startCount).commit();
    }

    private void openDevices() {
        startActivity(new Intent(BaseActivity.this, ListDevicesEasyCamActivity.class));
    }

    // Closes the drawer and, 300 ms later, acts on the item at the clicked position. The user
    // header signs in or opens the current user, and menu item types 1 to 8 open home, map,
    // locals, account removal, sign-out, the user, the mosaic or the devices list.
    public void onMenuItemSelected(final int position) {

        if (menuClickable) {
            menuClickable = false;
            closeDrawer();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (menuItems.get(position) instanceof UserHeader) {
                        if (cameraSession.getUser() == null) {
                            navigationPresenter.signIn();
                        } else {
                            navigationPresenter.setUser(cameraSession.getUser());
                        }
                    } else if (menuItems.get(position) instanceof com.ellaren.domain.model.MenuItem) {

                        // Each case that opens an overlay closes the others first, so only one
                        // overlay is open at a time.
                        switch (((com.ellaren.domain.model.MenuItem) menuItems.get(position)).getType()) {
                            case 1:
                                closeMap();
                                closeMosaic();
                                closeLocals();
                                closeCities();
                                navigationPresenter.start();
                                break;
                            case 2:
                                analyticsTracker.trackEvent("Map:Navigation:Android", null);
                                closeCities();
                                closeLocals();
                                closeMosaic();
                                openMap();
                                break;
                            case 3:
                                analyticsTracker.trackEvent("StateCity:Navigation:Android", null);
                                closeMap();
                                closeCities();
                                closeMosaic();
                                openLocals();
                                break;
                            case 4:
                                closeMap();
                                closeCities();
                                closeMosaic();
                                navigationPresenter.removeAccount();
                                break;
                            case 5:
                                closeMap();
                                closeCities();
                                closeMosaic();
                                navigationPresenter.signOut();
                                break;
                            case 6:
                                navigationPresenter.setUser(cameraSession.getUser());
                                break;
                            case 7:
                                closeCities();
                                closeLocals();
                                closeMap();
                                openMosaic();
                                break;
                            case 8:
                                openDevices();
                                break;
                        }
                    }
                    // Runs after any item type, including types not listed, so later clicks are
                    // accepted again.
                    menuClickable = true;
                }
            }, 300);
        }
    }

    public void loadInitialData() {
        // Starts the first camera load through the sync presenter, whose view callbacks are
        // onSyncDone and onSyncError.
        cameraSession.showProgress(false);
        cameraPresenter.loadData();
    }

    public void setMenuItem(com.github.ppamorim.recyclerrenderers.interfaces.Renderable item, boolean forceOpen) {
        detailsFragment.showTimelineItem(item, true, forceOpen);
    }

    public void setTimelineDay(TimelineDay day) {
        detailsFragment.loadTimelineDay(day);
    }

    @Override
    public void showConnected() {
    }

    // Sets the panel's top height now, and the video fragment's height once the panel's pending
    // layout has run.
    public void setPanelPosition(final int position, boolean animate) {
        draggablePanel.setTopViewHeight(position, animate);
        draggablePanel.post(new Runnable() {
            @Override
            public void run() {
                videoFragment.setLayoutHeight(position);
            }
        });
    }

    // Reads the deep-link extras. A positive numeric id shows the loading screen and asks the
    // deep-link presenter for that camera, which ends in showCamera or showError. Otherwise an
    // openFloatButton value of true only tracks the bottom-menu event, and anything else shows the
    // deep-link error.
    private void handleDeepLink() {
        try {
            Intent intent = getIntent();

            if (intent != null && intent.getBooleanExtra("is_deep_link_flag",
                    false)) {
                String id = intent.getExtras().getString("id");

                if (id != null) {
                    // A non-numeric id throws NumberFormatException, which the catch below turns
                    // into the deep-link error; an id of 0 or less falls through to the
                    // openFloatButton check.
                    int ID = Integer.parseInt(id);

                    if (ID > 0 && ID <= Integer.MAX_VALUE) {
                        setLoading(true);
                        deepLinkPresenter.setCameraPosition(ID);
                        deepLinkPresenter.loadData();
                        return;
                    }
                }

                // parseBoolean ignores case and treats a missing value as false.
                if (Boolean.parseBoolean(intent.getExtras().getString("openFloatButton"))) {
                    onBottomMenuBackground();
                } else {
                    showError();
                }
            }
        } catch (Exception e) {
            showError();
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    public boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public boolean supportsJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    // While loading, the drawer and panel are hidden and the loading container is shown. Ending
    // the loading reverses those visibilities but leaves the progress view's own visibility as it
    // was.
    public void setLoading(final boolean loading) {
        ButterKnife.apply(Arrays.asList(new ViewGroup[]{drawerLayout, draggablePanel}), new ButterKnife.Action<View>() {
            @Override
            public void apply(View view, int index) {
                view.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });

        loadingContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    // On KitKat and newer, grows the spacer and moves the shadow layout, the panel and the search
    // toolbar down by the status bar height. In this build the spacer becomes half its height plus
    // the bar: 112 px with a 24 px bar gives 56 + 24 = 80 px.
    private void applyStatusBarInset() {

        if (isKitKat()) {
            if (!"brandbeta".equals("brandalpha")) {
                toolbarImageTop.setVisibility("brandbeta".equals("brandgamma") ? View.GONE : View.VISIBLE);
                ViewGroup.LayoutParams params = spacer.getLayoutParams();
                if ("brandbeta".equals("branddelta")) {
                    params.height = (int) (params.height * 0.8) + getStatusBarHeight();
                } else {
                    params.height = (params.height / 2) + getStatusBarHeight();
                }

                spacer.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = spacer.getLayoutParams();
                params.height += getStatusBarHeight();
                spacer.setLayoutParams(params);
            }

            RelativeLayout.LayoutParams lpShadowLayout =
                    (RelativeLayout.LayoutParams) shadowLayout.getLayoutParams();

            lpShadowLayout.setMargins(0, getStatusBarHeight(), 0, 0);
            shadowLayout.setLayoutParams(lpShadowLayout);

            RelativeLayout.LayoutParams lpDraggablePanel =
                    (RelativeLayout.LayoutParams) draggablePanel.getLayoutParams();

            lpDraggablePanel.setMargins(0, getStatusBarHeight(), 0, 0);
            draggablePanel.setLayoutParams(lpDraggablePanel);
            searchView.adjustToolbarHeight(getStatusBarHeight());
        }
    }

    // Measured lazily and cached. It returns 0 while the layout has no height yet, and measures
    // again on the next call.
    public int getShadowLayoutHeight() {
        if (shadowLayoutHeight == 0) {
            shadowLayoutHeight = shadowLayout.getHeight();
        }
        return shadowLayoutHeight;
    }

    // Created once; later calls keep the existing sheet.
    private void createBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
        }
    }

    private void setSearchSpring(double currentValue) {
        searchView.setSpringCurrentValue(currentValue);
    }

    private void restoreMapSpring() {
        setMapVisibility(getMapSpring().getCurrentValue());
    }

    // Snaps an overlay open or shut without animation. Any value above 0 counts as open and also
    // loads the overlay's fragment.
    private void setMapVisibility(double currentValue) {
        boolean visible = currentValue > 0;
        ViewCompat.setTranslationY(mapView, visible ? 0 : getScreenHeight());

        if (visible) {
            openMapFragment();
        }
    }

    private void restoreMosaicSpring() {
        setMosaicVisibility(getMosaicSpring().getCurrentValue());
    }

    private void setMosaicVisibility(double currentValue) {
        boolean visible = currentValue > 0;
        ViewCompat.setTranslationY(mosaicView, visible ? 0 : getScreenHeight());

        if (visible) {
            openMosaicFragment();
        }
    }

    private void restoreLocalsSpring() {
        setLocalsVisibility(getLocalsSpring().getCurrentValue());
    }

    private void setLocalsVisibility(double currentValue) {
        boolean visible = currentValue > 0;
        ViewCompat.setTranslationY(localsView, visible ? 0 : getScreenHeight());

        if (visible) {
            openLocalsFragment();
        }
    }

    private void restoreCitiesSpring() {
        setCitiesVisibility(getCitiesSpring().getCurrentValue());
    }

    // Opening the cities overlay this way shows the city fragment with a null city.
    private void setCitiesVisibility(double currentValue) {
        boolean visible = currentValue > 0;
        ViewCompat.setTranslationY(cityCamerasView, visible ? 0 : getScreenHeight());

        if (visible) {
            showCityCameras(null);
        }
    }

    // Shows the shadow, then animates the map in; returns false when the map is already partly or
    // fully open.
    private boolean openMap() {
        boolean ret = false;
        if (!isMapOpen()) {
            shadow.setVisibility(View.VISIBLE);
            getMapSpring().setEndValue(1);
            ret = true;
        }

        return ret;
    }

    // The mosaic opens without the shadow. If search is showing, the keyboard is hidden and the
    // mosaic opens on a later pass after search hides. The fragment loads when the spring comes to
    // rest at 1.
    private boolean openMosaic() {
        boolean ret = false;
        if (!isMosaicOpen()) {
            if (searchView != null) {
                if (searchView.isSearchShown()) {
                    hideKeyboardAsync();
                    searchView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (searchView.hide()) {

                            }
                            shadow.setVisibility(View.GONE);
                            getMosaicSpring().setEndValue(1);
                        }
                    });
                } else {
                    shadow.setVisibility(View.GONE);
                    getMosaicSpring().setEndValue(1);
                }
            }

            ret = true;
        }

        return ret;
    }

    // Locals loads its fragment before animating, unlike map and mosaic, which wait for their
    // spring to rest.
    private boolean openLocals() {
        boolean ret = false;
        if (!isLocalsOpen()) {
            shadow.setVisibility(View.VISIBLE);
            openLocalsFragment();
            getLocalsSpring().setEndValue(1);
            ret = true;
        }

        return ret;
    }

    // Loads or updates the city fragment for the given city and slides it in; does nothing when
    // the overlay is already open.
    private boolean openCities(City city) {
        boolean ret = false;
        if (!isCitiesOpen()) {
            showCityCameras(city);
            getCitiesSpring().setEndValue(1);
            ret = true;
        }

        return ret;
    }

    public void onCitySelected(City city) {
        openCities(city);
    }

    private void showPrimaryTabs() {
        smartTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPagerSecondary.setVisibility(View.GONE);
    }

    // Default tab per flavor: page 0 with the tab strip hidden in this build, page 1 with the
    // strip shown when the literals match.
    public void showDefaultTab() {
        if (!"brandbeta".equals("brandalpha")) {
            viewPager.setCurrentItem(0, false);
            smartTabLayout.setVisibility(View.GONE);
        } else {
            viewPager.setCurrentItem(1, false);
            smartTabLayout.setVisibility(View.VISIBLE);
        }
        viewPager.setVisibility(View.VISIBLE);
        viewPagerSecondary.setVisibility(View.GONE);
    }

    // Used after streaming returns; both flavors land on the videos page, at index 0 here and at
    // index 2 in the three-page layout.
    public void showDefaultPage() {
        if (!"brandbeta".equals("brandalpha")) {
            smartTabLayout.setVisibility(View.GONE);
            viewPager.setCurrentItem(0, false);
        } else {
            viewPager.setCurrentItem(2, false);
        }
    }

    // Switches from the primary pager to the secondary one and records the navigation event.
    public void showMyCamerasTab() {
        smartTabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        viewPagerSecondary.setVisibility(View.VISIBLE);
        viewPagerSecondary.setCurrentItem(1, false);
        analyticsTracker.trackEvent("MyCameras:Navigation:Android", null);
    }

    public void showFavoritesTab() {
        smartTabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        viewPagerSecondary.setVisibility(View.VISIBLE);
        viewPagerSecondary.setCurrentItem(0, false);
        analyticsTracker.trackEvent("Favorites:Navigation:Android", null);
    }

    public boolean isPanelExpanded() {
        return draggablePanel != null && draggablePanel.isMaximized();
    }

    public void collapsePanelIfExpanded() {
        if (draggablePanel.isMaximized()) {
            draggablePanel.minimize();
        }
    }

    // Any value above 0, including one in mid-animation, counts as open.
    private boolean isMapOpen() {
        return getMapSpring().getCurrentValue() > 0;
    }

    private boolean isMosaicOpen() {
        return getMosaicSpring().getCurrentValue() > 0;
    }

    private boolean isLocalsOpen() {
        return getLocalsSpring().getCurrentValue() > 0;
    }

    private boolean isCitiesOpen() {
        return getCitiesSpring().getCurrentValue() > 0;
    }

    // The shadow is shown so it can fade with the closing spring; returns whether a close started.
    public boolean closeMap() {
        boolean ret = false;
        if (isMapOpen()) {
            shadow.setVisibility(View.VISIBLE);
            getMapSpring().setEndValue(0);
            ret = true;
        }
        return ret;
    }

    // When the mosaic shows a single item, the first close returns to its list and leaves the
    // overlay open; a second close slides it out. A missing fragment while the spring is open
    // fails here.
    public boolean closeMosaic() {
        boolean ret = false;
        if (isMosaicOpen()) {
            MosaicFragment mosaicFragment = ((MosaicFragment) getSupportFragmentManager().findFragmentByTag("MosaicFragment"));
            if (mosaicFragment.isMosaicVisible()) {
                mosaicFragment.showRecycler();
                ret = true;
            } else {
                shadow.setVisibility(View.VISIBLE);
                getMosaicSpring().setEndValue(0);
                ret = true;
            }
        }
        return ret;
    }

    public boolean closeLocals() {
        boolean ret = false;
        if (isLocalsOpen()) {
            shadow.setVisibility(View.VISIBLE);
            getLocalsSpring().setEndValue(0);
            ret = true;
        }
        return ret;
    }

    public boolean closeCities() {
        boolean ret = false;
        if (isCitiesOpen()) {
            shadow.setVisibility(View.VISIBLE);
            getCitiesSpring().setEndValue(0);
            ret = true;
        }
        return ret;
    }

    public void hideProgressMap() {
        progressMap.setVisibility(View.GONE);
    }

    public void clearMapBackground() {
        mapView.setBackground(null);
    }

    // Runs only while not finishing. It executes pending transactions before removing the
    // fragment, resets the session title so openMapFragment will add the fragment again, and
    // paints the container white.
    private void clearMapFragment() {
        try {
            if (isActive()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                MapFragment mapFragment = (MapFragment) fragmentManager.findFragmentByTag("MapFragment");

                if (mapFragment != null) {
                    fragmentManager.executePendingTransactions();
                    fragmentManager.beginTransaction().remove(mapFragment).commit();
                }

                cameraSession.showTitle("");

                mapView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    private void clearMosaicFragment() {
        try {
            if (isActive()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                MosaicFragment mosaicFragment = (MosaicFragment) fragmentManager.findFragmentByTag("MosaicFragment");

                if (mosaicFragment != null) {
                    fragmentManager.executePendingTransactions();
                    fragmentManager.beginTransaction().remove(mosaicFragment).commit();
                }

                cameraSession.showTitle("");

                mosaicView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    // Executes pending transactions first, so a fragment committed earlier under the same tag is
    // found and not added twice; otherwise it creates one by reflection and adds it. Failures,
    // such as a class without a public no-argument constructor, are only logged.
    private void showFragment(String tag, Class fragmentClass, int fragmentContainer) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.executePendingTransactions();
            BindingFragment bindingFragment = (BindingFragment) fragmentManager.findFragmentByTag(tag);
            if (bindingFragment == null) {
                bindingFragment = (BindingFragment) fragmentClass.newInstance();
                fragmentManager.beginTransaction().add(fragmentContainer, bindingFragment, tag).commit();
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    // A newly added fragment is committed asynchronously, so the city is handed over 500 ms later
    // by looking the fragment up by tag; an existing fragment receives the city at once.
    private void showCityCameras(final City city) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.executePendingTransactions();
            CityCamerasFragment cityCamerasFragment = (CityCamerasFragment) fragmentManager.findFragmentByTag("CityCameraFragment");
            if (cityCamerasFragment == null) {
                cityCamerasFragment = new CityCamerasFragment();
                fragmentManager.beginTransaction().add(cityCamerasView.getId(), cityCamerasFragment, "CityCameraFragment").commit();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((CityCamerasFragment) getSupportFragmentManager().findFragmentByTag("CityCameraFragment")).showCity(city);
                    }
                }, 500);
            } else {
                cityCamerasFragment.showCity(city);
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    // The session title marks which overlay fragment was last loaded, so opening the same overlay
    // again does not reload it.
    private void openMosaicFragment() {
        try {
            if (!cameraSession.getTitle().equals("MosaicFragment")) {
                cameraSession.showTitle("MosaicFragment");
                showFragment("MosaicFragment", MosaicFragment.class, mosaicView.getId());
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    private void openMapFragment() {
        try {
            if (!cameraSession.getTitle().equals("MapFragment")) {
                cameraSession.showTitle("MapFragment");
                showFragment("MapFragment", MapFragment.class, mapView.getId());
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    private void openLocalsFragment() {
        showFragment("LocalsFragment", LocalsFragment.class, localsView.getId());
    }

    private void clearLocalsFragment() {
        try {
            if (isActive()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                LocalsFragment localsFragment = (LocalsFragment) fragmentManager.findFragmentByTag("LocalsFragment");

                if (localsFragment != null) {
                    fragmentManager.executePendingTransactions();
                    fragmentManager.beginTransaction().remove(localsFragment).commit();
                }

                cameraSession.showTitle("");
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    private void clearCityFragment() {
        try {
            if (isActive()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                CityCamerasFragment cityCamerasFragment = (CityCamerasFragment) fragmentManager.findFragmentByTag("CityCameraFragment");

                if (cityCamerasFragment != null) {
                    fragmentManager.executePendingTransactions();
                    fragmentManager.beginTransaction().remove(cityCamerasFragment).commit();
                }

                cameraSession.showTitle("");
            }
        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    // Fails if the locals fragment has not been added.
    public void onStateSelected(int city) {
        ((LocalsFragment) getSupportFragmentManager().findFragmentByTag("LocalsFragment")).showCityAt(city);
    }

    // Refreshes the camera list at page 0 of the secondary pager when it is active: the favorites
    // page when the literals match, and the cameras page otherwise.
    private void refreshFavorites() {
        if ("brandbeta".equals("brandalpha")) {
            Fragment currentFragment = secondaryPagerAdapter.getPage(0);
            if (currentFragment != null && currentFragment instanceof FavoriteFragment)
                if (((FavoriteFragment) currentFragment).isActive())
                    ((FavoriteFragment) currentFragment).reload();
        }

        Fragment currentFragment = secondaryPagerAdapter.getPage(0);
        if (currentFragment != null && currentFragment instanceof MyCamerasFragment)
            if (((MyCamerasFragment) currentFragment).isActive())
                ((MyCamerasFragment) currentFragment).refreshCameras();
    }

    public com.github.ppamorim.recyclerrenderers.interfaces.Renderable getDetailsTimeline() {
        return detailsFragment.getSelectedItem();
    }

    // Reloads the drawer menu and refreshes the camera lists after sign-out or loss of the
    // account.
    private void clearSession() {
        navigationPresenter.loadData();
        refreshFavorites();
    }

    // On each download-complete broadcast, queries the download whose id downloadFile stored and,
    // when it succeeded, offers to open the downloads view.
    private void registerDownloadReceiver() {
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadId = intent.getLongExtra(
                            DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    // No download was started from this screen yet
                    if (downloadManager == null) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(BaseActivity.this.downloadId);
                    Cursor c = downloadManager.query(query);
                    // An empty cursor skips the dialog; the cursor is closed either way.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            showDownloadCompleteDialog();
                        }
                    }
                    c.close();
                }
            }
        };
        registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    // The dialog cannot be cancelled, so the user must choose yes, which opens the system
    // downloads view, or no.
    private void showDownloadCompleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("Download concluido! Acessar agora?");
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Sim", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                openDownloads();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "N\u00e3o", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
            }
        });
        dialog.show();
    }

    /* Open downloads */
    public void openDownloads() {
        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        startActivity(intent);
    }

    /* Download the file */
    public void downloadFile(String downloadAddres) {
        // Each call replaces the stored manager and id, so the completion check only looks at the
        // most recent download.
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(downloadAddres));

        downloadId = downloadManager.enqueue(request);
    }

    public void setSearchQuery(String searchQuery) {
        // Sends the query text through the main presenter.
        mainPresenter.sendMessage(searchQuery);
    }

    // Leaves a snackbar that is currently visible in place rather than replacing its text.
    public void showSyncError() {
        if (snackbar == null || snackbar.getVisibility() != View.VISIBLE) {
            showMessage4(R.string.cant_sync);
        }
    }

    public void showMessage4(int messageId) {
        showSnackbar(getResources().getString(messageId));
    }

    public void showSnackbar(String message) {
        showColoredSnackbar(message, R.color.mine_shaft, R.color.white, 4000);
    }

    private ToastListener toastListener = new ToastListener() {
        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {

        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onProgress(float position) {

        }
    };

    // Colors apply only when the toast is first built; later calls change just the text. Showing
    // is posted, and it is skipped if the activity is finishing by then.
    public void showColoredSnackbar(final String message, final int color, final int textColor, final int delay) {
        if (snackbar == null) {
            snackbar = new ToastBuilder(this).init()
                    .backgroundColor(getResources().getColor(color)).text(message)
                    .gravity(3).padding(16, 16, 16, 16)
                    .textColorRes(textColor).tension(30)
                    .friction(10).listener(toastListener).build();
        } else {
            snackbar.setText(message);
        }

        snackbar.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    snackbar.show(delay);
                }
            }
        });
    }

    private boolean hasLocationPermission() {
        return LocationChecker.checkLocationEnabled(this);
    }

    // Before streaming, resets the gpsEnabled preference and checks location. When location is
    // off, the user is asked to enable it. When it is on and a user is signed in,
    // StreamingActivity starts 250 ms later with location, address, user, stream and channels;
    // with nobody signed in, the presenter logs out.
    @Override
    public void showStream(final Stream stream) {
        PrefsHelper.savePreference(BaseActivity.this.getContext(), "gpsEnabled", 0);
        boolean gpsEnabled = hasLocationPermission();

        Resources resources;

        if (!gpsEnabled) {
            QuestionDialog questionDialog = new QuestionDialog();
            resources = getResources();
            questionDialog.setTitleAndOk(resources.getString(R.string.active_location_to_stream), resources.getString(R.string.active));
            locationRequested = true;
            questionDialog.setCallback(locationDialogListener);
            questionDialog.show(getSupportFragmentManager(), questionDialog.getClass().getName());
        } else {
            if (getSessionUser() != null) {
                analyticsTracker.trackEvent("PublicCamera:Transmission:Android", null);
                final Intent intent = new Intent(BaseActivity.this, StreamingActivity.class);
                menuStreaming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cameraSession.getLocation() != null) {
                            intent.putExtra("location", cameraSession.getLocation());
                        }
                        if (cameraSession.getAddress() != null) {
                            intent.putExtra("address", Parcels.wrap(cameraSession.getAddress()));
                        }
                        intent.putExtra("User", Parcels.wrap(getSessionUser()));
                        intent.putExtra("stream", Parcels.wrap(stream));
                        intent.putExtra("Channel", Parcels.wrap(cameraSession.getChannels()));
                        // Its result code makes onActivityResult switch to the default videos
                        // page.
                        startActivityForResult(intent, SETTINGS_REQUEST_SHARE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                locationRequested = true;
                            }
                        }, 250);
                        showPrimaryTabs();
                    }
                }, 250);
            } else {
                navigationPresenter.logout(1);
                locationRequested = true;
            }
        }
    }

    private boolean locationRequested = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing sees the result first and consumes the results of its own purchase requests.
        if (billingHelper != null && billingHelper.handleActivityResult(requestCode, resultCode, data)) return;
        if (requestCode == SETTINGS_REQUEST_SHARE) {
            showDefaultPage();
        }
    }

    // On Android 5.1 and newer, streaming needs the camera, audio recording and external storage
    // permissions. Without them, the first tap shows an explanation dialog and later taps request
    // all three. Once they are granted, or on older versions, a missing user goes to sign-in and a
    // signed-in user triggers cameraSession.refresh.
    private void checkStreamPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Logger.log("PermissionResult para: " + permissionsGranted);
            boolean permissionCameraGranted = hasPermission(Manifest.permission.CAMERA);
            boolean permissionStorageGranted = hasPermission(Manifest.permission.RECORD_AUDIO);
            boolean permissionExternalStorageGranted = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionsGranted || (permissionCameraGranted && permissionStorageGranted
                    && permissionExternalStorageGranted)) {
                if (getSessionUser() == null) {
                    showLoginScreen();
                } else {
                    cameraSession.refresh();
                }
            } else {
                if (!permissionRationaleShown) {
                    showPermissionDialog(getResources().getString(R.string.permission_dialog));
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, PERMISSIONS_REQUEST_CAMERA);
                }
            }
        } else {
            if (getSessionUser() == null) {
                showLoginScreen();
            } else {
                cameraSession.refresh();
            }
        }
    }

    private boolean hasPermission(String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    // Dismisses a previous dialog that is still added, then shows a new one whose dismissal
    // switches later stream taps to the direct permission request.
    private void showPermissionDialog(String message) {
        hideKeyboardAsync();

        if (singleMessageDialog != null) {
            if (singleMessageDialog.isAdded()) {
                singleMessageDialog.dismiss();
            }
        }

        singleMessageDialog = new SingleMessageDialog();
        singleMessageDialog.setMessage(message);
        singleMessageDialog.setCallback(new SingleMessageDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                permissionRationaleShown = true;
            }
        });

        if (singleMessageDialog != null) {
            singleMessageDialog.show(getSupportFragmentManager(), singleMessageDialog.getClass().getName());
        }
    }

    @Override
    public void showError(String message) {
        showSnackbar(message);
    }

    // Started on every resume and stopped on pause; the intent is created once.
    private void startTimerService() {
        if (timerServiceIntent == null) {
            timerServiceIntent = new Intent(this, TimerService.class);
        }
        startService(timerServiceIntent);
    }

    public void stopTimerService() {
        if (timerServiceIntent != null) {
            stopService(timerServiceIntent);
        }
    }

    // The event bus delivers these on the main thread while the activity is registered. Type 0
    // stores the message, type 1 shows it as a snackbar, and type 2 adopts the event's user and
    // checks the streaming permissions again.
    public void onEventMainThread(MessageEvent event) {
        switch (event.getType()) {
            case 0:
                message = event.getMessage();
                break;
            case 1:
                showSnackbar(event.getMessage());
                break;
            case 2:
                try {
                    User user = event.getUser();
                    if (user != null) {
                        cameraSession.setUser(user);
                        // A non-numeric message throws here and is caught, so the user is set but
                        // the permission check is skipped.
                        if (Integer.parseInt(event.getMessage()) == 2) {
                        }
                        checkStreamPermissions();
                    }
                } catch (Exception e) {
                    if (Logger.enabled) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    // A camera posted on the bus opens as if it had been tapped.
    public void onEventMainThread(Camera camera) {
        openCamera(camera);
    }

    // An address posted on the bus becomes the session address that streaming sends along.
    public void onEventMainThread(Address address) {
        cameraSession.setAddress(address);
    }

    public void onEventMainThread(User user) {
        showUserMenu(user);
    }
}
