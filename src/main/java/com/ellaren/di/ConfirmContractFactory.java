/*
 * Supplies ConfirmContract by taking a CameraSyncPresenter from the provider and passing it
 * through SyncModule.provideConfirmUseCase on every get(). That method returns its argument, so
 * the NullPointerException below fires exactly when the provider returns null.
 */
package com.ellaren.di;

import com.ellaren.domain.presenter.CameraSyncPresenter;
import com.ellaren.domain.presenter.ConfirmContract;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfirmContractFactory implements Factory<ConfirmContract> {
  private final SyncModule module;

  private final Provider<CameraSyncPresenter> provider;

  public ConfirmContractFactory(SyncModule module, Provider<CameraSyncPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ConfirmContract get() {
    // SyncModule also serves SyncContractFactory; changing provideConfirmUseCase affects only this
    // binding.
    ConfirmContract provided = module.provideConfirmUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfirmContract> create(
      SyncModule module, Provider<CameraSyncPresenter> provider) {
    return new ConfirmContractFactory(module, provider);
  }
}
