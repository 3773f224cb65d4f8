/*
 * Supplies the domain.cameras video list contract. On each get() it takes a domain.cameras
 * VideoListPresenter from the provider, passes it to MyVideosModule.provideVideoListUseCase and
 * returns the result after a null check. The same MyVideosModule class also serves
 * VideoListContractFactory, so both video list bindings depend on one module class.
 */
package com.ellaren.di;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces the domain.cameras VideoListContract, not the ui.presenter type of the same
 * simple name. The two bindings are distinct keys.
 */
public final class VideoListUseCaseFactory implements Factory<com.ellaren.domain.cameras.VideoListContract> {
  private final MyVideosModule module;

  private final Provider<com.ellaren.domain.cameras.VideoListPresenter> provider;

  public VideoListUseCaseFactory(MyVideosModule module, Provider<com.ellaren.domain.cameras.VideoListPresenter> provider) {
    // Checked only when assertions are enabled; otherwise a null module fails inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public com.ellaren.domain.cameras.VideoListContract get() {
    // The presenter is fetched fresh from the provider on every call, and any exception from it
    // leaves get() before the null check.
    com.ellaren.domain.cameras.VideoListContract provided = module.provideVideoListUseCase(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor with identical arguments, returning the Factory
   * interface type.
   */
  public static Factory<com.ellaren.domain.cameras.VideoListContract> create(
      MyVideosModule module, Provider<com.ellaren.domain.cameras.VideoListPresenter> provider) {
    return new VideoListUseCaseFactory(module, provider);
  }
}
