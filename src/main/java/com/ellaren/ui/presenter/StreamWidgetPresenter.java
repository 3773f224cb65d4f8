/*
 * Publishes the device camera over RTSP from a widget and logs motion. loadData builds a streaming
 * session on the view's surface and binds it to the RTSP client. Once the surface exists, the
 * preview starts after a delay, and the preview-started callback schedules a per-minute task that
 * logs and clears motion samples. startStream toggles publishing, and status 401 triggers a
 * delayed reconnect. Destroying the surface stops the stream and cancels the timer.
 */
package com.ellaren.ui.presenter;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.ellaren.domain.model.Moviment;
import com.ellaren.util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.majorkernelpanic.streaming.Session;
import net.majorkernelpanic.streaming.SessionBuilder;
import net.majorkernelpanic.streaming.audio.AudioQuality;
import net.majorkernelpanic.streaming.rtsp.RtspClient;
import net.majorkernelpanic.streaming.video.DetectionCallback;

public class StreamWidgetPresenter implements SurfaceHolder.Callback, WidgetContract, DetectionCallback,
        Session.Callback, RtspClient.Callback {
    private StreamView view;
    private RtspClient rtspClient;
    private Session session;
    /**
     * Splits a stream URL into host (group 1), port digits (group 2) and the path without its
     * leading slash (group 3).
     */
    private Pattern rtspPattern;
    /**
     * Produces 14-digit timestamps, from year down to second, in UTC; the time zone is set in onDetection().
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    /**
     * Filled by onDetection and drained by the timer thread; each read or change of its contents
     * happens under a lock on this list.
     */
    private ArrayList<Moviment> movements;
    private Timer timer;
    /**
     * A TimerTask can be scheduled only once, so a fresh one is created whenever a new Timer is.
     */
    private TimerTask movementTask;

    @Inject StreamWidgetPresenter() {
        rtspPattern = Pattern.compile("rtsp://(.+):(\\d*)/(.+)");
        rtspClient = new RtspClient();
        timer = new Timer();
        movements = new ArrayList<>();
        movementTask = newMovementTask();
    }

    // Logs and clears the movement samples collected since the last run
    private TimerTask newMovementTask() {
        return new TimerTask() {
            @Override
            public void run() {
                synchronized (movements) {
                    if (movements.size() > 0) {
                        for (Moviment moviment : movements)
                            Logger.log("TIME: " + moviment.getTime() +
                                    " have moviment: " + moviment.isMoving());
                        movements.clear();
                    } else Logger.log("No moviment for this minute");
                }
            }
        };
    }

    @Override public void loadData() {
        // The view must be set beforehand, since the builder reads its context and surface view.
        session = SessionBuilder.getInstance()
                .setContext(view.getContext())
                .setAudioEncoder(5)
                .setAudioQuality(new AudioQuality(16000, 64000))
                .setVideoEncoder(1)
                .setSurfaceView(view.getSurfaceView())
                .setDetectionCallback(this)
                .setPreviewOrientation(0)
                .setCallback(this).build();

        rtspClient.setSession(session);
        rtspClient.setCallback(this);
        // With this callback registered, surfaceCreated starts the preview and surfaceDestroyed
        // stops the stream and timer.
        view.getSurfaceView().getHolder().addCallback(this);
        offerCameraSwitch();
    }

    public void startStream() {
        hideControls();
        // When already streaming, the call stops the stream instead, so the method acts as a
        // toggle.
        if (!isStreaming()) {
            final String url = "rtsp://" + view.getStream().getStreamServer() +
                    ":1935/1dia/" + view.getStream().getStreamName();
            Logger.log("URL STREAM: " + url);

            if (view.isActive()) view.showStreamUrl(url);
            Matcher matcher = rtspPattern.matcher(url);
            // In this format, group 1 is the server, group 2 is 1935, and group 3 is 1dia/ plus
            // the stream name, so the stream path becomes a slash, 1dia/ and the name.
            matcher.find();

            rtspClient.setServerAddress(matcher.group(1), Integer.parseInt(matcher.group(2)));
            rtspClient.setStreamPath("/" + matcher.group(3));
            rtspClient.setSession(session);
            rtspClient.startStream();
            showLoading();
        } else stopIfStreaming();
    }

    public void halt() {
        stopStream();
    }

    @Override public void reload() {}

    @Override public void onPause() {}

    @Override public void onStop() {}

    @Override public void onRtspUpdate(int message, Exception exception) {
        // Every update shows the loading state while the view is active. Messages 1, 3 and 4 are
        // only logged here and start no reconnect by themselves.
        if (view.isActive()) {
            showLoading();
            switch (message) {
                case 1:
                case 3:
                case 4:
                    Logger.log("onRtspUpdate: reconnect");
                    break;
            }
        }
    }

    @Override public void onStatusUpdate(int status) {
        switch (status) {
            // 200 is the RTSP OK status and 401 is Unauthorized; every other status is ignored.
            case 200: onStreamReady(); break;
            case 401: onAuthFailed(); break;
        }
    }

    @Override public void onBitrateUpdate(long bitrate) {}

    @Override public void onSessionError(int reason, int streamType, Exception exception) {}

    @Override public void onPreviewStarted() {
        scheduleMovements();
    }

    @Override public void onSessionConfigured() {}

    @Override public void onSessionStarted() {}

    @Override public void onSessionStopped() {}

    @Override public void surfaceCreated(SurfaceHolder holder) {
        // The preview starts 500 ms after the surface appears, and the ready state follows 1000 ms
        // later, 1500 ms after creation. Both runnables run on the looper of the thread that
        // created each Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showPreparing();
                session.startPreview();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPreviewReady();
                    }
                }, 1000);
            }
        }, 500);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override public void surfaceDestroyed(SurfaceHolder holder) {
        halt();
        // Nulling the timer after cancel lets scheduleMovements build a new Timer and task next
        // time, since a cancelled Timer refuses new tasks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isStreaming() {
        return rtspClient != null && rtspClient.isStreaming();
    }

    @Override public void onDetection(boolean isMoving) {
        if (movements != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Moviment moviment = new Moviment(isMoving, dateFormat.format(calendar.getTime()));
            synchronized (movements) {
                movements.add(moviment);
            }
        }
    }

    public void reconnect() {
        Logger.log("reconnect");
        showLoading();
        // Waits 3500 ms, then restarts the stream only if the view is still active.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (view.isActive()) {
                    // Stopping first matters, because startStream on a streaming client would stop
                    // it instead of restarting it.
                    stopIfStreaming();
                    startStream();
                }
            }
        }, 3500);
    }

    private void stopIfStreaming() {
        if (rtspClient.isStreaming()) stopStream();
    }

    public void stopStream() {
        if (view.isActive()) {
            rtspClient.stopStream();
            view.onStreamStopped();
        }
    }

    private void showLoading() {
        Logger.log("loadingStream");
        if (view.isActive()) view.showLoading();
    }

    private void onStreamReady() {
        Logger.log("wonzaSuccess 1");
        if (view.isActive()) view.onStreamReady();
    }

    private void onAuthFailed() {
        // The reconnect runs 3500 ms later, so the view hears of the failure first.
        reconnect();
        if (view.isActive()) view.onAuthFailed();
    }

    private void offerCameraSwitch() {
        if (view.isActive() && Camera.getNumberOfCameras() > 1)
            view.offerCameraSwitch();
    }

    private void hideControls() {
        if (view.isActive()) view.hideControls();
    }

    private void showPreparing() {
        if (view.isActive()) view.showPreparing();
    }

    private void showPreviewReady() {
        if (view.isActive()) view.showPreviewReady();
    }

    private void scheduleMovements() {
        try {
            if (timer == null) {
                timer = new Timer();
                movementTask = newMovementTask();
            }
            // Runs the task at once and then every 60000 ms. Scheduling an already scheduled task,
            // as on a second preview start with the same timer, throws IllegalStateException. That
            // exception is caught here, and its trace is printed only when logging is enabled.
            timer.scheduleAtFixedRate(movementTask, 0, 60000L);
        } catch (IllegalStateException e) {
            if (Logger.enabled)
                e.printStackTrace();
        }
    }
}
