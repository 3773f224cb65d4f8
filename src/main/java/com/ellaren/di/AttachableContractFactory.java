/*
 * Yields an AttachableContract on each get() by fetching an AttachablePresenter from the provider
 * and running it through AttachableModule.provideAttachableView. That method returns its argument,
 * so the null check fires exactly when the provider gave null.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.AttachableContract;
import com.ellaren.ui.presenter.AttachablePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttachableContractFactory implements Factory<AttachableContract> {
  private final AttachableModule module;

  private final Provider<AttachablePresenter> provider;

  public AttachableContractFactory(AttachableModule module, Provider<AttachablePresenter> provider) {
    // Assertions are off unless the JVM enables them, so a null module here is only caught when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AttachableContract get() {
    AttachableContract provided = module.provideAttachableView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AttachableContract> create(
      AttachableModule module, Provider<AttachablePresenter> provider) {
    return new AttachableContractFactory(module, provider);
  }
}
