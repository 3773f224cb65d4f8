/*
 * Runs a four-step pager wizard that gathers a camera's nickname, id, password and Wi-Fi
 * credentials. On the last step it broadcasts the Wi-Fi settings, registers the device for push,
 * connects the camera, stores the request in Realm and opens the player screen. The Next and Back
 * buttons and swipes all move through currentPage, and canProceed asks the current step fragment
 * whether it may be left. Cameras and their DeviceInfo records live in public static lists, and
 * camera callbacks are posted to a main-thread handler that updates those records by UUID. When
 * started with a "device" extra, the wizard is skipped and the connection runs straight from
 * onCreate.
 */
package com.ellaren.ui.activity;

import android.Manifest;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.EllarenApplication;
import com.ellaren.core.AccountAdder;
import com.ellaren.core.view.FontText;
import com.ellaren.core.view.ParallaxViewPager;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.FeatureBindingModule;
import com.ellaren.di.PresenterBindingModule;
import com.ellaren.di.component.EasyCamComponent;
import com.ellaren.di.component.ComponentBuilder;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.domain.model.EasyCamDevice;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.DeviceSetupRequest;
import com.ellaren.ui.base.ActiveCheck;
import com.ellaren.ui.fragment.easycam.ConfigureEasyCamStep01Fragment;
import com.ellaren.ui.fragment.easycam.ConfigureEasyCamStepDeviceFragment;
import com.ellaren.ui.fragment.easycam.ConfigureEasyCamStepStatusFragment;
import com.ellaren.ui.fragment.easycam.ConfigureEasyCamStepWifiFragment;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.FacebookLoginPresenter;
import com.ellaren.ui.presenter.ScreenContract;
import com.ellaren.util.CameraBaseActivity;
import com.ellaren.util.Logger;
import com.ellaren.util.ViewUtils;
import com.mediatek.elian.ElianNative;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.DeviceInfo;
import com.tutk.IOTC.HttpGetTool;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.MyCamera;
import com.tutk.IOTC.Packet;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the view for three presenters: Facebook login results, step navigation and Wi-Fi
 * analytics.
 */
