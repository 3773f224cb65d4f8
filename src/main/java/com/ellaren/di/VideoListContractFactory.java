/*
 * Supplies the ui.presenter VideoListContract by taking a VideoListPresenter from the provider and
 * passing it to MyVideosModule.provideVideoListView on every get(), rejecting a null result with a
 * NullPointerException. VideoListUseCaseFactory handles the domain.cameras types of the same
 * simple names.
 */
package com.ellaren.di;

import com.ellaren.ui.presenter.VideoListContract;
import com.ellaren.ui.presenter.VideoListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoListContractFactory implements Factory<VideoListContract> {
  private final MyVideosModule module;

  private final Provider<VideoListPresenter> provider;

  public VideoListContractFactory(MyVideosModule module, Provider<VideoListPresenter> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public VideoListContract get() {
    // The imports pick the ui.presenter types, so this binding cannot be confused with the
    // domain.cameras one.
    VideoListContract provided = module.provideVideoListView(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoListContract> create(
      MyVideosModule module, Provider<VideoListPresenter> provider) {
    return new VideoListContractFactory(module, provider);
  }
}
