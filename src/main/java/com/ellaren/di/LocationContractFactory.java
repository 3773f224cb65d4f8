/*
 * Supplies LocationContract by taking a LocationPresenter from the provider and passing it to
 * LocationModule.provideLocationView on each get(). That method returns its argument, so the
 * contract handed out is the presenter object, and a null from the provider raises a
 * NullPointerException.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.LocationContract;
import com.ellaren.ui.presenter.LocationPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationContractFactory implements Factory<LocationContract> {
  private final LocationModule module;

  private final Provider<LocationPresenter> provider;

  public LocationContractFactory(LocationModule module, Provider<LocationPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LocationContract get() {
    // The same LocationModule class also backs CameraLocationContractFactory.
    LocationContract provided = module.provideLocationView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LocationContract> create(
      LocationModule module, Provider<LocationPresenter> provider) {
    return new LocationContractFactory(module, provider);
  }
}
