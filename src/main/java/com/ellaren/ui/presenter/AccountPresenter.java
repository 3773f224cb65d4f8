/*
 * Declares the account-screen presenter contract and the view it drives. The view hands back its
 * activity, session user and account-manager callback so the presenter can start account flows and
 * push a position-keyed map of rendered account rows.
 */
package com.ellaren.ui.presenter;

import android.accounts.AccountManagerCallback;
import android.app.Activity;

import com.ellaren.domain.model.User;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.LinkedHashMap;

/**
 * Methods used to control account configuration.
 */
public interface AccountPresenter extends BasePresenter {

  void start();

  void setUser(User user);

  void logout(int positionInParent);

  void signIn();

  void signOut();

  void removeAccount();

  void attachView(AccountView view);

  interface AccountView {
    boolean isActive();

    User getSessionUser();

    AccountManagerCallback getAccountCallback();

    Activity getActivity();

    void showAccounts(LinkedHashMap<Integer, Renderable> items);
  }
}
