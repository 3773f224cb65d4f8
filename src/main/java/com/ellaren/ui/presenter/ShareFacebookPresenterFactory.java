/*
 * Dagger factory that builds a new ShareFacebookPresenter on every get, giving it a
 * ShareFacebookDialog from the given provider.
 */
package com.ellaren.ui.presenter;

import com.ellaren.ui.dialog.ShareFacebookDialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFacebookPresenterFactory implements Factory<ShareFacebookPresenter> {
  private final Provider<ShareFacebookDialog> presenterProvider;

  public ShareFacebookPresenterFactory(Provider<ShareFacebookDialog> presenterProvider) {  
    // This is checked only when Java assertions are enabled; otherwise a null provider fails on
    // the first create.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShareFacebookPresenter get() {
    return create();
  }

  public ShareFacebookPresenter create() {  
    return new ShareFacebookPresenter(presenterProvider.get());
  }

  public static Factory<ShareFacebookPresenter> newInstance(
      Provider<ShareFacebookDialog> presenterProvider) {
    return new ShareFacebookPresenterFactory(presenterProvider);
  }
}
