package com.ellaren.di.component;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ellaren.di.NetworkBindingsModule;
import com.ellaren.di.NetworkFactory;
import com.ellaren.di.PlayerBindingsModule;
import com.ellaren.di.PlayerFactory;
import com.ellaren.di.ViewNetworkFactory;
import com.ellaren.di.ViewPlayerFactory;
import com.ellaren.domain.presenter.CameraListContract;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.presenter.CameraSearchContract;
import com.ellaren.ui.view.BottomSheet;
import com.ellaren.ui.view.BottomSheetMembersInjector;
import com.ellaren.ui.view.SearchView;
import com.ellaren.ui.view.SearchViewMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * ViewComponent over the application's AppComponent, which supplies the executor and the main
 * thread.
 */
public final class DaggerViewComponent implements ViewComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<com.ellaren.domain.presenter.CameraListPresenter> cameraListUseCaseProvider;
  private Provider<CameraListContract> cameraListUseCaseContractProvider;
  private Provider<com.ellaren.ui.presenter.CameraListPresenter> cameraListPresenterProvider;
  private Provider<CameraSearchContract> cameraSearchContractProvider;
  private Provider<com.ellaren.domain.presenter.SharePresenter> shareUseCaseProvider;
  private Provider<com.ellaren.domain.presenter.ShareContract> shareUseCaseContractProvider;
  private Provider<com.ellaren.ui.presenter.SharePresenter> sharePresenterProvider;
  private Provider<com.ellaren.ui.presenter.ShareContract> shareContractProvider;
  private MembersInjector<SearchView> searchViewMembersInjector;
  private MembersInjector<BottomSheet> bottomSheetMembersInjector;

  private DaggerViewComponent(Builder builder) {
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
    this.cameraListUseCaseProvider = com.ellaren.domain.presenter.CameraListPresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.presenter.CameraListPresenter>noOp(),
        threadExecutorProvider, mainThreadProvider);
    this.cameraListUseCaseContractProvider = NetworkFactory.create(
        builder.networkBindingsModule, cameraListUseCaseProvider);
    this.cameraListPresenterProvider = com.ellaren.ui.presenter.CameraListPresenterFactory.create(
        cameraListUseCaseContractProvider);
    this.cameraSearchContractProvider = ViewNetworkFactory.create(
        builder.networkBindingsModule, cameraListPresenterProvider);
    this.shareUseCaseProvider = com.ellaren.domain.presenter.SharePresenterFactory.create(
        MembersInjectors.<com.ellaren.domain.presenter.SharePresenter>noOp(), threadExecutorProvider,
        mainThreadProvider);
    this.shareUseCaseContractProvider = PlayerFactory.create(
        builder.playerBindingsModule, shareUseCaseProvider);
    this.sharePresenterProvider = com.ellaren.ui.presenter.SharePresenterFactory.create(
        shareUseCaseContractProvider);
    this.shareContractProvider = ViewPlayerFactory.create(
        builder.playerBindingsModule, sharePresenterProvider);
    this.searchViewMembersInjector = SearchViewMembersInjector.create(
        MembersInjectors.<RelativeLayout>noOp(), cameraSearchContractProvider);
    this.bottomSheetMembersInjector = BottomSheetMembersInjector.create(
        MembersInjectors.<FrameLayout>noOp(), shareContractProvider);
  }

  @Override
  public void inject(SearchView view) {
    searchViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(BottomSheet view) {
    bottomSheetMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AppComponent applicationComponent;
    private NetworkBindingsModule networkBindingsModule;
    private PlayerBindingsModule playerBindingsModule;

    private Builder() {
    }

    public ViewComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      if (networkBindingsModule == null) {
        this.networkBindingsModule = new NetworkBindingsModule();
      }
      if (playerBindingsModule == null) {
        this.playerBindingsModule = new PlayerBindingsModule();
      }
      return new DaggerViewComponent(this);
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    public Builder networkBindingsModule(NetworkBindingsModule networkBindingsModule) {
      if (networkBindingsModule == null) {
        throw new NullPointerException("networkBindingsModule");
      }
      this.networkBindingsModule = networkBindingsModule;
      return this;
    }
  }
}
