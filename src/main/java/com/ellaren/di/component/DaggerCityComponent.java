package com.ellaren.di.component;

import com.ellaren.di.UiDomainModule;
import com.ellaren.di.UiDomainModuleProvideStatesContractFactory;
import com.ellaren.di.UiDomainModuleProvideUiViewFactory;
import com.ellaren.domain.states.StatesContract;
import com.ellaren.domain.states.StatesPresenter;
import com.ellaren.domain.states.StatesPresenterFactory;
import com.ellaren.threading.MainThread;
import com.ellaren.threading.ThreadExecutor;
import com.ellaren.ui.fragment.BindingFragment;
import com.ellaren.ui.fragment.CityFragment;
import com.ellaren.ui.fragment.CityFragmentMembersInjector;
import com.ellaren.ui.presenter.CitiesContract;
import com.ellaren.ui.presenter.CitiesPresenter;
import com.ellaren.ui.presenter.CitiesPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * CityComponent over the application's AppComponent, which supplies the executor and the main
 * thread.
 */
public final class DaggerCityComponent implements CityComponent {
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<StatesPresenter> statesUseCaseProvider;
  private Provider<StatesContract> statesUseCaseContractProvider;
  private Provider<CitiesPresenter> citiesPresenterProvider;
  private Provider<CitiesContract> citiesContractProvider;
  private MembersInjector<CityFragment> cityFragmentMembersInjector;

  private DaggerCityComponent(Builder builder) {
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
    this.statesUseCaseProvider = StatesPresenterFactory.create(
        MembersInjectors.<StatesPresenter>noOp(), threadExecutorProvider, mainThreadProvider);
    this.statesUseCaseContractProvider = UiDomainModuleProvideStatesContractFactory.create(
        builder.uiDomainModule, statesUseCaseProvider);
    this.citiesPresenterProvider = CitiesPresenterFactory.create(statesUseCaseContractProvider);
    this.citiesContractProvider = UiDomainModuleProvideUiViewFactory.create(
        builder.uiDomainModule, citiesPresenterProvider);
    this.cityFragmentMembersInjector = CityFragmentMembersInjector.create(
        MembersInjectors.<BindingFragment>noOp(), citiesContractProvider);
  }

  @Override
  public void inject(CityFragment fragment) {
    cityFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;
    private UiDomainModule uiDomainModule;

    private Builder() {
    }

    public CityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      if (uiDomainModule == null) {
        this.uiDomainModule = new UiDomainModule();
      }
      return new DaggerCityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }

    public Builder uiDomainModule(UiDomainModule uiDomainModule) {
      if (uiDomainModule == null) {
        throw new NullPointerException("uiDomainModule");
      }
      this.uiDomainModule = uiDomainModule;
      return this;
    }
  }
}
