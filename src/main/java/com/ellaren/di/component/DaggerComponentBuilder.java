package com.ellaren.di.component;

import com.ellaren.di.ProfileBindingModule;
import com.ellaren.di.ProfileGatewayFactory;
import com.ellaren.di.ProfilePresenterFactory;
import com.ellaren.domain.cameras.FavoriteCamerasContract;
import com.ellaren.domain.cameras.FavoriteCamerasPresenter;
import com.ellaren.domain.cameras.FavoriteCamerasPresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.camera.CameraFragment;
import com.ellaren.ui.fragment.camera.FavoriteFragment;
import com.ellaren.ui.fragment.camera.FavoriteFragmentInjector;
import com.ellaren.ui.presenter.FavoriteCamerasPresenter2;
import com.ellaren.ui.presenter.FavoriteCamerasPresenter2Factory;
import com.ellaren.ui.presenter.FavoriteCamerasView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * FragmentComponent over the application's AppComponent, which supplies the executor and the
 * main thread.
 */
public final class DaggerComponentBuilder implements FragmentComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<FavoriteCamerasPresenter> favoriteCamerasUseCaseProvider;
  private Provider<FavoriteCamerasContract> favoriteCamerasContractProvider;
  private Provider<FavoriteCamerasPresenter2> favoriteCamerasPresenter2Provider;
  private Provider<FavoriteCamerasView> favoriteCamerasViewProvider;
  private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;

  private DaggerComponentBuilder(Builder builder) {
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
    this.favoriteCamerasUseCaseProvider = FavoriteCamerasPresenterFactory.create(
        MembersInjectors.<FavoriteCamerasPresenter>noOp(), threadExecutorProvider,
        mainThreadProvider);
    this.favoriteCamerasContractProvider = ProfileGatewayFactory.create(
        builder.profileBindingModule, favoriteCamerasUseCaseProvider);
    this.favoriteCamerasPresenter2Provider = FavoriteCamerasPresenter2Factory.create(
        favoriteCamerasContractProvider);
    this.favoriteCamerasViewProvider = ProfilePresenterFactory.create(
        builder.profileBindingModule, favoriteCamerasPresenter2Provider);
    this.favoriteFragmentMembersInjector = FavoriteFragmentInjector.create(
        MembersInjectors.<CameraFragment>noOp(), favoriteCamerasViewProvider);
  }

  @Override
  public void inject(FavoriteFragment fragment) {
    favoriteFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private ProfileBindingModule profileBindingModule;

    private Builder() {
    }

    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (profileBindingModule == null) {
        this.profileBindingModule = new ProfileBindingModule();
      }
      return new DaggerComponentBuilder(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder profileBindingModule(ProfileBindingModule profileBindingModule) {
      if (profileBindingModule == null) {
        throw new NullPointerException("profileBindingModule");
      }
      this.profileBindingModule = profileBindingModule;
      return this;
    }
  }
}
