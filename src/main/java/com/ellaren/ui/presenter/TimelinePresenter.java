/*
 * Drives the timeline screen for either a camera or a single video. With a current camera,
 * loadData registers the timeline listener and then shows the owner's videos for a live camera or
 * the recording days for any other camera; with only a current video, it loads that video owner's
 * other videos. selectDay fetches one day's recordings. A five-second Timer started by
 * startPlayback turns repeated playback starts into loading or timeout messages. Results reach the
 * view only while it reports itself active, and onStop cancels the timer and drops the stored
 * list.
 */
package com.ellaren.ui.presenter;

import android.content.Context;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.TimelineDay;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.VideoHeader;
import com.ellaren.domain.cameras.VideoListContract;
import com.ellaren.domain.presenter.CameraDetailView;
import com.ellaren.threading.MainThread;
import com.ellaren.ui.base.BaseMarker;
import com.ellaren.util.DateUtils;
import com.ellaren.util.Logger;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class TimelinePresenter implements TimelineContract {

  private CameraDetailView timelineUseCase;
  private VideoListContract videosUseCase;
  private com.ellaren.domain.cameras.TimelineContract daysUseCase;
  private com.ellaren.ui.presenter.TimelineContract.View2 view;
  private User user;
  private ArrayList<Renderable> items;
  private Video currentVideo;
  private Camera currentCamera;
  private ArrayList<Camera> cameras;

  private Video selectedVideo;
  private Renderable selectedItem;
  /**
   * These record what the timeline was last built for: recording days set the camera and clear the
   * user, and live and user videos do the reverse.
   */
  private Camera timelineCamera;
  private User timelineUser;

  private MainThread mainThread;

  /**
   * Null when idle; onStop cancels and clears it, so a later start creates a new one.
   */
  private Timer timer;
  /**
   * These counters are shared with the timer thread, and every read and write happens under the
   * presenter's lock.
   */
  private int elapsedSeconds;
  private int tickCount;
  // Runs every 5 seconds; on the fifth playback start shows loading before 30 seconds, timeout after.
  private TimerTask tickTask = new TimerTask() {
    @Override public void run() {
      synchronized (TimelinePresenter.this) {
      Logger.log("SECOND MESSAGE: " + elapsedSeconds + " count: " + tickCount);
      // Only exactly five counts; a sixth start moves past it, and no message is posted until the
      // next reset.
      if (tickCount == 5) {
        if (elapsedSeconds < 30) {
          showLoadingState();
        } else {
          showTimeoutState();
        }
      }
      // With tickCount at 5 after a reset, runs at 0 to 25 post loading, and 30 and 35 post
      // timeout. The run at 35 also resets, and the += 5 below then leaves elapsedSeconds at 5.
      if (elapsedSeconds > 30) {
        resetTicks();
      }
      elapsedSeconds += 5;
      }
    }
  };

  @Inject
  TimelinePresenter(MainThread mainThread, CameraDetailView timelineUseCase, VideoListContract videosUseCase,
    com.ellaren.domain.cameras.TimelineContract daysUseCase) {
    this.mainThread = mainThread;
    this.timelineUseCase = timelineUseCase;
    this.videosUseCase = videosUseCase;
    this.daysUseCase = daysUseCase;
  }

  @Override public void setSelectedVideo(Video selectedVideo) {
    this.selectedVideo = selectedVideo;
  }

  @Override public Video getSelectedVideo() {
    return selectedVideo;
  }

  @Override public void setCurrentCamera(Camera currentCamera) {
    this.currentCamera = currentCamera;
  }

  @Override public Camera getCurrentCamera() {
    return currentCamera;
  }

  @Override public void setCurrentVideo(Video currentVideo) {
    this.currentVideo = currentVideo;
  }

  @Override public Renderable getSelectedItem() {
    return selectedItem;
  }

  @Override public void setSelectedItem(Renderable selectedItem) {
    this.selectedItem = selectedItem;
  }

  public Video getCurrentVideo() {
    return currentVideo;
  }

  @Override public void setCameras(ArrayList<Camera> items) {
    this.cameras = items;
  }

  @Override public void setView(com.ellaren.ui.presenter.TimelineContract.View2 view) {
    if (view == null) throw new IllegalArgumentException("The view must not be null!");
    this.view = view;
  }

  @Override public void setUser(User user) {
    this.user = user;
  }

  @Override public User getUser() {
    return user;
  }

  /**
   * A current camera wins over a current video; with neither set, nothing loads.
   */
  @Override public void loadData() {
    if (getCurrentCamera() != null) {
      reload2();
    } else if (getCurrentVideo() != null) {
      loadUserContent();
    }
  }

  /**
   * Acts only after a list was shown and before onStop, since items is null otherwise.
   */
  @Override public void reload() {
    if (items != null) {
      if (getCurrentCamera() != null) {
        reload2();
      } else if (getCurrentVideo() != null) {
        loadUserContent();
      }
    }
  }

  @Override public void onPause() {

  }

  @Override public void onStop() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (items != null) {
      // This is the same list object the view received through showVideos, so it is emptied there
      // too.
      items.clear();
    }
    items = null;
  }

  @Override public void applyFilter(BaseMarker filter) {
    timelineUseCase.setHeaderAction(filter);
  }

  /**
   * Starts the timer only if none is running, then counts this start.
   */
  @Override public synchronized void startPlayback() {
    startTimer();
    tickCount++;
  }

  private void loadCameraContent() {
    if (currentCamera == null) {
      return;
    }
    if (currentCamera.isLive()) {
      loadLiveVideos();
    } else {
      loadRecordingDays();
    }
  }

  private void showUserVideos(final ArrayList<Video> videos) {
    // Redraws only for a new user id, which is taken from currentVideo rather than from the videos
    // passed in.
    if (timelineUser == null || timelineUser.getId() != currentVideo.getUser().getId()) {
      timelineCamera = null;
      timelineUser = currentVideo.getUser();
      showVideoList(currentVideo.getUser(), videos, null);
    }
  }

  private void showVideoList(User user, ArrayList<Video> videos, Camera camera) {
    ArrayList<Renderable> timelineItems = new ArrayList<>();
    // Add Videos.
    for (Video video : videos) {
      // Videos without a stream URL are skipped; kept ones are rebuilt as new Video objects with
      // view type 2.
      if (video.resolveStreamUrl(true) == null) continue;
      Video timelineVideo = new Video(video);
      timelineVideo.setUser(user);
      timelineVideo.setViewType(2);
      timelineItems.add(timelineVideo);
    }
    // Add Camera.
    if (camera != null) {
      Camera newCamera = new Camera(camera);
      newCamera.setCurrentAdapter(1);
      setSelectedItem(newCamera);
      timelineItems.add(newCamera);
    } else {
      // Picks the last element of the unfiltered list, so videos must not be empty here.
      setSelectedItem(videos.get(videos.size() - 1));
      setSelectedVideo(null);
    }
    if (view.isActive()) {
      view.showTimeline(timelineItems, 0, false, false);
    }
  }

  private void loadLiveVideos() {
    // The final locals pin the camera and owner, so a late callback builds the list for the camera
    // of this request.
    final Camera camera = currentCamera;
    final User owner = camera.getUser();
    if (owner == null) {
      // Without an owner there is nothing to fetch, so an empty live timeline is shown at position
      // -1.
      if (view.isActive()) view.showTimeline(new ArrayList<Renderable>(), -1, false, true);
      return;
    }
    timelineCamera = null;
    timelineUser = owner;
    videosUseCase.setCameraId(owner.getId());
    videosUseCase.attachCallback(new VideoListContract.View2() {
      @Override public void onNoVideos() {

      }

      @Override
      public void onVideosLoaded(ArrayList<Video> videos) {
        if (owner != null) showVideoList(owner, videos, camera);
      }

      @Override public void onFailure() {
        showError();
      }

      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  /**
   * Lists the day's camera item first, then each video that has a URL. Those videos are modified
   * in place and tagged with the camera's user, the camera and view type 3.
   */
  @Override public void selectDay(final TimelineDay day) {
    daysUseCase.setDate(day.getDate());
    daysUseCase.setCamera(day.getCamera());
    daysUseCase.attachCallback(new com.ellaren.domain.cameras.TimelineContract.Callback() {
      @Override public void onVideosLoaded(ArrayList<Video> videos) {
        // Adopts the day's camera when none is current, so currentCamera stays set afterwards.
        if (currentCamera == null) {
          currentCamera = day.getCamera();
        }
        ArrayList<Renderable> timelineItems = new ArrayList<>();
        Camera cameraItem = new Camera(currentCamera);
        setSelectedItem(cameraItem);
        timelineItems.add(cameraItem);
        for (Video video : videos) {
          if (video.getUrl() == null) continue;
          video.setUser(currentCamera.getUser());
          video.setRelatedCamera(currentCamera);
          video.setViewType(3);
          timelineItems.add(video);
        }
        if (view.isActive()) {
          // The third argument is always true here; the fourth is whether the day is today.
          boolean isToday = DateUtils.isToday(day.getDate());
          view.showTimeline(timelineItems, 0, true, isToday);
        }
      }

      @Override public void onFailure() {
        showError();
      }

      @Override public Context getContext() {
        return view.getContext();
      }
    });
  }

  private void loadRecordingDays() {
    timelineCamera = currentCamera;
    timelineUser = null;
    if (currentCamera.getPlan() != null) {
      ArrayList<Renderable> items = new ArrayList<>();
      Calendar calendar;
      Date date;
      int maxDays;
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
      String day;
      // 30dias gives 30 entries and 7dias gives 7; any other plan gives 2, today and the day
      // before.
      if (currentCamera.getPlan().equals("30dias")) {
        maxDays = 29;
      } else if (currentCamera.getPlan().equals("7dias")) {
        maxDays = 6;
      } else {
        maxDays = 1;
      }
      // Counts down so the list runs oldest first; each date is today minus i days.
      for (int i = maxDays; i >= 0; i--) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -i);
        date = calendar.getTime();
        // i 0 is Hoje and 1 is Ontem; 2 to 7 use the weekday name, and older days use dd/MM/yyyy
        // with the weekday in parentheses.
        day = i == 0 ? "Hoje" :
            i == 1 ? "Ontem" :
            i <= 7 ? DateUtils.dayOfWeekName(date) :
            sdf.format(date) + " (" + DateUtils.dayOfWeekName(date) + ")";
        items.add(new TimelineDay(currentCamera, date, day));
      }
      view.showDays(items);
    } else {
      // With no plan, today's recordings are requested directly instead of listing days.
      selectDay(new TimelineDay(currentCamera, new Date(), "Hoje"));
    }
  }

  private void reload2() {
    loadTimeline();
    loadCameraContent();
  }

  private void loadUserContent() {
    // Without a user, only the timeline listener is registered.
    if (currentVideo.getUser() == null) {
      loadTimeline();
    } else {
      videosUseCase.setCameraId(currentVideo.getUser().getId());
      videosUseCase.attachCallback(new VideoListContract.View2() {
        @Override public void onNoVideos() {

        }

        @Override public void onVideosLoaded(ArrayList<Video> videos) {
          if (currentVideo != null) {
            ArrayList<Renderable> timelineItems = new ArrayList<>();
            timelineItems.add(new VideoHeader(currentVideo.getUser(), currentVideo.getTitle(), currentVideo.resolveStreamUrl(true), 0, null));
            for (Video video : videos) {
              // Skips videos without a stream URL, and the current video itself, matched by URL.
              if (video.resolveStreamUrl(true) == null || video.resolveStreamUrl(true).equals(currentVideo.resolveStreamUrl(true)))
                continue;
              video.setUser(currentVideo.getUser());
              timelineItems.add(video);
            }
            // showUserVideos may redraw the timeline from the unfiltered list; showTimelineItems
            // then sends the header list to showVideos.
            showUserVideos(videos);
            showTimelineItems(timelineItems);
          }
        }

        @Override
        public void onFailure() {
          showError();
        }

        @Override public Context getContext() {
          return view.getContext();
        }
      });
    }
  }

  private void loadTimeline() {
    // Each registration restarts the playback counters.
    resetTicks();
    timelineUseCase.setListener(new CameraDetailView.CameraDetailListener() {
      @Override public void showCameras(ArrayList<Renderable> items) {
        showTimelineItems(items);
      }

      @Override public void showError() { TimelinePresenter.this.showError(); }

      @Override public Context getContext() {
        return view.getContext();
      }

      @Override public ArrayList<Camera> getCameras() {
        return cameras;
      }

      // Falls back to the current video's related camera when no camera is current; the result may
      // still be null.
      @Override public Camera getCamera() {
        return currentCamera == null && currentVideo != null && currentVideo.getRelatedCamera() != null ?
            currentVideo.getRelatedCamera() : currentCamera;
      }
    });
  }

  private void startTimer() {
    // A TimerTask may be scheduled only once, so each new timer gets a fresh task that runs
    // tickTask.
    if (timer == null) {
      timer = new Timer();
      timer.schedule(new TimerTask() {
        @Override public void run() {
          tickTask.run();
        }
      }, 0, 5000);
    }
  }

  private void showTimelineItems(ArrayList<Renderable> items) {
    if (view.isActive()) {
      this.items = items;
      view.showVideos(items);
    }
  }

  private void showError() {
    if (view.isActive()) {
      view.showError();
    }
  }

  private void showLoadingState() {
    // Timer ticks run on the Timer's own thread, so the view call is posted to mainThread and
    // checks isActive when it runs.
    mainThread.post(new Runnable() {
      @Override public void run() {
        if (view.isActive()) {
          view.showLoading();
        }
      }
    });
  }

  private void showTimeoutState() {
    mainThread.post(new Runnable() {
      @Override public void run() {
        if (view.isActive()) {
          view.showTimeout();
        }
      }
    });
  }

  private synchronized void resetTicks() {
    elapsedSeconds = 0;
    tickCount = 0;
  }
}
