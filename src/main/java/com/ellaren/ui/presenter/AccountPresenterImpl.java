/*
 * Routes account-screen actions to a LoginNavigator and fills the account menu through a MenuView
 * use case. attachView must run before logout, signIn or loadData, because those read the view's
 * activity, callback, session user and active flag. loadData hands the use case the session user,
 * the activity's resources and a listener. That listener forwards the resulting map to the view
 * only while the view is still active.
 */
package com.ellaren.ui.presenter;

import android.accounts.AccountManager;

import com.ellaren.core.LoginNavigator;
import com.ellaren.domain.model.User;
import com.ellaren.domain.presenter.MenuView;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public class AccountPresenterImpl implements AccountPresenter {
  private AccountView view;
  private MenuView useCase;
  private LoginNavigator authHelper;

  @Inject
  AccountPresenterImpl(LoginNavigator authHelper, MenuView useCase) {
    this.authHelper = authHelper;
    this.useCase = useCase;
  }

  @Override
  public void attachView(AccountPresenter.AccountView view) {
    if (view == null) {
      throw new IllegalArgumentException("The view must not be null!");
    }
    this.view = view;
  }

  @Override public void start() {
    authHelper.openFirstScreen();
  }

  @Override public void setUser(User user) {
    authHelper.openConfigScreen(user);
  }

  /**
   * logout and signIn make the same add-account call. logout passes the caller's position, while
   * signIn always passes 0.
   */
  @Override public void logout(int positionInParent) {
    authHelper.addNoAccountStreamAccount(AccountManager.get(view.getActivity()), view.getActivity(),
        view.getAccountCallback(), positionInParent);
  }

  @Override public void signIn() {
    authHelper.addNoAccountStreamAccount(AccountManager.get(view.getActivity()), view.getActivity(),
        view.getAccountCallback(), 0);
  }

  @Override public void signOut() {
    authHelper.openSecondScreen();
  }

  @Override public void removeAccount() {
    authHelper.openThirdScreen();
  }

  @Override public void loadData() {
    loadAccounts();
  }

  @Override
  public void reload() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onStop() {
  }

  /**
   * When the view is inactive, the use case gets no user, no resources and no listener at all.
   */
  private void loadAccounts() {
    if (view.isActive()) {
      useCase.setUser(view.getSessionUser());
      useCase.setResources(view.getActivity().getResources());
      useCase.setListener(new MenuView.MenuListener() {
        @Override public void showMenu(LinkedHashMap<Integer, Renderable> timelineItems) {
          onAccountsLoaded(timelineItems);
        }
      });
    }
  }

  private void onAccountsLoaded(LinkedHashMap<Integer, Renderable> items) {
    // A null map, or a view that went inactive while loading, is dropped without any view update.
    if (items != null && view.isActive()) {
      view.showAccounts(items);
    }
  }
}
