/*
 * Dagger factory for SessionPresenter: get() asks the SessionPresenterImpl provider for an
 * instance and returns it via SettingsBindingModule.bindSettingsPresenter.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.SessionPresenter;
import com.ellaren.ui.presenter.SessionPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SessionPresenter> {
  private final SettingsBindingModule module;

  private final Provider<SessionPresenterImpl> provider;

  public SettingsPresenterFactory(
      SettingsBindingModule module, Provider<SessionPresenterImpl> provider) {
    // These asserts run only with assertions enabled, so they do not protect a normal run; a null
    // then fails at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SessionPresenter get() {
    SessionPresenter provided = module.bindSettingsPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SessionPresenter> create(
      SettingsBindingModule module, Provider<SessionPresenterImpl> provider) {
    return new SettingsPresenterFactory(module, provider);
  }
}
