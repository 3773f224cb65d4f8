package com.ellaren.di.component;

import com.ellaren.di.AlbumBindingModule;
import com.ellaren.di.AlbumPresenterFactory;
import com.ellaren.di.AlbumUseCaseFactory;
import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.domain.presenter.CameraMapContract;
import com.ellaren.domain.presenter.CameraMapPresenter;
import com.ellaren.domain.presenter.ProfilePresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.MapFragment;
import com.ellaren.ui.fragment.MapFragmentMembersInjector;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.CameraClusterPresenter;
import com.ellaren.ui.presenter.CameraClusterPresenterImpl;
import com.ellaren.ui.presenter.CameraClusterPresenterImplFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * MapComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class DaggerMapComponent implements MapComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<CameraMapPresenter> cameraMapPresenterProvider;
  private Provider<CameraMapContract> cameraMapContractProvider;
  private Provider<CameraClusterPresenterImpl> cameraClusterPresenterImplProvider;
  private Provider<CameraClusterPresenter> cameraClusterPresenterProvider;
  private Provider<AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private DaggerMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public ThreadExecutor get() {
        ThreadExecutor provided = applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
      private final AppComponent applicationComponent = builder.applicationComponent;

      @Override
      public MainThread get() {
        MainThread provided = applicationComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.cameraMapPresenterProvider = ProfilePresenterFactory.create(
        MembersInjectors.<CameraMapPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.cameraMapContractProvider = AlbumUseCaseFactory.create(
        builder.albumBindingModule, cameraMapPresenterProvider);
    this.cameraClusterPresenterImplProvider = CameraClusterPresenterImplFactory.create(
        cameraMapContractProvider);
    this.cameraClusterPresenterProvider = AlbumPresenterFactory.create(
        builder.albumBindingModule, cameraClusterPresenterImplProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.mapFragmentMembersInjector = MapFragmentMembersInjector.create(
        MembersInjectors.<BindingFragment>noOp(), cameraClusterPresenterProvider,
        analyticsContractProvider);
  }

  @Override
  public void inject(MapFragment fragment) {
    mapFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
    private AlbumBindingModule albumBindingModule;
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public MapComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      if (albumBindingModule == null) {
        this.albumBindingModule = new AlbumBindingModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerMapComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder albumBindingModule(AlbumBindingModule albumBindingModule) {
      if (albumBindingModule == null) {
        throw new NullPointerException("albumBindingModule");
      }
      this.albumBindingModule = albumBindingModule;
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
