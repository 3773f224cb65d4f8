/*
 * Supplies the MainThread binding by passing the UiThread from its provider to AppModule's
 * bindCache method on every get() call. The result is checked for null, so a null from bindCache
 * raises a NullPointerException instead of being injected.
 */
package com.ellaren.di;

import com.ellaren.threading.MainThread;
import com.ellaren.threading.UiThread;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainThreadFactory implements Factory<MainThread> {
  private final AppModule component;

  private final Provider<UiThread> provider;

  public MainThreadFactory(AppModule component, Provider<UiThread> provider) {
    assert component != null;
    this.component = component;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MainThread get() {
    // The UiThread is obtained first, so an exception from the provider propagates before
    // bindCache runs.
    MainThread provided = component.bindCache(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MainThread> create(
      AppModule component, Provider<UiThread> provider) {
    return new MainThreadFactory(component, provider);
  }
}
