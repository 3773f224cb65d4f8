/*
 * Looks up the stored user on the ThreadExecutor and hands it to the view through MainThread,
 * together with a followers set and a following set. setView stores the view and starts run at
 * once. A missing stored user, a failed mapping or any exception posts onError instead.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Follower;
import com.ellaren.domain.model.User;
import com.ellaren.domain.model.realm.UserRealm;
import com.ellaren.domain.local.UserQuery;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.ellaren.util.ModelMapper;

import java.util.HashSet;

import javax.inject.Inject;

public class FollowersPresenter extends PresenterBase
    implements Interactor, FollowersContract {
  private final ThreadExecutor eventBus;
  private final MainThread mainThread;
  private View view;

  @Inject
  FollowersPresenter(ThreadExecutor eventBus, MainThread mainThread) {
    this.eventBus = eventBus;
    this.mainThread = mainThread;
  }

  @Override
  public void setView(View view) {
    requireCallback(view);
    this.view = view;
    this.eventBus.execute(this);
  }

  @Override
  public void run() {
    try {
      UserRealm userRealm = UserQuery.getUser(view.getContext());

      if (userRealm != null) {
        final User user = ModelMapper.toUser(userRealm);

        if (user != null) {
          // Both sets are created empty here and passed on unchanged, so onFollowersLoaded
          // receives the user with two empty sets.
          final HashSet<Follower> followers = new HashSet<>();

          final HashSet<Follower> following = new HashSet<>();

          postFollowers(user, followers, following);
        } else {
          // Both lookup failures log a different message but give the view the same onError
          // callback.
          Logger.log("user is null");
          postError();
        }
      } else {
        Logger.log("userRealm is null");
        postError();
      }
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
      postError();
    }
  }

  private void postFollowers(final User user, final HashSet<Follower> followers, final HashSet<Follower> following) {
    this.mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            // The values were built on the worker thread. The view reads them inside this posted
            // Runnable.
            view.onFollowersLoaded(user, followers, following);
          }
        });
  }

  private void postError() {
    mainThread.post(
        new Runnable() {
          @Override
          public void run() {
            view.onError();
          }
        });
  }
}