public class ConfigureEasyCamActivity extends CameraBaseActivity
        implements FacebookLoginPresenter.FacebookLoginView,
        AnalyticsContract.AnalyticsView,
        ScreenContract.View2 {


    public static int counter = 0;

    @Inject
    FacebookLoginPresenter loginPresenter;
    @Bind(R.id.parallax_view_pager)
    ParallaxViewPager parallaxViewPager;
    @Inject
    ScreenContract stepPresenter;
    @Inject
    AnalyticsContract wifiPresenter;
    @Inject
    AccountAdder userManager;

    @Bind(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;

    @Bind(R.id.before)
    FontText before;
    @Bind(R.id.next)
    FontText next;

    /**
     * Created on first use in startSmartConnection and reused by later calls.
     */
    ElianNative smartConnection;


    /**
     * reconnect does nothing while this is true.
     */
    private boolean destroyed = false;
    // Components
    private FragmentPagerItemAdapter pagerAdapter;
    /**
     * Built once by getComponent and cached for the activity's lifetime.
     */
    private EasyCamComponent component;

    // Vars
    private int currentPage = 0;

    /**
     * Used as the nickname when no step calls setDeviceNickname.
     */
    private String deviceNickname = "Camera";
    private String deviceId;
    private String devicePassword;
    private String wifiSsid;
    private String wifiPassword;

    /**
     * These setters only store values; nothing is checked here. onNextClick passes the values to
     * connectDevice and saveDevice on the last page.
     */
    public void setDeviceNickname(String nickname) {
        deviceNickname = nickname;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevicePassword(String devicePassword) {
        this.devicePassword = devicePassword;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    @OnClick(R.id.before)
    void onBeforeClick() {
        // Example: on page 2, Back selects page 1 and sets currentPage to 1. On page 0 nothing
        // changes. Going back needs no canProceed check.
        int itemCount = parallaxViewPager.getCurrentItem();
        if (itemCount > 0) parallaxViewPager.setCurrentItem(currentPage = --itemCount);
    }

    @OnClick(R.id.next)
    void onNextClick() {

        // Moving forward in either direction needs the current step's approval.
        if (canProceed()) {
            int itemCount = parallaxViewPager.getCurrentItem();
            // With four pages getCount() - 1 is 3, so pages 0 to 2 advance and page 3 finishes the
            // wizard.
            if (itemCount < pagerAdapter.getCount() - 1) {
                parallaxViewPager.setCurrentItem(currentPage = ++itemCount);
            } else {
                // finish wizard

                System.out.println("connectDevice mDeviceNickname:" + deviceNickname);
                System.out.println("connectDevice mDeviceId:" + deviceId);
                System.out.println("connectDevice mDevicePassword: <hidden>");

                System.out.println("connectDevice mWifiSsid:" + wifiSsid);
                System.out.println("connectDevice mWifiPassword: <hidden>");

                // The request is stored only when connectDevice got past the permission check.
                // While the READ_PHONE_STATE request is pending, nothing is saved or connected,
                // and a later tap runs this whole branch again.
                if (connectDevice(deviceNickname, deviceId, devicePassword, wifiSsid, wifiPassword))
                    saveDevice(deviceNickname, deviceId, devicePassword, wifiSsid, wifiPassword);

                // deviceList is static and is not cleared here. Its last entry is the camera
                // addCamera just appended, or otherwise the entry that was appended most recently
                // before.
                int deviceListCount = deviceList.size();

                // nothing was added while the phone state permission is still pending
                if (deviceListCount > 0) {
                    final DeviceInfo deviceInfoFinal = deviceList.get(deviceListCount - 1);

                    openPlayer(deviceInfoFinal);
                }
            }
        }
    }

    private void saveDevice(String nickname, String deviceId, String devicePassword,
                            String wifiSsid, String wifiPassword) {

        // Opens a Realm with the application's configuration. Begin, copy and commit must run in
        // this order, because writes outside a transaction are rejected.
        io.realm.Realm realm = io.realm.Realm.getInstance(((EllarenApplication) getApplicationContext()).getRealm());
        realm.beginTransaction();
        DeviceSetupRequest deviceRequest = new DeviceSetupRequest(nickname, deviceId, devicePassword,
                wifiSsid, wifiPassword);
        // Persists a managed copy of the request; the local object stays unmanaged.
        realm.copyToRealm(deviceRequest);
        realm.commitTransaction();
        // Releases this Realm instance after the commit.
        realm.close();

    }

    private boolean canProceed() {
        // Reads the page at currentPage, not the pager's item. Pages that don't implement
        // ActiveCheck can always be left; an ActiveCheck page can be left only when isAvailable()
        // returns true.
        Fragment item = pagerAdapter.getPage(currentPage);
        return !(item instanceof ActiveCheck) || ((ActiveCheck) item).isAvailable();
    }

    @Override
    protected android.support.v7.app.ActionBarDrawerToggle getDrawerToggle() {
        // The wizard has no navigation drawer, so it supplies no toggle.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_configure_easycam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // inject dependencies before the base class sets up the screen
        getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // bind presenters
        loginPresenter.attachView(this);
        stepPresenter.setView(this);
        wifiPresenter.attachView(this);

        // savedInstanceState is null on a fresh start and holds the presenter's earlier saved
        // state after recreation.
        loginPresenter.restoreState(savedInstanceState);
        // Runs before any MyCamera is created by connectDevice below.
        MyCamera.init();


        // A device passed in the intent bypasses the wizard. It connects at once, opens the player
        // for the newest list entry, then finishes this activity.
        EasyCamDevice deviceArgs = (EasyCamDevice) getIntent().getSerializableExtra("device");

        if (deviceArgs != null) {
            System.out.println("====conexão direta... parametro...");
            connectDevice(deviceArgs.getDeviceNickname(), deviceArgs.getDeviceId(), deviceArgs.getDevicePassword(),
                    deviceArgs.getWifiSsid(), deviceArgs.getWifiPassword());

            if (!deviceList.isEmpty()) {
                final DeviceInfo deviceInfoFinal = deviceList.get(deviceList.size() - 1);

                openPlayer(deviceInfoFinal);
            }
            finish();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The pager and background are set up only after onCreate has completed.
        super.onPostCreate(savedInstanceState);

        //Inicia o viewPager
        setupPager();

        //Carrega a imagem de fundo
        loadBackground();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results on to the login presenter, which reports back through
        // showSignedIn, showCancelled or showError.
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves it.
        loginPresenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isActive() {
        // The presenters treat the view as active until the activity starts finishing.
        return !isFinishing();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void showSignedIn(Bundle result) {
        Intent intent = new Intent();
        intent.putExtras(result);
        // The login result bundle becomes both the account result and the activity result, so the
        // caller receives it with RESULT_OK.
        setAccountResult(intent.getExtras());
        setResult(Activity.RESULT_OK, intent);
        hideLoading();

        User user = (User) Parcels.unwrap(result.getParcelable("User"));

        // The user and the greeting are broadcast on the event bus only when the bundle held a
        // User.
        if (user != null) {
            de.greenrobot.event.EventBus.getDefault().post(user);
            // The greeting is a MessageEvent with id 1, and the hello_user format string is filled
            // in with the user's name.
            de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(1,
                    String.format(getResources().getString(R.string.hello_user), user.getName())));
        }

        finish();
    }

    @Override
    public void showCancelled(int id) {
        // A cancelled login only clears the loading state; the wizard stays open.
        hideLoading();

    }

    @Override
    public void showError(int id) {
        hideLoading();
        showMessage(getResources().getString(R.string.facebook_login_error));
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity.
        return getApplicationContext();
    }

    private void setupPager() {
        // The step order here sets the page indexes that onPageScrolled and onNextClick rely on: 0
        // intro, 1 Wi-Fi, 2 device, 3 status.
        pagerAdapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("", ConfigureEasyCamStep01Fragment.class)
                        .add("", ConfigureEasyCamStepWifiFragment.class)
                        .add("", ConfigureEasyCamStepDeviceFragment.class)
                        .add("", ConfigureEasyCamStepStatusFragment.class)
                        .create());

        // Page transitions take 1.5 times the normal scroll duration.
        parallaxViewPager.setScrollDurationFactor(1.5);
        // A limit of 3 keeps every page within three positions of the current one alive. With four
        // pages, all step fragments and the state they hold survive swiping between any two steps.
        parallaxViewPager.setOffscreenPageLimit(3);
        parallaxViewPager.setAdapter(pagerAdapter);


        // The page listener is registered through the tab layout, which forwards the pager's page
        // events to it.
        smartTabLayout.setViewPager(parallaxViewPager);
        smartTabLayout.setOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Zero offset pixels means the page has settled, so the buttons are updated once per
            // page rather than on every scroll frame.
            if (positionOffsetPixels == 0) {
                before.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
                switch (position) {
                    // Page 3 is the last step, so its forward button reads as finish.
                    case 3:
                        next.setText(getResources().getString(R.string.easycam_finish));
                        break;
                    default:
                        next.setText(getResources().getString(R.string.next));
                        break;
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // This blocks forward swipes past an incomplete step. Example: on page 1 with
            // canProceed false, a swipe to 2 snaps back to 1. A backward swipe is always accepted
            // and updates currentPage.
            if (position > currentPage && !canProceed())
                parallaxViewPager.setCurrentItem(currentPage);
            else parallaxViewPager.setCurrentItem(currentPage = position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Copies the camera's identity and view credentials into extras for the player screen, which
     * is started with request code 1.
     */
    private void openPlayer(DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("dev_uid", deviceInfo.UID);
        bundle.putString("dev_uuid", deviceInfo.UUID);
        bundle.putString("dev_nickname", deviceInfo.NickName);
        bundle.putString("conn_status", deviceInfo.Status);
        bundle.putString("view_acc", deviceInfo.View_Account);
        bundle.putString("view_pwd", deviceInfo.View_Password);
        bundle.putInt("camera_channel", deviceInfo.ChannelIndex);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(ConfigureEasyCamActivity.this, PlayerEasyCamActivity.class);
        startActivityForResult(intent, 0x01);
    }

    //Registra o dispositivo e conecta
    // (false while the phone state permission is still pending)
    private boolean connectDevice(String nickname, String deviceId, String devicePassword,
                               String wifiSsid, String wifiPassword) {

        // The phone's device id read below needs READ_PHONE_STATE. Without it, the permission is
        // requested with code 99 and nothing is broadcast, registered or added.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE}, 99);
            return false;
        }

        // The Wi-Fi broadcast starts before registration and keeps running in the background for
        // 30 seconds.
        startSmartConnection(wifiSsid, wifiPassword);

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        HttpGetTool httpGetTool = new HttpGetTool(this, ConfigureEasyCamActivity.class.getName());

        // Every query value is URI-encoded, so tokens or ids containing reserved characters can't
        // break the query. The phone's device id goes into the imei parameter.
        String TarkAddCam1 = "http://push.iotcplatform.com/apns/apns.php?cmd=reg_mapping&token="
                + Uri.encode(pushToken) + "&appid=YOUR_PUSH_APP_ID&uid=" + Uri.encode(deviceId)
                + "&imei=" + Uri.encode(tm.getDeviceId());
        httpGetTool.execute(TarkAddCam1);

        // The camera is added last, after the broadcast and push registration have started.
        addCamera(nickname, deviceId, devicePassword);
        return true;
    }

    /**
     * deviceList is wrapped for synchronized access, while cameraList is a plain list. The handler
     * pairs entries from the two lists by UUID.
     */
    public static List<DeviceInfo> deviceList = Collections.synchronizedList(new ArrayList<DeviceInfo>()); // 设备列表
    public static List<MyCamera> cameraList = new ArrayList<>();
    public static String pushToken = "";

    private void addCamera(String nickname, String deviceId, String password) {

        // The camera and its DeviceInfo use the fixed account "admin". reconnect later reads that
        // account back from DeviceInfo.View_Account.
        MyCamera newCamera = new MyCamera(nickname, deviceId, "admin", password);
        DeviceInfo deviceInfo = new DeviceInfo(1L, newCamera.getUUID(), nickname, // mNickname
                deviceId,
                "admin",
                password,
                "", 3, 0, null);


        deviceInfo.EventNotification = 4;
        // The record is listed before the camera connects, so the handler can find it by UUID when
        // the first callback arrives.
        deviceList.add(deviceInfo);


        // The listener is registered before connect, so no session callback is lost.
        newCamera.registerIOTCListener(registerListener);
        newCamera.connect(deviceId);
        newCamera.start(0, "admin", password);
        // Four IO control requests on channel 0 ask for device info, supported streams, audio-out
        // format and time zone, as their request structures name them.
        newCamera.sendIOCtrl(0, 816,
                AVIOCTRLDEFs.SMsgAVIoctrlDeviceInfoReq.parseContent());
        newCamera.sendIOCtrl(0, 808,
                AVIOCTRLDEFs.SMsgAVIoctrlGetSupportStreamReq.parseContent());
        newCamera.sendIOCtrl(0, 810,
                AVIOCTRLDEFs.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        newCamera.sendIOCtrl(0, 928,
                AVIOCTRLDEFs.SMsgAVIoctrlTimeZone.parseContent());
        newCamera.LastAudioMode = 0x01;
        // Callbacks go to a main-thread handler, and this method also runs on the main thread. The
        // callbacks are therefore handled only after it returns, by which time the camera is in
        // cameraList.
        cameraList.add(newCamera);

        if (cameraList.size() == 0) {
            String CamRunTitle = String.format(getText(R.string.ntfAppRunning).toString(),
                    getText(R.string.app_name).toString());
        } else {
            String CamRunTitle = String.format(getText(R.string.ntfCameraRunning).toString(), cameraList.size());
        }
    }

    private void startSmartConnection(String ssid, String password) {
        if (smartConnection == null) {
            smartConnection = new ElianNative();
        }
        // The connection is initialised again before each start, even when the instance is reused.
        smartConnection.InitSmartConnection(null, 1, 1);
        smartConnection.StartSmartConnection(ssid, password, "0");
        // 30 * 1000 ms is 30 seconds. The Handler posts the stop to the looper of the calling
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smartConnection.StopSmartConnection();
            }
        }, 30 * 1000);
    }

    // receives the camera callbacks and hands them to the main thread
    private IRegisterIOTCListener registerListener = new IRegisterIOTCListener() {
        // The handler is created while the activity is being constructed, so it is bound to the
        // main looper. Every camera callback below is handled there.
        private Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                Bundle bd = msg.getData();
                int msgParam = msg.what;
                // Every message carries the camera UUID. data is present only for IO control
                // replies and is null for session and channel messages.
                String requestDevice = bd.getString("requestDevice");
                byte[] data = bd.getByteArray("data");

                // devInfo used to refresh the interface
                DeviceInfo deviceInfo = null;
                // Takes the first record whose UUID matches, ignoring case; deviceInfo stays null
                // when none does.
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).UUID.equalsIgnoreCase(requestDevice)) {
                        deviceInfo = deviceList.get(i);
                        break;
                    }
                }//for

                // camera used to update the connection status
                MyCamera myCamera = null;
                for (int i = 0; i < cameraList.size(); i++) {
                    if (cameraList.get(i).getUUID().equalsIgnoreCase(requestDevice)) {
                        myCamera = cameraList.get(i);
                        break;
                    }
                }//for

                // connection states and IO control responses of the camera
                switch (msgParam) {
                    case 1:

                        // State 1 marks the record as connecting and offline unless the session
                        // and channel 0 are already connected.
                        if (myCamera != null) {
                            if (myCamera.isSessionConnected() && myCamera.isChannelConnected(0)) {

                            } else {
                                if (deviceInfo != null) {
                                    deviceInfo.Status = getText(R.string.connstus_connecting).toString();
                                    deviceInfo.Online = false;
                                }
                            }
                        }
                        break;
                    case 2:
                        if (myCamera != null) {
                            // State 2 marks the record connected and online only when both the
                            // session and channel 0 are up.
                            if (myCamera.isSessionConnected() && myCamera.isChannelConnected(0)) {
                                if (deviceInfo != null) {
                                    deviceInfo.Status = getText(R.string.connstus_connected).toString();
                                    deviceInfo.Online = true;
                                }
                            } else {

                            }
                        }
                        break;
                    case 3:
                        if (deviceInfo != null) {
                            deviceInfo.Status = getText(R.string.connstus_disconnect).toString();
                            deviceInfo.Online = false;
                        }
                        // States 3 and 5 also drop the camera's connection.
                        if (myCamera != null) {
                            myCamera.disconnect();
                        }
                        break;
                    case 4:
                        if (deviceInfo != null) {
                            deviceInfo.Status = getText(R.string.connstus_unknown_device).toString();
                            deviceInfo.Online = false;
                        }
                        break;
                    case 5:
                        if (deviceInfo != null) {
                            deviceInfo.Status = getText(R.string.connstus_wrong_password).toString();
                            deviceInfo.Online = false;
                        }
                        if (myCamera != null) {
                            myCamera.disconnect();
                        }
                        break;
                    case 6:
                        if (deviceInfo != null) {
                            deviceInfo.Status = getText(R.string.connstus_disconnect).toString();
                            deviceInfo.Online = false;
                        }
                        // reconnect the camera
                        reconnect(myCamera, deviceInfo);
                        break;
                    case 8:
                        if (deviceInfo != null) {
                            deviceInfo.Status = getText(R.string.connstus_connection_failed).toString();
                            deviceInfo.Online = false;
                            // reconnect the camera
                            reconnect(myCamera, deviceInfo);
                        }
                        break;


                    case 817:
                        if (Packet.byteArrayToInt_Little(data, 40) == -1) {
                            if (myCamera != null) {
                                if (myCamera.getSDCardFormatSupported(0)) {
                                    if (deviceInfo != null) {
                                        if (deviceInfo.ShowTipsForFormatSDCard) {
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    case 833:
                        byte[] szSsid = new byte[32];
                        int nCount = Packet.byteArrayToInt_Little(data, 0);
                        int nItemSize = AVIOCTRLDEFs.SWifiAp.getTotalSize();
                        byte enctype, mode, status, signal;
                        if (nCount > 0 && data.length >= 40) {
                            for (int i = 0; i < nCount && (i * nItemSize) + 4 + 36 <= data.length; i++) {

                                System.arraycopy(data, (i * nItemSize) + 4, szSsid, 0, szSsid.length); // 32
                                enctype = data[(i * nItemSize) + 4 + 32];
                                mode = data[(i * nItemSize) + 4 + 33];
                                signal = data[(i * nItemSize) + 4 + 34];
                                status = data[(i * nItemSize) + 4 + 35];
                                if (status == 1)
                                    break;
                            }
                        }

                        break;

                    case 897:
                        // In the format reply, a zero byte at offset 4 means success.
                        if (data[4] == 0)
                            Toast.makeText(ConfigureEasyCamActivity.this,
                                    ConfigureEasyCamActivity.this.getText(R.string.tips_format_sdcard_success).toString(),
                                    Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(ConfigureEasyCamActivity.this,
                                    ConfigureEasyCamActivity.this.getText(R.string.tips_format_sdcard_failed).toString(),
                                    Toast.LENGTH_SHORT).show();
                        break;

                    case 8191:
                        final byte[] szTime = new byte[8];
                        System.arraycopy(data, 0, szTime, 0, szTime.length);

                        AVIOCTRLDEFs.STimeDay tmDevTime = new AVIOCTRLDEFs.STimeDay(szTime);

                        int weekDay = Packet.byteArrayToInt_Little(data, 8 + 4);
                        int nTimeZone = Packet.byteArrayToInt_Little(data, 8 + 8);


                        break;
                }

                if (deviceInfo != null) {
                    // After every message, the record's Mode is refreshed from the camera's
                    // current session mode.
                    deviceInfo.Mode = myCamera.getSessionMode();
                }

                super.handleMessage(msg);
            }

            private void reconnect(MyCamera camera, DeviceInfo deviceInfo) {
                // Disconnects first, then connects with the same UID, then starts channel 0 with
                // the stored view credentials. The whole sequence is skipped when there is no
                // camera or destroyed is set.
                if (camera != null && !destroyed) {
                    camera.disconnect();
                    camera.connect(camera.getUID());
                    camera.start(0, deviceInfo.View_Account, deviceInfo.View_Password);
                }
            }
        };

        @Override
        public void receiveSessionInfo(
                Camera camera,
                int connectionState) {

            // The camera arrives on the library's thread. Only its UUID and the state cross to the
            // handler.
            Bundle bd = new Bundle();
            bd.putString("requestDevice", ((MyCamera) camera).getUUID());
            Message msg = handler.obtainMessage();
            msg.what = connectionState;
            msg.setData(bd);
            handler.sendMessage(msg);
        }

        @Override
        public void receiveIOCtrlData(
                Camera camera,
                int avChannel,
                int avioctrlMsgType,
                byte[] data) {

            // IO control replies also carry the channel and the raw payload for the handler to
            // parse.
            Bundle bd = new Bundle();
            bd.putString("requestDevice", ((MyCamera) camera).getUUID());
            bd.putInt("sessionChannel", avChannel);
            bd.putByteArray("data", data);
            Message msg = handler.obtainMessage();
            msg.what = avioctrlMsgType;
            msg.setData(bd);

            handler.sendMessage(msg);
        }

        // Frame statistics and frame images are ignored by this screen.
        @Override
        public void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNum, int frameCount, int incompleteFrameCount) {

        }

        @Override
        public void receiveChannelInfo(
                Camera camera,
                int channel,
                int resultCode) {

            Bundle bd = new Bundle();
            bd.putString("requestDevice", ((MyCamera) camera).getUUID());
            bd.putInt("sessionChannel", channel);
            Message msg = handler.obtainMessage();
            // The channel result code is placed in what, so the handler treats it with the same
            // cases as session states.
            msg.what = resultCode;
            msg.setData(bd);
            handler.sendMessage(msg);
        }

        @Override
        public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp) {
        }
    };

    private AccountManagerCallback<Bundle> accountCallback = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> result) {

            try {
                // The wizard closes once the account request completes, unless it was cancelled.
                if (!result.isCancelled()) {
                    finish();
                }
            } catch (Exception e) {
                // Any exception from reading the result is printed only when Logger.enabled is
                // set.
                if (Logger.enabled) e.printStackTrace();
            }


        }
    };

    private void loadBackground() {
        // Draws a tinted image behind the pager, using the matisse color.
        ViewUtils.loadTintedImage(this, parallaxViewPager, getResources(), R.color.matisse, "res:///2130837594");
    }


    public EasyCamComponent getComponent() {
        // The component is built on the first call, which comes from onCreate, and every later
        // call returns that same instance.
        if (component == null) {
            component = ComponentBuilder.builder()
                    .appComponent(((EllarenApplication) getApplication()).getComponent())
                    .featureBindingModule(new FeatureBindingModule())
                    .presenterBindingModule(new PresenterBindingModule())
                    .analyticsModule(new AnalyticsModule())
                    .build();
        }
        return component;
    }
}
