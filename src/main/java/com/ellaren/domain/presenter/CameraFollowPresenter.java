/*
 * Follows or unfollows a camera for the stored user on a background thread. follow saves the view,
 * camera id and flag in fields and hands this object to the ThreadExecutor, whose later call to
 * run reads them back. A second follow call made before run starts therefore replaces the first
 * request's values. run does nothing when no user is stored, reports no result to the view, and
 * only logs errors.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.local.UserQuery;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.service.FollowService;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;

import javax.inject.Inject;

public class CameraFollowPresenter extends PresenterBase implements Interactor, EmptyContract {

    private final ThreadExecutor registry;

    private int cameraId;
    private boolean enabled;
    private EmptyContract.EmptyView view;

    @Inject
    CameraFollowPresenter(ThreadExecutor registry) {
        this.registry = registry;
    }

    @Override
    public void follow(EmptyContract.EmptyView view, int cameraId, boolean enabled) {
        this.view = view;
        this.cameraId = cameraId;
        this.enabled = enabled;
        registry.execute(this);
    }

    @Override
    public void run() {

        try {
            User user = null;
            UserRealm userRealm = UserQuery.getUser(view.getContext());

            if (userRealm != null) {
                user = ModelMapper.toUser(userRealm);
            }

            if (user != null) {
                if (enabled) {
                    // The camera id is sent as its decimal string (42 becomes "42"), together with
                    // the stored user's token.
                    FollowService.followUser(view.getContext(), user.getToken(), String.valueOf(cameraId));
                } else {
                    FollowService.unfollowUser(view.getContext(), user.getToken(), String.valueOf(cameraId));
                }
            }

        } catch (Exception e) {
            if (Logger.enabled) {
                e.printStackTrace();
            }
        }

    }

}
