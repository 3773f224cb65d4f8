/*
 * Dagger factory for VideoContract that obtains a ShareFacebookPresenter from its provider on each
 * get() and returns it through DialogBindingModule.bindDialogPresenter.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.ShareFacebookPresenter;
import com.ellaren.ui.presenter.VideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogPresenterFactory implements Factory<VideoContract> {
  private final DialogBindingModule module;

  private final Provider<ShareFacebookPresenter> provider;

  public DialogPresenterFactory(
      DialogBindingModule module, Provider<ShareFacebookPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VideoContract get() {
    // The provider is consulted on every call; whether the same presenter comes back depends on
    // that provider's scoping, not on this factory, which keeps no state.
    VideoContract provided = module.bindDialogPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoContract> create(
      DialogBindingModule module, Provider<ShareFacebookPresenter> provider) {
    return new DialogPresenterFactory(module, provider);
  }
}
