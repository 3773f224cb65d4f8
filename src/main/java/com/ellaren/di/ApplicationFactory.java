/*
 * Supplies the Application object by asking the stored AppModule for it through provideApplication
 * on every get() call, and rejects a null answer with a NullPointerException.
 */
package com.ellaren.di;

import android.app.Application;
import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<Application> {
  private final AppModule component;

  public ApplicationFactory(AppModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public Application get() {
    // No provider input here: the value comes only from the module method, called again on each
    // get().
    Application application = component.provideApplication();
    if (application == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return application;
  }

  public static Factory<Application> create(AppModule component) {
    return new ApplicationFactory(component);
  }
}
