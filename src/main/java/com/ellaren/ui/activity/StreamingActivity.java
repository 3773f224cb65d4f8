/*
 * Runs a live camera broadcast screen: a setup form collects a camera name, a subscribers-only
 * flag and selected channel tags, then the capture session is started and pushed to an RTSP server
 * through RtspClient. The user's start or stop taps end in showProgress, which starts or stops the
 * client. The client's onStatusUpdate and onRtspUpdate callbacks then either mark the stream live
 * or go through handleStreamFailure, which stops the stream and schedules reconnect, and reconnect
 * calls showProgress again. The flags streamRunning, published and stopRequested are shared by
 * these callbacks, the lifecycle methods and a background timer. The injected presenters are
 * filled in onCreate, the session in onPostCreate, and timers and animation listeners are added in
 * onResume and removed in onPause.
 */
package com.ellaren.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ellaren.EllarenApplication;
import com.ellaren.core.StreamNavigator;
import com.ellaren.core.view.FontText;
import com.ellaren.di.AppBindingsModule;
import com.ellaren.di.DialogBindingModule;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.StreamingModule;
import com.ellaren.di.component.ActivityComponent;
import com.ellaren.di.component.DaggerActivityComponent;
import com.ellaren.domain.event.MessageEvent;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Channel;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.model.Moviment;
import com.ellaren.domain.model.Quality;
import com.ellaren.domain.model.Share;
import com.ellaren.domain.model.Stream;
import com.ellaren.domain.model.User;
import com.ellaren.ui.dialog.BlockUserChatDialog;
import com.ellaren.ui.dialog.QualityDialog;
import com.ellaren.ui.dialog.QuestionDialog;
import com.ellaren.ui.fragment.StreamingStatsFragment;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.CommentsContract;
import com.ellaren.ui.presenter.LocationContract;
import com.ellaren.ui.presenter.StreamContract;
import com.ellaren.ui.presenter.VideoContract;
import com.ellaren.ui.renderers.camera.CommentRendererFactory;
import com.ellaren.ui.view.HorizontalBottomSheet;
import com.ellaren.ui.view.LeBubbleTextView;
import com.ellaren.ui.view.LockScreen;
import com.ellaren.ui.view.NonDragRecyclerView;
import com.ellaren.ui.view.RecordButton;
import com.ellaren.ui.view.RecordingButton;
import com.ellaren.util.ImmersiveMode;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.Logger;
import com.ellaren.util.NetworkUtil;
import com.ellaren.util.OrientationTracker;
import com.ellaren.util.ShareHelper;
import com.ellaren.util.ViewUtils;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import net.majorkernelpanic.streaming.MediaStream;
import net.majorkernelpanic.streaming.Session;
import net.majorkernelpanic.streaming.SessionBuilder;
import net.majorkernelpanic.streaming.audio.AudioQuality;
import net.majorkernelpanic.streaming.gl.SurfaceView;
import net.majorkernelpanic.streaming.rtsp.RtspClient;
import net.majorkernelpanic.streaming.video.VideoQuality;

/**
 * The activity is itself the surface, session, RTSP and presenter-view callback, so each component
 * reports back into the methods below.
 */
public class StreamingActivity extends DialogActivity implements SurfaceHolder.Callback, StreamContract.StreamView, CommentsContract.CommentsView, AnalyticsContract.AnalyticsView, LocationContract.LocationView, VideoContract.View2, HorizontalBottomSheet.BottomSheetCallback, Session.Callback, RtspClient.Callback {

    /**
     * Injected fields stay null until getActivityComponent().inject runs in onCreate, so no
     * presenter may be touched before that call.
     */
    @Inject StreamContract streamPresenter;
    @Inject LocationContract cameraPresenter;
    @Inject VideoContract sharePresenter;
    @Inject StreamNavigator preferences;
    @Inject AnalyticsContract analytics;
    @Inject CommentsContract chatPresenter;

