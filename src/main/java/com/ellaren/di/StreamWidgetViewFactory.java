/*
 * The module and provider are fixed at construction and read on every get(). The result is
 * returned typed as WidgetContract; a null from bindWidget is rejected with a NullPointerException
 * rather than passed on to the class being injected.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.StreamWidgetPresenter;
import com.ellaren.ui.presenter.WidgetContract;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies WidgetContract by passing the provider's StreamWidgetPresenter through module.bindWidget.
 */
public final class StreamWidgetViewFactory implements Factory<WidgetContract> {
  private final AppBindingsModule module;

  private final Provider<StreamWidgetPresenter> provider;

  public StreamWidgetViewFactory(AppBindingsModule module, Provider<StreamWidgetPresenter> provider) {
    // These checks run only with assertions enabled; otherwise a null module first fails when
    // get() calls bindWidget.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WidgetContract get() {
    WidgetContract provided = module.bindWidget(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor, returning the instance typed as Factory.
   */
  public static Factory<WidgetContract> create(AppBindingsModule module, Provider<StreamWidgetPresenter> provider) {
    return new StreamWidgetViewFactory(module, provider);
  }
}
