package com.ellaren.di.component;

import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.CamerasByCityContractFactory;
import com.ellaren.di.CamerasContractFactory;
import com.ellaren.di.DHModule;
import com.ellaren.domain.presenter.CamerasByCityContract;
import com.ellaren.domain.presenter.CamerasByCityPresenter;
import com.ellaren.domain.presenter.CamerasByCityPresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.CityCamerasFragment;
import com.ellaren.ui.fragment.CityCamerasFragmentMembersInjector;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.CamerasContract;
import com.ellaren.ui.presenter.CityCameraPresenter;
import com.ellaren.ui.presenter.CityCameraPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * CamerasComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class DaggerCamerasComponent implements CamerasComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<CamerasByCityPresenter> camerasByCityPresenterProvider;
  private Provider<CamerasByCityContract> camerasByCityContractProvider;
  private Provider<CityCameraPresenter> cityCameraPresenterProvider;
  private Provider<CamerasContract> camerasContractProvider;
  private Provider<AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private MembersInjector<CityCamerasFragment> cityCamerasFragmentMembersInjector;

  private DaggerCamerasComponent(Builder builder) {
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
    this.camerasByCityPresenterProvider = CamerasByCityPresenterFactory.create(
        MembersInjectors.<CamerasByCityPresenter>noOp(), threadExecutorProvider,
        mainThreadProvider);
    this.camerasByCityContractProvider = CamerasByCityContractFactory.create(
        builder.dHModule, camerasByCityPresenterProvider);
    this.cityCameraPresenterProvider = CityCameraPresenterFactory.create(
        camerasByCityContractProvider);
    this.camerasContractProvider = CamerasContractFactory.create(
        builder.dHModule, cityCameraPresenterProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.cityCamerasFragmentMembersInjector = CityCamerasFragmentMembersInjector.create(
        MembersInjectors.<BindingFragment>noOp(), camerasContractProvider,
        analyticsContractProvider);
  }

  @Override
  public void inject(CityCamerasFragment fragment) {
    cityCamerasFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private DHModule dHModule;
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public CamerasComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (dHModule == null) {
        this.dHModule = new DHModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerCamerasComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder dHModule(DHModule dHModule) {
      if (dHModule == null) {
        throw new NullPointerException("dHModule");
      }
      this.dHModule = dHModule;
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      if (analyticsModule == null) {
        throw new NullPointerException("analyticsModule");
      }
      this.analyticsModule = analyticsModule;
      return this;
    }
  }
}