    /**
     * View fields are assigned by the generated binder and set back to null by its unbind.
     */
    @Bind(R.id.surface_view) SurfaceView surfaceView;
    @Bind(R.id.start_message) LeBubbleTextView startMessage;
    @Bind(R.id.start) RecordButton recordButton;
    @Bind(R.id.recording) RecordingButton recordingButton;
    @Bind(R.id.flash) ImageView flash;
    @Bind(R.id.camera) ImageView cameras;
    @Bind(R.id.lock_screen) LockScreen lockScreen;
    @Bind(R.id.share_button) ImageView share;
    @Bind(R.id.container_setup) LinearLayout setupContainer;
    @Bind(R.id.recycler_view_comments) NonDragRecyclerView recyclerViewComments;
    @Bind(R.id.top_container) LinearLayout topContainer;
    @Bind(R.id.hashtags_container) TagFlowLayout hashtagsContainer;
    @Bind(R.id.switch_subscribers) Switch switchSubscribers;
    @Bind(R.id.container_controller) RelativeLayout containerController;
    @Bind(R.id.video_screen) RelativeLayout videoScreen;
    @Bind(R.id.rotate_screen) RelativeLayout rotate;
    @Bind(R.id.lock_screen_button_small) ImageView lockScreenButtonSmall;
    @Bind(R.id.count_views) FontText countViews;
    @Bind(R.id.start_container) RelativeLayout startContainer;
    @Bind(R.id.loader_camera) FrameLayout loaderCamera;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.progress_wheel) MaterialProgressBar progressView;
    @Bind(R.id.status) FontText statusTitle;
    @Bind(R.id.camera_name) EditText cameraName;
    /**
     * Non-null only while the end-of-stream stats are on screen; showStats creates it, and a 200
     * status removes it and clears the field.
     */
    StreamingStatsFragment statsFragment;
    @Bind(R.id.btn_start_transmition) Button btnStartTransmition;
    /**
     * Disables the button first so a second tap cannot submit twice; the button is enabled again
     * only on the empty-name path. With a non-empty name the presenter receives the subscribers
     * flag, title and a new Camera, then the setup form is swapped for the start container.
     */
    @OnClick(R.id.btn_start_transmition) void onClickBtnStartTransmition() {
        btnStartTransmition.setEnabled(false);

        String name = cameraName.getText().toString();
        if (name.length() > 0) {
            Camera camera = new Camera();
            camera.setTitle(name);
            // build camera object
            streamPresenter.setSubscribersOnly(switchSubscribers.isChecked());
            streamPresenter.setCameraTitle(name);
            streamPresenter.setCamera(camera);
            // save selected tags
            if (selectedTags != null) {
                ArrayList<Channel> selectedChannels = new ArrayList<>();
                // Tag positions index directly into channels because initHashtags builds the tags
                // from channels in list order; for example, selected positions {0, 2} become
                // channels 0 and 2.
                for (int tag: selectedTags)
                    selectedChannels.add(channels.get(tag));
                streamPresenter.setChannels(selectedChannels);
            }
            // hide creation container and show progress
            setupContainer.setVisibility(View.GONE);
            startContainer.setVisibility(View.VISIBLE);
            // 300 ms later showProgress runs on the main thread; the client is not streaming yet,
            // so it takes its start branch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProgress();
                }
            }, 300);
        } else {
            // An empty name only shows an error on the field; no camera is built.
            cameraName.setError(getResources().getString(R.string.camera_no_name));
            btnStartTransmition.setEnabled(true);
        }

    }

    //Core Classes
    private Session session;
    /**
     * Null until initSession succeeds, which is why most callers check it before use.
     */
    private RtspClient rtspClient;

    //State
    private boolean published = false;
    /**
     * Set when the user stops a live stream and cleared when a start begins; the periodic
     * transmission check reads it from the timer thread.
     */
    private boolean stopRequested = false;
    /**
     * True only after a 200 status. stopStreaming and handleStreamFailure clear it, and it is
     * saved in the instance state and read back in onPostCreate.
     */
    private boolean streamRunning = false;
    /**
     * -1 means the system brightness has not been captured yet. setScreenBrightness stores it once
     * as a 0..1 fraction, and passing -1 back leaves the window unchanged.
     */
    private float originalBrightness = -1;
    /**
     * Replaced as a whole each time the tag layout reports a new selection; null until the first
     * selection.
     */
    private Set<Integer> selectedTags;
    /**
     * Filled only from the "Channel" extra, so it stays null when the intent has none.
     */
    private ArrayList<Channel> channels;
    /**
     * Epoch milliseconds taken at start and stop; showStats subtracts them for the session length.
     */
    private long streamStartTime, streamStopTime;
    /**
     * Non-null only between startTransmissionTimer and onPause, which cancels it and sets it back
     * to null.
     */
    private Timer transmissionCheckTimer;
    /**
     * Produces 14-digit UTC stamps, year down to second, for each movement sample.
     */
    private final DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    //Dialogs
    private QuestionDialog closeDialog;
    /**
     * Dismissed by applyQuality when set.
     */
    private QualityDialog qualityDialog;
    /**
     * Created and enabled in enableRotation and disabled in onDestroy.
     */
    private OrientationTracker orientationTracker;

    //Animations
    private Spring recordSpring, messageSpring, containerSpring, rotateSpring;

    //Patterns
    private Pattern rtspPattern = Pattern.compile("rtsp://(.+):(\\d*)/(.+)");

    // activity component
    private ActivityComponent activityComponent;

    /**
     * Built once in initCommentAdapter over the comments list, which showComment then edits in
     * place.
     */
    private com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter commentsAdapter;
    /**
     * Holds at most four comments, newest at index 0.
     */
    private ArrayList<Comment> comments = new ArrayList<>();

    //Movement Detection
    private Timer movementTimer;
    /**
     * Written by the detection callback and drained by movementTask on the timer thread; both
     * sides lock on the list itself.
     */
    private ArrayList<Moviment> movements = new ArrayList<>();
    /**
     * Created in onCreate, so every later null check on it passes once onCreate has run.
     */
    private HorizontalBottomSheet shareSheet;
    /**
     * Counts showDeleted calls that saw a higher viewer total than the previous call, not the
     * number of added viewers; showStats reports it.
     */
    private long newViewers = 0;
    private long lastViewerCount = 0;


    /**
     * Each detection appends one sample holding the motion flag and the current UTC time, taken
     * under the list lock so it cannot interleave with the minute task's drain.
     */
    private net.majorkernelpanic.streaming.video.DetectionCallback movementCallback = new net.majorkernelpanic.streaming.video.DetectionCallback() {
        @Override
        public void onDetection(boolean hasMoviment) {
            if (movements != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                synchronized (movements) {
                    movements.add(new Moviment(hasMoviment, timestampFormat.format(calendar.getTime())));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstance) {
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstance);

        // prepare injection of items classes
        getActivityComponent().inject(this);

        Intent intent = getIntent();
        // Attached right after injection; the intent extras below feed this presenter.
        streamPresenter.attachView(this);

        // Parceler-wrapped extras are unwrapped into their model types. Without a location extra,
        // the presenter is asked to look one up.
        if (intent.hasExtra("stream"))
            streamPresenter.setStream((Stream) org.parceler.Parcels.unwrap(intent.getParcelableExtra("stream")));
        if (intent.hasExtra("location"))
            streamPresenter.setLocation((Location) intent.getParcelableExtra("location"));
        else streamPresenter.requestLocation();

        // The user's profile id goes to the chat presenter as well as the stream presenter.
        if (intent.hasExtra("User"))  {
            User user = (User) org.parceler.Parcels.unwrap(intent.getParcelableExtra("User"));
            streamPresenter.setUser(user);
            chatPresenter.setProfileId(user.getProfileId());
        }
        // Must be read before initHashtags below, which builds one tag per channel.
        if (intent.hasExtra("Channel"))
            channels = (ArrayList) org.parceler.Parcels.unwrap(intent.getParcelableExtra("Channel"));

        streamPresenter.setEnabled(true);
        // Mode 2 is what showLocationResult and onPublished check before showing the share button
        // and publishing details.
        streamPresenter.setMode(2);
        sharePresenter.setView(this);

        cameraPresenter.attachView(this);
        chatPresenter.setView(this);

        analytics.attachView(this);
        shareSheet = new HorizontalBottomSheet(this);
        shareSheet.setCallback(this);
        // onResume calls this again; the timer null check inside makes the second call create
        // nothing.
        startMovementTimer();
        initHashtags();
    }

    /**
     * Builds one tag view per channel name in channel order, so the selected positions match
     * indexes into channels. The selection listener stores the newest set for
     * onClickBtnStartTransmition.
     */
    private void initHashtags() {
        // getToolbar returns this activity, so the inflater uses the activity context.
        final LayoutInflater inflater = LayoutInflater.from(getToolbar());
        ArrayList<String> tags = new ArrayList<>();
        if (channels != null)
            for (Channel channel : channels)
                tags.add(channel.name);
        hashtagsContainer.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(tags) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                TextView tv = (TextView) inflater.inflate(R.layout.tag, hashtagsContainer, false);
                tv.setText(s);
                return tv;
            }

        });

        hashtagsContainer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, com.zhy.view.flowlayout.FlowLayout parent) {
                // Returns true for every tag tap.
                return true;
            }
        });

        hashtagsContainer.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                selectedTags = set;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_streaming;
    }

    /**
     * Runs after onCreate and, on recreation, after state restore. It builds the comment list,
     * session, rotation tracking and lock screen, then restores the streaming flag and address.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if(closeDialog != null)
            closeDialog.setCallback(closeDialogListener);

        initCommentAdapter();
        initCommentsView();
        // Audio is enabled, so the session is built with the AAC encoder.
        initSession(true);
        enableRotation();
        initLockScreen();

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("stream_running")) {
                streamRunning = savedInstanceState.getBoolean("stream_running", false);
                // A restored running stream is restarted through resumeStreaming.
                if (streamRunning) resumeStreaming();
            }

            if (savedInstanceState.containsKey("streaming_address"))
                streamPresenter.setStreamingAddress(savedInstanceState.getString("streaming_address"));
        }
        // Two nested delays, 100 ms then 300 ms, show the keyboard on the name field about 400 ms
        // after this method runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(cameraName);
                    }
                }, 300);
            }
        }, 100);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These two values are what onPostCreate reads back after the activity is recreated.
        outState.putBoolean("stream_running", streamRunning);
        outState.putString("streaming_address", streamPresenter.getStreamingAddress());
        outState.putParcelable("NewCamera", org.parceler.Parcels.wrap(streamPresenter.getCamera()));
        super.onSaveInstanceState(outState);
    }

    /**
     * Reloads presenters and starts both timers; each timer is created only when its field is
     * null. Spring listeners are added here and removed in onPause so each spring has one copy of
     * its listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        chatPresenter.reload();
        cameraPresenter.reload();
        hideLoading();
        hideSystemUi();
        startTransmissionTimer();
        startMovementTimer();

        getRecordSpring().addListener(recordSpringListener);
        getMessageSpring().addListener(messageSpringListener);
        getContainerSpring().addListener(containerSpringListener);
        getRotateSpring().addListener(rotateSpringListener);

        // Runs only if streamRunning is still true at this point; onPause's stopStreaming clears
        // it unless the activity is finishing.
        if (streamRunning)
            resumeStreaming();
    }

    /**
     * Stops the stream and both timers. The transmission timer is set to null because a cancelled
     * java.util.Timer cannot schedule again, and startTransmissionTimer builds a new one on
     * resume.
     */
    @Override
    public void onPause() {
        stopStreaming();
        stopMovementTimer();
        if (transmissionCheckTimer != null) {
            transmissionCheckTimer.cancel();
            transmissionCheckTimer = null;
        }
        hideLoading();
        chatPresenter.onPause();
        cameraPresenter.onPause();
        getRecordSpring().removeListener(recordSpringListener);
        getMessageSpring().removeListener(messageSpringListener);
        getContainerSpring().removeListener(containerSpringListener);
        getRotateSpring().removeListener(rotateSpringListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        chatPresenter.onStop();
        cameraPresenter.onStop();
        // orientationTracker is assigned in enableRotation during onPostCreate, so it exists by
        // this point.
        orientationTracker.disable();
        super.onDestroy();
    }

    /**
     * Back is handled in priority order: close loading, close the share sheet, otherwise leave.
     * While the lock screen is visible, back does nothing. A live stream asks for confirmation
     * first; a client that is not streaming is stopped and the screen closes.
     */
    @Override
    public void onBackPressed() {

        if (isLoadingShowing()) hideLoading();
        else if (isShareSheetShowing()) shareSheet.close();
        else if (lockScreen.getVisibility() != View.VISIBLE) {
            if (rtspClient != null) {
                if (rtspClient.isStreaming()) showQuitDialog();
                else {
                    rtspClient.stopStream();
                    super.onBackPressed();
                }
            } else
                super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Staged reveal: after 500 ms the controls appear and preview starts, 1000 ms later the loader
     * gives way to the video screen, and 500 ms after that the message and container springs move
     * toward 1. The whole sequence takes about 2 s.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerController.setVisibility(View.VISIBLE);
                session.startPreview();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaderCamera.setVisibility(View.GONE);
                        videoScreen.setVisibility(View.VISIBLE);
                        videoScreen.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getMessageSpring().setEndValue(1f);
                                getContainerSpring().setEndValue(1f);
                            }
                        }, 500);
                    }
                }, 1000);
            }
        }, 500);
    }

    @Override
    public void onSessionError(int reason, int streamType, Exception e) {
        // The trace prints only when logging is enabled; the error is acted on only while the
        // activity is not finishing.
        if(Logger.enabled)
            e.printStackTrace();
        if(isActive())
            onConnectionError();
    }

    @Override
    public void onSessionStarted() { }

    /**
     * Re-enables the camera switch that onToggleCameraClick disabled.
     */
    @Override
    public void onPreviewStarted() { cameras.setEnabled(true); }

    @Override
    public void onSessionConfigured() {

    }

    @Override
    public void onBitrateUpdate(long v) { }

    @Override
    public void onSessionStopped() { }

    /**
     * Every update re-enables the record button and shows progress. Only message codes 1, 3 and 4
     * go on to the failure and reconnect path.
     */
    @Override
    public void onRtspUpdate(int message, Exception e) {

        if(Logger.enabled)
            if(e != null)
                e.printStackTrace();

        if(!isFinishing()) {
            recordButton.setEnabled(true);
            progressView.setVisibility(View.VISIBLE);

            switch (message) {
                case 1:
                case 3:
                case 4:
                    handleStreamFailure();
                    break;
            }
        }
    }

    /**
     * Posted to the UI thread because it touches views.
     */
    @Override
    public void onStatusUpdate(final int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recordButton.setEnabled(true);
                switch (status) {
                    // RTSP OK: the stream is live
                    case 200:
                        streamRunning = true;
                        // published ensures loadData runs once per publication; onConnectionError
                        // clears the flag so the next 200 loads again.
                        if (!published) {
                            published = true;
                            streamPresenter.loadData();
                        }
                        setStatus(getResources().getString(R.string.online_published));
                        progressView.setVisibility(View.GONE);
                        if (statsFragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(statsFragment).commit();
                            statsFragment = null;
                        }
                        // The video screen is not shown over an active lock screen.
                        if (lockScreen.getVisibility() != View.VISIBLE)
                            videoScreen.setVisibility(View.VISIBLE);
                        recordButton.setEnabled(true);
                        recordButton.startRecording();
                        recordingButton.startRecording();
                        break;
                    default:
                        // Any status other than 200 takes the stop-and-reconnect path.
                        handleStreamFailure();
                        break;
                }
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the client only while the activity is active and the client is streaming.
        if (isActive() && rtspClient.isStreaming()) rtspClient.stopStream();
    }

    @Override
    public void isMessageShowing() {
        hideLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showPlayer() {

    }

    @Override
    public void hideControls() {

    }

    @Override
    public boolean isActive() {
        // Used as the guard for stopping and error handling; false once finish has been called.
        return !isFinishing();
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public android.support.v7.app.AppCompatActivity getToolbar() {
        // Returns the activity itself, which initHashtags also uses as its inflater context.
        return this;
    }

    /**
     * Clears published so a later 200 status loads data again. stopStreaming leads to showStats,
     * which hides videoScreen, so while the activity is active the block below runs: it leaves
     * lock mode and restores the captured brightness.
     */
    @Override
    public void onConnectionError() {
        published = false;
        cameras.setEnabled(true);
        stopStreaming();
        if (videoScreen.getVisibility() != View.VISIBLE) {
            hideSystemUi();
            setScreenBrightness(originalBrightness);
            videoScreen.setVisibility(View.VISIBLE);
            lockScreen.setVisibility(View.GONE);
        }
        lockScreenButtonSmall.setVisibility(View.GONE);
        showMessage(R.string.connection_error);
    }

    @Override
    public void showComment(Comment comment) {
        // Keeps the list at four: when full, index 3 is dropped first, then the new comment is
        // inserted at index 0 and the list scrolls to the top.
        if (comments.size() == 4) {
            comments.remove(3);
            commentsAdapter.notifyItemRemoved(3);
        }
        comments.add(0, comment);
        commentsAdapter.notifyItemInserted(0);
        recyclerViewComments.scrollToPosition(0);
    }

    @Override
    public void showDeleted(int viewers) {
        // For example, calls with 3 and then 5 viewers add one to newViewers, not two.
        if (viewers > lastViewerCount)
            newViewers++;
        // The shown count is one less than the value passed in; for example, 5 displays from 4.
        ViewUtils.setTextOrHide(countViews, ViewUtils.formatProgress(viewers - 1, -1));
        countViews.setVisibility(View.VISIBLE);
        lastViewerCount = viewers;

    }

    @Override
    public void showLocationResult(boolean isOnline) {
        // The share button appears only when online and in mode 2.
        if (isOnline && streamPresenter.getMode() == 2)
            share.setVisibility(View.VISIBLE);

        Camera camera = streamPresenter.getCamera();
        if (camera != null)
            shareSheet.setCameraId(camera.getRemoteId());
    }

    @Override
    public void onPublished(boolean isOnline, int cameraId) {
        // Mode 2 decides whether the remote id, start analytics, share sheet, chat and location
        // presenters are set up.
        boolean shareable = streamPresenter.getMode() == 2;

        if (isOnline && shareable)
            share.setVisibility(View.VISIBLE);

        Camera camera = streamPresenter.getCamera();
        if (camera != null) {
            streamPresenter.setPublished(true);
            setStatus(getResources().getString(R.string.online_published));
            if (shareable) {
                camera.setRemoteId(cameraId);
                sendRecordStart(cameraId);
                shareSheet.setCameraId(cameraId);

                chatPresenter.setPosition(cameraId);
                cameraPresenter.setCameraId(cameraId);
                // The camera presenter's name is set from the user's token.
                cameraPresenter.setCameraName(streamPresenter.getUser().getToken());
                cameraPresenter.loadData();
            }
        }
    }

    @Override
    public void onUrlReceived(String videoUrl) {
        shareLink(videoUrl);
    }

    @Override
    public void hideProgress() {
        // Delegates to the flash toggle, so it acts only on devices that report a flash.
        onToggleFlashClick();
    }

    @Override
    public void showEmpty() {
        // Delegates to the camera switch, which disables that button until preview restarts.
        onToggleCameraClick();
    }

    /**
     * Stops the client if one exists, then closes the screen.
     */
    @Override
    public void showError() {
        if(rtspClient != null)
            rtspClient.stopStream();
        finish();
    }

    private void sendRecordStart(int cameraId) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        com.talmetec.client.Properties properties = new com.talmetec.client.Properties();
        // getTimeInMillis is epoch milliseconds, so setting UTC on the calendar does not change
        // this value.
        properties.putValue("time", calendar.getTimeInMillis());
        properties.putValue("userId", streamPresenter.getUser().getProfileId());
        // 2 when the stream is subscribers-only, 3 otherwise.
        properties.putValue("CameraType", getCameraType());
        properties.putValue("CameraId", cameraId);
        properties.putValue("status", 1);
        analytics.trackEvent("Record:Start:Android", properties);
    }

    public void initLockScreen() {
        lockScreen.setCallback(lockScreenListener);
        lockScreen.setLockIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_unlock));
    }

    private void initCommentsView() {
        // All three item animations run for 500 ms.
        LayoutManagers.createLinearLayout(getContext(), recyclerViewComments, true);
        android.support.v7.widget.DefaultItemAnimator animator = new android.support.v7.widget.DefaultItemAnimator();
        animator.setAddDuration(500);
        animator.setRemoveDuration(500);
        animator.setMoveDuration(500);
        recyclerViewComments.setItemAnimator(animator);
    }

    public void setStatus(String status) {
        statusTitle.setText(status);
        // The lock-screen label is the status resource, a space, then the text; stopStreaming
        // passes an empty string, which leaves the label ending in a space.
        lockScreen.setLabels(
                new StringBuilder(getResources().getString(R.string.status)).append(" ").append(status).toString(),
                getResources().getString(R.string.slide_to_unlock),
                12);
    }

    private void shareLink(String url) {
        // An empty URL leaves the share state unchanged.
        if(!url.isEmpty()) {
            share.setVisibility(View.VISIBLE);
            sharePresenter.setVideoUrl(url);
            sharePresenter.playVideo(Uri.parse(url),
                    new StringBuilder(streamPresenter.getCameraTitle()).append(" - ").append(getResources().getString(R.string.url)).toString());
        }
    }

    /**
     * Builds the capture session and RTSP client from the stream settings. Any failure, including
     * a missing stream, is caught, ends in stopStreaming and closes the screen.
     */
    private void initSession(boolean audioEnabled) {
        try {
            Stream stream = streamPresenter.getStream();

            SessionBuilder builder = SessionBuilder.getInstance()
                    .setContext(getApplicationContext())
                    .setAudioEncoder(audioEnabled ? SessionBuilder.AUDIO_AAC : SessionBuilder.AUDIO_NONE)
                    .setAudioQuality(new AudioQuality(stream.getAudioSamplingRate(), stream.getAudioBitrate()))
                    .setVideoEncoder(SessionBuilder.VIDEO_H264)
                    .setSurfaceView(surfaceView)
                    .setDetectionCallback(movementCallback)
                    .setPreviewOrientation(0)
                    .setCallback(this);

            // The normal profile is used only on API 19 or later with a fast connection; otherwise
            // the low profile is used.
            boolean detectBands = NetworkUtil.isFastConnection(getContext());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && detectBands)
                builder.setVideoQuality(new VideoQuality(stream.getNormalResX(), stream.getNormalResY(), stream.getNormalFps(), stream.getNormalBitrate() * 1000));
             else builder.setVideoQuality(new VideoQuality(stream.getLowResX(), stream.getLowResY(),stream.getLowFps(),stream.getLowBitrate() * 1000));

            session = builder.build();
            session.getVideoTrack().setStreamingMethod(MediaStream.MODE_MEDIACODEC_API_2);
            rtspClient = new RtspClient();

            // Connection type 1 switches the client to TCP; any other value keeps the client's
            // default transport.
            if (stream.getConnectionType() == 1) rtspClient.setTransportMode(RtspClient.TRANSPORT_TCP);

            rtspClient.setSession(session);
            rtspClient.setCallback(this);
            // Registering this callback makes surfaceCreated start the preview once the surface
            // exists.
            surfaceView.getHolder().addCallback(this);
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
            stopStreaming();
            showError();
        }
    }

    public boolean isShareSheetShowing() {
        // True only when the sheet exists, is visible and reports itself open.
        return shareSheet != null && shareSheet.getVisibility() == View.VISIBLE && shareSheet.isOpen();
    }

    /**
     * Shows loading while the share intent is built from the presenter's video URL, then closes
     * the sheet; the loading view is hidden again in onResume and on back.
     */
    public void shareVideo(Share share) {
        showLoading();
        ShareHelper.share(this, share.getPriority(), sharePresenter.getVideoUrl());
        shareSheet.close();
    }

    /**
     * Only orientation value 1 rotates the rotate view, by the reported rotation; other
     * orientation values are ignored.
     */
    public void enableRotation() {
        orientationTracker = new OrientationTracker(this) {
            @Override
            public void onRotationChanged(int orientation, int rotation) {
                switch (orientation) {
                    case 1:
                        rotate.setRotation(rotation);
                        break;
                }
            }
        };
        orientationTracker.enable();
    }

    private void hideSystemUi() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Sets the fullscreen window flag and resets all system UI visibility flags to 0.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Dismisses an already added dialog, creates it once with the close texts, then reattaches the
     * callback and shows it.
     */
    private void showQuitDialog(){

        if(closeDialog != null && closeDialog.isAdded())
            closeDialog.dismiss();

        if(closeDialog == null) {
            closeDialog = new QuestionDialog();
            closeDialog.setTitleAndButtons(
                    getResources().getString(R.string.confirm_close_cam),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.ok)
            );
        }

        if(closeDialog != null) {
            closeDialog.setCallback(closeDialogListener);
            closeDialog.show(getSupportFragmentManager(), closeDialog.getClass().getName());
        }

    }

    /**
     * Confirm closes the activity; cancel leaves the stream running.
     */
    private QuestionDialog.QuestionCallback closeDialogListener = new QuestionDialog.QuestionCallback() {
        @Override
        public void onConfirm() {
            finish();
        }

        @Override
        public void onCancel() { }
    };

    public void showBlockDialog(Comment comment) {
        BlockUserChatDialog dialog = new BlockUserChatDialog();
        Bundle bundle = new Bundle();
        // The dialog arguments carry the camera's remote id and the commenter's user id.
        bundle.putInt("_id", streamPresenter.getCamera().getRemoteId());
        bundle.putInt("profile_id", comment.getUserId());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    public void setCameraSize(int width, int height) {
        // Forwards the size to the chat presenter as its range.
        chatPresenter.setRange(width, height);
    }

    private void initCommentAdapter() {
        // Built only once; later calls just refresh it and scroll to the top.
        if(commentsAdapter == null) {
            commentsAdapter = new com.github.ppamorim.recyclerrenderers.adapter.RendererAdapter<>(comments, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new CommentRendererFactory()), LayoutInflater.from(this));
            recyclerViewComments.setAdapter(commentsAdapter);
        }
        commentsAdapter.notifyDataSetChanged();
        recyclerViewComments.scrollToPosition(0);
    }

    /**
     * Saves the chosen position, closes the dialog and applies the quality's size at a fixed 20
     * fps and 600000 bitrate. Errors thrown by the session show the unsupported-resolution
     * message.
     */
    public void applyQuality(Quality quality, int position) {
        streamPresenter.setQualityPosition(position);
        if (qualityDialog != null)
            qualityDialog.dismiss();
        try {
            if(session != null && quality != null) {
                android.hardware.Camera.Size size = quality.getSize();
                session.setVideoQuality(new VideoQuality(size.width, size.height, 20, 600000));
            }
        } catch (Exception e) {
            if(Logger.enabled)
                e.printStackTrace();
            showMessage(getResources().getString(R.string.unsupported_resolution));
        }
    }

    /**
     * Toggles the stream. While the client is streaming it records a stop request, logs analytics
     * and stops. Otherwise it disables the record button until a status arrives, builds the RTSP
     * URL and starts the client, or shows an error when the stream is null.
     */
    @Override
    public void showProgress() {
        if (rtspClient.isStreaming()) {
            stopRequested = true;
            Camera camera = streamPresenter.getCamera();
            if (camera != null) {
                com.talmetec.client.Properties properties = new com.talmetec.client.Properties();
                properties.putValue("userId", streamPresenter.getUser().getProfileId());
                properties.putValue("cameraId", camera.getRemoteId());
                analytics.trackEvent("ClickStopTransmission:Transmission:Android", properties);
            }
            stopStreamIfRunning();
        } else {
            recordButton.setEnabled(false);
            recordButton.press();
            getRecordSpring().setEndValue(1);
            stopRequested = false;
            com.talmetec.client.Properties properties = new com.talmetec.client.Properties();
            properties.putValue("userId", streamPresenter.getUser().getProfileId());
            analytics.trackEvent("ClickStartTransmission:Transmission:Android", properties);
            Stream stream = streamPresenter.getStream();

            if (stream != null && !Stream.isNull(stream)) {
                String url = "rtsp://" + streamPresenter.getStream().getStreamServer() + ":1935/1dia/" + streamPresenter.getStream().getStreamName();
                streamPresenter.setStreamingAddress(url);
                Matcher matcher = rtspPattern.matcher(url);
                // The regex then yields host "host", port 1935 and path "1dia/cam1", and the path
                // is given back its leading slash.
                matcher.find();
                rtspClient.setServerAddress(matcher.group(1), Integer.parseInt(matcher.group(2)));
                rtspClient.setStreamPath("/" + matcher.group(3));
                rtspClient.setCallback(this);
                rtspClient.setSession(session);
                rtspClient.startStream();
                showConnecting();
                // Start time is stamped here; showStats later uses it to compute the session
                // length.
                streamStartTime = new Date().getTime();
            } else
                showMessage(R.string.streaming_error_connection);
        }
    }

    private void showConnecting() {
        progressView.setVisibility(View.VISIBLE);
        startMessage.setVisibility(View.GONE);
        setStatus(getResources().getString(R.string.connecting));
    }

    /**
     * Shows the connecting state at once and starts the stream 500 ms later only if the client
     * exists and was not streaming at the time of the check.
     */
    private void resumeStreaming() {
        showConnecting();
        if (rtspClient != null && !rtspClient.isStreaming())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProgress();
                }
            }, 500);
    }

    private void stopStreamIfRunning() {
        if (rtspClient != null && rtspClient.isStreaming())
            stopStreaming();
    }

    /**
     * Has no effect once the activity is finishing. Otherwise it stops the client, records the
     * stop time, resets the buttons and status, and shows the stats screen.
     */
    public void stopStreaming() {
        if (isActive()) {
            if (rtspClient != null)
                rtspClient.stopStream();
            streamStopTime = new Date().getTime();
            streamRunning = false;
            setStatus("");
            recordingButton.stopRecording();
            recordButton.stopRecording();
            progressView.setVisibility(View.GONE);
            recordButton.setEnabled(true);
            showStats();
        }
    }

    private void showStats() {
        try {
            long streamTime = 0;
            // Length stays 0 unless both times were set; for example, a start at 1000 and a stop
            // at 61000 give 60000 ms.
            if (streamStopTime != 0 && streamStartTime != 0)
                streamTime = streamStopTime - streamStartTime;

            statsFragment = new StreamingStatsFragment();
            statsFragment.setStats(streamTime, newViewers);
            // Replaces any stats fragment already in the container and hides the video screen
            // behind it; exceptions are caught and only printed.
            getSupportFragmentManager().beginTransaction().replace(R.id.streaming_stats_view, statsFragment).commit();
            videoScreen.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnTouch(R.id.start) boolean onStartTouch(View view, MotionEvent event) {

        // DOWN and MOVE press the button and drive the spring to 1, which shrinks the controls
        // toward 0.9.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                recordButton.press();
                getRecordSpring().setEndValue(1);
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP sends the click, then falls through to release the button and return
                // the spring to 0.
                recordButton.performClick();
            case MotionEvent.ACTION_CANCEL:
                recordButton.release();
                getRecordSpring().setEndValue(0);
                break;
        }
        // Every event is consumed, so the click above is the only route to onStartClick.
        return true;
    }

    @OnTouch(R.id.surface_view) public boolean onSurfaceTouch(MotionEvent event) {
        try {
            // Only ACTION_DOWN triggers autofocus; errors from the video track are logged and
            // swallowed.
            if (session != null && event.getAction() == MotionEvent.ACTION_DOWN)
                session.getVideoTrack().autoFocus();
        } catch (Exception ex) {
            if(Logger.enabled)
                ex.printStackTrace();
        }

        return true;
    }

    private int getCameraType() {
        return streamPresenter.isSubscribersOnly() ? 2 : 3;
    }

    @OnClick(R.id.start) void onStartClick() {
        showProgress();
    }

    @OnClick(R.id.flash) void onToggleFlashClick() {
        // hasFlash checks a device-wide feature, not the active camera. The icon is chosen from
        // the flash state read before the toggle.
        if (hasFlash()) {
            flash.setImageResource(session.getVideoTrack().getFlashState() ? R.mipmap.ic_noflash_stream : R.mipmap.ic_flash_stream);
            session.toggleFlash();
        }
    }

    @OnClick(R.id.camera) void onToggleCameraClick() {
        // Disabled until onPreviewStarted. The rotate spring restarts from 0, which spins the icon
        // through 360 degrees.
        cameras.setEnabled(false);
        flash.setVisibility(hasFlash() ? View.VISIBLE : View.INVISIBLE);
        getRotateSpring().setCurrentValue(0).setEndValue(1.0);
        analytics.trackEvent("ToggleCamera:Transmission:Android", null);
        session.switchCamera();
    }

    private boolean hasFlash() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Dims the window to 0.1 and swaps the video screen for the lock screen; the first dimming
     * call also captures the original brightness that onUnlock restores.
     */
    @OnClick(R.id.lock_screen_button_small) void onLockScreen() {
        setScreenBrightness(.1f);
        videoScreen.setVisibility(View.GONE);
        lockScreen.setVisibility(View.VISIBLE);
        try {
            ImmersiveMode.enableImmersive(getWindow());
        } catch (Exception e) {
            if(Logger.enabled)
                e.printStackTrace();
        }
    }

    @OnClick(R.id.share_button) void onShareClick() {
        // Reset before each open so the sheet starts fresh.
        if (shareSheet != null) {
            shareSheet.reset();
            shareSheet.open();
        }
    }

    @OnClick(R.id.exit) void onExitClick() {
        onBackPressed();
    }

    /**
     * Captures the system brightness once, on the 0..255 scale, as a fraction: 204 becomes 0.8. A
     * value of -1 skips the window change, so if the setting was never read, restoring
     * originalBrightness leaves the window as it is.
     */
    private void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        try {
            float current = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (originalBrightness == -1)
                originalBrightness = current / 255.0f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        //Set a brightness value for the window LayoutParams
        if (brightness > -1) {
            layout.screenBrightness = brightness;
            getWindow().setAttributes(layout);
        }
    }

    /**
     * Shows the reconnecting state, stops the client after 1000 ms, and after another 1000 ms
     * calls showProgress, which takes its start branch unless the client reports it is streaming.
     * Each step is skipped once the activity is finishing.
     */
    private void reconnect() {
        recordingButton.stopRecording();
        recordButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        setStatus(getResources().getString(R.string.reconnecting));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && rtspClient != null) {
                    rtspClient.stopStream();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing())
                                showProgress();
                        }
                    }, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Clears the running flag and hides the small lock button before stopping, then schedules
     * reconnect.
     */
    private void handleStreamFailure() {
        streamRunning = false;
        lockScreenButtonSmall.setVisibility(View.GONE);
        stopStreaming();
        reconnect();
    }

    private void updateCameraControls() {
        lockScreenButtonSmall.setVisibility(View.VISIBLE);
        // The camera switch shows only when the device has more than one camera.
        cameras.setVisibility(android.hardware.Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE);
    }

    //region Animation Listeners
    private SimpleSpringListener recordSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);

            // Hardware layers are used only while the spring moves and are dropped at rest.
            recordingButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            recordButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            flash.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            cameras.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            lockScreenButtonSmall.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // The first movement of the record spring also reveals the lock button and, when
            // available, the camera switch.
            updateCameraControls();
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            double currentValue = spring.getCurrentValue();
            // Maps 0..1 to 1..0.9, so the controls shrink to 90% when pressed; for example, 0.5
            // gives 0.95.
            float scale = (float) SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, 1, 0.9);

            ViewCompat.setScaleX(recordingButton, scale);
            ViewCompat.setScaleY(recordingButton, scale);
            ViewCompat.setScaleX(recordButton, scale);
            ViewCompat.setScaleY(recordButton, scale);
            ViewCompat.setScaleX(flash, scale);
            ViewCompat.setScaleY(flash, scale);
            ViewCompat.setScaleX(cameras, scale);
            ViewCompat.setScaleY(cameras, scale);
            ViewCompat.setScaleX(lockScreenButtonSmall, scale);
            ViewCompat.setScaleY(lockScreenButtonSmall, scale);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);
            recordingButton.setLayerType(View.LAYER_TYPE_NONE, null);
            recordButton.setLayerType(View.LAYER_TYPE_NONE, null);
            flash.setLayerType(View.LAYER_TYPE_NONE, null);
            cameras.setLayerType(View.LAYER_TYPE_NONE, null);
            lockScreenButtonSmall.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };
    private SimpleSpringListener messageSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringActivate(Spring spring) {
            super.onSpringActivate(spring);

            recordingButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            recordButton.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            startMessage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);

            double currentValue = spring.getCurrentValue();
            // Maps 0..1 onto itself, so the spring value is used directly as the scale and the
            // message and buttons grow from nothing.
            float scale = (float) SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, 0, 1);

            ViewCompat.setScaleX(recordingButton, scale);
            ViewCompat.setScaleY(recordingButton, scale);
            ViewCompat.setScaleX(recordButton, scale);
            ViewCompat.setScaleY(recordButton, scale);
            ViewCompat.setScaleX(startMessage, scale);
            ViewCompat.setScaleY(startMessage, scale);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);
            recordingButton.setLayerType(View.LAYER_TYPE_NONE, null);
            recordButton.setLayerType(View.LAYER_TYPE_NONE, null);
            startMessage.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    };
    private SimpleSpringListener containerSpringListener = new SimpleSpringListener() {

        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);

            double currentValue = spring.getCurrentValue();
            float scale = (float) SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, 0, 1);

            // The controller fades in as the container spring goes from 0 to 1.
            ViewCompat.setAlpha(containerController, scale);
        }
    };
    private SimpleSpringListener rotateSpringListener = new SimpleSpringListener() {
        @Override
        public void onSpringUpdate(Spring spring) {
            super.onSpringUpdate(spring);

            double currentValue = spring.getCurrentValue();
            // Maps 0..1 to 0..360 degrees; for example, 0.25 gives 90.
            float rotate = (float) SpringUtil.mapValueFromRangeToRange(currentValue, 0, 1, 0, 360);

            ViewCompat.setRotation(cameras, rotate);
        }

        @Override
        public void onSpringAtRest(Spring spring) {
            super.onSpringAtRest(spring);
            // Rotation is reset to 0 at rest so the icon ends upright.
            ViewCompat.setRotation(cameras, 0);
        }
    };
    //endregion

    private LockScreen.LockScreenListener lockScreenListener = new LockScreen.LockScreenListener() {
        @Override
        public void onUnlock() {

            // Restores fullscreen flags, the captured brightness and the video screen.
            hideSystemUi();
            setScreenBrightness(originalBrightness);
            videoScreen.setVisibility(View.VISIBLE);
            lockScreen.setVisibility(View.GONE);
        }
    };

    private SpringSystem getSpringSystem() {
        // Each call builds a new SpringSystem, so every spring getter below runs in its own
        // system.
        return SpringSystem.create();
    }

    /**
     * Lazily created with tension 40 and friction 6; the message spring uses the same settings.
     */
    private Spring getRecordSpring() {
        if (recordSpring == null)
            recordSpring = getSpringSystem()
                    .createSpring()
                    .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 6));

        return recordSpring;
    }

    private Spring getMessageSpring() {
        if (messageSpring == null)
            messageSpring = getSpringSystem()
                    .createSpring()
                    .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(40, 6));

        return messageSpring;
    }

    /**
     * Container and rotate springs are configured by bounciness and speed instead of tension and
     * friction.
     */
    private Spring getContainerSpring() {
        if (containerSpring == null)
            containerSpring = getSpringSystem()
                    .createSpring()
                    .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(0, 10));

        return containerSpring;
    }

    private Spring getRotateSpring() {
        if (rotateSpring == null)
            rotateSpring = getSpringSystem()
                    .createSpring()
                    .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(10, 15));

        return rotateSpring;
    }

    /**
     * Once a minute, logs each collected sample and empties the list under the same lock the
     * detection callback uses.
     */
    private TimerTask movementTask = new TimerTask() {
        @Override
        public void run() {
            synchronized (movements) {
                if (movements != null && movements.size() > 0) {
                    for (Moviment m : movements)
                        Logger.log("TIME: " + m.getTime() + " have moviment: " + m.isMoving());
                    movements.clear();
                } else Logger.log("No moviment for this minute");
            }
        }
    };

    /**
     * Runs on the Timer thread. When a stop was requested, it posts stopStreamIfRunning to the UI
     * thread.
     */
    private TimerTask transmissionCheckTask = new TimerTask() {
        @Override
        public void run() {
            if (isActive()) {
                if (rtspClient != null) {
                    if (stopRequested)
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopStreamIfRunning();
                            }
                        });
                }
            }
        }
    };

    /**
     * Only creates a timer when none exists, so calls from both onCreate and onResume leave one
     * running; stopMovementTimer sets the field back to null.
     */
    private void startMovementTimer() {
        try {
            if (movementTimer == null) {
                movementTimer = new Timer();
                // First run at once, then every 60000 ms, one minute. A TimerTask can be scheduled
                // only once, so each new Timer gets a fresh task that runs this one.
                movementTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        movementTask.run();
                    }
                }, 0, 60000);
            }
        } catch (IllegalStateException e) {
            if(Logger.enabled)
                e.printStackTrace();
        }
    }

    /**
     * Same null-guarded pattern as the movement timer; onPause cancels the timer and clears the
     * field.
     */
    private void startTransmissionTimer() {
        try {
            if (transmissionCheckTimer == null) {
                transmissionCheckTimer = new Timer();
                // First run at once, then every 300000 ms, five minutes. A TimerTask can be
                // scheduled only once, so each new Timer gets a fresh task that runs this one.
                transmissionCheckTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        transmissionCheckTask.run();
                    }
                }, 0, 300000);
            }
        } catch (Exception e) {
            if(Logger.enabled)
                e.printStackTrace();
        }
    }

    /**
     * Any exception, including one from a null timer, is logged only when logging is enabled.
     */
    private void stopMovementTimer() {
        try {
            movementTimer.cancel();
            movementTimer.purge();
            movementTimer = null;
        } catch (Exception e) {
            if(Logger.enabled)
                e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // For request code 1, the camera presenter loads its data only if the first
                // permission was granted.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    cameraPresenter.loadData();
                break;
        }
    }

    public ActivityComponent getActivityComponent() {
        // Built once from the application component and the four modules, then reused for every
        // later call.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .appComponent(((EllarenApplication)getApplication()).getComponent())
                    .appBindingsModule(new AppBindingsModule())
                    .streamingModule(new StreamingModule())
                    .dialogBindingModule(new DialogBindingModule())
                    .analyticsModule(new AnalyticsModule())
                    .build();
        }
        return activityComponent;
    }

    public void onEventMainThread(MessageEvent event) {
        // Runs the event's own action.
        event.execute();
    }
}
