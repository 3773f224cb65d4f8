/*
 * Supplies the ui.presenter StreamContract by taking a StreamPresenter from the provider and
 * passing it to AppBindingsModule.bindPanel on every get(), then rejecting a null result. This
 * StreamContract is a different type from the domain.presenter StreamContract bound in
 * BindingModule, so the two are separate keys.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.StreamContract;
import com.ellaren.ui.presenter.StreamPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StreamContractFactory implements Factory<StreamContract> {
  private final AppBindingsModule module;

  private final Provider<StreamPresenter> provider;

  public StreamContractFactory(AppBindingsModule module, Provider<StreamPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public StreamContract get() {
    // Whatever bindPanel returns is handed out as long as it is not null.
    StreamContract provided = module.bindPanel(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StreamContract> create(
      AppBindingsModule module, Provider<StreamPresenter> provider) {
    return new StreamContractFactory(module, provider);
  }
}
