/*
 * Deletes a recording on a background thread using the locally stored user's token, then tells the
 * view on the main thread. setVideo must be called before attachView, because attachView
 * immediately queues run, which reads the video id.
 */
package com.ellaren.domain.presenter;

import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.Video;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.RecordService;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;

import javax.inject.Inject;

public class DeleteVideoPresenter extends PresenterBase implements Interactor, VideoContract {
    private final ThreadExecutor dispatcher;
    private final MainThread mainThread;

    private VideoView view;
    private Video video;

    @Inject
    DeleteVideoPresenter(ThreadExecutor dispatcher, MainThread mainThread) {
        this.dispatcher = dispatcher;
        this.mainThread = mainThread;
    }

    @Override
    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public void attachView(final VideoView view) {
        requireCallback(view);

        this.view = view;
        dispatcher.execute(this);
    }

    @Override
    public void run() {
        try {
            UserRealm userRealm = UserQuery.getUser(view.getContext());
            User user = userRealm != null ? ModelMapper.toUser(userRealm) : null;
            // The id is sent as a string, and the view is told only after deleteRecord returns
            // without throwing.
            RecordService.deleteRecord(view.getContext(), user.getToken(), String.valueOf(video.getVideoId()));
            notifyDeleted();
        } catch (Exception e) {
            // Any exception is only logged, so the view receives no callback at all in that case.
            if(Logger.enabled) e.printStackTrace();
        }
    }

    private void notifyDeleted() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                view.onDeleted();
            }
        });
    }
}
