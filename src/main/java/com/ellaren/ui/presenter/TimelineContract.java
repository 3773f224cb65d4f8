/*
 * Contract between the timeline screen and its presenter. The view shows video lists, day lists or
 * a positioned timeline, plus error, timeout and loading states. The presenter takes the camera,
 * video, user and selection state that drive loading.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.TimelineDay;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.ui.base.BaseMarker;
import com.ellaren.ui.base.ContextProvider;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

public interface TimelineContract extends BasePresenter {

  public interface View2 extends ContextProvider {
    void showVideos(ArrayList<Renderable> items);
    void showDays(ArrayList<Renderable> items);
    /**
     * Receives the built list with a start position; the presenter passes 0, or -1 for an empty
     * live list.
     */
    void showTimeline(ArrayList<Renderable> items, int position, boolean isToDay, boolean isLive);
    void showError();
    void showTimeout();
    void showLoading();
    boolean isActive();
  }

  void setView(View2 view);
  void selectDay(TimelineDay day);
  void setCurrentCamera(Camera camera);
  void setCurrentVideo(Video video);
  Camera getCurrentCamera();
  void setUser(User user);
  User getUser();
  void setCameras(ArrayList<Camera> items);
  void applyFilter(BaseMarker filter);
  void startPlayback();
  void setSelectedVideo(Video selectedVideo);
  void setSelectedItem(Renderable selectedItem);
  Video getSelectedVideo();
  Renderable getSelectedItem();
}
