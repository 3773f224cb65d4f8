/*
 * Supplies the ThreadExecutor binding by passing the JobExecutor from its provider to AppModule's
 * bindService method on every get() call. A null from bindService is turned into a
 * NullPointerException rather than injected.
 */
package com.ellaren.di;

import com.ellaren.threading.JobExecutor;
import com.ellaren.threading.ThreadExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final AppModule component;

  private final Provider<JobExecutor> provider;

  public ThreadExecutorFactory(AppModule component, Provider<JobExecutor> provider) {
    // Assertions are off unless enabled at JVM start, so a null AppModule would first fail inside
    // get().
    assert component != null;
    this.component = component;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ThreadExecutor get() {
    // The provider is called every time; whether that yields one shared JobExecutor depends on the
    // provider.
    ThreadExecutor provided = component.bindService(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ThreadExecutor>
      create(AppModule component, Provider<JobExecutor> provider) {
    return new ThreadExecutorFactory(component, provider);
  }
}
