/*
 * Contract for a presenter that reports account link state to a view which also supplies a
 * Context.
 */
package com.ellaren.ui.presenter;

import com.ellaren.ui.base.ContextProvider;

public interface AccountStatusPresenter extends BasePresenter {

  interface AccountStatusView extends ContextProvider {
    void isMessageShowing();

    void showUnlinked();

    boolean isActive();
  }

  void attachView(AccountStatusView view);
}
