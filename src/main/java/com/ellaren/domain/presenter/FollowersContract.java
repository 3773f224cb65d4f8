/*
 * Declares a view that receives the current user with follower and following sets, or an onError
 * call when these cannot be produced.
 */
package com.ellaren.domain.presenter;

import com.ellaren.domain.model.Follower;
import com.ellaren.domain.model.User;
import com.ellaren.ui.base.ContextProvider;

import java.util.HashSet;

public interface FollowersContract {
  void setView(View view);

  interface View extends ContextProvider {
    void onFollowersLoaded(User user, HashSet<Follower> followers, HashSet<Follower> following);

    void onError();
  }
}
