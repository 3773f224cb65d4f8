/*
 * Builds a VideoListPresenter for the injection graph, passing the domain VideoListContract use
 * case fetched from its provider on every get. The constructor's null check is an assert, so it
 * only runs when assertions are enabled.
 */
package com.ellaren.ui.presenter;

import com.ellaren.domain.cameras.VideoListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {
  private final Provider<VideoListContract> videosUseCaseProvider;

  public VideoListPresenterFactory(Provider<VideoListContract> videosUseCaseProvider) {
    assert videosUseCaseProvider != null;
    this.videosUseCaseProvider = videosUseCaseProvider;
  }

  @Override
  public VideoListPresenter get() {
    return new VideoListPresenter(videosUseCaseProvider.get());
  }

  public static Factory<VideoListPresenter> create(Provider<VideoListContract> videosUseCaseProvider) {
    return new VideoListPresenterFactory(videosUseCaseProvider);
  }
}
