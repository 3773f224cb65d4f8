package com.ellaren.ui.presenter;

import com.ellaren.domain.model.Camera;
import com.ellaren.domain.model.Comment;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

/**
 * In CameraDetailPresenter, joinCamera, leaveCamera and sendMessage send nothing until a positive
 * camera id is set.
 */
public interface CameraDetailContract extends BasePresenter {

  void sendMessage(String message);

  void joinCamera();

  void leaveCamera();

  void setCameraId(int id);

  int getCameraId();

  void setUser(User user);

  void attachView(CameraDetailView view);

  interface CameraDetailView extends ContextProvider {
    void showConnected();

    void showComment(Comment comment);

    void showCameraCount(int count);

    void showCamera2(Camera camera);

    void showFavoriteRemoved(int id);
  }
}
