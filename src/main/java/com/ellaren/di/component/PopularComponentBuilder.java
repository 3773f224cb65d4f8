package com.ellaren.di.component;

import com.ellaren.di.ControlBindingsModule;
import com.ellaren.di.ControlFactory;
import com.ellaren.di.ViewControlFactory;
import com.ellaren.domain.cameras.PopularCamerasContract;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.camera.CameraFragment;
import com.ellaren.ui.fragment.camera.PopularFragment;
import com.ellaren.ui.fragment.camera.PopularFragmentInjector;
import com.ellaren.ui.presenter.CameraListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * PopularComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class PopularComponentBuilder implements PopularComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<com.ellaren.domain.cameras.PopularCamerasPresenter> popularCamerasUseCaseProvider;
  private Provider<PopularCamerasContract> popularCamerasContractProvider;
  private Provider<com.ellaren.ui.presenter.PopularCamerasPresenter> popularCamerasPresenterProvider;
  private Provider<CameraListContract> cameraListContractProvider;
  private MembersInjector<PopularFragment> popularFragmentMembersInjector;

  private PopularComponentBuilder(Builder builder) {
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
    this.popularCamerasUseCaseProvider = com.ellaren.domain.cameras.PopularCamerasPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.cameras.PopularCamerasPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.popularCamerasContractProvider = ControlFactory.create(
        builder.controlBindingsModule, popularCamerasUseCaseProvider);
    this.popularCamerasPresenterProvider = com.ellaren.ui.presenter.PopularCamerasPresenterFactory.create(
        popularCamerasContractProvider);
    this.cameraListContractProvider = ViewControlFactory.create(
        builder.controlBindingsModule, popularCamerasPresenterProvider);
    this.popularFragmentMembersInjector = PopularFragmentInjector.create(
        MembersInjectors.<CameraFragment>noOp(), cameraListContractProvider);
  }

  @Override
  public void inject(PopularFragment fragment) {
    popularFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ControlBindingsModule controlBindingsModule;

    private Builder() {
    }

    public PopularComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (controlBindingsModule == null) {
        this.controlBindingsModule = new ControlBindingsModule();
      }
      return new PopularComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder controlBindingsModule(ControlBindingsModule controlBindingsModule) {
      if (controlBindingsModule == null) {
        throw new NullPointerException("controlBindingsModule");
      }
      this.controlBindingsModule = controlBindingsModule;
      return this;
    }
  }
}
