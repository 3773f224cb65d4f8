/*
 * On each get() the provider yields a new lookup of CommentsPresenter, and the StreamingModule
 * instance fixed at construction turns it into the contract. The result is checked for null before
 * return, so a null from provideCommentsView fails fast with a NullPointerException. The module
 * and provider never change after construction.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.CommentsContract;
import com.ellaren.ui.presenter.CommentsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies CommentsContract as the CommentsPresenter the provider returns, via provideCommentsView.
 */
public final class CommentsContractFactory implements Factory<CommentsContract> {
  private final StreamingModule module;

  private final Provider<CommentsPresenter> provider;

  public CommentsContractFactory(StreamingModule module, Provider<CommentsPresenter> provider) {
    // Assertions are disabled by default, so these lines do not stop a null from being stored.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CommentsContract get() {
    CommentsContract provided = module.provideCommentsView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommentsContract> create(
      StreamingModule module, Provider<CommentsPresenter> provider) {
    return new CommentsContractFactory(module, provider);
  }
}
