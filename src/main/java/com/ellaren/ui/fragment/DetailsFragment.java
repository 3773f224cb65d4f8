/*
 * Shows either one camera or one video, with a three-level timeline (days, a half-hourly selector
 * and the full item list) and a chat input, as the view side of TimelineContract. The injected
 * presenter holds the selection state (current camera and video, selected item, user) and calls
 * back showDays, showTimeline, showVideos, showError, showLoading and showTimeout. Most of the
 * fragment's own work is switching which of the three timeline lists is visible. loadCamera and
 * loadVideo start a load by setting presenter state and then calling loadData. A playback position
 * and a running total of forward progress are also kept and written into a header text view.
 */
package com.ellaren.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;

import br.com.virtualcamera.R;

import butterknife.Bind;
import butterknife.OnClick;

import com.ellaren.core.view.EditFontText;
import com.ellaren.core.view.FontText;
import com.ellaren.ui.base.BaseMarker;
import com.ellaren.ui.presenter.TimelineContract;
import com.ellaren.util.LayoutManagers;
import com.ellaren.util.Logger;
import com.ellaren.util.ViewUtils;
import com.talmetec.client.Properties;
import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.model.TimelineDay;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.activity.BaseActivity;
import com.ellaren.ui.renderers.camera.CameraVideoRendererFactory;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class DetailsFragment extends BindingFragment implements BaseMarker, TimelineContract.View2 {

    /**
     * Null until onCreate injects it, so no method that uses it may run before onCreate.
     */
    @Inject
    TimelineContract presenter;
    //error controls
    @Bind(R.id.layout_warning)
    RelativeLayout warningLayout;
    @Bind(R.id.recycler_view_cameras)
    RecyclerView recyclerViewCameras;
    @Bind(R.id.recview_timeline_days_filter)
    RecyclerView recViewTimelineByDays;
    @Bind(R.id.recview_timeline_filter)
    RecyclerView recViewTimelineByHours;
    @Bind(R.id.recview_timeline_camera)
    RecyclerView recViewTimelineByMinutes;
    @Bind(R.id.progress_wheel)
    MaterialProgressBar progressView;
    @Bind(R.id.try_again)
    Button tryAgain;
    @Bind(R.id.chat_container)
    RelativeLayout chatContainer;
    @Bind(R.id.message)
    EditFontText message;
    @Bind(R.id.send_message)
    FloatingActionButton floatingActionButton;
    @Bind(R.id.progress_wheel_message)
    MaterialProgressBar progressViewMessage;
    @Bind(R.id.loader_timeline)
    RelativeLayout loaderTimeline;
    /**
     * The same list the minutes adapter displays, stored by showTimeline. It stays null until
     * showTimeline has run, and showTimelineItem iterates it.
     */
    ArrayList<Renderable> timelineItems;
    /**
     * Set by showVideoTimeline and cleared by resetTimelines and goBackOneLevel.
     * updateTimelineVisibility reads it to decide between the hours list and the minutes list.
     */
    Video selectedVideo;
    /**
     * Both counters start at 1. lastPosition follows every reported position, while totalWatched
     * grows only on forward moves.
     */
    private long lastPosition = 1;
    private long totalWatched = 1;
    /**
     * May be null until setDurationText is called; updateDuration passes it to ViewUtils as it is.
     */
    private FontText durationText;
    /**
     * The send only happens with non-empty text. With a user, it shows the send spinner, passes
     * the text to the activity's setSearchQuery and clears the input. When a camera is selected,
     * it also records an analytics event with the user id, camera id and message. Without a user,
     * it opens the login screen instead. Every exception is swallowed, and its stack trace is
     * printed only when Logger.enabled is set.
     */
    @OnClick(R.id.send_message)
    void onSendMessageClick() {
        try {
            this.presenter.startPlayback();
            // The text is read before the field is cleared below, so the cleared input does not
            // lose the message for the query and analytics calls.
            String messageText = message.getText().toString();
            if (this.presenter != null && !messageText.isEmpty()) {
                if (this.presenter.getUser() != null) {
                    // This spinner stays visible until showComment, onResume, loadCamera or
                    // loadVideo hides it.
                    progressViewMessage.setVisibility(View.VISIBLE);
                    ((BaseActivity) getActivity()).setSearchQuery(messageText);
                    message.setText("");
                    Camera currentCamera = getCurrentCamera();
                    if (currentCamera != null) {
                        Properties properties = new Properties();
                        properties.putValue("userId", this.presenter.getUser().getProfileId());
                        properties.putValue("cameraId", currentCamera.getRemoteId());
                        properties.putValue("message", messageText);
                        ((BaseActivity) getActivity()).getAnalyticsTracker().trackEvent("Sent:Chat:Android",properties);
                    }
                } else {
                    ((BaseActivity) getActivity()).showLoginScreen();
                }
            }

        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reloads whatever camera the presenter currently holds. showError only shows this button when
     * such a camera exists.
     */
    @OnClick(R.id.try_again)
    void onTryAgainClick() {
        loadCamera(this.presenter.getCurrentCamera());
    }
    /**
     * Returns false, so the key is never consumed and the input field still receives it.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // The enter key or the IME "done" action sends the message
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                (keyCode == EditorInfo.IME_ACTION_DONE)) {
               floatingActionButton.performClick();
            }
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BaseActivity)getActivity()).getActivityComponent().inject(this);
        // Injection runs before super.onCreate and before setView, because presenter is null until
        // the component fills it.
        super.onCreate(savedInstanceState);
        presenter.setView(this);
        this.presenter.applyFilter(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are bound by this point, so the lists and the input field can be configured.
        // scrollToEnd and showTimelineItem later cast each list's layout manager to
        // LinearLayoutManager.
        super.onActivityCreated(savedInstanceState);

        LayoutManagers.createLinearLayout(getActivity(), recyclerViewCameras,true);
        LayoutManagers.createLinearLayout(getActivity(), recViewTimelineByMinutes,false, 0);
        LayoutManagers.createLinearLayout(getActivity(), recViewTimelineByHours,false, 0);
        LayoutManagers.createLinearLayout(getActivity(), recViewTimelineByDays,false, 0);

        message.setOnKeyListener(this.keyListener);
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the send spinner on every resume, whether or not a pending message has arrived.
        progressViewMessage.setVisibility(View.GONE);

    }

    @Override
    public boolean isActive() {
        // Lets the presenter check that the fragment is attached before it calls back into the
        // views.
        return isAdded();
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity, and needs the fragment to be
        // attached, since it goes through getActivity.
        return getActivity().getApplicationContext();
    }

    /**
     * Clears the selected video in both the presenter and the fragment, and detaches the minutes
     * and hours adapters but keeps the days adapter. After this, updateTimelineVisibility falls
     * back to the days list.
     */
    private void resetTimelines() {
        this.presenter.setSelectedVideo(null);
        selectedVideo = null;
        recViewTimelineByMinutes.setAdapter(null);
        recViewTimelineByHours.setAdapter(null);
    }

    public Renderable getSelectedItem() {
       return this.presenter.getSelectedItem();
    }

    /**
     * Swaps the days list for the loader. showTimeline and showError both hide the loader again.
     */
    public void loadTimelineDay(TimelineDay timelineDay) {
        recViewTimelineByDays.setVisibility(View.GONE);
        loaderTimeline.setVisibility(View.VISIBLE);
        this.presenter.selectDay(timelineDay);
    }

    /**
     * Records the selection in the presenter and optionally rebinds every row of the minutes list.
     * For a video, it finds the first timeline entry with the same URL, so a copy made for the
     * hourly selector, which keeps the URL, still finds its original. It then scrolls there and
     * makes the following entry the presenter's selected video. For example, with [Video A, Video
     * B, Camera C], selecting A selects B, selecting B gives null because C is not a video, and a
     * match at the last index also gives null.
     */
    public void showTimelineItem(Renderable selectableTimeLineItem, boolean showInCameraTimeline, boolean smoothScrool) {
        this.presenter.setSelectedItem(selectableTimeLineItem);
        if(showInCameraTimeline && recViewTimelineByMinutes.getAdapter() != null) {
            recViewTimelineByMinutes.getAdapter().notifyDataSetChanged();
        }

        if(selectableTimeLineItem instanceof Video) {
            Video vid = (Video) selectableTimeLineItem;
            for(int i = 0; i<this.timelineItems.size(); i++) {
                if(this.timelineItems.get(i) instanceof Video) {
                    Video vidx = (Video)this.timelineItems.get(i);
                    if(vid.getUrl().equals(vidx.getUrl())) {
                        if(smoothScrool) {
                            recViewTimelineByMinutes.smoothScrollToPosition(i);
                        } else {
                            // Without smooth scrolling, it jumps so that the matched item sits at
                            // the start edge, with offset 0.
                            LinearLayoutManager llm = (LinearLayoutManager) recViewTimelineByMinutes.getLayoutManager();
                            llm.scrollToPositionWithOffset(i,0);
                        }
                        if(i == this.timelineItems.size() - 1) {
                            this.presenter.setSelectedVideo(null);
                        } else {
                            if (this.timelineItems.get(i+1) instanceof Video) {
                                this.presenter.setSelectedVideo((Video) this.timelineItems.get(i+1));
                            } else {
                                this.presenter.setSelectedVideo(null);
                            }
                        }
                        // Only the first URL match is used.
                        break;
                    }
                }
            }

        }
    }

    @Override
    public void showDays(ArrayList<Renderable> days) {
        loaderTimeline.setVisibility(View.GONE);
        // Renderers are chosen by CameraVideoRendererFactory from the activity's screen width,
        // like every list here.
        recViewTimelineByDays.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(days, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new CameraVideoRendererFactory(((BaseActivity) getActivity()).getScreenWidth())), LayoutInflater.from(getActivity())));
        recViewTimelineByDays.setVisibility(View.VISIBLE);
        recViewTimelineByMinutes.setVisibility(View.GONE);
        recViewTimelineByHours.setVisibility(View.GONE);
        // Shows the days level alone and scrolls to its last item.
        this.scrollToEnd(recViewTimelineByDays);
    }

    /**
     * The minutes adapter always gets the full timeline. The hours selector is filled only when
     * hourly is set, and otherwise stays empty. Both adapters are replaced together here and
     * cleared together in resetTimelines, so a non-null minutes adapter means the hours adapter
     * exists too. updateTimelineVisibility then picks the level to show.
     */
    @Override
    public void showTimeline(ArrayList<Renderable> timeline, int selectedPosition, boolean hourly, boolean addFilterOption) {
        this.timelineItems = timeline;
        recViewTimelineByMinutes.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(timeline, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new CameraVideoRendererFactory(((BaseActivity) getActivity()).getScreenWidth())), LayoutInflater.from(getActivity())));

        ArrayList<Renderable> timeSelectorItems = new ArrayList<>();

        if(hourly) {
            Camera currentCamera = getCurrentCamera();

            // Only videos starting on the hour or half hour go into the selector
            SimpleDateFormat dateFormat = new SimpleDateFormat("mm");
            for(Renderable timelineItem : timeline) {
                if(timelineItem instanceof Video) {
                    Video ditem = (Video)timelineItem;

                    String minutez = dateFormat.format(new Date(ditem.getStart()));
                    boolean onTheHour = minutez.equals("00") || minutez.equals("30");
                    if(onTheHour) {
                        // The video is copied so that marking it selected and giving it view type
                        // 3 leaves the entry in the minutes list untouched.
                        Video newItem = new Video();
                        newItem.setTitle(ditem.getTitle());
                        newItem.setDescription(ditem.getDescription());
                        newItem.setToken(ditem.getToken());
                        newItem.setShot(ditem.getShot());
                        newItem.setStart(ditem.getStart());
                        newItem.setFinish(ditem.getFinish());
                        newItem.setUser(ditem.getUser());
                        newItem.setUrl(ditem.getUrl());
                        newItem.setRelatedCamera(ditem.getRelatedCamera());
                        newItem.setSelected(true);
                        newItem.setViewType(3);
                        timeSelectorItems.add(newItem);
                    }
                }
            }


            // The filter entry is appended last, so scrolling the hours list to its end brings it
            // into view.
            if(addFilterOption) {
                Camera newCamera = new Camera(currentCamera);
                newCamera.setCurrentAdapter(1);
                newCamera.setShowAsFilter(true);
                timeSelectorItems.add(newCamera);
            }
        }

        // The adapter is set even when the selector is empty, because updateTimelineVisibility
        // reads its item count.
        recViewTimelineByHours.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(timeSelectorItems, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new CameraVideoRendererFactory(((BaseActivity) getActivity()).getScreenWidth())), LayoutInflater.from(getActivity())));
        updateTimelineVisibility();
        loaderTimeline.setVisibility(View.GONE);
        if(hourly) {
            this.scrollToEnd(recViewTimelineByHours);
        } else {
            this.scrollToEnd(recViewTimelineByMinutes);
        }

    }

    /**
     * Puts the last item at the start edge. Nothing happens for an empty list, where the index
     * would be -1. The list must already have an adapter.
     */
    private void scrollToEnd(RecyclerView recView) {
        LinearLayoutManager llm = (LinearLayoutManager) recView.getLayoutManager();
        if (recView.getAdapter().getItemCount() > 0) {
            llm.scrollToPositionWithOffset(recView.getAdapter().getItemCount() - 1, 0);
        }
    }

    @Override
    public void showVideos(ArrayList<Renderable> timeline) {
        recyclerViewCameras.setAdapter(new com.github.ppamorim.recyclerrenderers.adapter.MultiRendererAdapter(timeline, new com.github.ppamorim.recyclerrenderers.builder.RendererBuilder(new CameraVideoRendererFactory(((BaseActivity) getActivity()).getScreenWidth())), LayoutInflater.from(getActivity())));
        recyclerViewCameras.setVisibility(View.VISIBLE);
        // Leaving the warning state hides both the warning layout and the retry button that
        // showProgress or showError may have shown.
        warningLayout.setVisibility(View.GONE);
        tryAgain.setVisibility(View.GONE);

    }

    /**
     * Moves down from the hours level to the minutes level and jumps to the video without
     * animation. selectedVideo is set afterwards, so a later updateTimelineVisibility keeps the
     * minutes list visible.
     */
    public void showVideoTimeline(Video video) {
        recViewTimelineByHours.setVisibility(View.GONE);
        recViewTimelineByMinutes.setVisibility(View.VISIBLE);
        this.showTimelineItem(video,true,false);
        this.selectedVideo = video;
    }

    /**
     * Moves up one level, from minutes to hours or from hours to days, and returns true. It
     * returns false when the days level is showing or no timeline has been loaded, meaning nothing
     * changed.
     */
    public boolean goBackOneLevel() {
        if(recViewTimelineByMinutes.getAdapter() != null) {
            loaderTimeline.setVisibility(View.GONE);
            if(recViewTimelineByMinutes.getVisibility() == View.VISIBLE) {
                selectedVideo = null;
                recViewTimelineByDays.setVisibility(View.GONE);
                recViewTimelineByMinutes.setVisibility(View.GONE);
                recViewTimelineByHours.setVisibility(View.VISIBLE);
                return true;
            } else if ( recViewTimelineByHours.getVisibility() == View.VISIBLE) {
                selectedVideo = null;
                recViewTimelineByDays.setVisibility(View.VISIBLE);
                recViewTimelineByMinutes.setVisibility(View.GONE);
                recViewTimelineByHours.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    public Video getCurrentVideo() {
        return this.presenter.getSelectedVideo();
    }

    /**
     * If the minutes list has items, the days list is hidden. The hours list is then shown when no
     * video is selected and the selector has items. If the selector is empty, the hours list is
     * instead shown as a full-width block as tall as the days list, with a colored background, and
     * the minutes list is hidden. With a selected video and a non-empty selector, visibility is
     * left as it is. A minutes adapter that exists but is empty changes nothing. Without a minutes
     * adapter, the days list shows only if it has an adapter.
     */
    public void updateTimelineVisibility() {
        if (!(recViewTimelineByMinutes.getAdapter() == null)) {
            if (recViewTimelineByMinutes.getAdapter().getItemCount() > 0) {
                recViewTimelineByDays.setVisibility(View.GONE);
                // Color 0 is fully transparent, which undoes the background that the
                // empty-selector branch may have set earlier.
                recViewTimelineByHours.setBackgroundColor(0);
                recViewTimelineByHours.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                if(selectedVideo == null && recViewTimelineByHours.getAdapter().getItemCount() > 0 ) {
                    recViewTimelineByHours.setVisibility(View.VISIBLE);
                    recViewTimelineByMinutes.setVisibility(View.GONE);
                } else {
                    if (recViewTimelineByHours.getAdapter().getItemCount() == 0) {

                        recViewTimelineByHours.setVisibility(View.VISIBLE);
                        // The days list's last laid-out height is used, so the placeholder takes
                        // the space the days list occupied.
                        recViewTimelineByHours.getLayoutParams().height = recViewTimelineByDays.getHeight();
                        recViewTimelineByHours.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        recViewTimelineByHours.setBackgroundColor(getResources().getColor(R.color.rolling_stone));
                        recViewTimelineByMinutes.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            recViewTimelineByMinutes.setVisibility(View.GONE);
            if (recViewTimelineByDays.getAdapter() !=null) {
                recViewTimelineByDays.setVisibility(View.VISIBLE);
            } else {
                recViewTimelineByDays.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError() {
        recyclerViewCameras.setVisibility(View.GONE);
        recViewTimelineByMinutes.setVisibility(View.GONE);
        warningLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        loaderTimeline.setVisibility(View.GONE);
        // Retry is offered only when there is a camera for onTryAgainClick to reload, so a failed
        // video load shows no retry button.
        if (getCurrentCamera() == null) {
            tryAgain.setVisibility(View.GONE);
        } else {
            tryAgain.setVisibility(View.VISIBLE);
        }
    }

    public void showProgress() {
        // The spinner is shown inside the warning layout state with retry hidden. showVideos or
        // showError replace this state.
        warningLayout.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        tryAgain.setVisibility(View.GONE);
    }

    @Override
    public void showTimeout() {
        // Restores the chat input and send button to full opacity with the normal hint.
        // showLoading below is its inverse.
        floatingActionButton.setAlpha(1.0f);
        floatingActionButton.setEnabled(true);
        message.setHint(R.string.write_your_message);
        message.setEnabled(true);
    }

    @Override
    public void showLoading() {
        floatingActionButton.setAlpha(0.5f);
        floatingActionButton.setEnabled(false);
        message.setHint(R.string.message_blocked);
        message.setEnabled(false);
    }
    /**
     * Example: from lastPosition 1, position 10 adds 9, making the total 10. A seek back to 5 adds
     * nothing but sets lastPosition to 5, and a move to 8 then adds 3, making the total 13.
     */
    public void onPositionChanged(int position) {
        accumulateWatched(position);
        lastPosition = position;
        updateDuration();
    }
    /**
     * The camera header hands over its viewer count view when it binds.
     */
    public void setDurationText(FontText durationText) {
        // The text is refreshed at once, so a newly bound view shows the current values instead of
        // waiting for the next position change.
        this.durationText = durationText;
        updateDuration();
    }

    private void updateDuration() {
        // Writes the formatted pair of last position and total watched.
        ViewUtils.setTextIfPresent(durationText, ViewUtils.formatProgress(lastPosition, totalWatched));
    }

    private void accumulateWatched(int position) {
        // Only forward moves count, so seeking back never lowers the total or adds to it.
        if (position > lastPosition) {
            long diff = position - lastPosition;
            if (diff > 0) {
                totalWatched += diff;
            }
        }
    }

    /**
     * A chat message reached the camera's room: the send spinner started by onSendMessageClick
     * stops.
     */
    public void showComment(Comment comment) {
        progressViewMessage.setVisibility(View.GONE);
    }

    public void setUser(User user) {
        // A null user is ignored, so this method cannot clear a user the presenter already holds.
        if (user != null) {
            this.presenter.setUser(user);
        }
    }

    public void setCameras(ArrayList<Camera> cameras) {
        this.presenter.setCameras(cameras);
    }

    public void reloadCamera() {
        Camera currentCamera1 = this.getCurrentCamera();
        // Does nothing when no camera is selected.
        if (currentCamera1 != null) {
            loadCamera(currentCamera1);
        }
    }

    public void loadCamera(final Camera camera) {
        // The current video is cleared even when the fragment is detached. The view work and
        // loadData below run only while the fragment is added. Setting the camera before loadData
        // lets the load see the new camera.
        this.presenter.setCurrentVideo(null);
        if (this.isAdded()) {
            showProgress();
            resetTimelines();
            progressViewMessage.setVisibility(View.GONE);
            this.presenter.setCurrentCamera(camera);
            this.presenter.loadData();
        }
    }

    public Camera getCurrentCamera() {
        return this.presenter.getCurrentCamera();
    }

    public void loadVideo(Video video) {
        showProgress();
        progressViewMessage.setVisibility(View.GONE);
        // Mirrors loadCamera but selects a video and clears the camera, so showError later offers
        // no retry. The timeline adapters are not reset here, so updateTimelineVisibility works
        // from whatever lists are still attached.
        this.presenter.setCurrentCamera(null);
        this.presenter.setCurrentVideo(video);
        this.presenter.loadData();
        updateTimelineVisibility();
    }
}
