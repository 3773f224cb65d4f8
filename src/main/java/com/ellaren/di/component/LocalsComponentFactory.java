package com.ellaren.di.component;

import com.ellaren.di.AnalyticsContractFactory;
import com.ellaren.di.AnalyticsModule;
import com.ellaren.di.CameraBindingsModule;
import com.ellaren.di.CameraFactory;
import com.ellaren.di.ViewCameraFactory;
import com.ellaren.domain.presenter.StateListContract;
import com.ellaren.domain.presenter.StateListPresenter;
import com.ellaren.domain.presenter.StateListPresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.LocalsFragment;
import com.ellaren.ui.fragment.LocalsFragmentMembersInjector;
import com.ellaren.ui.presenter.AnalyticsContract;
import com.ellaren.ui.presenter.AnalyticsPresenter;
import com.ellaren.ui.presenter.AnalyticsPresenterFactory;
import com.ellaren.ui.presenter.StatesContract;
import com.ellaren.ui.presenter.StatesPresenter;
import com.ellaren.ui.presenter.StatesPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * LocalsComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class LocalsComponentFactory implements LocalsComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<StateListPresenter> stateListPresenterProvider;
  private Provider<StateListContract> stateListContractProvider;
  private Provider<StatesPresenter> statesPresenterProvider;
  private Provider<StatesContract> statesContractProvider;
  private Provider<AnalyticsPresenter> analyticsPresenterProvider;
  private Provider<AnalyticsContract> analyticsContractProvider;
  private MembersInjector<LocalsFragment> localsFragmentMembersInjector;

  private LocalsComponentFactory(Builder builder) {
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
    this.stateListPresenterProvider = StateListPresenterFactory.create(
        MembersInjectors.<StateListPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.stateListContractProvider = CameraFactory.create(
        builder.cameraBindingsModule, stateListPresenterProvider);
    this.statesPresenterProvider = StatesPresenterFactory.create(stateListContractProvider);
    this.statesContractProvider = ViewCameraFactory.create(
        builder.cameraBindingsModule, statesPresenterProvider);
    this.analyticsPresenterProvider = AnalyticsPresenterFactory.create();
    this.analyticsContractProvider = AnalyticsContractFactory.create(
        builder.analyticsModule, analyticsPresenterProvider);
    this.localsFragmentMembersInjector = LocalsFragmentMembersInjector.create(
        MembersInjectors.<BindingFragment>noOp(), statesContractProvider,
        analyticsContractProvider);
  }

  @Override
  public void inject(LocalsFragment fragment) {
    localsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
    private CameraBindingsModule cameraBindingsModule;
    private AnalyticsModule analyticsModule;

    private Builder() {
    }

    public LocalsComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      if (cameraBindingsModule == null) {
        this.cameraBindingsModule = new CameraBindingsModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new LocalsComponentFactory(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder cameraBindingsModule(CameraBindingsModule cameraBindingsModule) {
      if (cameraBindingsModule == null) {
        throw new NullPointerException("cameraBindingsModule");
      }
      this.cameraBindingsModule = cameraBindingsModule;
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
