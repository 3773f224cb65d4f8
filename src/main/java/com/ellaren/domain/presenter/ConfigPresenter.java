/*
 * Builds the rows of the settings screen for the attached view and posts them through MainThread.
 * attachView stores the view and hands the presenter to the executor. run reads the app's
 * accounts, the config and header string arrays and the view's user, decides whether the user
 * counts as logged in, and adds header, user and entry rows in a fixed order. Any exception, such
 * as a too-short string array, is logged and nothing is posted.
 */
package com.ellaren.domain.presenter;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import br.com.virtualcamera.R;

import com.ellaren.domain.model.Config;
import com.ellaren.domain.model.ConfigHeader;
import com.ellaren.domain.model.ConfigUser;
import com.ellaren.domain.model.User;
import com.ellaren.threading.Interactor;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.util.Logger;
import com.github.ppamorim.recyclerrenderers.interfaces.Renderable;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConfigPresenter extends PresenterBase
    implements Interactor, ConfigContract {

  private final ThreadExecutor registry;
  private final MainThread mainThread;
  private ConfigView view;

  @Inject ConfigPresenter(ThreadExecutor myRegistry, MainThread myMainThread) {
    registry = myRegistry;
    mainThread = myMainThread;
  }

  @Override public void attachView(ConfigView myView) {
    requireCallback(myView);
    this.view = myView;
    registry.execute(this);
  }

  @Override public void run() {
    try {
      final ArrayList<Renderable> configItems = new ArrayList<>();

      final AccountManager accountManager = (AccountManager)
          view.getContext().getSystemService(Context.ACCOUNT_SERVICE);

      // Only accounts of this one account type count toward the login check.
      final Account[] accounts =
          accountManager.getAccountsByType("br.com.virtualcamera");

      final String[] configArray =
          view.getContext().getResources().getStringArray(R.array.config);

      final String[] headerArray =
          view.getContext().getResources().getStringArray(R.array.headers);

      User user = view.getUser();

      // Logged in needs both a stored account and a non-null user from the view; either one alone
      // counts as logged out.
      final boolean isLoggedIn =
          accounts.length > 0 && user != null;

      // When logged in, the list opens with a titled header, the user row and a header without a
      // title.
      if (isLoggedIn) {
        configItems.add(new ConfigHeader(headerArray[0]));
        configItems.add(new ConfigUser(user));
        configItems.add(new ConfigHeader());
      }

      // The id 1 entry shows configArray[1] when logged in and configArray[2] otherwise, so the
      // array needs at least three entries.
      final String loginLabel = isLoggedIn ?
          configArray[1] : configArray[2];

      configItems.add(new Config(
          1,
          loginLabel,
          R.mipmap.ic_arrow
      ));

      // Build flavor check: these entries belong to one flavor only
      if ("whitelabel".equals("mainbrand")) {
        configItems.add(new ConfigHeader(headerArray[1]));
        configItems.add(new Config(
            2,
            configArray[3],
            R.mipmap.ic_arrow
        ));
        configItems.add(new Config(
            3,
            configArray[4],
            R.mipmap.ic_arrow
        ));
      }

      // The logged-in path also reads configArray[5], so the array needs at least six entries
      // there; a shorter array throws, and the catch drops the whole list.
      if (isLoggedIn) {
        configItems.add(new ConfigHeader());
        configItems.add(new Config(
            4,
            configArray[5],
            R.mipmap.ic_arrow
        ));
      }

      postConfigs(configItems);
    } catch (Exception e) {
      if (Logger.enabled) e.printStackTrace();
    }
  }

  private void postConfigs(final ArrayList<Renderable> configs) {
    mainThread.post(new Runnable() {
      @Override public void run() {
        view.showConfigs(configs);
      }
    });
  }
}
