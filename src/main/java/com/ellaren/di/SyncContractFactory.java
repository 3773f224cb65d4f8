/*
 * Supplies SyncContract by fetching a SyncPresenter from the provider and handing it to
 * SyncModule.provideSyncView on each get(). That method returns its argument, so the
 * NullPointerException below fires only when the provider returns null.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.SyncContract;
import com.ellaren.ui.presenter.SyncPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncContractFactory implements Factory<SyncContract> {
  private final SyncModule module;

  private final Provider<SyncPresenter> provider;

  public SyncContractFactory(SyncModule module, Provider<SyncPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SyncContract get() {
    // SyncModule also serves ConfirmContractFactory with a different presenter.
    SyncContract provided = module.provideSyncView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SyncContract> create(
      SyncModule module, Provider<SyncPresenter> provider) {
    return new SyncContractFactory(module, provider);
  }
}
