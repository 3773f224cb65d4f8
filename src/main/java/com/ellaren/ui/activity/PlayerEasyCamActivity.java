package com.ellaren.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.virtualcamera.R;

import com.tutk.IOTC.Camera;
import com.tutk.IOTC.DeviceInfo;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.MyCamera;

/**
 * Shows the live picture of the EasyCam device that ConfigureEasyCamActivity just set up. The
 * camera is looked up in ConfigureEasyCamActivity.cameraList by the "dev_uuid" extra; its frames
 * on "camera_channel" are drawn into the screen's image and its session state into the status.
 */
public class PlayerEasyCamActivity extends DialogActivity implements IRegisterIOTCListener {

    private ImageView videoFrame;
    private TextView status;
    private MyCamera camera;
    private int channel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_easycam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoFrame = (ImageView) findViewById(R.id.video_frame);
        status = (TextView) findViewById(R.id.status);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String uuid = extras.getString("dev_uuid");
        channel = extras.getInt("camera_channel");
        setTitle(extras.getString("dev_nickname"));
        status.setText(extras.getString("conn_status"));
        // The connection may have reached its state before this screen listens: show that state.
        for (DeviceInfo info : ConfigureEasyCamActivity.deviceList) {
            if (info.UUID.equalsIgnoreCase(uuid)) status.setText(info.Status);
        }

        for (MyCamera item : ConfigureEasyCamActivity.cameraList) {
            if (item.getUUID().equalsIgnoreCase(uuid)) {
                camera = item;
                break;
            }
        }
        if (camera != null) {
            camera.registerIOTCListener(this);
            camera.startShow(channel);
        }
    }

    @Override
    protected void onDestroy() {
        if (camera != null) {
            camera.stopShow(channel);
            camera.unregisterIOTCListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void receiveFrameData(Camera camera, int avChannel, final Bitmap bmp) {
        if (avChannel != channel) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoFrame.setImageBitmap(bmp);
            }
        });
    }

    @Override
    public void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNm,
                                 int frameCount, int incompleteFrameCount) {
    }

    @Override
    public void receiveSessionInfo(Camera camera, final int resultCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int text;
                switch (resultCode) {
                    case Camera.CONNECTION_STATE_CONNECTING: text = R.string.connstus_connecting; break;
                    case Camera.CONNECTION_STATE_CONNECTED: text = R.string.connstus_connected; break;
                    case Camera.CONNECTION_STATE_UNKNOWN_DEVICE: text = R.string.connstus_unknown_device; break;
                    case Camera.CONNECTION_STATE_WRONG_PASSWORD: text = R.string.connstus_wrong_password; break;
                    case Camera.CONNECTION_STATE_CONNECT_FAILED: text = R.string.connstus_connection_failed; break;
                    default: text = R.string.connstus_disconnect;
                }
                status.setText(getText(text));
            }
        });
    }

    @Override
    public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {
    }

    @Override
    public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {
    }
}
