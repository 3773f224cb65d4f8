/*
 * Hands out an AnalyticsContract by taking an AnalyticsPresenter from the provider on each get()
 * call and passing it to AnalyticsModule.provideAnalyticsView, which returns that same object
 * typed as the contract. A null result is rejected with a NullPointerException.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsContractFactory implements Factory<AnalyticsContract> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsPresenter> provider;

  public AnalyticsContractFactory(AnalyticsModule module, Provider<AnalyticsPresenter> provider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AnalyticsContract get() {
    AnalyticsContract provided = module.provideAnalyticsView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyticsContract> create(
      AnalyticsModule module, Provider<AnalyticsPresenter> provider) {
    return new AnalyticsContractFactory(module, provider);
  }
}
