/*
 * Dagger factory for TimelinePresenter. It keeps one provider per constructor dependency, and each
 * get call goes through createPresenter. createPresenter pulls a fresh value from every provider
 * and builds a new presenter, so no two calls share a presenter.
 */
package com.ellaren.ui.presenter;

import javax.inject.Provider;

import com.ellaren.domain.cameras.VideoListContract;
import com.ellaren.domain.presenter.CameraDetailView;
import com.ellaren.threading.MainThread;

import dagger.internal.Factory;

public final class TimelinePresenterFactory  implements Factory<TimelinePresenter> {
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<CameraDetailView> timelineUseCaseProvider;
  private final Provider<VideoListContract> videosUseCaseProvider;
  private final Provider<com.ellaren.domain.cameras.TimelineContract> daysUseCaseProvider;

  public TimelinePresenterFactory(
      Provider<MainThread> mainThreadProvider,
      Provider<CameraDetailView> timelineUseCaseProvider,
      Provider<VideoListContract> videosUseCaseProvider,
      Provider<com.ellaren.domain.cameras.TimelineContract> daysUseCaseProvider) {
    assert mainThreadProvider != null;
    this.mainThreadProvider = mainThreadProvider;
    assert timelineUseCaseProvider != null;
    this.timelineUseCaseProvider = timelineUseCaseProvider;
    assert videosUseCaseProvider != null;
    this.videosUseCaseProvider = videosUseCaseProvider;
    assert daysUseCaseProvider != null;
    this.daysUseCaseProvider = daysUseCaseProvider;
  }

  @Override
  public TimelinePresenter get() {
    return createPresenter();
  }

  public TimelinePresenter createPresenter() {
    // The argument order must match the presenter constructor: main thread, timeline use case,
    // video list use case, then days use case.
    return new TimelinePresenter(
        mainThreadProvider.get(),
        timelineUseCaseProvider.get(),
        videosUseCaseProvider.get(),
        daysUseCaseProvider.get());
  }

  public static Factory<TimelinePresenter> create(
      Provider<MainThread> mainThreadProvider,
      Provider<CameraDetailView> timelineUseCaseProvider,
      Provider<VideoListContract> videosUseCaseProvider,
      Provider<com.ellaren.domain.cameras.TimelineContract> daysUseCaseProvider) {
    // A static entry point that only wraps the four providers; nothing is resolved until get is
    // called.
    return new TimelinePresenterFactory(
        mainThreadProvider,
        timelineUseCaseProvider,
        videosUseCaseProvider,
        daysUseCaseProvider);
  }
}
