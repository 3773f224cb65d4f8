package com.ellaren.di.component;

import com.ellaren.di.PolicyFactory;
import com.ellaren.di.PresenterBindingsModule;
import com.ellaren.di.PresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.camera.CameraFragment;
import com.ellaren.ui.fragment.camera.NearbyFragment;
import com.ellaren.ui.fragment.camera.NearbyFragmentInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * NearbyComponent over the application's AppComponent, which supplies the executor and the main
 * thread.
 */
public final class NearbyComponentBuilder implements NearbyComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<com.ellaren.domain.cameras.NearbyCamerasPresenter> nearbyCamerasUseCaseProvider;
  private Provider<com.ellaren.domain.cameras.NearbyCamerasContract> nearbyCamerasUseCaseContractProvider;
  private Provider<com.ellaren.ui.presenter.NearbyCamerasPresenter> nearbyCamerasPresenterProvider;
  private Provider<com.ellaren.ui.presenter.NearbyCamerasContract> nearbyCamerasContractProvider;
  private MembersInjector<NearbyFragment> nearbyFragmentMembersInjector;

  private NearbyComponentBuilder(Builder builder) {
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
    this.nearbyCamerasUseCaseProvider = com.ellaren.domain.cameras.NearbyCamerasPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.cameras.NearbyCamerasPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.nearbyCamerasUseCaseContractProvider = PolicyFactory.create(
        builder.presenterBindingsModule, nearbyCamerasUseCaseProvider);
    this.nearbyCamerasPresenterProvider = com.ellaren.ui.presenter.NearbyCamerasPresenterFactory.create(
        nearbyCamerasUseCaseContractProvider);
    this.nearbyCamerasContractProvider = PresenterFactory.create(
        builder.presenterBindingsModule, nearbyCamerasPresenterProvider);
    this.nearbyFragmentMembersInjector = NearbyFragmentInjector.create(
        MembersInjectors.<CameraFragment>noOp(), nearbyCamerasContractProvider);
  }

  @Override
  public void inject(NearbyFragment fragment) {
    nearbyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private PresenterBindingsModule presenterBindingsModule;

    private Builder() {
    }

    public NearbyComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (presenterBindingsModule == null) {
        this.presenterBindingsModule = new PresenterBindingsModule();
      }
      return new NearbyComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder presenterBindingsModule(PresenterBindingsModule presenterBindingsModule) {
      if (presenterBindingsModule == null) {
        throw new NullPointerException("presenterBindingsModule");
      }
      this.presenterBindingsModule = presenterBindingsModule;
      return this;
    }
  }
}
