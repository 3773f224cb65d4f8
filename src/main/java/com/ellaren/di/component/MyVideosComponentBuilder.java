package com.ellaren.di.component;

import com.ellaren.di.MyVideosModule;
import com.ellaren.di.VideoListContractFactory;
import com.ellaren.di.VideoListUseCaseFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.camera.MyVideosFragment;
import com.ellaren.ui.fragment.camera.MyVideosFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * MyVideosComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class MyVideosComponentBuilder implements MyVideosComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<com.ellaren.domain.cameras.VideoListPresenter> videoListUseCasePresenterProvider;
  private Provider<com.ellaren.domain.cameras.VideoListContract> videoListUseCaseProvider;
  private Provider<com.ellaren.ui.presenter.VideoListPresenter> videoListPresenterProvider;
  private Provider<com.ellaren.ui.presenter.VideoListContract> videoListContractProvider;
  private MembersInjector<MyVideosFragment> myVideosFragmentMembersInjector;

  private MyVideosComponentBuilder(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ThreadExecutor get() {
        ThreadExecutor provided = appComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MainThread get() {
        MainThread provided = appComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.videoListUseCasePresenterProvider = com.ellaren.domain.cameras.VideoListPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.cameras.VideoListPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.videoListUseCaseProvider = VideoListUseCaseFactory.create(
        builder.myVideosModule, videoListUseCasePresenterProvider);
    this.videoListPresenterProvider = com.ellaren.ui.presenter.VideoListPresenterFactory.create(
        videoListUseCaseProvider);
    this.videoListContractProvider = VideoListContractFactory.create(
        builder.myVideosModule, videoListPresenterProvider);
    this.myVideosFragmentMembersInjector = MyVideosFragmentInjector.create(
        MembersInjectors.<BindingFragment>noOp(), videoListContractProvider);
  }

  @Override
  public void inject(MyVideosFragment fragment) {
    myVideosFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private MyVideosModule myVideosModule;

    private Builder() {
    }

    public MyVideosComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (myVideosModule == null) {
        this.myVideosModule = new MyVideosModule();
      }
      return new MyVideosComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder myVideosModule(MyVideosModule myVideosModule) {
      if (myVideosModule == null) {
        throw new NullPointerException("myVideosModule");
      }
      this.myVideosModule = myVideosModule;
      return this;
    }
  }
}
